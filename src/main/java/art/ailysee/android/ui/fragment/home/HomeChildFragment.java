/*
 * Shows a refreshable, paged feed of AI creations as one home tab, in one of two modes fixed by a
 * boolean argument. The follow mode puts a horizontal row of recommended users above a vertical
 * list; the other puts an image banner above a two-column staggered grid. init builds the shared
 * header and list, then refresh reloads the feed together with the mode's header content. Paging
 * relies on inherited state: startTime holds the publish time of the last item received, and a
 * response while requestCount is zero replaces the list instead of appending.
 */
package art.ailysee.android.ui.fragment.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AiCreationAdapter;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.RecommendUserAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.RecommendUser;
import art.ailysee.android.databinding.FragmentListCommonBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.PageEmptyView;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.to.aboomy.pager2banner.Banner;

import api2.ApiCallback;
import api2.ApiClient;

import callback.LoadingView;
import callback.ResultCallback;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.UserActions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * home
 */
public class HomeChildFragment extends BaseFragment<FragmentListCommonBinding> implements LoadingView {

    /**
     * Read from the arguments in init; it picks the header content, layout manager, item type,
     * empty view and whether the network is checked before loading.
     */
    public boolean followTab;// 关注tab  or  广场tab
    public AiCreationAdapter creationAdapter;

    /**
     * Assigned only in follow mode and null otherwise, as are recommendAdapter and the
     * loadRecommendUsers path that uses them.
     */
    public RecyclerView recommendRecycler;// 推荐用户
    public RecommendUserAdapter recommendAdapter;

    /**
     * Inflated once in init for both modes and attached to creationAdapter as its header, so it
     * scrolls with the list.
     */
    public View headerView;
    /**
     * Assigned only in the non-follow mode, together with bannerAdapter; loadBanners is called
     * only in that mode.
     */
    public Banner banner;
    public BannerImageAdapter bannerAdapter;

    /**
     * The mode goes into the arguments Bundle under the key init reads back, so it is restored
     * when the system re-creates the fragment.
     */
    public static HomeChildFragment newInstance(boolean isFollow) {
        HomeChildFragment fragment = new HomeChildFragment();
        Bundle args = new Bundle();
        args.putBoolean("intent_extra_data", isFollow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields false, and a missing Bundle leaves the field at its default
            // false, so both cases fall back to the banner mode.
            followTab = bundle.getBoolean("intent_extra_data", false);
        }

        // Used only in the follow branch, for the horizontal recommended-user row; the main list
        // always gets its own layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // Inflated with no parent because creationAdapter, not a container, attaches it as the
        // list header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_home, null);
        if (followTab) {
            recommendRecycler = headerView.findViewById(R.id.rec_list_head);

            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRecycler.setLayoutManager(manager);
            recommendRecycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DisplayUtils.dpToPx(getContext(), 8.0F), false));

            recommendAdapter = new RecommendUserAdapter();
            // Only taps on the avatar and the follow button reach onRecommendUserClick, which
            // tells them apart by view id.
            recommendAdapter.addChildClickViewIds(R.id.imv_img, R.id.tv_follow);
            recommendAdapter.setOnItemChildClickListener(this::onRecommendUserClick);
            recommendRecycler.setAdapter(recommendAdapter);

            LinearLayoutManager listManager = new LinearLayoutManager(getContext());
            listManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.listRecycler.setLayoutManager(listManager);
        } else {
            banner = headerView.findViewById(R.id.lay_banner);
            banner.setOffscreenPageLimit(3);
            ViewHelper.setupBannerIndicator(getContext(), banner);
            bannerAdapter = new BannerImageAdapter();
            bannerAdapter.setCornerRadius(10);

            // Asymmetric 16dp left and 6dp right padding, combined with setClipToPadding(false)
            // below, lets grid items scroll through the padded edges.
            binding.listRecycler.setPadding(DisplayUtils.dpToPx(getContext(), 16.0F), 0, DisplayUtils.dpToPx(getContext(), 6.0F), 0);
            StaggeredGridLayoutManager listManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.listRecycler.setLayoutManager(listManager);
            // Adds a 10dp divider between the staggered grid items.
            binding.listRecycler.addItemDecoration(new RecycleViewDivider(getContext(), 0, DisplayUtils.dpToPx(getContext(), 10.0F), false));
        }

        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refresh, 0);
        binding.listRecycler.setClipToPadding(false);

        creationAdapter = new AiCreationAdapter();
        // Keeps the header visible when the list is empty and the empty view is shown, so the
        // banner or recommendations remain on screen.
        creationAdapter.setHeaderWithEmptyEnable(true);
        creationAdapter.setHeaderView(headerView);
        creationAdapter.setOnItemClickListener(this::onCreationClick);
        creationAdapter.addChildClickViewIds(R.id.imv_head);
        creationAdapter.setOnItemChildClickListener(this::onCreationHeadClick);
        // Fires when the list nears its end; loadNextPage marks the request as a follow-up page
        // before fetching.
        creationAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        binding.listRecycler.setAdapter(creationAdapter);

        // Starts the first load as soon as the views are set up.
        refresh();
    }

    private void onCreationClick(BaseQuickAdapter adapter, View view, int position) {
        AiCreation creation = creationAdapter.getData().get(position);
        NavigationHelper.openAiCreationDetails(getActivity(), creation.id);
    }

    private void onCreationHeadClick(BaseQuickAdapter adapter, View view, int position) {
        AiCreation creation = creationAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.imv_head:
                // Opens the creation author's page, passing index 1.
                NavigationHelper.openPlaceholderWithIndex(getActivity(), creation.creator_uid, 1);
                break;
        }
    }

    private void onRecommendUserClick(BaseQuickAdapter adapter, View view, int position) {
        RecommendUser user = recommendAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.imv_img:
                NavigationHelper.openPlaceholderWithIndex(getActivity(), user.authorId, 1);
                break;
            case R.id.tv_follow:
                if (user != null) {
                    // The third argument is true whenever followStatus is set at all. On success
                    // FollowCallback calls refresh, which reloads both the feed and the
                    // recommendations.
                    UserActions.followUser((BaseActivity) getActivity(), user.authorId, user.followStatus != null, true, new FollowCallback(this));
                }
                break;
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets the paging cursor first so the feed request below starts from the top instead of
        // continuing after the last loaded item.
        resetStartTime();
        showRefreshLoading();
        loadCreations();

        if (followTab) {
            loadRecommendUsers();
        } else {
            loadBanners();
        }
    }

    @Override
    public void showRefreshLoading() {
        // The null checks allow calls after the view binding is gone; the isRefreshing check
        // avoids restarting a spinner that is already showing.
        if (binding != null && binding.refreshLayout != null && !binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null && binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void loadNextPage() {
        // Incremented before the request so the response handler treats the result as a further
        // page to append and reports failures to the load-more footer.
        requestCount++;
        loadCreations();
    }

    /**
     * 加载作品
     */
    public void loadCreations() {
        // Only the follow tab checks connectivity: when offline it clears the list and shows the
        // empty view without sending any request.
        if (followTab && !isNetworkConnected()) {
            hideLoading();
            if (creationAdapter.getData().size() > 0) {
                creationAdapter.getData().clear();
                creationAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
            return;
        }
        ApiClient.getAiCreationList(followTab, startTime, new ApiCallback.ResponseObserver<BaseResultBean<List<AiCreation>>>(getActivity()) {
            @Override
            public void onResponse(BaseResultBean<List<AiCreation>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    // A fresh load (requestCount zero) drops the old items before adding new ones,
                    // so a pull-to-refresh replaces the list.
                    if (requestCount == 0 && creationAdapter.getData().size() > 0) {
                        creationAdapter.getData().clear();
                        creationAdapter.notifyDataSetChanged();
                    }
                    int itemCount = 0;
                    if (response.data != null && response.data.size() > 0) {
                        for (AiCreation creation : response.data) {
                            // Tags every item for the adapter with 0 in follow mode and 1
                            // otherwise, matching the vertical list or the grid.
                            creation.itemType = followTab ? 0 : 1;
                        }
                        itemCount = response.data.size();
                        // Moves the cursor to the last item's publish time. For example, if a page
                        // ends with an item published at T, the next loadNextPage requests items
                        // from T.
                        startTime = response.data.get(itemCount - 1).publish_time;
                        creationAdapter.addData(response.data);
                    }
                    updateEmptyView();

                    // An empty page ends load-more so no further pages are requested; a non-empty
                    // page re-arms it.
                    if (itemCount == 0) {
                        creationAdapter.getLoadMoreModule().loadMoreEnd();// 加载更多结束
                    } else {
                        creationAdapter.getLoadMoreModule().loadMoreComplete();// 加载更多完成
                    }
                } else {
                    handleResult(response);
                    // A failed first page is reported only through handleResult; the load-more
                    // footer is marked failed only while paging.
                    if (requestCount > 0) {
                        creationAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base observer's error handling before clearing the spinner and the
                // footer state.
                super.onError(e);
                hideLoading();
                if (requestCount > 0) {
                    creationAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 更新列表为空的界面内容
     */
    public void updateEmptyView() {
        //页面数据为空，显示空的View
        if (creationAdapter.getData().size() == 0) {
            // The follow tab's empty view adds a centred title and a button that leads to the
            // square tab; the other tab shows plain text.
            if (followTab) {
                // 关注列表为空时重新设定界面
                PageEmptyView emptyView = ViewHelper.createEmptyView(getContext(), R.drawable.ic_page_empty_common, getString(R.string.str_wl_h), "", 58);
                emptyView.getTvTitle().setGravity(Gravity.CENTER);
                emptyView.setTvBtnText(R.string.str_go_to_follow);
                emptyView.setTvBtnTextSize(16.0F);
                // The button posts event type 9, which HomeFragment handles by switching its pager
                // to the square tab.
                emptyView.setTvBtnClick(HomeChildFragment::onEmptyButtonClick);
                creationAdapter.setEmptyView(emptyView);
            } else {
                creationAdapter.setEmptyView(ViewHelper.createEmptyView(getContext(), R.drawable.ic_page_empty_common, "还没有动态哦～", "", 100));
            }
        } else {
            // Removes any empty view left from an earlier empty result once items exist.
            creationAdapter.removeEmptyView();
        }
    }

    /**
     * Static, because it only posts an event and needs no fragment state.
     */
    public static void onEmptyButtonClick(View view) {
        EventBus.getDefault().post(new MessageEvent(9));
    }

    /**
     * 加载推荐用户
     */
    public void loadRecommendUsers() {
        // Replaces the recommendations on every successful load. An empty result hides the row,
        // its title and its divider line.
        ApiClient.getRecommendUsers(new ApiCallback.ResponseObserver<BaseResultBean<List<RecommendUser>>>(getContext()) {
            @Override
            public void onResponse(BaseResultBean<List<RecommendUser>> response) {
                if (response.isSuccess()) {
                    if (recommendAdapter.getData().size() > 0) {
                        recommendAdapter.getData().clear();
                        recommendAdapter.notifyDataSetChanged();
                    }
                    if (response.data != null && response.data.size() > 0) {
                        recommendAdapter.addData(response.data);
                        recommendRecycler.setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.tv_header_title).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        recommendRecycler.setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_header_title).setVisibility(View.GONE);
                        headerView.findViewById(R.id.v_line).setVisibility(View.GONE);
                    }
                } else {
                    handleResult(response);
                }
            }
        });
    }

    /**
     * 加载广告推荐
     */
    public void loadBanners() {
        // Failures are ignored in onFailure, so the banner keeps whatever visibility and content
        // it had before.
        UserActions.loadGameBanners((BaseActivity) getActivity(), "", new ResultCallback<List<BannerImageBean>>() {
            @Override
            public void onSuccess(List<BannerImageBean> data) {
                if (data != null && data.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    bannerAdapter.setList(data);
                    banner.setAdapter(bannerAdapter, 0);
                    bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
                        logInfo(banner.getCurrentPager() + "   --- position = " + position);
                        // The item is chosen by the banner's current page, not by the adapter
                        // position passed to the listener; it is null-checked before opening.
                        int currentPosition = banner.getCurrentPager();
                        if (data.get(currentPosition) != null) {
                            NavigationHelper.openBanner((BaseActivity) getActivity(), data.get(currentPosition));
                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Object errorMsg) {

            }
        });
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);

        if (event == null) {
            return;
        }

        // Event type 1 reloads only the follow tab; the square tab ignores it.
        switch (event.businessType) {
            case 1:
                if (followTab) {
                    refresh();
                }
                break;
        }
    }

    /**
     * Static nested class holding an explicit fragment reference. It refreshes the tab after a
     * successful follow change and does nothing on failure.
     */
    public static class FollowCallback implements ResultCallback<Boolean> {

        private final HomeChildFragment fragment;

        public FollowCallback(HomeChildFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Boolean data) {
            // 重新刷新
            fragment.refresh();
        }

        @Override
        public void onFailure(Object errorMsg) {
        }
    }

}
