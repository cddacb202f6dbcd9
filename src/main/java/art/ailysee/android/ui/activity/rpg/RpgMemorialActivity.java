/*
 * Shows a role's album as images grouped by month, loaded ten per page with pull-to-refresh and
 * load-more, and lets the user pick images for a share poster. init wires the list, the adapter
 * callbacks and the buttons, then calls reloadPage, which resets the page counter before loadData.
 * Each response either replaces or extends memorialGroups, which the adapter then shows. Select
 * mode is entered from the share button and ended by cancel or the back key. The adapter reports
 * picks back into selectedChildren. While the screen is visible a screenshot detector runs, and
 * each new screenshot path opens a share dialog after a short delay.
 */
package art.ailysee.android.ui.activity.rpg;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.MemorialListAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.RoleAlbumList;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.databinding.ActivityRpgMemorialBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.LoadingView;
import callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import util.ViewHelper;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.UserActions;

import screenshot.ScreenshotDetector;
import screenshot.ScreenshotWatcher;

public class RpgMemorialActivity extends BaseActivity<ActivityRpgMemorialBinding> implements View.OnClickListener, LoadingView {
    /**
     * Role whose album is loaded; stays 0 when the launching intent carries no extra.
     */
    public long roleId;
    public ScreenshotWatcher screenShotHelper;
    public ScreenshotDetector screenShotObserver;
    public Dialog screenShotDialog;
    public String lastScreenShotPath;

    /**
     * True while the share bar is shown and items can be picked; keeps the share button from
     * entering select mode twice.
     */
    public boolean selectMode;

    public MemorialListAdapter memorialAdapter;
    /**
     * Month groups built from every page loaded so far. Cleared only when page 0 arrives, and the
     * whole list is handed to the adapter after each page.
     */
    public List<Memorial> memorialGroups = new ArrayList<>();
    /**
     * Items chosen for the poster. Refreshed from the adapter on every selection change, or
     * replaced by a single item when that item's own share button is used.
     */
    public List<Memorial.MemorialChild> selectedChildren = new ArrayList<>();
    /**
     * Total image count taken from the pagination of the last non-empty page, shown in the
     * selection counter.
     */
    public int totalCount;

    @Override
    public void hideLoading() {
        // Checks the current state, so hiding when no refresh is running does nothing.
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

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);

        Intent it = getIntent();
        if (it != null && it.hasExtra("intent_extra_data")) {
            roleId = it.getLongExtra("intent_extra_data", 0);
        }

        // Pull-to-refresh goes through reloadPage, so it restarts from the first page.
        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::reloadPage, 100);

        binding.backCard.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        binding.cancelImage.setOnClickListener(this);//取消
        binding.okImage.setOnClickListener(this);//确定

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(currentActivity, 25.0F), false));

        memorialAdapter = new MemorialListAdapter();
        // The adapter caps picks at four, and selectedChildren is read back from it rather than
        // tracked here.
        memorialAdapter.setMaxSelectCount(4);
        memorialAdapter.setItemActionListener(new SimpleCallback() {
            @Override
            public void onSuccess(Object args) {
                // Called by the adapter after a selection change; copies its current picks and
                // refreshes the counter.
                selectedChildren = memorialAdapter.getSelectedChildren();
                updateShareText();
            }

            @Override
            public void onAction(Object data) {//点击分享按钮
                // A single item's share button skips multi-select: the list is reduced to that one
                // item, and the OK button's handler builds the poster from it.
                selectedChildren.clear();
                selectedChildren.add((Memorial.MemorialChild) data);
                binding.okImage.performClick();
            }
        });
        memorialAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        memorialAdapter.addChildClickViewIds(R.id.tv_follow);
        memorialAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Load-more advances the page counter before fetching; onLoadMoreFailed rolls it back if
        // the page fails.
        memorialAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());

        binding.recyclerList.setAdapter(memorialAdapter);

        reloadPage();
    }

    public void reloadPage() {
        // requestCount is the page number sent to the server; resetting it makes the next response
        // replace the list instead of appending to it.
        requestCount = 0;

        showLoading();
        loadData();
    }

    public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void loadData() {
        // Fetches ten images for page requestCount. Each image's travel_time, in
        // yyyy-MM-dd'T'HH:mm:ss form, is converted twice: to a year-and-month label that keys its
        // group, and to a yyyy-MM-dd label for the item itself.
        ApiClient.getRoleAlbumList(roleId, requestCount, 10, new ApiCallback.ResultCallback<BaseResultBean<RoleAlbumList>>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean<RoleAlbumList> resultBean) {
                hideLoading();
                if (resultBean.isSuccess()) {
                    // Only the first page clears old content, so a refresh replaces the list while
                    // later pages extend it.
                    if (requestCount == 0) {
                        if (memorialAdapter.getData().size() > 0) {
                            memorialAdapter.getData().clear();
                            memorialAdapter.notifyDataSetChanged();
                        }
                        memorialGroups.clear();
                    }
                    int size = 0;
                    if (resultBean.data != null && resultBean.data.image_list != null && resultBean.data.image_list.size() > 0) {
                        size = resultBean.data.image_list.size();
                        totalCount = resultBean.data.pagination.total;
                        Memorial group = null;
                        // Starting from the last existing group lets a month that spans two pages
                        // stay in one group. If page 0 ends with an item from some month and page
                        // 1 begins with another from that month, both land in the same group.
                        if (memorialGroups.size() > 0) {
                            group = memorialGroups.get(memorialGroups.size() - 1);
                        }
                        for (RoleAlbumList.ImageListDTO item : resultBean.data.image_list) {
                            // Each item is compared only with the group just before it, so a month
                            // that appears again after a different month starts a separate group.
                            if (group == null || !group.openTime.equals(DateUtils.convertDateFormat(item.travel_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy年MM月"))) {
                                group = new Memorial();
                                group.openTime = DateUtils.convertDateFormat(item.travel_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy年MM月");
                                group.list = new ArrayList<>();
                                memorialGroups.add(group);
                            }

                            Memorial.MemorialChild mediaBean = new Memorial.MemorialChild();
                            mediaBean.openTime = DateUtils.convertDateFormat(item.travel_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                            mediaBean.picture = item.image_url;
                            group.list.add(mediaBean);
                        }
                        // The full accumulated group list is passed, not only this page's groups.
                        memorialAdapter.setList(memorialGroups);
                    }

                    // The empty view depends on what the adapter holds after this page, so an
                    // empty later page leaves existing items on screen.
                    if (memorialAdapter.getData().size() == 0) {
                        memorialAdapter.setEmptyView(ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_no_content), "", 40));
                    } else {
                        memorialAdapter.removeEmptyView();
                    }

                    // Only a page with no images ends loading. Any non-empty page, even one
                    // shorter than ten, allows another load-more.
                    if (size == 0) {
                        memorialAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        memorialAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // Loading was already hidden above.
                    handleResult(resultBean);
                    // Also rolls the page counter back when a load-more fails.
                    onLoadMoreFailed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                hideLoading();
                onLoadMoreFailed();
            }
        });
    }

    private void onLoadMore() {
        requestCount++;
        loadData();
    }

    private void onLoadMoreFailed() {
        // Only a load-more page is rolled back. The decrement undoes the increment in onLoadMore,
        // so the next load-more asks for the same page again. A failed first page keeps
        // requestCount at 0 and leaves the load-more state alone.
        if (requestCount > 0) {
            requestCount--;
            memorialAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onBackPressed() {
        // While the share bar is open, back acts as cancel and closes select mode instead of
        // leaving the screen.
        if (binding.shareLayout.getVisibility() == View.VISIBLE) {
            binding.cancelImage.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                break;
            case R.id.imv_cancel:
                // Leaves select mode in both the flag and the adapter, and hides the share bar.
                selectMode = false;
                memorialAdapter.setSelectMode(false);
                binding.shareLayout.setVisibility(View.GONE);
                break;
            case R.id.imv_ok:
                // A poster needs at least one picked image and a current role; with no current
                // role the tap does nothing.
                if (selectedChildren.size() > 0) {
                    RoleRoleAll.RoleListDTO roleItem = UserActions.getCurrentRole(currentActivity);
                    if (roleItem != null) {
                        ShareHelper.createMemorialPosterDialog(currentActivity, roleItem, UrlBuilder.getShareUrl(), selectedChildren, getString(R.string.str_rm_share_desc));
                    }
                } else {
                    toast(R.string.str_rm_img_select_empty);
                }
                break;
            case R.id.imv_share:
                // Select mode can only be entered when the list has items, and the counter is
                // filled before the bar is shown.
                if (!selectMode) {
                    if (memorialAdapter.getData() != null && memorialAdapter.getData().size() > 0) {
                        selectMode = true;

                        memorialAdapter.setSelectMode(true);
                        updateShareText();
                        binding.shareLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // creation code runs.
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Detection starts only with storage read permission. The detector is created once and
        // reused on later starts.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            logInfo("有权限");
            if (screenShotObserver == null)
                screenShotObserver = new ScreenshotDetector();
            screenShotObserver.start(currentActivity, path -> onScreenShot(path));
        } else {
            logInfo("没有权限---");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseScreenShot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also stopped here. onStart and onResume start detection again.
        releaseScreenShot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts only a detector that onStart already created, so nothing runs without
        // permission. Stopping first keeps a second start from running on top of one already
        // active.
        if (screenShotObserver != null) {
            screenShotObserver.stop();
            screenShotObserver.start(currentActivity, path -> onScreenShot(path));
        }
    }

    private void onScreenShot(String path) {
        logInfo(simpleClassName + " mScreenShot- onShot - path = " + path);

        showScreenShot(path);
    }

    public void showScreenShot(String path) {
        // A callback repeating the last path is dropped, and a new path is ignored while a
        // screenshot dialog is still showing.
        if (!path.equals(lastScreenShotPath)) {
            if (screenShotDialog == null || !screenShotDialog.isShowing()) {
                // Recorded before the dialog is posted, so further callbacks for this path are
                // ignored even before the dialog appears.
                lastScreenShotPath = path;

                runOnUiThread(() -> {
                    //延迟显示截屏分享弹框
                    delayShowScreenShotDialog(path);
                });
            }
        }
    }

    public void releaseScreenShot() {
        // 停止检测屏幕截屏，释放本地截屏检测器的相关资源
        if (screenShotObserver != null) {
            // The detector is stopped but kept, so onStart and onResume can start it again.
            screenShotObserver.stop();
        }

        if (screenShotHelper != null) {
            screenShotHelper.release();
            screenShotHelper = null;
        }
    }

    private void delayShowScreenShotDialog(final String path) {
        // Posts through a view with a 100 ms delay before the dialog is built.
        binding.refreshLayout.postDelayed(() -> showScreenShotDialog(path), 100L);
    }

    private void showScreenShotDialog(final String path) {
        screenShotDialog = ShareHelper.createScreenShotDialog(currentActivity, path, true);
    }

    public void updateShareText() {
        // Fills the counter with the total first and the number picked second. For example, a
        // total of 37 with 2 picked passes 37 and then 2 to the format string.
        binding.selectNumText.setText(String.format(getString(R.string.str_rm_share_select), totalCount, selectedChildren.size()));
    }
}
