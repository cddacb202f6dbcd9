/*
 * Lists either the users a given user follows or that user's followers, with pull-to-refresh,
 * load-more paging and a follow button on each row. init reads the user id and mode from the
 * arguments that newInstance builds, compares the id with the signed-in uid to configure the
 * adapter, and loads page 0. refresh and onLoadMore both go through loadFollowList, with
 * requestCount as the page index, and onLoadFailed rolls that index back. Follow-state and login
 * events arriving in onMoonEvent update a row, or rebuild the adapter options and reload.
 */
package art.ailysee.android.ui.fragment.common;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.FollowAndFansAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.FollowAndFans;
import art.ailysee.android.databinding.FragmentListCommonBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.PageEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.LoadingView;
import callback.ResultCallback;

import util.ViewHelper;
import app.util.NavigationHelper;
import app.util.UserActions;
import util.UserUtils;

import java.util.List;

/**
 * 关注和粉丝列表
 */
public class FollowAndFansFragment extends BaseFragment<FragmentListCommonBinding> implements LoadingView {

    /**
     * True when the listed user is the signed-in user; it is passed to the adapter with the mode
     * and the current uid.
     */
    public boolean isSelf;
    //看的谁
    public String userId;
    //当前登录用户
    public String currentUserId;
    //follow = true fans=false
    public boolean followingMode;
    public FollowAndFansAdapter adapter;
    public PageEmptyView emptyView;

    /**
     * followingMode true lists followed users and false lists followers; userId must not be null
     * because init calls equals on it.
     */
    public static FollowAndFansFragment newInstance(String userId, boolean followingMode) {
        FollowAndFansFragment fragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", userId);
        bundle.putBoolean("intent_extra_data2", followingMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("intent_extra_data");
            followingMode = arguments.getBoolean("intent_extra_data2", false);
        }

        currentUserId = UserUtils.getUserUid(getContext());

        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refresh, 100);
        // The empty text depends on the mode; this view is attached only when a load leaves the
        // list with no rows.
        emptyView = ViewHelper.createEmptyView(
                getActivity(),
                R.drawable.ic_page_empty_common,
                followingMode ? "暂时还没有关注任何人哦～" : "暂时还没有粉丝哦～",
                "", 100
        );


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listRecycler.setLayoutManager(linearLayoutManager);
        adapter = new FollowAndFansAdapter();
        isSelf = userId.equals(currentUserId);
        adapter.setFollowOptions(followingMode, isSelf, currentUserId);
        adapter.addChildClickViewIds(R.id.tv_follow);
        adapter.setOnItemChildClickListener(this::onFollowClick);
        adapter.setOnItemClickListener(this::openProfile);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        binding.listRecycler.setAdapter(adapter);

        loadFollowList();

    }

    private void onFollowClick(BaseQuickAdapter adapter, View view, int position) {
        FollowAndFans followAndFans = this.adapter.getData().get(position);
        if (view.getId() == R.id.tv_follow) {
            toggleFollow(followAndFans);
        }
    }

    private void onLoadMore() {
        requestCount++;
        loadFollowList();
    }

    public void toggleFollow(FollowAndFans followAndFans) {
        if (followAndFans == null) return;
        // cancelOnTouchOutside acts here as a busy flag: it is cleared while a follow request runs
        // and set again on success or failure, so taps during a request are ignored.
        if (!cancelOnTouchOutside)
            return;
        cancelOnTouchOutside = false;

        // The row's current is_follow is passed in; this method never changes is_follow itself,
        // and the row changes only when a follow event reaches onMoonEvent.
        UserActions.followUser((BaseActivity) getActivity(), followAndFans.uid, followAndFans.is_follow, true, new ResultCallback<Boolean>(){
            @Override
            public void onFailure(Object o) {
                cancelOnTouchOutside = true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                cancelOnTouchOutside = true;
            }
        });
    }

    public void refresh() {
        requestCount = 0;
        // Shows the spinner before reloading so a refresh started in code looks like a pull;
        // hideLoading runs on every result or error.
        showLoading();
        loadFollowList();
    }

    @Override
    public void hideLoading() {
        if (binding != null && binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (binding != null && binding.refreshLayout != null && !binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    /**
     * 列表加载
     */
    public void loadFollowList() {
        ApiClient.getFollowAndFansList(followingMode, userId, requestCount, new ApiCallback.Subscriber<BaseResultBean<List<FollowAndFans>>>(getContext()) {
            @Override
            public void onResult(BaseResultBean<List<FollowAndFans>> listBaseResultBean) {
                hideLoading();
                if (!listBaseResultBean.isSuccess()) {
                    handleResult(listBaseResultBean);
                    onLoadFailed();
                    return;
                }

                // requestCount is read when the response arrives, so page 0 clears the existing
                // rows before adding new ones and later pages append.
                boolean isRefresh = requestCount == 0;
                if (isRefresh) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                int size = 0;
                if (listBaseResultBean.data != null && listBaseResultBean.data.size() > 0) {
                    adapter.removeEmptyView();
                    size = listBaseResultBean.data.size();
                    List<FollowAndFans> advertisingBeans = listBaseResultBean.data;
                    adapter.addData(advertisingBeans);
                }

                // The check runs on the whole list after adding, so an empty later page never puts
                // the empty view over rows already loaded.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(emptyView);
                }

                // An empty page ends paging; otherwise the footer is reset so the next scroll
                // triggers onLoadMore.
                if (size == 0)
                    adapter.getLoadMoreModule().loadMoreEnd();
                else
                    adapter.getLoadMoreModule().loadMoreComplete();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        // Only a failed load-more is rolled back, so the next attempt asks for the same page; a
        // failed refresh leaves requestCount at 0 and the rows as they were.
        if (requestCount > 0) {
            requestCount--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }


    private void openProfile(BaseQuickAdapter adapter, View view, int position) {
        FollowAndFans followAndFans = this.adapter.getData().get(position);
        // Opens the row's user by uid with index 1.
        NavigationHelper.openPlaceholderWithIndex(getActivity(),followAndFans.uid,1);
    }

    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);
        if (messageEvent == null)
            return;

        // 关注状态变化
        if (messageEvent.businessType == 6) {
            // Only the first row whose uid matches the event's uid is updated, taking the event's
            // flag as its new follow state, and the whole list is redrawn.
            for (FollowAndFans followAndFans : adapter.getData()) {
                logInfo("type = " + followingMode + "  followAndFans.userId =" + followAndFans.uid + "    messageEvent.userId =" + messageEvent.id + "    " + messageEvent.flag);
                if (followAndFans.uid.equals(messageEvent.uid)) {
                    followAndFans.is_follow = messageEvent.flag;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if(messageEvent.businessType == 1){
            // 登录状态变化
            if(isNetworkConnected()) {
                currentUserId = UserUtils.getUserUid(getContext());
                isSelf = userId.equals(currentUserId);
                adapter.setFollowOptions(followingMode, isSelf, currentUserId);
                refresh();
            }
            else {
                currentUserId = "0";
                isSelf = userId.equals(currentUserId);
                adapter.setFollowOptions(followingMode, isSelf, currentUserId);
                refresh();
            }
        }
    }
}
