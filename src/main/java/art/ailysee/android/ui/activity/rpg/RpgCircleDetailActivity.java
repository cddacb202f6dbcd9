/*
 * Shows one circle moment, chosen by an id from the launching Intent, in a vertical RecyclerView,
 * and handles likes, comment replies, sharing and navigation from taps on the item's child views.
 * Data comes from loadDetail, which runs through reload when onResume finds the statusBarDark flag
 * set, and replaces the adapter's items with the returned detail. While storage read permission is
 * granted, a screenshot detector is started in onStart, restarted in onResume and stopped in
 * onPause and onStop. Each new screenshot path opens a share dialog after a short delay.
 */
package art.ailysee.android.ui.activity.rpg;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgCircleAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.bean.result.RpgCircleDetailBean;
import art.ailysee.android.databinding.ActivityRpgCircleDetailBinding;
import art.ailysee.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.ResultCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import util.UserUtils;

import screenshot.ScreenshotWatcher;
import screenshot.ScreenshotDetector;

/**
 * 描述: 圈子详情
 */
public class RpgCircleDetailActivity extends BaseActivity<ActivityRpgCircleDetailBinding> implements View.OnClickListener {

    /**
     * Current user's role id from UserUtils, used as the liker and commenter identity and to open
     * the dress-up page.
     */
    public long userId;
    public long detailId; // 圈子id
    public RpgCircleAdapter adapter;

    /**
     * Moment and comment last passed to postComment; the comment is null when the reply targets
     * the moment itself.
     */
    public RpgCircleBean.MomentListDTO selectedMoment;
    public RpgCircleBean.MomentListDTO.CommentListDTO selectedComment;

    /**
     * Last screenshot share dialog, kept so a new screenshot does not open a second dialog while
     * it is showing.
     */
    public Dialog shareDialog;
    public ScreenshotDetector screenShot;
    public ScreenshotWatcher pendingTask;
    /**
     * Screenshot paths equal to this one are dropped, so the same capture reported twice opens
     * only one dialog.
     */
    public String lastPath; // 上次截屏的路径

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set when the base class setup
        // runs.
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);

        binding.layBackC.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(currentActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recList.setLayoutManager(manager);
        adapter = new RpgCircleAdapter();
        // Spacing is a third of the screen width left after 68dp; e.g. 1080px wide at density 3
        // gives (1080 - 204) / 3 = 292.
        adapter.setItemSpacing((ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(this, 68.0F)) / 3);
        // The adapter calls postComment directly for its own comment actions, using the same path
        // as the message buttons.
        adapter.setCommentListener(this::postComment);
        adapter.setExpanded(true);
        adapter.setOnItemClickListener(RpgCircleDetailActivity::onItemClick);
        // Only these view ids reach onItemChildClick; taps on other child views are not dispatched
        // there.
        adapter.addChildClickViewIds(R.id.imv_vip2, R.id.imv_img, R.id.tv_leave_a_message, R.id.tv_comment_num, R.id.tv_comment_num2, R.id.tv_share, R.id.tv_liked_num, R.id.lay_btn);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recList.setAdapter(adapter);

        // The adapter must exist before this call, because loadIntentData passes the role id to
        // it.
        loadIntentData(getIntent());
    }

    public void loadIntentData(Intent intent) {
        if (intent != null) {
            // Without the extra, detailId keeps its current value, 0 on a fresh activity.
            if (intent.hasExtra("intent_extra_data")) {
                detailId = intent.getLongExtra("intent_extra_data", 0L);
            }
        }
        userId = UserUtils.getUserRoleId(currentActivity);
        adapter.setCurrentRoleId(userId);
    }

    public void reload() {
        // Resetting the page index to 0 makes loadDetail clear the existing items before adding
        // the new result.
        requestCount = 0;
        loadDetail();
    }

    // 发表点赞
    public void toggleLike(RpgCircleBean.MomentListDTO moment, int position) {
        ApiClient.setMomentLike(userId, moment.id, new ApiCallback.ResultObserver<BaseResultBean>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean result) {
                // isLikedTemp is read as the state before this toggle: true removes the user's
                // like entry, false adds one.
                if (result.isSuccess()) {
                    if (moment.like_list == null) {
                        // Created here so the loop and add below never run on a null list.
                        moment.like_list = new ArrayList<>();
                    }
                    // The event carries the moment id and the new liked state, the inverse of
                    // isLikedTemp.
                    EventBus.getDefault().post(new MessageEvent(15, moment.id, !moment.isLikedTemp));
                    if (moment.isLikedTemp) {
                        for (RpgCircleBean.MomentListDTO.LikeListDTO like : moment.like_list) {
                            if (like.role_id == userId) {
                                moment.like_list.remove(like);
                                // Stops after the first match; continuing to iterate after remove
                                // would throw ConcurrentModificationException.
                                break;
                            }
                        }
                    } else {
                        RpgCircleBean.MomentListDTO.LikeListDTO like =
                                new RpgCircleBean.MomentListDTO.LikeListDTO(userId, UserUtils.getUserName(currentActivity), UserUtils.getUserAvatar(currentActivity));
                        moment.like_list.add(like);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    handleResult(result);
                }
            }
        });
    }

    // 发表回复
    public void postComment(RpgCircleBean.MomentListDTO moment, RpgCircleBean.MomentListDTO.CommentListDTO comment, int position) {
        selectedMoment = moment;
        selectedComment = comment;
        PopupDialogs.showCommentReplyDialog(currentActivity, userId, moment, comment, new ResultCallback<String>() {
            @Override
            public void onFailure(Object data) {

            }

            @Override
            public void onSuccess(String result) {
                // The dialog's String result is ignored; the whole list is redrawn to show the
                // change.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stops the detector, so it is started again here.
        if (screenShot != null) {
            // Stopping first means start always begins from a stopped detector, including right
            // after onStart has already started it.
            screenShot.stop();
            screenShot.start(currentActivity, this::onScreenShot);
        }
        // The flag is cleared before reloading, so one resume triggers only one reload.
        if (statusBarDark) {
            statusBarDark = false;
            reload();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_back_c) { // 返回
            onBackClick();
        }
    }

    // 识别截屏
    @Override
    public void onStart() {
        super.onStart();
        // step1. 判断是否有读取存储权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 已经开启
            logInfo("有权限");
            if (screenShot == null) {
                screenShot = new ScreenshotDetector();
            }
            screenShot.start(currentActivity, this::onScreenShot);
        } else {
            logInfo("没有权限---");
        }
    }

    private void onScreenShot(String path) {
        logInfo(simpleClassName + " mScreenShot- onShot - path = " + path);
        showShareDialog(path);
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseResources();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseResources();
    }

    // 释放资源
    public void releaseResources() {
        // The detector is stopped but kept, so onStart and onResume can start it again.
        if (screenShot != null) {
            screenShot.stop();
        }
        // Runs from both onPause and onStop; nulling the task makes the second call skip it.
        if (pendingTask != null) {
            pendingTask.release();
            pendingTask = null;
        }
    }

    public void showShareDialog(String path) {
        if (path.equals(lastPath)) {
            return;
        }
        // lastPath is updated only when a dialog will open, so a path ignored while a dialog shows
        // can still open one later.
        if (shareDialog == null || !shareDialog.isShowing()) {
            // 设置为上次截屏
            lastPath = path;
            // runOnUiThread puts the post on the main thread, whichever thread the detector calls
            // back on.
            runOnUiThread(() -> showDialogDelayed(path));
        }
    }

    private void showDialogDelayed(String path) {
        // Posting on layContent waits 100ms after the view's message queue takes the request
        // before building the dialog.
        binding.layContent.postDelayed(() -> showDialog(path), 100L);
    }

    private void showDialog(String path) {
        // Stored so showShareDialog can check isShowing on the next screenshot.
        shareDialog = ShareHelper.createScreenShotDialog(currentActivity, path, true);
    }

    /**
     * Static accessors used by the anonymous callback in loadDetail to reach the adapter and page
     * index.
     */
    public static RpgCircleAdapter getAdapter(RpgCircleDetailActivity activity) {
        return activity.adapter;
    }

    public static int getPageIndex(RpgCircleDetailActivity activity) {
        return activity.requestCount;
    }

    /**
     * 加载详情
     */
    public void loadDetail() {
        ApiClient.getRpgCircleDetail(detailId, new ApiCallback.ResultObserver<BaseResultBean<RpgCircleDetailBean>>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean<RpgCircleDetailBean> result) {
                if (result.isSuccess()) {
                    // On the first page, existing items are cleared and the list redrawn even if
                    // the response has no detail.
                    if (getPageIndex(RpgCircleDetailActivity.this) == 0) {
                        if (getAdapter(RpgCircleDetailActivity.this).getData().size() > 0) {
                            getAdapter(RpgCircleDetailActivity.this).getData().clear();
                            getAdapter(RpgCircleDetailActivity.this).notifyDataSetChanged();
                        }
                    }
                    if (result.data != null) {
                        if (result.data.detail != null) {
                            // A non-null detail replaces whatever is still in the list with the
                            // returned detail.
                            getAdapter(RpgCircleDetailActivity.this).getData().clear();
                            // 圈子详情数据
                            getAdapter(RpgCircleDetailActivity.this).addData(result.data.detail);
                        }
                    }

                    // An empty list after the update shows the shared empty view; otherwise any
                    // earlier empty view is removed.
                    if (getAdapter(RpgCircleDetailActivity.this).getData().size() == 0) {
                        getAdapter(RpgCircleDetailActivity.this).setEmptyView(ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_no_content), "", 40));
                    } else {
                        getAdapter(RpgCircleDetailActivity.this).removeEmptyView();
                    }
                    // Always marks loading as finished, since the detail is fetched in one
                    // request.
                    getAdapter(RpgCircleDetailActivity.this).getLoadMoreModule().loadMoreEnd();
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // 条目点击不做处理
    public static void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
    }

    // 点击事件
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        // The tapped row's moment, looked up by the adapter position given with the click.
        RpgCircleBean.MomentListDTO moment = adapter.getData().get(index);
        int id = view.getId();
        if (id == R.id.tv_leave_a_message || id == R.id.tv_comment_num) { // 留言
            postComment(moment, null, index);
        } else if (id == R.id.tv_liked_num) { // 点赞
            toggleLike(moment, index);
        } else if (id == R.id.imv_vip2) { // 时装
            // Opens the dress-up page for the current user, not for the moment's author.
            NavigationHelper.openRpgDressUp(currentActivity, userId);
        } else if (id == R.id.imv_img) { // 头像
            // Opens the homepage of the moment's author, taken from its role_id.
            NavigationHelper.openRpgPersonalHomepage(currentActivity, moment.role_id);
        } else if (id == R.id.tv_share) { // 分享
            ShareHelper.showRpgCircleShare(currentActivity, moment, true);
        } else if (id == R.id.lay_btn) {
            // On success, MomentCallback opens the reply dialog for this moment at this position.
            PopupDialogs.showRpgListPopup(currentActivity, view, moment, new MomentCallback(this, moment, index));
        }
    }

}
