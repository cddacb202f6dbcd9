/*
 * Shows a paged list of moment notifications, either for the user or for the current role, and a
 * header switch flips between the two feeds. `init` wires the list, swipe refresh and load-more,
 * then `reload` starts the first page. `reload` resets the page counter to 0, while load-more
 * raises it by one. Both go through `loadNotifications`, which asks for 10 rows per page. Each
 * request captures its page and a serial number, so only the newest response changes the list, and
 * failed later pages roll the counter back. Tapping a row opens the moment, and tapping the avatar
 * or image opens a profile or an image preview that can share a poster.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgListNotificationAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.MomentListNotification;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.databinding.ActivityRpgNotificationBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.ImagePreviewUtils;
import app.util.NavigationHelper;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.UserActions;
import util.UserUtils;

import pay.AppContextHolder;

import callback.LoadingView;
import listener.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */
public class RpgNotificationActivity extends BaseActivity<ActivityRpgNotificationBinding> implements View.OnClickListener, LoadingView {

    /**
     * Chooses the feed. True sends 1 as the first request argument and shows the user avatar and
     * title; false sends 0 and shows the role avatar.
     */
    public boolean isUserMode = true;
    /**
     * Stays 0 when the intent lacks the extra, and is passed unchanged with every page request.
     */
    public long targetId;
    public RpgListNotificationAdapter adapter;
    /**
     * Raised once per request. A callback whose captured value no longer matches returns early.
     * For example, a page-2 reply that arrives after a switch or refresh is dropped.
     */
    private int requestSerial;

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);
        binding.backCard.setOnClickListener(this);
        binding.switchLayout.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("intent_extra_data")) {
                targetId = intent.getLongExtra("intent_extra_data", 0);
            }
        }
        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::reload, 100);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        binding.recyclerList.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(currentActivity, 1.0f), getColorValue(R.color.color_divider)));
        adapter = new RpgListNotificationAdapter();
        // Child clicks fire only for the ids registered on the next line. Taps elsewhere on a row
        // fall through to the item click.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        adapter.addChildClickViewIds(R.id.imv_head, R.id.imv_img);
        adapter.setOnItemChildClickListener((adapter2, view, position) -> onItemChildClick(adapter2, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        binding.recyclerList.setAdapter(adapter);
        // Runs before any data loads, so the title and avatars match the default user mode.
        updateSwitchView();
        ImageLoader2.loadUrlImage(RpgNotificationActivity.this, UserUtils.getUserAvatar(RpgNotificationActivity.this), binding.userHeadImage);
        RoleRoleAll.RoleListDTO role = UserActions.getCurrentRole(currentActivity);
        if (role != null) {
            ImageLoader2.loadUrlImage(RpgNotificationActivity.this, role.image_url, binding.cubHeadImage);
        }
    }

    public void reload() {
        // Page 0 makes the response handler clear the existing rows, so a refresh replaces the
        // list instead of appending to it.
        requestCount = 0;
        showRefreshLoading();
        loadNotifications();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lay_back_c) {
            onBackClick();
        } else if (id == R.id.lay_switch) {
            // Flips the mode and reloads right away. The serial bump inside `loadNotifications`
            // discards any reply still pending for the old mode.
            isUserMode = !isUserMode;
            updateSwitchView();
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before reloading, so each time it is set causes exactly one reload on
        // resume.
        if (statusBarDark) {
            statusBarDark = false;
            reload();
        }
    }

    public void updateSwitchView() {
        binding.titleText.setText(isUserMode ? R.string.title_rpg_notification_user : R.string.title_rpg_notification_cub);
        binding.switchLayout.setGravity(isUserMode ? Gravity.LEFT : Gravity.RIGHT);
        binding.userHeadCard.setVisibility(isUserMode ? View.VISIBLE : View.GONE);
        binding.cubHeadCard.setVisibility(isUserMode ? View.GONE : View.VISIBLE);
    }

    private void onLoadMore() {
        // Moves to the next page before the request. On failure `onLoadMoreFailed` undoes this:
        // page 1 goes to 2, the request fails, it drops back to 1, and the next load-more asks for
        // 2 again.
        requestCount++;
        loadNotifications();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this activity's adapter field, not from the listener parameter; the
        // position indexes its data directly.
        MomentListNotification.NotificationListDTO item = this.adapter.getData().get(position);
        NavigationHelper.openRpgCircleDetail(currentActivity, item.moment_id);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MomentListNotification.NotificationListDTO item = this.adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.imv_head) {
            // If the row carries a uid, opens that user's homepage with the role. Otherwise it
            // opens the role homepage from `role_id` alone.
            if (!TextUtils.isEmpty(item.uid)) {
                NavigationHelper.openRpgPersonalHomepageUser(currentActivity, item.uid, item.role_id);
            } else {
                NavigationHelper.openRpgPersonalHomepage(currentActivity, item.role_id);
            }
        } else if (id == R.id.imv_img) {
            // Builds a one-item preview of the moment image, with the MIME type fixed to JPEG,
            // opened at index 0. The callback receives the media the preview reports back.
            ArrayList<LocalMedia> previewList = new ArrayList<>();
            LocalMedia m = new LocalMedia();
            m.setMimeType("image/jpeg");
            m.setPath(item.moment_image_url);
            previewList.add(m);
            ImagePreviewUtils.openPreview(AppContextHolder.getInstance().getContext(), 0, previewList, false, true, new ShareImageCallback(this));
        }
    }

    private void onLoadMoreFailed(int page) {
        // A failed page 0 leaves the counter and the load-more state as they are. Only a failed
        // later page steps back one and marks the load-more as failed.
        if (page > 0) {
            requestCount--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void loadNotifications() {
        // Captured at call time because `requestCount` and `requestSerial` can change before the
        // response arrives.
        final int page = requestCount;
        final int serial = ++requestSerial;
        ApiClient.getMomentNotifications(isUserMode ? 1 : 0, targetId, requestCount, 10, new ApiCallback.ResultCallback<BaseResultBean<MomentListNotification>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<MomentListNotification> result) {
                if (serial != requestSerial) {
                    return;
                }
                hideLoading();
                if (result.isSuccess()) {
                    // Clears only on page 0, and only when rows exist, so no change notice is sent
                    // for an empty list.
                    if (page == 0) {
                        if (adapter.getData().size() > 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    int recordSize = 0;
                    if (result.data != null && result.data.notification_list != null) {
                        recordSize = result.data.notification_list.size();
                        adapter.addData(result.data.notification_list);
                    }
                    // Decided after appending, from the total row count rather than this page's
                    // count. A later empty page keeps the rows already shown.
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_no_content), "", 40));
                    } else {
                        adapter.removeEmptyView();
                    }
                    // Only an empty page ends load-more. A page shorter than 10 keeps it open, so
                    // the end is found by one extra request that returns no rows.
                    if (recordSize == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    handleResult(result);
                    onLoadMoreFailed(page);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the serial check, so it also runs for
                // replies that are then ignored as stale.
                super.onError(e);
                if (serial != requestSerial) {
                    return;
                }
                hideLoading();
                onLoadMoreFailed(page);
            }
        });
    }

    @Override
    public void showRefreshLoading() {
        // Guards against a missing binding or refresh layout. It skips the call when the spinner
        // is already showing.
        if (binding != null && binding.refreshLayout != null) {
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null && binding.refreshLayout != null) {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Static nested class that holds the activity explicitly. It turns an image the preview passes
     * back into a share poster.
     */
    private static class ShareImageCallback implements ResultCallback2<LocalMedia> {

        private final RpgNotificationActivity activity;

        ShareImageCallback(RpgNotificationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(LocalMedia data) {
            // Does nothing without a current role. Otherwise it wraps the image path in a
            // one-entry list and opens the poster dialog on the holder's current activity.
            RoleRoleAll.RoleListDTO role = UserActions.getCurrentRole(activity.currentActivity);
            if (role != null) {
                List<Memorial.MemorialChild> childImages = new ArrayList<>();
                Memorial.MemorialChild child = new Memorial.MemorialChild();
                child.picture = data.getPath();
                childImages.add(child);
                ShareHelper.createMemorialPosterDialog(AppContextHolder.getInstance().getCurrentActivity(), role, UrlBuilder.getBaseUrl(), childImages, activity.getString(R.string.str_rm_share_desc_1));
            }
        }
    }

}
