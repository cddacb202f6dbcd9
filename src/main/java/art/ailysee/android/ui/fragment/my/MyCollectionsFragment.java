/*
 * Sets up a padded, swipe-to-refresh vertical list for a collection type passed as a string
 * argument. init reads the type, builds an empty view, configures the list and calls refresh.
 * refresh resets the inherited requestCount to zero, shows the spinner and calls loadData.
 * Incoming message events of business type 7 or 1 trigger the same refresh.
 */
package art.ailysee.android.ui.fragment.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.FragmentListCommonBinding;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.PageEmptyView;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import callback.LoadingView;

import util.ViewHelper;
import app.util.DisplayUtils;

public class MyCollectionsFragment extends BaseFragment<FragmentListCommonBinding> implements LoadingView {

  /**
   * The collection type is kept in the argument Bundle under the key that init reads; a missing
   * Bundle leaves collectionType null.
   */
  public static MyCollectionsFragment newInstance(String collectionType) {
    MyCollectionsFragment fragment = new MyCollectionsFragment();
    Bundle args = new Bundle();
    args.putString("intent_extra_data", collectionType);
    fragment.setArguments(args);
    return fragment;
  }

  public String collectionType;
  public PageEmptyView emptyView;

  public void refresh() {
    requestCount = 0;
    startRefreshing();
    loadData();
  }

  public void loadData() {
  }

  @Override
  public void stopRefreshing() {
    if (binding != null && binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void startRefreshing() {
    if (binding != null && binding.refreshLayout != null && !binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void init() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      collectionType = bundle.getString("intent_extra_data");
    }

    // The empty view is built once in init and held in the emptyView field.
    emptyView = ViewHelper.createEmptyView(getActivity(), R.drawable.ic_page_empty_no_favorites, "啊哦，还没有添加任何收藏哦～", "", 100);
    ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refresh, 0);

    // One 10dp value serves as the left, right and top padding and as the divider height. Turning
    // off clipToPadding lets rows scroll through the padded area.
    int padding = DisplayUtils.dpToPx(getContext(), 10.0F);
    binding.listRecycler.setPadding(padding, padding, padding, 0);
    binding.listRecycler.setClipToPadding(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.listRecycler.setLayoutManager(layoutManager);
    binding.listRecycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, padding, false));

    refresh();
  }

  @Override
  public void onMoonEvent(MessageEvent event) {
    if (event == null) {
      return;
    }
    if (event.businessType == 7
            || event.businessType == 1) {
      refresh();
    }
  }
}
