/*
 * Shows a paged feed of role-circle moments for a target user, with a header for that role, an
 * unread-notice badge, like toggling, comment replies and screenshot sharing. init builds the list
 * and its click handlers, then handleIntent reads the target and fills the header. The feed is
 * fetched by loadMoments, which refreshList (swipe refresh, and onResume when statusBarDark is
 * set) and load-more both call, using the shared requestCount as page index and loadedMomentIds to
 * drop moments already shown. Like and comment changes edit the adapter's moment objects in place
 * and redraw the whole list. Screenshot detection starts in onStart when storage read permission
 * is granted, restarts in onResume and stops in onPause and onStop.
 */
package art.ailysee.android.ui.activity.rpg;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.UserActions;
import util.UserUtils;
import util.ViewHelper;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgCircleAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.databinding.ActivityRpgCircleBinding;
import art.ailysee.android.ui.base.BaseActivity;

import callback.LoadingView;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import screenshot.ScreenshotDetector;
import screenshot.ScreenshotWatcher;

/**
 * As a LoadingView, startRefresh and stopRefresh drive the swipe-refresh spinner, and both return
 * quietly if the binding is not ready.
 */
public class RpgCircleActivity extends BaseActivity<ActivityRpgCircleBinding> implements View.OnClickListener, LoadingView {

    public RpgCircleAdapter adapter;
    /**
     * myRoleId comes from UserUtils; targetUserId comes from the launching intent.
     */
    public long myRoleId, targetUserId;//自己的RoldId和目标UserId
    public boolean isFromNotice;
    /**
     * Ids of every moment added since the last first-page load; loadMoments clears it on page 0
     * and checks it to skip duplicates on later pages.
     */
    public List<Long> loadedMomentIds = new ArrayList<>();
    public TextView noticeView;
    public Dialog shareDialog;
    /**
     * Created only in onStart when permission is granted; while it stays null, onResume does not
     * restart detection.
     */
    public ScreenshotDetector screenShotHelper;
    public ScreenshotWatcher screenShotTask;
    /**
     * Path of the last screenshot that opened a dialog, so repeated reports of the same file are
     * ignored.
     */
    public String lastShotPath;
    /**
     * Set by openComment each time the reply dialog is opened.
     */
    public RpgCircleBean.MomentListDTO selectedMoment;
    public RpgCircleBean.MomentListDTO.CommentListDTO selectedComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which applies the status bar color.
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);
        binding.layBackC.setOnClickListener(this);
        binding.imvUserHead.setOnClickListener(this);
        binding.imvTopicSquare.setOnClickListener(this);
        //下拉刷新
        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refreshList, 100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recList.setLayoutManager(layoutManager);
        adapter = new RpgCircleAdapter();
        // Spacing is a third of the width left after 68dp, e.g. on a 1080px screen at density 3,
        // (1080 - 204) / 3 = 292px.
        adapter.setItemSpacing((ScreenUtil.getScreenWidth() - DisplayUtils.dp2px(this, 68f)) / 3);
        adapter.setCommentListener(this::openComment);
        // Keeps the header visible even when the list is empty and the empty view is shown.
        adapter.setHeaderWithEmptyEnable(true);
        //有头部
        View headerView = LayoutInflater.from(currentActivity).inflate(R.layout.lay_rpg_circle_header, null);
        noticeView = headerView.findViewById(R.id.tv_notice_new);
        noticeView.setOnClickListener(this);
        View questionMarkView = headerView.findViewById(R.id.imv_question_mark);
        questionMarkView.setOnClickListener(this);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RpgCircleBean.MomentListDTO item = adapter.getData().get(position);
            NavigationHelper.openRpgCircleDetail(currentActivity, item.id);
        });
        adapter.addChildClickViewIds(R.id.imv_vip2,
                R.id.imv_img,
                R.id.tv_leave_a_message,
                R.id.tv_comment_num,
                R.id.tv_comment_num2,
                R.id.tv_share,
                R.id.tv_liked_num,
                R.id.lay_btn);
        // position indexes adapter.getData() directly, so each case acts on the moment in that
        // row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            RpgCircleBean.MomentListDTO item = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_leave_a_message:
                case R.id.tv_comment_num:
                    openComment(item, null, position);
                    break;
                case R.id.tv_comment_num2:
                    NavigationHelper.openRpgCircleDetail(currentActivity, item.id);
                    break;
                case R.id.tv_share:
                    ShareHelper.showRpgCircleShare(currentActivity, item, false);
                    break;
                case R.id.imv_img:
                    NavigationHelper.openRpgPersonalHomepage(currentActivity, item.role_id);
                    break;
                case R.id.lay_btn:
                    // The popup gets a CommentOpenCallback, so a successful popup action opens the
                    // reply dialog for this same moment and row.
                    PopupDialogs.showRpgListPopup(currentActivity, view, item, new CommentOpenCallback(this, item, position));
                    break;
                case R.id.imv_vip2:
                    NavigationHelper.openRpgDressUp(currentActivity, myRoleId);
                    break;
                case R.id.tv_liked_num:
                    toggleLike(item, position);
                    break;
                default:
                    break;
            }
        });
        // The page index is raised before loading; if the load fails, onPageFailed lowers it again
        // so the next scroll retries the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            requestCount++;
            loadMoments();
        });
        binding.recList.setAdapter(adapter);
        // Runs after the adapter is attached because handleIntent calls adapter.setCurrentRoleId.
        handleIntent(getIntent());
    }

    /**
     * If the intent lacks the extra, targetUserId and isFromNotice keep their current values (0
     * and false on first use); myRoleId is reread on every call.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("intent_extra_data")) {
                targetUserId = intent.getLongExtra("intent_extra_data", 0);
                isFromNotice = intent.getBooleanExtra("intent_extra_data2", false);
            }
        }
        myRoleId = UserUtils.getUserRoleId(currentActivity);
        adapter.setCurrentRoleId(myRoleId);//赋值
        loadRoleHeader();
    }

    @Override
    public void startRefresh() {
        if (null == binding || null == binding.refreshLayout) {
            return;
        }
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void stopRefresh() {
        if (null == binding || null == binding.refreshLayout) {
            return;
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 更新unread count
     */
    public void refreshNoticeCount() {
        // The badge is requested only when targetUserId equals myRoleId; for any other target it
        // is hidden without a request.
        if (targetUserId == myRoleId) {
            UserActions.loadUnreadCount(currentActivity, targetUserId, new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer unReadCount) {
                    // A count of 0 hides the badge, but the text is still formatted.
                    noticeView.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);
                    noticeView.setText(String.format(getString(R.string.str_rc_notice), unReadCount));
                }

                @Override
                public void onFailure(Object o) {
                }
            });
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                break;
            case R.id.tv_notice_new:
                //跳转到通知列表
                NavigationHelper.openRpgNotification(currentActivity, targetUserId);
                break;
            case R.id.imv_user_head:
                //查看头像--个人主页
                NavigationHelper.openRpgPersonalHomepage(currentActivity, targetUserId);
                break;
            case R.id.imv_question_mark:
                PopupDialogs.showRpgCircleDescPopup(currentActivity, v);
                break;
            case R.id.imv_topic_square:
                //跳转到话题广场
                NavigationHelper.openSquareList(currentActivity, false);
                break;
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        // Guard against events arriving before init has built the adapter.
        if (null == event || null == adapter || null == adapter.getData()) {
            return;
        }
        // Only the first moment whose id equals event.id is updated. The loop returns after
        // that moment, so later matches are not touched.
        if (event.businessType == 15) {
            for (RpgCircleBean.MomentListDTO momentListDTO : adapter.getData()) {
                if (momentListDTO.id == event.id) {
                    if (momentListDTO.like_list == null) {
                        momentListDTO.like_list = new ArrayList<>();
                    }
                    if (event.flag) {
                        momentListDTO.like_list.add(new RpgCircleBean.MomentListDTO.LikeListDTO(myRoleId, UserUtils.getUserName(currentActivity),UserUtils.getUserAvatar(currentActivity)));
                    } else {
                        // The break right after remove ends the for-each loop before its iterator
                        // advances, which would otherwise throw ConcurrentModificationException.
                        for (RpgCircleBean.MomentListDTO.LikeListDTO dto : momentListDTO.like_list) {
                            if (dto.role_id == myRoleId) {
                                momentListDTO.like_list.remove(dto);
                                break;
                            }
                        }
                    }
                    //刷新列表
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusBarDark acts as a one-shot flag: when set, it is cleared and the feed is reloaded
        // from page 0.
        if (statusBarDark) {
            statusBarDark = false;
            refreshList();
        }
        // Runs on every resume, so the badge reflects notices read on other screens.
        refreshNoticeCount();
        // Stopping first avoids a second registration, since detection may still be running if
        // onPause was not followed by onStop.
        if (null != screenShotHelper) {
            screenShotHelper.stop();
            screenShotHelper.start(currentActivity, this::onScreenShot);
        }
    }

    public void refreshList() {
        // Resetting to page 0 makes loadMoments clear the list and loadedMomentIds before adding
        // the response.
        requestCount = 0;
        startRefresh();
        loadMoments();
    }

    /**
     * Also used as the adapter's comment listener, where commentListDTO is the comment being
     * replied to; row clicks pass null for a top-level comment.
     */
    public void openComment(RpgCircleBean.MomentListDTO momentListDTO, RpgCircleBean.MomentListDTO.CommentListDTO commentListDTO, int position) {
        selectedMoment = momentListDTO;
        selectedComment = commentListDTO;
        // onSuccess redraws the whole list; onFailure does nothing.
        PopupDialogs.showCommentReplyDialog(currentActivity, myRoleId, momentListDTO, commentListDTO, new ResultCallback<String>() {
            @Override
            public void onFailure(Object o) {

            }

            @Override
            public void onSuccess(String roleName) {
                //刷新
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without READ_EXTERNAL_STORAGE the helper is never created, so no screenshot dialog can
        // appear for this activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            logInfo("有权限");
            if (null == screenShotHelper) {
                screenShotHelper = new ScreenshotDetector();
            }
            screenShotHelper.start(currentActivity, this::onScreenShot);
        } else {
            logInfo("没有权限---");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detection is started in onStart and started again in onResume after a pause.
        stopScreenShot();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScreenShot();
    }

    private void onScreenShot(String path) {
        logInfo(simpleClassName + " mScreenShot- onShot - path = " + path);
        showScreenShot(path);
    }

    public void showScreenShot(String path) {
        // A repeated path is dropped. A new path arriving while the share dialog is showing is
        // also dropped, and lastShotPath is not updated for it, so that same path can still open a
        // dialog later.
        if (path.equals(lastShotPath)) {
            return;
        }
        //免得短时间，出来住多次
        if (null == shareDialog || !shareDialog.isShowing()) {
            lastShotPath = path;
            // Detector callbacks may come off the UI thread, so the dialog is scheduled on it.
            runOnUiThread(() -> delayShowShotDialog(path));
        }
    }

    //关闭监听器
    public void stopScreenShot() {
        if (screenShotHelper != null) {
            screenShotHelper.stop();
        }
        if (screenShotTask != null) {
            screenShotTask.release();
            screenShotTask = null;
        }
    }

    private void showShotDialog(String path) {
        // Kept in shareDialog so showScreenShot can check isShowing and suppress a second dialog.
        shareDialog = ShareHelper.createScreenShotDialog(currentActivity, path, true);
    }

    //弹出截图分享对话框
    private void delayShowShotDialog(String path) {
        // Posting with a 100 ms delay through the refresh layout's handler shows the dialog
        // shortly after the capture.
        binding.refreshLayout.postDelayed(() -> showShotDialog(path), 100);
    }

    public void loadMoments() {
        // Requests page requestCount with a page size of 5; isFromNotice, myRoleId and
        // targetUserId select which moments the server returns.
        ApiClient.getRpgCircleDetailOrPage(isFromNotice, myRoleId, targetUserId, requestCount, 5, new ApiCallback.ResponseCallback<BaseResultBean<RpgCircleBean>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RpgCircleBean> resultBean) {
                // The spinner is stopped first on success and failure alike, since either a
                // pull-to-refresh or a load-more may have started this call.
                stopRefresh();
                if (resultBean.isSuccess()) {
                    // Page 0 replaces the feed: old rows and remembered ids are discarded before
                    // the new ones are added.
                    if (requestCount == 0) {
                        if (adapter.getData().size() > 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (loadedMomentIds.size() > 0) {
                            loadedMomentIds.clear();
                        }
                    }
                    int listSize = 0;
                    if (resultBean.data != null) {
                        if (resultBean.data.moment_list != null && resultBean.data.moment_list.size() > 0) {
                            //过滤重复数据
                            RpgCircleBean.MomentListDTO item;
                            for (int i = 0; i < resultBean.data.moment_list.size(); i++) {
                                item = resultBean.data.moment_list.get(i);
                                if (loadedMomentIds.contains(item.id)) {
                                    // Removing shifts later items left, so --i makes the loop
                                    // re-read the same index. With [a, b, c] and b already loaded,
                                    // i = 1 removes b, i returns to 0 and then 1, and c is read
                                    // next.
                                    resultBean.data.moment_list.remove(item);
                                    --i;
                                } else {
                                    loadedMomentIds.add(item.id);
                                }
                            }
                            // listSize counts only new moments, so a page made up entirely of
                            // duplicates takes the loadMoreEnd() branch.
                            listSize = resultBean.data.moment_list.size();
                            if (listSize > 0) {
                                adapter.addData(resultBean.data.moment_list);
                            }
                        }
                        // The header shows the role's avatar and name from the response; the
                        // description is a fixed string.
                        if (resultBean.data.role_info != null) {
                            ImageLoader2.loadUrlImage(currentActivity, resultBean.data.role_info.avatar, binding.imvUserHead);
                            binding.tvUserName.setText(String.format(getString(R.string.str_rc_name_f), resultBean.data.role_info.name));
                            binding.tvUserDesc.setText(R.string.str_rc_desc_h);
                        }
                    }

                    // Empty state is judged on the whole list, not this page, so a later empty
                    // page keeps existing rows visible.
                    if (adapter.getData().size() == 0) {
                        //空空如也
                        adapter.setEmptyView(ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_no_content), "", 40));
                    } else {
                        //列表有数据
                        adapter.removeEmptyView();
                    }
                    // With listSize 0, load-more is marked as finished and stops firing; otherwise
                    // it can fire again for the next page.
                    if (listSize == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // handleResult deals with the server's failure result, and onPageFailed rolls
                    // back the page index.
                    handleResult(resultBean);
                    onPageFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopRefresh();
                onPageFailed();
            }
        });
    }

    private void onPageFailed() {
        // Only load-more pages are rolled back: a failed page 0 leaves requestCount at 0. For
        // example, a failed page 2 drops it to 1, and the next scroll requests page 2 again.
        if (requestCount > 0) {
            requestCount--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void loadRoleHeader() {
        // Fills tvOpenTime for targetUserId and runs each time handleIntent runs.
        UserActions.showHatchTime(currentActivity, targetUserId, binding.tvOpenTime);
    }

    /**
     * 点赞 取消
     */
    public void toggleLike(RpgCircleBean.MomentListDTO item, int position) {
        // The like list is changed only after the server accepts the toggle. The direction comes
        // from item.isLikedTemp as read when the response arrives: true removes this role's entry,
        // false appends one.
        ApiClient.setMomentLike(myRoleId, item.id, new ApiCallback.ResponseCallback<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean resultBean) {
                if (resultBean.isSuccess()) {
                    if (null == item.like_list) {
                        item.like_list = new ArrayList<>();
                    }
                    if (item.isLikedTemp) {
                        // The break after remove leaves the for-each loop before its iterator can
                        // throw ConcurrentModificationException.
                        for (RpgCircleBean.MomentListDTO.LikeListDTO likeListDTO : item.like_list) {
                            if (likeListDTO.role_id == myRoleId) {
                                item.like_list.remove(likeListDTO);
                                break;
                            }
                        }
                    } else {
                        item.like_list.add(new RpgCircleBean.MomentListDTO.LikeListDTO(myRoleId, UserUtils.getUserName(currentActivity),UserUtils.getUserAvatar(currentActivity)));
                    }
                    // The whole list is redrawn rather than just this row, so position is not used
                    // here.
                    adapter.notifyDataSetChanged();
                } else {
                    handleResult(resultBean);
                }
            }
        });
    }
}
