/*
 * Shows a paged list of invitation records in a swipe-to-refresh list, in an embedded or a
 * standalone layout chosen by a boolean argument. init reads that flag, adjusts the header, links
 * the adapter's load-more callback to loadNextPage and calls refresh. refresh resets the inherited
 * requestCount to zero and loadData fetches that page. The reply clears the list on page zero,
 * appends rows, shows an empty view when nothing is held and marks paging ended or complete. A
 * failed page steps requestCount back so the next load-more asks for the same page again.
 */
package art.ailysee.android.ui.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import api2.ApiCallback;
import api2.ApiClient;

import art.ailysee.android.R;
import art.ailysee.android.adapter.InvitationRecordAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.InvitationRecord;
import art.ailysee.android.databinding.FragmentInvitationRecordChildBinding;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import callback.LoadingView;

import java.util.List;

import util.ViewHelper;
import app.util.DisplayUtils;

public class InvitationRecordChildFragment extends BaseFragment<FragmentInvitationRecordChildBinding> implements LoadingView {

  /**
   * The flag is stored in the argument Bundle under the same key that init reads it back from.
   */
  public static InvitationRecordChildFragment newInstance(boolean isEmbedded) {
    InvitationRecordChildFragment fragment = new InvitationRecordChildFragment();
    Bundle args = new Bundle();
    args.putBoolean("intent_extra_data", isEmbedded);
    fragment.setArguments(args);
    return fragment;
  }

  public InvitationRecordAdapter adapter;
  public boolean isEmbedded;

  public void loadData() {
    // The callback reads the requestCount field when the reply arrives, not when the request was
    // sent, so the page-zero check uses the counter's value at reply time.
    ApiClient.getInvitationRecords(isEmbedded, requestCount, new ApiCallback.ResultCallback<BaseResultBean<List<InvitationRecord>>>(getContext()) {
      @Override
      public void onResult(BaseResultBean<List<InvitationRecord>> result) {
        stopRefreshing();
        if (result.isSuccess()) {
          // Clearing only on page zero keeps earlier pages when a later page arrives, while a
          // refresh replaces the whole list.
          if (requestCount == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
          }
          // receivedSize stays 0 when data is null or empty, and that ends paging. For example, a
          // page of 0 rows calls loadMoreEnd, and a page of 10 rows calls loadMoreComplete.
          int receivedSize = 0;
          if (result.data != null && result.data.size() > 0) {
            adapter.removeEmptyView();
            receivedSize = result.data.size();
            adapter.addData(result.data);
          }
          // This check runs after appending, so an empty first page shows the empty view, but an
          // empty later page leaves the rows already shown.
          if (adapter.getData().size() == 0) {
            adapter.setEmptyView(ViewHelper.createEmptyView(getActivity(), R.drawable.ic_page_empty_common, getString(R.string.str_no_data), "", 80));
          }
          if (receivedSize == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
          } else {
            adapter.getLoadMoreModule().loadMoreComplete();
          }
        } else {
          // A non-success reply takes the same rollback path as a thrown error.
          handleResult(result);
          rollbackFailedPage();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // The spinner is reset, and a failed next page is stepped back so it can be requested again.
        super.onError(throwable);
        stopRefreshing();
        rollbackFailedPage();
      }
    });
  }

  public void refresh() {
    requestCount = 0;
    startRefreshing();
    loadData();
  }

  private void loadNextPage() {
    requestCount++;
    loadData();
  }

  /**
   * Page zero is never rolled back, so the counter never goes below 0. For example, a failure on
   * page 3 sets it to 2 and marks load-more as failed, so the next load-more asks for page 3
   * again.
   */
  private void rollbackFailedPage() {
    if (requestCount > 0) {
      requestCount--;
      adapter.getLoadMoreModule().loadMoreFail();
    }
  }

  @Override
  public void stopRefreshing() {
    // The binding is null-checked because a reply can arrive after the view is gone, and the
    // spinner is only switched when its state differs.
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
      isEmbedded = bundle.getBoolean("intent_extra_data", false);
    }
    // In embedded mode the source column is hidden and the reward header gets a 30dp left margin.
    binding.sourceText.setVisibility(isEmbedded ? View.GONE : View.VISIBLE);

    if (isEmbedded) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rewardText.getLayoutParams();
      layoutParams.leftMargin = DisplayUtils.dpToPx(getContext(), 30.0F);
    }

    ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refresh, 0);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recordList.setLayoutManager(layoutManager);
    binding.recordList.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(getContext(), 8.0F), false));
    adapter = new InvitationRecordAdapter();
    // The adapter gets the same flag, so its rows hide the source column in step with the header.
    adapter.setHideSource(isEmbedded);
    adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
    binding.recordList.setAdapter(adapter);

    // The first load runs only after the adapter exists, because loadData's reply writes into it.
    refresh();
  }
}
