/*
 * Shows one AI creation's details, or, when started with task data, shows generation progress and
 * polls the task results until they finish. init reads the intent and builds a four-column grid.
 * loadCreation then either fetches the creation detail by id or sets up the progress counters and
 * starts polling. Each poll response path, except a finished single task, ends in
 * advanceTaskQueue, which picks the next task and schedules another poll one second later through
 * TaskPollHandler. A finished single task switches the screen to detail mode by setting creationId
 * and clearing taskData. With several tasks, each finished one fills its grid cell, and once every
 * cell is filled the creation list opens.
 */
package art.ailysee.android.ui.activity.aicreation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AiCreationAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.AiCreationTaskData;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.bean.result.CreationTaskResult;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityMyAiCreationDetailsBinding;
import art.ailysee.android.enums.MainTabPageIndexEnum;
import art.ailysee.android.ui.activity.my.MyAiCreationListActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.ResultCallback;
import callback.SimpleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import util.ViewHelper;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.ImagePreviewUtils;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class MyAiCreationDetailsActivity extends BaseActivity<ActivityMyAiCreationDetailsBinding> implements View.OnClickListener{
    /**
     * Message code that TaskPollHandler turns into a pollTaskResult call; advanceTaskQueue sends
     * it with a delay.
     */
    public static final int WHAT_POLL_TASK = 0;
    /**
     * A nonzero value selects detail mode; it comes from the intent or from a finished single
     * task.
     */
    private long creationId;
    public AiCreationTaskData taskData;
    private CreationDetail creationDetail;
    private String imagePath;
    /**
     * Cleared before each add, so it holds at most the one watermarked image used for preview.
     */
    public ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * progress rises by one per poll but stays below progressBase + progressStep - 1. For one task
     * the base is 50 and the step is 50, so it climbs from 50 to at most 99.
     */
    private int progressBase,progressStep,progress;

    /**
     * Number of task ids in taskData, or 0 when there are none.
     */
    private int taskCount;
    /**
     * Index into both taskData.taskId and the adapter items, which are built in the same order.
     * advanceTaskQueue sets it to -1 when no unfinished item is left.
     */
    private  int currentTaskIndex;
    public long currentTaskId;

    private AiCreationAdapter adapter;
    private String extraText;
    /**
     * Created in loadCreation's task branch; stays null in detail mode, so advanceTaskQueue then
     * schedules nothing.
     */
    private Handler handler;

    // Polls the current creation task whenever message 0 arrives
    public static class TaskPollHandler  extends Handler {

        /**
         * Weak references keep pending delayed messages from holding the activity; once either is
         * cleared, the message is ignored.
         */
        private final WeakReference<Context> contextRef;
        private final WeakReference<MyAiCreationDetailsActivity> activityRef;

        public TaskPollHandler(Context context, MyAiCreationDetailsActivity activity) {
            contextRef = new WeakReference<>(context);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            MyAiCreationDetailsActivity activity = activityRef.get();
            if (context != null && activity != null) {
                if (msg.what == WHAT_POLL_TASK) {
                    activity.pollTaskResult();
                }
            }
            super.handleMessage(msg);
        }
    }


    /**
     * Only cells marked isSelect, which are filled after their creation detail loads, open a
     * detail screen for that creation; placeholder cells ignore taps.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        AiCreation item = this.adapter.getData().get(position);
        if (item.isSelect){
            long creationId = item.id;
            NavigationHelper.openMyAiCreationDetails(currentActivity,creationId,null);
        }
    }

    @Override
    public void init() {
        readIntentExtras(this.getIntent());
        // With neither a creation id nor task data there is nothing to show.
        if (creationId == 0 && taskData == null){
            finish();
            return;
        }

        binding.tvDownload.setOnClickListener(this);
        binding.tvOneKeyShare.setOnClickListener(this);
        binding.tvOneClickGroup.setOnClickListener(this);
        binding.tvContinueToCreate.setOnClickListener(this);
        binding.imvGoRpg.setOnClickListener(this);
        binding.imvImg.setOnClickListener(this);

        binding.tvCreateAgain.setOnClickListener(this);

        binding.tvLikesTop.setSelected(true);


        int spacing = 10;
        // The 10dp gap is converted to pixels once and used both for the divider and for the cell
        // width.
        spacing = DisplayUtils.dp2px(currentActivity, spacing);
        GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 4);

        binding.recItem.setLayoutManager(layoutManager);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(currentActivity,0, spacing, false);

        binding.recItem.addItemDecoration(recycleViewDivider);


        adapter = new AiCreationAdapter();
        // Screen width minus 16dp of padding on each side and three gaps, split over four columns.
        // For example, 1080px at density 3 gives (1080 - 96 - 90) / 4 = 223 px; the image height
        // is set to this, so cells are square.
        int itemWidth = (ScreenUtil.getScreenWidth() - DisplayUtils.dp2px(currentActivity, 16 *2) - spacing * (4-1))/4;
        adapter.setItemImageHeight(itemWidth);

        adapter.setOnItemClickListener(this::onGridItemClick);

        binding.recItem.setAdapter(adapter);


        // A nonzero id is left to onResume, which calls loadCreation; here only task mode is
        // started.
        if (creationId == 0){
            loadCreation();
        }

    }

    public void loadCreation(){
        // Visibility depends on creationId alone, so it is refreshed before either branch fills in
        // the data.
        updateViewVisibility();


        if (creationId != 0){
            ApiClient.getCreationDetail(creationId, new ApiCallback.ResultCallback<BaseResultBean<CreationDetail>>(currentActivity) {
                @Override
                public void onSuccess(BaseResultBean<CreationDetail> result) {
                    if (result.isSuccess()){
                        creationDetail = result.data;
                        if (creationDetail != null){

                            if (creationDetail.creator != null) {
                                binding.tvName.setText(creationDetail.creator.nickname);
                                ImageLoader2.loadImage(currentActivity,UrlUtils.trimUrl(creationDetail.creator.avatar_url),binding.imvCreate);

                                binding.tvFansNum.setText(String.format(getString(R.string.str_fans_f), ViewHelper.formatCount(creationDetail.creator.followed_count)));

                            }

                            if (!creationDetail.is_forbidden){
                                // The watermark carries the creator's nickname, or an empty string
                                // when there is no creator.
                                imagePath = UrlUtils.applyWatermarkStyle(creationDetail.image_url,true, false,creationDetail.creator != null?creationDetail.creator.nickname:"");
                                selectedMedia.clear();

                                LocalMedia media = new LocalMedia();
                                media.setMimeType("image/jpeg");
                                media.setPath(imagePath);
                                selectedMedia.add(media);

                                logInfo(imagePath);
                                ImageLoader2.loadImage(currentActivity,imagePath,binding.imvImg);
                            }

                            // A forbidden creation hides the image and shows the approval-failed
                            // layout instead.
                            binding.imvImg.setVisibility(creationDetail.is_forbidden?View.GONE:View.VISIBLE);
                            binding.imvImgError.setVisibility(View.GONE);
                            binding.layApprovalFailed.setVisibility(creationDetail.is_forbidden?View.VISIBLE:View.GONE);

                            // Reformats the server timestamp from the ISO-like pattern to a
                            // space-separated date and time.
                            binding.tvTime.setText(DateUtils.convertDateFormat(creationDetail.create_time,"yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm:ss"));

                            String likes = ViewHelper.formatCount(creationDetail.liked_count);
                            binding.tvLikesTop.setText(String.format(getString(R.string.str_acd_likes_f),likes));


                            if (creationDetail.create_info != null) {
                                binding.tvCreateDesc.setContent(creationDetail.create_info.prompt);
                                binding.tvCreateModel.setText(creationDetail.create_info.model);
                                binding.tvCreateStyle.setText(creationDetail.create_info.style);
                            }


                            // Forbidden creations cannot be downloaded, and their share button is
                            // disabled.
                            binding.tvDownload.setVisibility(creationDetail.is_forbidden?View.GONE:View.VISIBLE);
                            binding.tvOneKeyShare.setEnabled(!creationDetail.is_forbidden);
                        }
                    }else {
                        handleResult(result);
                    }
                }
            });

            // The RPG shortcut is shown only while tasks are still being generated.
            binding.imvGoRpg.setVisibility(View.GONE);


        }else if (taskData != null){


            binding.imvGoRpg.setVisibility(View.VISIBLE);

            // In task mode the creator shown is the current user, so their own profile is loaded;
            // on failure the name and avatar stay unset.
            UserActions.loadUserProfile(currentActivity, UserUtils.getUserUid(currentActivity), new ResultCallback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile result) {
                    ImageLoader2.loadImage(currentActivity,UrlUtils.trimUrl(result.avatar_url),binding.imvCreate);
                    binding.tvName.setText(result.nickname);

                    binding.tvFansNum.setText(String.format(getString(R.string.str_fans_f), ViewHelper.formatCount(result.followed_count)));
                }

                @Override
                public void onFailure(Object failReason) {

                }
            });
            binding.tvCreateDesc.setContent(taskData.prompt);
            binding.tvCreateModel.setText(taskData.model_name);
            binding.tvCreateStyle.setText(taskData.style_name);

            // Sets the progress counters from the task count. With 3 tasks the step is 100 / 3 =
            // 33 and the base is 0; with 0 tasks the counters are left unchanged.
            if (taskCount == 0) {
            } else if (taskCount == 1) {
                progressBase = 50;
                progress = progressBase;
                progressStep = 50;
            } else if (taskCount > 1) {
                progressStep = 100 / taskCount;
                progressBase = 0;
                progress = progressBase;

                // One placeholder item of type 4 per task id, in the same order, so a grid
                // position matches a taskId index.
                List<AiCreation> creationList = new ArrayList<>();
                for (Long aLong : taskData.taskId) {
                    AiCreation creation = new AiCreation();
                    creation.id = aLong;
                    creation.itemType = 4;
                    creationList.add(creation);
                }
                adapter.addData(creationList);
                binding.recItem.setVisibility(View.VISIBLE);
            }

            updateProgressText();

            // A new handler is made for each start; messages from the previous one were removed in
            // readIntentExtras.
            handler = new TaskPollHandler(this,this);
            // The first poll runs at once; later polls arrive through the handler.
            pollTaskResult();

        }
    }

    public void pollTaskResult(){

        // Advances the displayed progress without reaching the next step. With 4 tasks and 1 done,
        // the base is 25 and the step is 25, so progress climbs to at most 49.
        if (progress < progressBase + progressStep - 1) {
            progress++;
            updateProgressText();
        }

        // Reset each poll; with no task ids it stays 0 and that id is queried.
        currentTaskId = 0;

        if (taskCount == 1){
            currentTaskId = taskData.taskId.get(0);
        }else if (taskCount > 1){
            currentTaskId = taskData.taskId.get(currentTaskIndex);
        }

        ApiClient.getCreationTaskResult(currentTaskId, new ApiCallback.ResultCallback<BaseResultBean<CreationTaskResult>>(currentActivity){
            @Override
            public void onSuccess(BaseResultBean<CreationTaskResult> result) {
                if (result.isSuccess()){

                    logInfo("--------->>>>>"+currentTaskIndex+"---taskId = "+currentTaskId+"----"+(result.data != null && result.data.finished));

                    if (result.data != null && result.data.finished == true) {
                        // A finished single task switches to detail mode. advanceTaskQueue is not
                        // called, so polling ends here, and event 11 is posted to other listeners.
                        if (taskCount == 1) {
                            creationId = result.data.creation_id;
                            taskData = null;
                            loadCreation();

                            EventBus.getDefault().post(new MessageEvent(11));
                        } else if (taskCount > 1) {
                            // With several tasks, the finished creation's detail is fetched to
                            // fill its grid cell.
                            ApiClient.getCreationDetail(result.data.creation_id, new ApiCallback.ResultCallback<BaseResultBean<CreationDetail>>(currentActivity) {
                                @Override
                                public void onSuccess(BaseResultBean<CreationDetail> result) {
                                    if (result.isSuccess()) {

                                        if (result.data != null) {


                                            // currentTaskIndex still points at this task, because
                                            // advanceTaskQueue runs only after this callback.
                                            AiCreation creation = adapter.getItem(currentTaskIndex);
                                            creation.isSelect = true;
                                            creation.id = result.data.id;
                                            creation.image_url = UrlUtils.trimUrl(result.data.image_url);

                                            adapter.notifyDataSetChanged();


                                            // Progress is recomputed from the number of filled
                                            // cells. For example, 2 of 3 gives a base of 200 / 3 =
                                            // 66.
                                            int size = 0;
                                            for (AiCreation creation1 : adapter.getData()) {
                                                if (creation1.isSelect) {
                                                    size++;
                                                }
                                            }

                                            progressBase = size * 100 / taskCount;
                                            progress = progressBase;
                                            updateProgressText();
                                        }



                                    } else {
                                        handleResult(result);
                                    }
                                    // Runs after both success and failure, so one bad response
                                    // does not stop the polling loop.
                                    advanceTaskQueue();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    advanceTaskQueue();
                                }
                            });

                        }
                    } else {
                        // An unfinished task moves polling on to the next unfinished task, so
                        // several tasks are polled in turn.
                        advanceTaskQueue();
                    }

                }else {
                    handleResult(result);
                    advanceTaskQueue();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                advanceTaskQueue();
            }
        });


    }

    // Moves to the next unfinished task; opens the creation list once none is left
    private void advanceTaskQueue() {
        // With a single task the index is not used, and the same task is polled again.
        if (taskCount > 1) {

            // An index at the last task wraps to -1 so the scan restarts from 0. If the scan
            // finds every item selected, the index becomes -1 and polling stops.
            if (currentTaskIndex == taskCount - 1) {
                currentTaskIndex = -1;
            }
            // The scan starts just after the current task and wraps around. With 3 tasks and index
            // 1, it checks 2, then 0, then 1.
            int startIndex = (currentTaskIndex == -1) ? 0 : currentTaskIndex + 1;
            currentTaskIndex = -1;

            for (int k = 0; k < taskCount; k++) {
                int i = (startIndex + k) % taskCount;
                AiCreation aiCreation = adapter.getItem(i);
                if (!aiCreation.isSelect) {
                    currentTaskIndex = i;
                    break;
                }
            }

            logInfo("--------->>>>>"+currentTaskIndex);
            // Every cell is filled, so the creation list opens and no further poll is scheduled.
            if (currentTaskIndex < 0) {
                NavigationHelper.startActivityWithLogin(currentActivity,MyAiCreationListActivity.class,null,true);
                return;
            }
        }
        if (handler != null) {
            // Spaces polls one second apart.
            handler.sendEmptyMessageDelayed(WHAT_POLL_TASK, 1000);
        }
    }



    public void updateProgressText() {
        // The percent sign is appended to the number before it goes into the format string.
        binding.tvProgress.setText(String.format(getString(R.string.str_acd_progress_f),progress+"%"));

    }


    /**
     * Resets taskCount and cancels pending polls before reading, so a new intent never continues
     * the old task set.
     */
    public void readIntentExtras(Intent intent) {
        taskCount = 0;
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }

        if (intent != null) {
            if (intent.hasExtra("intent_extra_data")) {
                creationId = intent.getLongExtra("intent_extra_data",0L);
            }
            if (intent.hasExtra("intent_extra_data2")) {
                taskData = (AiCreationTaskData) intent.getSerializableExtra("intent_extra_data2");
                if (taskData != null) {
                    // A null id list counts as zero tasks.
                    taskCount = taskData.taskId == null ? 0 : taskData.taskId.size();
                }
            }

        }
    }


    public void updateViewVisibility(){
        // Task mode shows the progress layout and the error image in place of the creation image;
        // the approval-failed layout stays hidden until a detail says the creation is forbidden.
        boolean isCreationVisibility = (creationId != 0);

        binding.tvOneKeyShare.setVisibility(isCreationVisibility?View.VISIBLE:View.GONE);
        binding.tvOneClickGroup.setVisibility(isCreationVisibility?View.VISIBLE:View.GONE);
        binding.imvImg.setVisibility(isCreationVisibility?View.VISIBLE:View.GONE);
        binding.imvImgError.setVisibility(isCreationVisibility?View.GONE:View.VISIBLE);

        binding.layApprovalFailed.setVisibility(View.GONE);
        binding.layProgress.setVisibility(isCreationVisibility?View.GONE:View.VISIBLE);

    }



    public void shareCreation(){
        // Callers check that creationDetail is non-null before calling this.
        ShareHelper.showCreationShareBoard(this.currentActivity, creationDetail, UrlBuilder.getShareUrl());
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        // Only delegates to the base class.
        super.onMoonEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){



            case R.id.tv_download:
                // Wraps the single creation in a list for the unlock call. Both callbacks dismiss
                // the loading indicator, and a success toast is shown only on success.
                if (creationDetail != null){
                    List<AiCreation> creationList = new ArrayList<>();
                    AiCreation creation = new AiCreation();
                    creation.id = creationDetail.id;
                    creation.image_url = creationDetail.image_url;
                    creationList.add(creation);

                    UserActions.unlockAiCreations(currentActivity, creationList, creationDetail.creator != null? creationDetail.creator.nickname : "", new SimpleCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            dismissLoading();
                            toast(R.string.str_macl_download_success);
                        }

                        @Override
                        public void onFailure(Object failReason) {
                            dismissLoading();
                        }
                    });
                }


                break;

            case R.id.tv_one_key_share:
                if (creationDetail != null){
                    shareCreation();
                }
                break;
            case R.id.tv_one_click_group:
                // idle is cleared while the dialog is open and restored by either callback,
                // so repeated taps do not open a second dialog.
                if (idle){
                    idle = false;
                    PopupDialogs.showOneClickGroupDialog(currentActivity, new SimpleCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            idle = true;
                        }

                        @Override
                        public void onFailure(Object failReason) {
                            idle = true;

                        }
                    });
                }
                break;

            case R.id.tv_continue_to_create:
                NavigationHelper.openMainTab(currentActivity, MainTabPageIndexEnum.HOME.getIndex());
                break;

            case R.id.imv_img:
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    // Opens the preview at the first and only image.
                    ImagePreviewUtils.openPreview(currentActivity, 0, selectedMedia, false, false,null);
                }
                break;
            case R.id.imv_go_rpg:
                NavigationHelper.openRpgTab(currentActivity);
                break;

            case R.id.tv_create_again:
                // Posts event 10 with the creation's settings as JSON when they exist; the home
                // tab opens either way.
                if (creationDetail != null && creationDetail.create_info != null){
                    EventBus.getDefault().post(new MessageEvent(10, GsonUtil.toJson(creationDetail.create_info)));
                }

                NavigationHelper.openMainTab(currentActivity, MainTabPageIndexEnum.HOME.getIndex());

                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops queued polls so none run after the activity is destroyed.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Cleared first because readIntentExtras only sets the fields whose extras are present.
        creationId = 0L;
        taskData = null;

        readIntentExtras(intent);
        // Polling of a new task set starts its scan from the first task.
        currentTaskIndex = 0;
        if (adapter != null) {
            // Removes the old placeholders so the grid matches the new task list.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // A nonzero creationId is loaded by onResume.
        if (adapter != null && creationId == 0) {
            loadCreation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the detail on every resume, which refreshes the counts after returning to this
        // screen.
        if (creationId != 0){
            loadCreation();
        }
    }
}
