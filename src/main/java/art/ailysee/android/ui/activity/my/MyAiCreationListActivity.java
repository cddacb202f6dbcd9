/*
 * Shows the current user's AI image creations in a two-column staggered grid, with
 * pull-to-refresh, paged loading, multi-select delete and download, and per-item share. A refresh
 * resets the page index to 0 and fetches pending generation tasks first. Only after that does it
 * load the first page of creations, so task placeholders always come before finished works. Later
 * pages come from the load-more listener, which advances requestCount before calling
 * loadCreations. Edit mode is switched on and off in onClick. The delete, download and share paths
 * turn away task placeholders.
 */
package art.ailysee.android.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AiCreationAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.AiCreationTaskData;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.bean.result.ListPendingTask;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityMyAiCreationListBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.PageEmptyView;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.ResultCallback;
import callback.LoadingView;
import callback.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AiCreationHelper;
import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.SpanTextUtil;
import app.util.UserActions;
import util.UserUtils;

public class MyAiCreationListActivity extends BaseActivity<ActivityMyAiCreationListBinding> implements LoadingView, View.OnClickListener {

    /**
     * Created in init. Holds task placeholders followed by creations, and the per-item isSelect
     * flags that getSelectedItems reads.
     */
    public AiCreationAdapter adapter;
    /**
     * Last successful pending-task result. It is read only when page 0 arrives, and a failed task
     * request leaves the previous value in place.
     */
    public ListPendingTask pendingTask;
    public String label;

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Page index 0 makes loadCreations clear the list and rebuild the task placeholders.
        // Load-more is turned off so reaching the bottom cannot call loadNextPage during the
        // refresh; both loadCreations callbacks turn it back on.
        requestCount = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        showRefreshing();
        // Creations are requested only from inside this call's callbacks, so they always load
        // after the tasks.
        loadPendingTask();
    }

    @Override
    public void hideRefreshing() {
        // Guards against a missing binding or layout, and calls setRefreshing only when the state
        // actually changes.
        if (binding != null && binding.layRefresh0 != null && binding.layRefresh0.isRefreshing()) {
            binding.layRefresh0.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshing() {
        if (binding != null && binding.layRefresh0 != null && !binding.layRefresh0.isRefreshing()) {
            binding.layRefresh0.setRefreshing(true);
        }
    }

    @Override
    public void init() {
        binding.imvEdit.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);

        //设置下拉刷新
        ViewHelper.setupSwipeRefresh(binding.layRefresh0, this::refresh, 0);

        // Insets are 16dp left, 10dp top, 6dp right and none at the bottom. The 42dp subtracted in
        // setTargetWidth below has to match the total horizontal space of these insets and the
        // dividers.
        binding.recList.setPadding(DisplayUtils.dpToPx(currentActivity, 16),
                DisplayUtils.dpToPx(currentActivity, 10),
                DisplayUtils.dpToPx(currentActivity, 6),
                0);
        // Lets items scroll through the top padding instead of being clipped at its edge.
        binding.recList.setClipToPadding(false);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recList.setLayoutManager(staggeredGridLayoutManager);
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, 0, DisplayUtils.dpToPx(currentActivity, 10), false));
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, 1, DisplayUtils.dpToPx(currentActivity, 24), false));
        adapter = new AiCreationAdapter();
        // Column width is the screen width minus 42dp, halved. For example, on a 1080px screen
        // where 42dp comes to 126px, each column is (1080 - 126) / 2 = 477px.
        adapter.setTargetWidth((ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(currentActivity, 42)) / 2);
        adapter.setOnItemClickListener(this::openCreation);
        // Only these two child views report taps to onItemChildClick. Taps anywhere else on an
        // item go to openCreation.
        adapter.addChildClickViewIds(R.id.imv_select,
                R.id.imv_share);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        binding.recList.setAdapter(adapter);

        // The first load uses the same path as pull-to-refresh.
        refresh();
    }

    /**
     * 加载AI创作器任务队列
     */
    public void loadPendingTask() {
        // The result is used only to build page-0 placeholders. An unsuccessful reply or an error
        // still goes on to loadCreations, so creations load even without tasks.
        ApiClient.getPendingTasks(new ApiCallback.ResultCallback<BaseResultBean<ListPendingTask>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<ListPendingTask> listPendingTaskBaseResultBean) {
                if (listPendingTaskBaseResultBean.isSuccess()) {
                    pendingTask = listPendingTaskBaseResultBean.data;
                    loadCreations();
                } else {
                    loadCreations();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadCreations();
            }
        });
    }

    /**
     * 加载生成图片列表
     */
    public void loadCreations() {
        String uid = UserUtils.getUserUid(currentActivity);
        // requestCount is sent as the page index. It is 0 after refresh and raised by one for each
        // loadNextPage.
        ApiClient.searchAiCreations(uid, requestCount, new ApiCallback.ResultCallback<BaseResultBean<List<AiCreation>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<AiCreation>> listBaseResultBean) {
                // Both callbacks stop the spinner and turn load-more back on, since refresh turned
                // it off.
                hideRefreshing();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                if (listBaseResultBean.isSuccess()) {
                    //如果是第一页
                    if (requestCount == 0) {
                        if (adapter.getData().size() > 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        //处理任务队列
                        if (pendingTask != null && pendingTask.task_list != null && pendingTask.task_list.size() > 0) {
                            List<AiCreation> tempList = new ArrayList<>();
                            // Groups tasks by their model/style/prompt key, in first-seen order.
                            // For example, tasks keyed A, A, B become two placeholders: A holding
                            // both task ids and B holding one.
                            Map<String, AiCreation> tempMap = new HashMap<>();
                            for (ListPendingTask.TaskListDTO taskListDTO : pendingTask.task_list) {
                                String keyObj = taskListDTO.getModelStylePrompt();
                                if (tempMap.containsKey(keyObj)) {
                                    AiCreation tempObj = tempMap.get(keyObj);
                                    tempObj.taskIds.add(Long.valueOf(taskListDTO.id));
                                } else {
                                    AiCreation temp = new AiCreation();
                                    temp.taskIds = new ArrayList<>();
                                    temp.taskIds.add(Long.valueOf(taskListDTO.id));
                                    temp.isTask = true;
                                    // Every placeholder shows the creator of the whole task list,
                                    // or empty strings when there is no creator.
                                    temp.nickname = pendingTask.creator != null ? pendingTask.creator.nickname : "";
                                    temp.avatar_url = pendingTask.creator != null ? pendingTask.creator.avatar_url : "";
                                    // Placeholders share item type 3 with the creations. isTask,
                                    // not itemType, is what separates them in this class.
                                    temp.itemType = 3;
                                    temp.model_name = taskListDTO.model;
                                    temp.style_name = taskListDTO.style;
                                    temp.prompt = taskListDTO.prompt;
                                    tempList.add(temp);
                                    tempMap.put(keyObj, temp);
                                }
                            }
                            adapter.addData(tempList);
                        }
                    }

                    // Counts only this page's creations, not placeholders. When it is zero, paging
                    // ends, even on page 0.
                    int customPage = 0;
                    if (listBaseResultBean.data != null && listBaseResultBean.data.size() > 0) {
                        customPage = listBaseResultBean.data.size();
                        for (AiCreation aiCreation : listBaseResultBean.data) {
                            aiCreation.itemType = 3;
                        }
                        adapter.addData(listBaseResultBean.data);
                    }

                    //没有任何数据
                    if (adapter.getData().size() == 0) {
                        // binding.layEdit is made visible when select mode is entered in onClick. If it
                        // is still showing, a click on binding.tvCancel is sent through onClick.
                        if (binding.layEdit.getVisibility() == View.VISIBLE) {
                            binding.tvCancel.performClick();
                        }
                        // Hides the top background and the edit bar while the list is empty.
                        binding.imvTopBg.setVisibility(View.GONE);
                        binding.layEditAll.setVisibility(View.GONE);
                        PageEmptyView pageEmptyView = ViewHelper.createEmptyView(currentActivity, R.drawable.ic_page_empty_common, getString(R.string.str_macl_no_data), "", 80);
                        pageEmptyView.setTvBtnText(R.string.str_macl_no_data2);
                        pageEmptyView.setTvBtnClick(v -> NavigationHelper.openRpgHome(currentActivity));
                        adapter.setEmptyView(pageEmptyView);
                    } else {
                        binding.imvTopBg.setVisibility(View.VISIBLE);
                        binding.layEditAll.setVisibility(View.VISIBLE);
                        //移除空View
                        adapter.removeEmptyView();
                    }

                    // loadMoreEnd stops further load-more calls. loadMoreComplete lets the next
                    // scroll to the bottom call loadNextPage again.
                    if (customPage == 0) {
                        //没有更多数据
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // For a later page, the index is stepped back and the load is marked failed. A
                    // failed page 0 leaves the index at 0 and the shown list as it was.
                    handleResult(listBaseResultBean);
                    if (requestCount > 0) {
                        requestCount--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideRefreshing();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Same rollback as an unsuccessful reply. For example, if page 2 fails,
                // requestCount goes back to 1, and the next load-more asks for 2 again.
                if (requestCount > 0) {
                    requestCount--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Advanced before the request; a failed page steps it back, so the retry asks for the same
        // index.
        requestCount++;
        loadCreations();
    }

    /**
     * 打开AI生成创作
     *
     * @param adapter  适配器
     * @param view     列表中的item
     * @param position item所在的下标
     */
    private void openCreation(BaseQuickAdapter adapter, View view, int position) {
        // A placeholder opens the details screen with id 0, carrying all its merged task ids plus
        // model, style and prompt. A finished creation passes its own id and no task data.
        AiCreation item = this.adapter.getData().get(position);
        if (item.isTask) {
            AiCreationTaskData data = new AiCreationTaskData();
            data.taskId.addAll(item.taskIds);
            data.model_name = item.model_name;
            data.style_name = item.style_name;
            data.prompt = item.prompt;
            NavigationHelper.openMyAiCreationDetails(currentActivity, 0, data);
        } else {
            NavigationHelper.openMyAiCreationDetails(currentActivity, item.id, null);
        }
    }

    /**
     * item中view的点击事件
     *
     * @param adapter      适配器
     * @param view         item中的view
     * @param positionItem item的下标
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int positionItem) {
        AiCreation item = this.adapter.getData().get(positionItem);
        final int itemId = view.getId();
        if (itemId == R.id.imv_select) {
            //最多只能选择9张
            if (this.adapter.getSelectedItems().size() == 9 && !item.isSelect) {
                String maxNum = String.format(getString(R.string.str_macl_batch_operation_max_num), 9);
                toastMessage(maxNum);
            } else {
                item.isSelect = !item.isSelect;
                this.adapter.notifyDataSetChanged();
            }
        } else if (itemId == R.id.imv_share) {
            //禁止分享
            if (item.is_forbidden || item.isTask) {
                return;
            }
            // Copies only the creator name, avatar, image url and id into a new CreationDetail for
            // the share board.
            CreationDetail detail = new CreationDetail();
            detail.creator = new CreationDetail.CreatorDTO();
            detail.creator.nickname = item.nickname;
            detail.creator.avatar_url = item.avatar_url;
            detail.image_url = item.image_url;
            detail.id = item.id;
            shareCreation(detail);
        }
    }

    @Override
    public void onClick(View v) {
        final int itemId = v.getId();
        // Entering edit mode swaps the edit icon for the action bar and turns on adapter select
        // mode; cancel reverses all three. Elsewhere, performClick on tvCancel is used to leave
        // edit mode.
        if (itemId == R.id.imv_edit) {
            binding.imvEdit.setVisibility(View.GONE);
            binding.layEdit.setVisibility(View.VISIBLE);
            adapter.setSelectMode(true);
        } else if (itemId == R.id.tv_cancel) {
            binding.imvEdit.setVisibility(View.VISIBLE);
            binding.layEdit.setVisibility(View.GONE);
            adapter.setSelectMode(false);
        } else if (itemId == R.id.tv_delete) {
            confirmDelete();
        } else if (itemId == R.id.tv_download) {
            downloadSelected();
        }
    }

    /**
     * 确认删除
     */
    public void confirmDelete() {
        // An empty selection, or one that contains any task placeholder, is turned away with a
        // toast before any dialog opens.
        List<AiCreation> selectedItems = adapter.getSelectedItems();
        final int selectCount = selectedItems.size();
        if (selectCount == 0) {
            toast(R.string.str_macl_delete_empty);
            return;
        }
        //状态是任务的
        for (AiCreation selectedItem : selectedItems) {
            if (selectedItem.isTask) {
                toast(R.string.str_macl_delete_is_task);
                return;
            }
        }
        // The same count is passed as text to setColoredText so that the number inside the message
        // is drawn in red.
        final String message = String.format(getString(R.string.str_macl_delete_h), selectCount);
        // The dialog's content TextView is looked up from the returned view. Cancel does nothing,
        // and confirm deletes the selection captured here.
        TextView tvContent = (TextView) DialogFactory.showTwoButtonDialog(currentActivity,
                null,
                message,
                currentActivity.getString(R.string.str_cancel),
                getString(R.string.str_commit),
                v -> {

                },
                v -> {
                    deleteCreations(selectedItems);
                },
                false).findViewById(R.id.tv_content);
        tvContent.getPaint().setFakeBoldText(true);

        SpanTextUtil.setColoredText(tvContent,
                getResources().getColor(R.color.color_red),
                message,
                String.valueOf(selectCount));
    }

    /**
     * 删除AI创作列表
     *
     * @param creations 创作列表
     */
    public void deleteCreations(final List<AiCreation> creations) {
        // A null list is ignored. Otherwise the loading indicator covers the whole delete.
        if (creations == null) {
            return;
        }
        showLoading();
        AiCreationHelper.deleteCreations(currentActivity, creations, new SimpleCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                // Full success reloads the list from page 0.
                refresh();
            }

            @Override
            public void onFailure(Object result) {
                dismissLoading();
                // After a failure, the list is reloaded only if at least one creation was marked
                // isDelete. For example, 2 of 3 deleted before the error triggers a refresh, while
                // 0 deleted does not.
                for (AiCreation creation : creations) {
                    //成功删除有一个，都需要刷新一下列表
                    if (creation.isDelete) {
                        refresh();
                        break;
                    }
                }
            }
        });
    }

    /**
     * 下载所选的图片
     */
    public void downloadSelected() {
        // A single forbidden or task item stops the whole download with a toast, before any
        // request is made.
        final List<AiCreation> selectedItems = adapter.getSelectedItems();
        final int selectCount = selectedItems.size();
        if (selectCount == 0) {
            toast(R.string.str_macl_download_empty);
            return;
        } else {
            for (AiCreation selectedItem : selectedItems) {
                if (selectedItem.is_forbidden) {
                    toast(R.string.str_macl_download_is_forbidden);
                    return;
                }
                if (selectedItem.isTask) {
                    toast(R.string.str_macl_download_is_task);
                    return;
                }
            }
        }

        //获取用户的昵称
        ResultCallback<UserProfile> afterLoadUserProfileCallback = new ResultCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                UserActions.unlockAiCreations(currentActivity, selectedItems, userProfile.nickname, new SimpleCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissLoading();
                        //点击普通的模式
                        binding.tvCancel.performClick();
                        toast(R.string.str_macl_download_success);
                    }

                    @Override
                    public void onFailure(Object result) {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onFailure(Object result) {

            }
        };

        String userUid = UserUtils.getUserUid(currentActivity);
        UserActions.loadUserProfile(currentActivity, userUid, afterLoadUserProfileCallback);
    }

    /**
     * app内接收到订阅广播
     *
     * @param event 事件
     */
    @Override
    public void onMoonEvent(MessageEvent event) {
        // Only business type 11 triggers a reload from page 0.
        super.onMoonEvent(event);
        if (event == null) {
            return;
        }
        if (event.businessType == 11) {
            refresh();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent delivered to this running instance reloads the list from page 0.
        super.onNewIntent(intent);
        refresh();
    }

    public void shareCreation(CreationDetail detail) {
        ShareHelper.showCreationShareBoard(currentActivity, detail, UrlBuilder.getShareUrl());
    }
}
