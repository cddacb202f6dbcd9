/*
 * Shows a paged list of a user's friends, either the viewer's own list or someone else's, with
 * swipe-to-refresh, load-more and a follow button on each row. init reads the target id from the
 * intent and wires up the adapter. refreshList resets the inherited requestCount page index and
 * onLoadMore advances it; both then call loadFriends, which appends the page it gets back. A
 * follow tap goes through toggleFollow, but the row's follow flag changes only when onMoonEvent
 * receives a type-6 event. Coming back from the add page triggers a refresh through the
 * statusBarDark flag checked in onResume.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgFriendsAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RpgFriends;
import art.ailysee.android.databinding.ActivityRpgTaFriendsBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.StatusBarUtils;
import app.util.UserActions;
import util.UserUtils;

import callback.LoadingView;
import callback.ResultCallback;

/**
 * TA的好友
 */
public class RpgTaFriendsActivity extends BaseActivity<ActivityRpgTaFriendsBinding> implements View.OnClickListener, LoadingView {
    /**
     * targetUserId comes from the intent extra and stays 0 if the extra is missing; selfUserId is
     * the logged-in role id. Comparing the two decides whether this is the viewer's own list.
     */
    public long targetUserId, selfUserId;

    public RpgFriendsAdapter friendsAdapter;

    @Override
    public void stopRefreshing() {
        // Checks the binding and the current state, so the call does nothing before the layout
        // exists or when the spinner is already stopped; loadFriends calls it on every result and
        // every error.
        if (null != binding && null != binding.layRefresh && binding.layRefresh.isRefreshing()) {
            binding.layRefresh.setRefreshing(false);
        }
    }

    @Override
    public void startRefreshing() {
        if (null != binding && null != binding.layRefresh && !binding.layRefresh.isRefreshing()) {
            binding.layRefresh.setRefreshing(true);
        }
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);
        binding.layBackC.setOnClickListener(this);
        binding.imvAdd.setOnClickListener(this);
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("intent_extra_data")) {
            targetUserId = intent.getLongExtra("intent_extra_data", 0);
        }
        selfUserId = UserUtils.getUserRoleId(currentActivity);
        // Equal ids (own list) get the first title and a visible add button. For anyone else's
        // list the button is hidden with INVISIBLE, which keeps its space in the title bar.
        binding.tvTitleTop.setText(selfUserId == targetUserId ? R.string.str_rtf_friends_ta : R.string.str_rtf_friends_ta2);
        binding.imvAdd.setVisibility(selfUserId == targetUserId ? View.VISIBLE : View.INVISIBLE);
        ViewHelper.setupSwipeRefresh(binding.layRefresh, this::refreshList, 100);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recList.setLayoutManager(linearLayoutManager);
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(currentActivity, 12.0F), false));
        friendsAdapter = new RpgFriendsAdapter();
        friendsAdapter.setSelfId(selfUserId);
        friendsAdapter.setOnItemClickListener(RpgTaFriendsActivity::onItemClick);
        friendsAdapter.addChildClickViewIds(R.id.imv_img, R.id.tv_follow);
        friendsAdapter.setOnItemChildClickListener(this::onItemChildClick);
        friendsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        binding.recList.setAdapter(friendsAdapter);
    }

    public static void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the adapter's current data list. The avatar opens that friend's
        // homepage and the follow button goes to toggleFollow.
        RpgFriends.RpgFriendsDTO friendsDTO = friendsAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.imv_img) {
            NavigationHelper.openRpgPersonalHomepage(currentActivity, friendsDTO.getId());
        } else if (id == R.id.tv_follow) {
            toggleFollow(friendsDTO);
        }
    }

    public void toggleFollow(RpgFriends.RpgFriendsDTO friendsDTO) {
        // idle acts as an in-flight guard. It is cleared before the request and set back on
        // both success and failure, so taps while a follow request is pending are ignored. The
        // row's follow flag is not changed here; onMoonEvent updates it.
        if (null != friendsDTO && idle) {
            idle = false;
            UserActions.followTarget(currentActivity, selfUserId, friendsDTO.getId(), friendsDTO.getIs_follow(), true, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean follow) {
                    idle = true;
                }

                @Override
                public void onFailure(Object msg) {
                    idle = true;
                }
            });
        }
    }

    private void onLoadMore() {
        // After a refresh (page 0), the first load-more requests page 1, the next one page 2, and
        // so on.
        requestCount++;
        loadFriends();
    }

    public void refreshList() {
        // Resetting to page 0 makes loadFriends clear the old rows only when the first page
        // arrives, so the old list stays visible while the request runs.
        requestCount = 0;
        startRefreshing();
        loadFriends();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_back_c) {
            onBackClick();
        } else if (id == R.id.imv_add) {
            // Setting statusBarDark makes onResume refresh the list when the user returns from the
            // web page.
            NavigationHelper.openWebPage(currentActivity, UrlBuilder.build(UrlBuilder.create(), false, true), null);
            statusBarDark = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base setup already sees the green color.
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (null == event) return;
        // A type-6 event carries a user id and a follow flag. Only the first row with that id is
        // updated before the whole list is redrawn; events for users not in the list are ignored.
        if (event.businessType == 6) {
            for (RpgFriends.RpgFriendsDTO item : friendsAdapter.getData()) {
                if (item.getId() == event.id) {
                    item.setIs_follow(event.flag);
                    friendsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return flagged by statusBarDark, which is set when the add page opens, reloads
        // the list; other resumes keep the current rows.
        if (statusBarDark) {
            statusBarDark = false;
            refreshList();
        }
    }

    public void loadFriends() {
        // Asks for page requestCount with 10 rows per page for this pair of ids. The callback
        // reads requestCount when the response arrives, not the value it had when the request was
        // sent.
        ApiClient.getRpgFriends(selfUserId, targetUserId, requestCount, 10, new ApiCallback.ResultCallback<BaseResultBean<RpgFriends>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RpgFriends> result) {
                stopRefreshing();
                if (result.isSuccess()) {
                    if (requestCount == 0 && friendsAdapter.getData().size() > 0) {
                        friendsAdapter.getData().clear();
                        friendsAdapter.notifyDataSetChanged();
                    }
                    int size = 0;
                    if (null != result.data && null != result.data.role_list) {
                        size = result.data.role_list.size();
                        friendsAdapter.addData(result.data.role_list);
                    }
                    // The empty view depends on the total row count, not on this page: a later
                    // empty page keeps the rows already shown.
                    if (friendsAdapter.getData().size() == 0) {
                        friendsAdapter.setEmptyView(ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_no_content), "", 40));
                    } else friendsAdapter.removeEmptyView();
                    // Only an empty page ends load-more. Example: pages of 10 and then 4 rows both
                    // call loadMoreComplete; the third request returns 0 rows and calls
                    // loadMoreEnd.
                    if (size == 0) friendsAdapter.getLoadMoreModule().loadMoreEnd();
                    else friendsAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    handleResult(result);
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopRefreshing();
                onLoadFailed();
            }
        });
    }

    /**
     * When the first page fails (requestCount 0), only the spinner stops; the index and the
     * load-more state are left as they are.
     */
    private void onLoadFailed() {
        // A failed load-more steps the page index back so the same page is requested again.
        if (requestCount > 0) {
            requestCount--;
            friendsAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
