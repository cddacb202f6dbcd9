/*
 * Drives the role home screen. Each onResume reloads the last role, then its travel status decides
 * between a countdown, the finished-trip result, or loading the map list, whose current map yields
 * the destinations. Destinations of the current map feed a bubble cycle run by MessageHandler
 * messages and a repeating translate animation. Tapping a bubble opens the interaction dialog, and
 * startTravel posts the trip, plays the plane animation and enters travel state. Fields such as
 * role, currentMapId, selectedDestination and the idle and soulRequestReady flags carry state
 * between async callbacks, and most network calls expect role to be loaded.
 */
package art.ailysee.android.ui.activity.rpg;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.DestinationList;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.bean.result.HatchInfo;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RoleRoleStatus;
import art.ailysee.android.bean.result.RoleSoulMine;
import art.ailysee.android.bean.result.RoleTravelLastResultList;
import art.ailysee.android.bean.result.RoleTravelResult;
import art.ailysee.android.bean.result.RpgMapCityBean;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityRpgMainBinding;
import art.ailysee.android.enums.DrawItemTypeEnum;
import art.ailysee.android.enums.RoleStatusEnum;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.SimpleCallback;
import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.Analytics;
import util.ViewHelper;
import app.util.DateUtils;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.UserActions;
import util.UserUtils;
import app.util.ViewAnimator;

import screenshot.ScreenshotDetector;
import screenshot.ScreenshotWatcher;

/**
 * rpg角色主页
 */
public class RpgMainActivity extends BaseActivity<ActivityRpgMainBinding> implements View.OnClickListener {

    /**
     * Null until loadLastRole first succeeds. The onClick branches check it, but loadMapCities,
     * checkRoleStatus, showTravelResult, loadDestinations and startTravel read role.id directly,
     * so they must run after a role is loaded.
     */
    public RoleRoleAll.RoleListDTO role;
    /**
     * Destinations from the server for all maps; buildTaskList filters them into
     * visibleDestinations. Only a non-empty server list replaces it.
     */
    public List<DestinationList.DestinationItem> destinations;
    /**
     * Destination that the interaction dialog and startTravel act on. It is set from the tapped
     * bubble, or from a pending destination matched in buildTaskList.
     */
    public DestinationList.DestinationItem selectedDestination;
    /**
     * Null until the map list first loads. The current-map tap opens the map picker only when this
     * is set, and otherwise triggers a load.
     */
    public List<RpgMapCityBean> mapCities;

    public static final int MSG_SHOW_TASK = 0;
    public static final int MSG_HIDE_TASK = 1;

    /**
     * Holds weak references so queued delayed messages do not keep the activity alive; once either
     * reference is cleared, messages are dropped. It is built in init with the no-argument Handler
     * constructor, so it runs on the looper of the thread that called init.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<Context> contextRef;
        public final WeakReference<RpgMainActivity> activityRef;

        public MessageHandler(Context context, RpgMainActivity activity) {
            contextRef = new WeakReference<>(context);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            RpgMainActivity activity = activityRef.get();
            if (context == null || activity == null) {
                //弱引用数据为空则直接退出
                super.handleMessage(msg);
                return;
            }

            activity.logInfo("handleMessage--------msg.what = " + msg.what);
            // The two messages alternate to form the bubble loop. Show starts an animation whose
            // end posts hide, and hide posts show again one second later.
            switch (msg.what) {
                case MSG_SHOW_TASK:
                    //显示任务
                    activity.showTask();
                    break;
                case MSG_HIDE_TASK:
                    //隐藏任务气泡
                    activity.hideTaskView();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }

    }

    /**
     * Created in init and cleared of all messages in onDestroy; every bubble show and hide step is
     * scheduled through it.
     */
    public Handler handler;

    /**
     * Destinations whose map_id matches currentMapId or is 0. taskPool and taskIndex hold
     * positions into this list, so it must be rebuilt together with a cleared pool.
     */
    public List<DestinationList.DestinationItem> visibleDestinations = new ArrayList<>();
    /**
     * Built on the first showTask and reused afterwards; its end listener drives the hide step.
     */
    public TranslateAnimation taskAnimation;

    /**
     * Reached through MSG_HIDE_TASK, which the animation end listener posts while the bubble is
     * still visible.
     */
    public void hideTaskView() {
        //隐藏任务气泡，1秒后开启下一轮
        binding.taskValue0Layout.setVisibility(View.INVISIBLE);
        handler.sendEmptyMessageDelayed(MSG_SHOW_TASK, 1000L);
    }

    public ScreenshotWatcher screenShotWatcher;
    /**
     * Created once in onStart when storage read permission is granted. It is started in onStart
     * and onResume and stopped in onPause and onStop.
     */
    public ScreenshotDetector screenShotObserver;

    /**
     * Receives each detected screenshot path from the detector callback and forwards it to the
     * duplicate check.
     */
    private void handleScreenShot(String path) {
        logInfo(simpleClassName + " mScreenShot- onShot - path = " + path);
        handleScreenShotPath(path);
    }

    /**
     * Safe to call repeatedly, since both onPause and onStop call it. The watcher is released and
     * nulled, while the detector is kept so onStart and onResume can restart the same instance.
     */
    public void stopScreenShotWatch() {
        if (screenShotObserver != null) {
            screenShotObserver.stop();
        }
        if (screenShotWatcher != null) {
            screenShotWatcher.release();
            screenShotWatcher = null;
        }
    }

    /**
     * Travel countdown. showTravelState cancels the old timer before replacing it, and onDestroy
     * cancels it so onFinish cannot reload the role afterwards.
     */
    public CountDownTimer countDownTimer;

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stops the bubble loop: it removes both pending message kinds, hides the bubble, cancels the
     * animation and empties taskPool, so the next round draws from a fresh pool.
     */
    public void endTask() {
        logInfo("endTask--------");
        //旅行中停显任务气泡
        handler.removeMessages(MSG_SHOW_TASK);
        handler.removeMessages(MSG_HIDE_TASK);
        // The bubble is hidden before the cancel. If cancelling fires onAnimationEnd, the listener
        // then sees the bubble invisible and posts no hide message, which would otherwise restart
        // the loop a second later.
        binding.taskValue0Layout.setVisibility(View.INVISIBLE);
        if (taskAnimation != null) {
            taskAnimation.cancel();
        }
        // Pool entries are positions in visibleDestinations; clearing them stops stale positions
        // from surviving a rebuild of that list.
        taskPool.clear();
    }

    /**
     * 刷新未读消息计数
     */
    public void refreshMessageBadge() {
        // Does nothing without a role. Two separate counts are fetched, one for the circle icon
        // and one for chat. Each badge hides at zero and reads "99+" above 99, so 150 shows "99+"
        // and 42 shows "42".
        if (role != null) {
            UserActions.loadUnreadCount(currentActivity, role.id, new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    binding.rpgMainCircleNumText.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
                    binding.rpgMainCircleNumText.setText(data > 99 ? "99+" : String.valueOf(data));
                }

                @Override
                public void onFailure(Object data) {

                }
            });
            ApiClient.getRoleUnreadCount(role.id, new ApiCallback.ResultCallback<BaseResultBean<Integer>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<Integer> resultBean) {
                    if (resultBean.isSuccess()) {
                        // The chat count may be null; a null or non-positive value hides the
                        // badge.
                        binding.rpgMainChatNumText.setVisibility(resultBean.data != null && resultBean.data > 0 ? View.VISIBLE : View.GONE);
                        binding.rpgMainChatNumText.setText(resultBean.data != null && resultBean.data > 99 ? "99+" : String.valueOf(resultBean.data));
                    } else {
                        handleResult(resultBean);
                    }
                }
            });
        }
    }

    /**
     * Id of the map marked current in the latest map list, 0 until one is found. It filters
     * destinations, is passed to the draw page and selects the pack dialog after travel.
     */
    public int currentMapId = 0;
    /**
     * Destination id from a business type 12 event, where 0 means none. buildTaskList opens its
     * dialog on the next rebuild and resets it.
     */
    public long pendingDestinationId;
    public UserProfile userProfile;
    /**
     * When set, the next successful role load clears it and calls requestSoulInfo(true). It is set
     * in init, by the type 14 event and inside the soul request itself.
     */
    public boolean soulPromptPending;

    /**
     * Entry point for most refreshes. After the role loads, loadMapOnly true only reloads the map
     * list without the current-map refresh. False rechecks travel status, which then decides how
     * maps and destinations load. Badges and a pending soul prompt follow in both cases.
     */
    public void refreshRole(boolean loadMapOnly) {
        UserActions.loadLastRole(currentActivity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
            @Override
            public void onSuccess(RoleRoleAll.RoleListDTO data) {
                role = data;
                //保存当前角色
                UserUtils.setCurrentRole(currentActivity, role);
                binding.pixelView.setData(role.appearance);
                binding.pixelView2.setData(role.appearance);
                binding.userNameText.setText(role.name);
                // Energy is shown against a fixed maximum of 50 in both the text and the bar, so
                // an energy of 30 fills three fifths of the bar.
                binding.energyText.setText(String.format(getString(R.string.str_rm_energy_f), role.energy, 50));

                binding.energyProgressBar.setMax(50);
                binding.energyProgressBar.setProgress(role.energy);

                if (!loadMapOnly) {
                    checkRoleStatus();
                } else {
                    loadMapCities(false);
                }
                refreshMessageBadge();
                refreshPackBadge();
                // This runs after role is assigned because requestSoulInfo sends nothing while
                // role is null.
                if (soulPromptPending) {
                    soulPromptPending = false;
                    requestSoulInfo(true);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    /**
     * Negative offset computed in init. startTravel passes it, together with screen width plus
     * status bar height, to the plane animation.
     */
    public int bannerOffset;

    public int screenWidth;
    /**
     * The two interaction dialogs are kept so startTravel can dismiss them after a successful
     * request. hintDialog is checked so screenshot hints do not stack.
     */
    public Dialog interactionDialog;
    public Dialog confirmDialog;
    public Dialog hintDialog;
    /**
     * Lock for requestSoulInfo. It is false while a request is in flight, and both onResult and
     * onError reset it, so a failure does not block later taps.
     */
    public boolean soulRequestReady = true;

    /**
     * One-time screen setup: window colours, the handler, measured layout values, click listeners
     * and the first-run prompts.
     */
    @Override
    public void init() {
        setNavigationBarColor(R.color.color_2e1a1a);
        StatusBarUtils.setTransparentStatusBar(this);
        // The handler must exist before buildTaskList or hideTaskView posts any bubble message.
        handler = new MessageHandler(this, this);
        // The back button is pushed below the transparent status bar by the bar's height plus 6
        // dp.
        int statusHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        ((RelativeLayout.LayoutParams) binding.backCard.getLayoutParams()).topMargin = statusHeight + DisplayUtils.dpToPx(currentActivity, 6.0F);
        screenWidth = ScreenUtil.getScreenWidth();
        // Example: with a screen height of 2250 px and 53 dp equal to 159 px, the value is -159 -
        // 2250 / 1125 * 1020 / 2 = -159 - 1020 = -1179.
        bannerOffset = (int) (-DisplayUtils.dpToPx(currentActivity, 53.0F) - ScreenUtil.getScreenHeight() * 1.0d / 1125 * 1020 / 2);
        binding.planeScrollView.setScrollingEnabled(false);
        ViewGroup.LayoutParams params = binding.centerView.getLayoutParams();
        // The center view is made twice the screen width tall.
        params.height = screenWidth * 2;
        binding.userHeadImage.setOnClickListener(this);
        binding.backCard.setOnClickListener(this);
        binding.announcementImage.setOnClickListener(this);
        binding.topicSquareImage.setOnClickListener(this);
        binding.rpgBookImage.setOnClickListener(this);
        binding.inviteImage.setOnClickListener(this);
        binding.drawImage.setOnClickListener(this);
        binding.mainMapImage.setOnClickListener(this);
        binding.mainCircleImage.setOnClickListener(this);
        binding.dressUpImage.setOnClickListener(this);
        binding.mainKnapsackImage.setOnClickListener(this);
        binding.taskValueText.setOnClickListener(this);
        binding.taskRefreshImage.setOnClickListener(this);
        binding.startTaskTimeText.setOnClickListener(this);
        binding.mainFriendsImage.setOnClickListener(this);
        binding.currentMapLayout.setOnClickListener(this);

        Analytics.logEvent(currentActivity, "role");

        String currentDate = DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis());
        String rpgAnnouncementNewDate = SpUtils.getString(this, SpUtils.KEY_RPG_ANNOUNCEMENT_NEW, "");
        // The announcement's new mark shows whenever the stored date differs from today. The
        // announcement dialog's success callback stores today's date and hides it.
        if (!rpgAnnouncementNewDate.equals(currentDate)) {
            binding.announcementNewText.setVisibility(View.VISIBLE);
        }

        //灵魂提示尚未看过时，待角色加载后弹出
        soulPromptPending = !SpUtils.getBoolean(currentActivity, SpUtils.KEY_RPG_SOUL_TIPS, false) || !SpUtils.getBoolean(currentActivity, SpUtils.KEY_RPG_SOUL_PLAYING_TIPS, false);

        // The adolescent-mode dialog shows only while the opened flag is false and no date is
        // stored. Storing today's date right after keeps it from showing on later launches.
        if (!SpUtils.getBoolean(currentActivity, SpUtils.KEY_ADOLESCENT_MODE_OPENED, false)
                && TextUtils.isEmpty(SpUtils.getString(this, SpUtils.KEY_ADOLESCENT_MODE_OPENED_DATE, ""))) {
            //首次弹出青少年模式弹窗
            PopupDialogs.createAdolescentModeDialog(currentActivity);
            SpUtils.putString(currentActivity, SpUtils.KEY_ADOLESCENT_MODE_OPENED_DATE, currentDate);
        }

        PopupDialogs.showGuideFullAppObtainNewDialog(this);
    }

    /**
     * readValue true is the automatic prompt: it opens nothing for an awakened soul, and for an
     * unawakened one it opens the soul page only while the tips flag is unset, then sets that
     * flag. readValue false comes from the knapsack tap: it opens chat when awakened and the soul
     * page otherwise.
     */
    public void requestSoulInfo(boolean readValue) {
        if (role != null && soulRequestReady) {//soulRequestReady锁，防止请求还没返回再次点击
            soulRequestReady = false;
            ApiClient.getRoleSoulMine(true, role.id, new ApiCallback.ResultCallback<BaseResultBean<RoleSoulMine>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<RoleSoulMine> resultBean) {
                    soulRequestReady = true;
                    if (resultBean.isSuccess()) {
                        if (resultBean.data != null) {
                            if (resultBean.data.has_awake) {
                                if (!readValue) {
                                    NavigationHelper.openRpgChat(currentActivity, role.id, role.image_url, role.name);
                                }
                            } else {
                                if (!readValue || !SpUtils.getBoolean(currentActivity, SpUtils.KEY_RPG_SOUL_TIPS, false)) {
                                    if (readValue) {
                                        SpUtils.putBoolean(currentActivity, SpUtils.KEY_RPG_SOUL_TIPS, true);
                                    }
                                    // Re-arms the prompt so the next role load queries again with
                                    // readValue true. Once the tips flag is saved, that follow-up
                                    // opens nothing.
                                    soulPromptPending = true;
                                    // A visitor record with a non-empty mobile opens the native
                                    // soul page with that visitor's data; otherwise the web soul
                                    // page opens.
                                    if (resultBean.data.soul_visitor_his != null && !TextUtils.isEmpty(resultBean.data.soul_visitor_his.mobile)) {
                                        NavigationHelper.openRpgHasSoul(currentActivity, role.id, resultBean.data.soul, resultBean.data.soul_visitor_his.mobile, resultBean.data.soul_visitor_his.inject_date);
                                    } else {
                                        NavigationHelper.openWebUrl(currentActivity, UrlBuilder.buildWebUrl(UrlBuilder.getSoulPageUrl(), false, true), null);
                                    }
                                }
                            }
                        }
                    } else {
                        handleResult(resultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);

                    soulRequestReady = true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Most branches need a loaded role and do nothing without one.
        switch (v.getId()) {
            case R.id.imv_user_head:
                if (role != null) {
                    NavigationHelper.openRpgPersonalHomepage(currentActivity, role.id);
                }
                break;
            case R.id.lay_back_c:
                onBackClick();
                break;
            case R.id.imv_announcement:
                // idle acts as a reentrancy flag here. It is cleared while the dialog is
                // open and restored in both onSuccess and onFailure, so a fast double tap opens
                // only one dialog.
                if (idle) {
                    idle = false;
                    PopupDialogs.showRpgAnnouncementDialog(currentActivity, true, new SimpleCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            String currentDate = DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis());
                            SpUtils.putString(currentActivity, SpUtils.KEY_RPG_ANNOUNCEMENT_NEW, currentDate);
                            binding.announcementNewText.setVisibility(View.GONE);
                            idle = true;
                        }

                        @Override
                        public void onFailure(Object data) {
                            idle = true;
                        }
                    });
                }
                break;
            case R.id.imv_topic_square:
                //话题广场
                NavigationHelper.openSquareList(currentActivity, false);
                break;
            case R.id.imv_rpg_dress_up:
                if (role != null) {
                    //打开角色装扮页
                    NavigationHelper.openRpgDressUp(currentActivity, role.id);
                }
                break;
            case R.id.imv_draw:
                if (role != null) {
                    //游戏/抽卡
                    NavigationHelper.openRpgDraw(currentActivity, role.id, currentMapId);
                }
                break;
            case R.id.imv_invite:
                //分享邀请
                DialogFactory.showIconDialogDefault(currentActivity, currentActivity.getString(R.string.str_le_invite_friends2), 0, R.drawable.ic_rpg_main_share, null, view -> {
                    //分享邀请
                    NavigationHelper.openMyInvitation(currentActivity);
                }, true);
                break;
            case R.id.imv_rpg_book:
                //孵蛋手册
                showHatchSteps();
                break;
            case R.id.imv_rpg_main_friends:
                if (role != null) {
                    //好友列表
                    NavigationHelper.openRpgTaFriends(currentActivity, role.id);
                }
                break;
            case R.id.imv_rpg_main_map:
                if (role != null) {
                    //打开地图列表
                    NavigationHelper.openRpgMap(currentActivity, role.id, 0);
                }
                break;
            case R.id.imv_rpg_main_circle:
                if (role != null) {
                    //打开圈子分区
                    NavigationHelper.openRpgCircle(currentActivity, role.id, true);
                }
                break;
            // The knapsack tap goes through the soul check, so it leads to chat or to the soul
            // page depending on has_awake.
            case R.id.imv_rpg_main_knapsack:
                requestSoulInfo(false);
                break;
            // Reads taskIndex, which showTask last set, so the tap acts on the destination
            // currently shown in the bubble.
            case R.id.tv_task_value:
                //互动
                selectedDestination = visibleDestinations.get(taskIndex);
                showInteractionDialog();
                break;
            case R.id.imv_task_refresh:
                // Shows another random bubble at once. showTask first removes pending show and
                // hide messages, so the loop does not run twice.
                showTask();
                break;
            case R.id.tv_start_task_time:
                toast(R.string.str_rm_start_task_time_btn);
                break;
            case R.id.lay_current_map:
                //点击当前地图，弹出地图列表popup
                if (mapCities != null) {
                    // Success of the map dialog reloads the map list with the current-map refresh,
                    // which reloads destinations for whichever map is now marked current.
                    PopupDialogs.showRpgMainMapDialog(currentActivity, role.id, mapCities, new SimpleCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            //地图切换列表，重新请求地图列表
                            loadMapCities(true);
                        }

                        @Override
                        public void onFailure(Object data) {

                        }
                    });
                } else {
                    // Before the first map list arrives, a tap only loads it, because the dialog
                    // needs mapCities.
                    loadMapCities(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Assigned before super.onCreate, so the flag is already set when the base class's
        // onCreate runs.
        noStatusBar = true;
        super.onCreate(bundle);
    }

    /**
     * Position in visibleDestinations of the destination now in the bubble.
     */
    public int taskIndex = 0;
    /**
     * Positions not yet shown in the current round. It is refilled when empty and cleared by
     * endTask.
     */
    public List<Integer> taskPool = new ArrayList<>();
    public Random random;

    /**
     * Draws without replacement, so every visible destination appears once before any repeats.
     * With three destinations the pool fills to [0, 1, 2]; drawing pool index 1 sets taskIndex to
     * 1 and leaves [0, 2], and after two more draws it refills. It needs a non-empty
     * visibleDestinations, which showTask checks, because nextInt(0) throws.
     */
    public void pickRandomTask() {
        if (taskPool.size() == 0) {
            int destinationSize = visibleDestinations.size();
            for (int i = 0; i < destinationSize; i++) {
                taskPool.add(i);
            }
        }
        if (random == null) {
            random = new Random();
        }
        int poolSize = taskPool.size();
        int poolIndex = random.nextInt(poolSize);
        taskIndex = taskPool.get(poolIndex);
        // remove(int) removes by position here, not by value, so the drawn slot is dropped.
        taskPool.remove(poolIndex);
    }

    /**
     * Rebuilds the bubble list for currentMapId and restarts the cycle after 500 ms. endTask runs
     * first, so no bubble from the old list stays on screen and the pool starts empty.
     */
    public void buildTaskList() {
        endTask();
        visibleDestinations.clear();
        if (destinations == null) {
            destinations = new ArrayList<>();
        }
        for (DestinationList.DestinationItem item : destinations) {
            // Destinations with map_id 0 appear on every map, alongside those of the current map.
            if (item.map_id == currentMapId || item.map_id == 0) {
                //互动的目的地含0
                visibleDestinations.add(item);
            }
            // Matched against all destinations, not only visible ones, so an event can open a
            // destination from another map. The id is reset to 0 afterwards so the dialog opens
            // once.
            if (pendingDestinationId != 0 && pendingDestinationId == item.id) {
                //匹配到了外界交互的目的地
                selectedDestination = item;
                showInteractionDialog();

                pendingDestinationId = 0L;
            }
        }
        //开始随机显示属于当前地图的任务气泡，引导用户点击交互
        handler.sendEmptyMessageDelayed(MSG_SHOW_TASK, 500L);
    }

    /**
     * Result dialog for a finished trip; showTravelResult dismisses any open one before creating a
     * new one.
     */
    public Dialog visitorDialog;

    /**
     * The role figure and the halo hide during travel. The pet, bear and chicken depend only on
     * their equipment fields.
     */
    public void updateAppearance(boolean isTravelling) {
        //旅行中隐藏角色
        int roleVisible = isTravelling ? View.INVISIBLE : View.VISIBLE;
        binding.pixelView2.setVisibility(roleVisible);
        binding.pixel2BottomImage.setVisibility(roleVisible);
        //宠物兔子及底座
        boolean hasRabbit = role != null && role.appearance != null &&
                role.appearance.equipment != null && "兔子".equals(role.appearance.equipment.pet);
        // Each accessory shows only when its equipment field equals the fixed label in its check.
        // A null role, appearance or equipment hides all three.
        binding.rabbitImage.setVisibility(hasRabbit ? View.VISIBLE : View.INVISIBLE);
        binding.rabbitBottomImage.setVisibility(hasRabbit ? View.VISIBLE : View.INVISIBLE);
        if (hasRabbit) {
            ImageLoader2.loadResourceImage(currentActivity, R.drawable.ic_rpg_rabbit, binding.rabbitImage);
        }
        //抱熊和小鸡
        boolean hasBear = role != null && role.appearance != null &&
                role.appearance.equipment != null && "抱熊".equals(role.appearance.equipment.bear);
        boolean hasChicken = role != null && role.appearance != null &&
                role.appearance.equipment != null && "小鸡".equals(role.appearance.equipment.cxk);
        binding.bearImage.setVisibility(hasBear ? View.VISIBLE : View.INVISIBLE);
        binding.chickenImage.setVisibility(hasChicken ? View.VISIBLE : View.INVISIBLE);
        if (hasBear) {
            ImageLoader2.loadResourceImage(currentActivity, R.drawable.ic_rpg_bear, binding.bearImage);
        }
        if (hasChicken) {
            ImageLoader2.loadResourceImage(currentActivity, R.drawable.ic_rpg_chicken_run, binding.chickenImage);
        }
        //光环动画
        binding.pixel2AniBgImage.setVisibility(!isTravelling && role != null && role.appearance != null
                && role.appearance.equipment != null
                && "神圣光辉".equals(role.appearance.equipment.halo) ? View.VISIBLE : View.INVISIBLE);
        // The halo drawable is cast to AnimationDrawable, so that view must hold a frame
        // animation. It runs only while the halo is visible and is stopped otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.pixel2AniBgImage.getDrawable();
        if (binding.pixel2AniBgImage.getVisibility() == View.VISIBLE) {
            animationDrawable.start();
        } else {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    /**
     * totalTime is the milliseconds left. A negative value shows the waiting text, and exactly 0
     * shows the time view without a timer or map load. Leaving travel reloads maps with the
     * current-map refresh, which leads to destinations and the bubble cycle.
     */
    public void showTravelState(boolean isTravelling, long totalTime) {
        binding.startTaskTimeText.setVisibility(isTravelling ? View.VISIBLE : View.GONE);
        if (totalTime < 0) {
            binding.startTaskTimeText.setText(R.string.str_rm_start_task_wait);
        }
        updateAppearance(isTravelling);
        // The previous countdown is cancelled before a new one is created, so only the newest
        // timer updates the label and reloads the role.
        cancelCountDown();
        if (isTravelling) {
            //旅行中不显示当前位置
            binding.currentMapLayout.setVisibility(View.GONE);

            if (totalTime > 0) {
                // The timer runs one second past totalTime: with 90,500 ms left it runs 91,500 ms,
                // and the first tick shows 91 seconds through DateUtils.formatClock. onFinish
                // reloads the role with a status check, so travel state ends only when the server
                // reports it.
                countDownTimer = new CountDownTimer(totalTime + 1000L, 1000L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.startTaskTimeText.setText(String.format(getString(R.string.str_rm_start_task_time_f), DateUtils.formatClock(millisUntilFinished / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        //倒计时完成
                        refreshRole(false);
                    }
                };
                // While travelling, the map list loads without the current-map refresh, so only
                // mapCities and the unlock badge change and no destinations load.
                countDownTimer.start();

                //开启地图列表请求
                loadMapCities(false);
            }
        } else {
            //结束旅行后显示当前位置
            //开启地图列表请求
            loadMapCities(true);
        }
    }

    /**
     * Fetches the role's map cities. With refreshCurrentMap true it also shows the current-map
     * label, sets itemType to 1 on every city, and takes the city whose current_mark is 1 as
     * currentMapId before loading its destinations. With false it only stores the list and updates
     * the unlock badge.
     */
    public void loadMapCities(boolean refreshCurrentMap) {
        ApiClient.getRpgMapCities(role.id, new ApiCallback.ResultCallback<BaseResultBean<List<RpgMapCityBean>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<RpgMapCityBean>> resultBean) {
                if (resultBean.isSuccess()) {
                    // Assigned even when the data is null, so a null list makes the next
                    // current-map tap load again.
                    mapCities = resultBean.data;
                    if (resultBean.data != null) {
                        if (refreshCurrentMap) {
                            binding.currentMapLayout.setVisibility(View.VISIBLE);
                            // The label is cleared first so it stays blank if no city is marked
                            // current.
                            binding.currentMapText.setText("");
                        }
                        boolean canUnlock = false;
                        for (RpgMapCityBean city : resultBean.data) {
                            if (refreshCurrentMap) {
                                city.itemType = 1;
                                if (city.current_mark == 1) {
                                    //当前所在地图，加载该地图的目的地
                                    binding.currentMapText.setText(city.map_name);
                                    currentMapId = city.map_id;
                                    // Called for each city marked current, as soon as currentMapId
                                    // is set from it.
                                    loadDestinations();
                                }
                            }
                            if (city.can_unlock == 1) {
                                canUnlock = true;
                            }
                        }
                        // The map icon's new mark shows when any city has can_unlock equal to 1;
                        // one unlockable city among five is enough.
                        binding.rpgMainMapNewText.setVisibility(canUnlock ? View.VISIBLE : View.GONE);
                    }
                } else {
                    handleResult(resultBean);
                }
            }
        });
    }

    /**
     * Branches on the server's status string. NORMAL returns to home state, and TRAVEL stops the
     * bubbles and starts a countdown from end_time. TRAVEL_FINISH returns to home state and shows
     * the trip result. Any other status changes nothing.
     */
    public void checkRoleStatus() {
        UserActions.loadRoleStatus(currentActivity, role.id, new ResultCallback<RoleRoleStatus>() {
            @Override
            public void onSuccess(RoleRoleStatus status) {
                if (RoleStatusEnum.NORMAL.getStatus().equals(status.status)) {
                    //非旅行中状态
                    showTravelState(false, 0);
                } else if (RoleStatusEnum.TRAVEL.getStatus().equals(status.status)) {
                    //旅行中，显示旅行计数
                    //旅行中停显任务气泡
                    endTask();

                    // end_time is parsed as yyyy-MM-dd'T'HH:mm:ss and the current time is
                    // subtracted to give the milliseconds left. An empty end_time gives -1, and a
                    // past end time also goes negative; both show the waiting text.
                    long totalTime = !TextUtils.isEmpty(status.end_time) ? DateUtils.parseToMillis(status.end_time, "yyyy-MM-dd'T'HH:mm:ss") - System.currentTimeMillis() : -1;
                    showTravelState(true, totalTime);
                } else if (RoleStatusEnum.TRAVEL_FINISH.getStatus().equals(status.status)) {
                    //旅行结束，获取结果展示弹窗
                    showTravelState(false, 0);
                    showTravelResult();
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    /**
     * Wraps each image URL of the last trip in a BannerImageBean for the result dialog; nothing
     * shows when data or image_list is null.
     */
    public void showTravelResult() {
        ApiClient.getRoleTravelLast(role.id, new ApiCallback.ResultCallback<BaseResultBean<RoleTravelLastResultList>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RoleTravelLastResultList> resultBean) {
                if (resultBean.isSuccess()) {
                    if (resultBean.data != null && resultBean.data.image_list != null) {
                        List<BannerImageBean> imageList = new ArrayList<>();
                        for (String imageUrl : resultBean.data.image_list) {
                            BannerImageBean bean = new BannerImageBean();
                            bean.image_url = imageUrl;
                            imageList.add(bean);
                        }
                        //先关闭
                        if (visitorDialog != null && visitorDialog.isShowing()) {
                            visitorDialog.dismiss();
                        }
                        //旅行结束，获取结果展示弹窗
                        visitorDialog = PopupDialogs.createInteractionBackDialog(currentActivity, role, resultBean.data.published, imageList);
                    }
                } else {
                    handleResult(resultBean);
                }
            }
        });
    }

    /**
     * Only a non-empty list replaces destinations and rebuilds the bubbles; an empty or missing
     * list keeps the previous destinations.
     */
    public void loadDestinations() {
        ApiClient.getDestinationList(role.id, new ApiCallback.ResultCallback<BaseResultBean<DestinationList>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<DestinationList> resultBean) {
                if (resultBean.isSuccess()) {
                    if (resultBean.data != null && resultBean.data.destination_list != null && resultBean.data.destination_list.size() > 0) {
                        destinations = resultBean.data.destination_list;
                        buildTaskList();
                    }
                } else {
                    handleResult(resultBean);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stops the detector, so it is started again here.
        if (screenShotObserver != null) {
            // Stopping first keeps the detector from running twice when onStart started it just
            // before this resume.
            screenShotObserver.stop();
            screenShotObserver.start(currentActivity, path -> handleScreenShot(path));
        }

        //活动期间显示抽卡活动图标
        long currentTime = System.currentTimeMillis();
        // The draw icon uses its alternate image only inside a fixed time window, checked against
        // the device clock.
        boolean voiceShopTime = currentTime >= DateUtils.parseDateTime("2023-03-21 00:00:00")
                && currentTime < DateUtils.parseDateTime("2023-03-28 00:00:00");
        binding.drawImage.setImageResource(voiceShopTime ? R.drawable.ic_rpg_draw_up : R.drawable.ic_rpg_draw);
        // Runs on every resume, so returning from another page rechecks the role, travel status
        // and badges.
        refreshRole(false);

        // The profile is fetched only while userProfile is null; its nickname and avatar are
        // stored through UserUtils.
        if (userProfile == null) {
            UserActions.loadUserProfile(currentActivity, UserUtils.getUserUid(currentActivity), new ResultCallback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile data) {
                    userProfile = data;
                    UserUtils.setUserName(currentActivity, data.nickname);
                    UserUtils.setUserAvatar(currentActivity, data.avatar_url);
                }

                @Override
                public void onFailure(Object data) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScreenShotWatch();
    }

    /**
     * Last screenshot path that produced a hint, used to skip repeat callbacks for the same file.
     */
    public String lastShotPath;

    @Override
    public void onStart() {
        super.onStart();

        //检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            logInfo("有权限");
            // The detector is created once and only when READ_EXTERNAL_STORAGE is granted. Without
            // a detector, onResume has nothing to restart.
            if (screenShotObserver == null) {
                screenShotObserver = new ScreenshotDetector();
            }
            screenShotObserver.start(currentActivity, path -> handleScreenShot(path));
        } else {
            logInfo("没有权限---");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScreenShotWatch();
    }

    /**
     * Sums count over all packs for the draw icon's badge: counts 60 and 50 give 110, shown as
     * "99+". A missing list counts as 0 and hides the badge.
     */
    public void refreshPackBadge() {
        if (role != null) {
            ApiClient.getDrawCityData(role.id, new ApiCallback.ResultCallback<BaseResultBean<DrawCityDataBean>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<DrawCityDataBean> resultBean) {
                    if (resultBean.isSuccess()) {
                        int packCount = 0;
                        if (resultBean.data != null && resultBean.data.pack_list != null) {
                            for (DrawCityDataBean.PackListDTO packListDTO : resultBean.data.pack_list) {
                                packCount += packListDTO.count;
                            }
                        }
                        binding.drawNumText.setVisibility(packCount > 0 ? View.VISIBLE : View.GONE);
                        binding.drawNumText.setText(packCount > 99 ? "99+" : String.valueOf(packCount));
                    } else {
                        handleResult(resultBean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before super.onDestroy, and all queued handler messages are
        // then removed so no bubble step runs on the destroyed screen.
        cancelCountDown();
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Business type 12 stores a destination to open on the next bubble rebuild, 13 simulates a
        // knapsack tap and so runs the soul check, and 14 queues the soul prompt for the next role
        // load.
        if (event.businessType == 12) {
            pendingDestinationId = event.id;
        } else if (event.businessType == 13) {
            binding.mainKnapsackImage.performClick();
        } else if (event.businessType == 14) {
            soulPromptPending = true;
        }
    }

    public void handleScreenShotPath(String path) {
        // Ignores a path equal to the last one, and any path while a hint is showing. The path is
        // recorded before the dialog is posted, so a quick repeat is skipped.
        if (!path.equals(lastShotPath) && (hintDialog == null || !hintDialog.isShowing())) {
            //记录截屏路径，避免重复弹窗
            lastShotPath = path;
            // runOnUiThread lets the detector call this from any thread; the dialog is then posted
            // on a view of this screen with a 100 ms delay.
            runOnUiThread(() -> showHintDelayed(path));
        }
    }

    private void showHintDelayed(final String path) {
        binding.bottomBtnLayout.postDelayed(() -> showHintDialog(path), 100L);
    }

    private void showHintDialog(String path) {
        hintDialog = ShareHelper.createScreenShotDialog(currentActivity, path, true);
    }

    /**
     * Shares idle with the announcement tap, so both taps are ignored while the announcement
     * dialog is open or a hatch request is in flight. idle is reset in onResult and onError. A
     * successful sign-book dialog reloads the role through the map-only path.
     */
    public void showHatchSteps() {
        if (idle) {
            idle = false;
            ApiClient.getHatchInfo(new ApiCallback.ResultCallback<BaseResultBean<HatchInfo>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<HatchInfo> resultBean) {
                    idle = true;
                    if (resultBean.isSuccess()) {
                        if (resultBean.data != null && resultBean.data.step_list != null && resultBean.data.step_list.size() > 0) {
                            PopupDialogs.createSignBookDialog(currentActivity, resultBean.data.step_list, new SimpleCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    refreshRole(true);
                                }

                                @Override
                                public void onFailure(Object data) {

                                }
                            });
                        }
                    } else {
                        handleResult(resultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    idle = true;
                }
            });
        }
    }

    /**
     * One bubble step: clear pending messages, draw a random destination, fill the bubble's text
     * and level style, show it and start the bobbing animation. With an empty list it returns
     * before posting anything, so the loop stops.
     */
    public void showTask() {
        logInfo("showTask--------");
        handler.removeMessages(MSG_SHOW_TASK);
        handler.removeMessages(MSG_HIDE_TASK);
        if (visibleDestinations == null || visibleDestinations.isEmpty()) {
            return;
        }
        pickRandomTask();
        DestinationList.DestinationItem item = visibleDestinations.get(taskIndex);
        binding.taskValueText.setText(item.interaction_text);
        // The destination level maps to a DrawItemTypeEnum that supplies the bubble background;
        // the level badge shows for every type except N.
        DrawItemTypeEnum typeEnum = DrawItemTypeEnum.createDrawItemTypeEnum(item.level);
        binding.taskValueLayout.setBackgroundResource(typeEnum.getRpgMainTaskResId());
        binding.taskLevelImage.setVisibility(typeEnum != DrawItemTypeEnum.N ? View.VISIBLE : View.INVISIBLE);
        if (typeEnum != DrawItemTypeEnum.N) {
            binding.taskLevelImage.setImageResource(typeEnum.getResId2());
        }
        binding.taskValue0Layout.setVisibility(View.VISIBLE);
        if (taskAnimation == null) {
            taskAnimation = new TranslateAnimation(0, 0, -4.0F, 4.0F);//上下移动
            taskAnimation.setDuration(1000);//移动频率
            // REVERSE with 10 repeats gives 11 one-second runs between -4 and 4 px, about 11
            // seconds, before onAnimationEnd posts the hide step.
            taskAnimation.setRepeatCount(10);//重复次数
            taskAnimation.setRepeatMode(Animation.REVERSE);//反复模式
            taskAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //隐藏指引气泡
                    binding.guidanceTipsLayout.setVisibility(View.GONE);

                    logInfo("onAnimationEnd--------");
                    // After endTask has hidden the bubble, this check keeps a cancelled animation
                    // from restarting the loop.
                    if (binding.taskValue0Layout.getVisibility() == View.VISIBLE) {
                        //隐藏任务气泡
                        handler.sendEmptyMessage(MSG_HIDE_TASK);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The same animation object is restarted on each round.
        binding.taskValue0Layout.startAnimation(taskAnimation);
        // The guidance tip appears with the first bubble ever shown, and its flag is saved at
        // once. The end listener hides the tip when that animation finishes.
        if (!SpUtils.getBoolean(this, SpUtils.KEY_RPG_GUIDANCE_TIPS, false)) {
            //首次显示指引气泡
            binding.guidanceTipsLayout.setVisibility(View.VISIBLE);
            //保存显示数据
            SpUtils.putBoolean(this, SpUtils.KEY_RPG_GUIDANCE_TIPS, true);
        }
    }

    public void showInteractionDialog() {
        String currentDate = DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis());
        // Outside the game channel this check passes. Inside it, travel is allowed once per day,
        // because a successful trip stores today's date under KEY_RPG_TRAVEL_DATE.
        boolean canTravel = !ViewHelper.isGameChannel(this) || !SpUtils.getString(this, SpUtils.KEY_RPG_TRAVEL_DATE, "").equals(currentDate);
        // The first listener opens the count picker, whose result returns through
        // InteractionCallback. The second starts travel with an empty count, which means the
        // automatic count.
        if (canTravel) {
            //没有达到上限才开始旅行
            interactionDialog = DialogFactory.showIconDialog(currentActivity, String.format(getString(R.string.str_rm_interaction_f), selectedDestination.interaction_text, selectedDestination.energy)
                    , R.drawable.ic_rpg_main_interaction_cancel
                    , R.drawable.ic_rpg_main_interaction_ok
                    , view -> {
                        //选择互动次数
                        onConfirmInteraction(view);
                    }, view -> {
                        //互动
                        onInteractionOk(view);
                    }, true, false);
        } else {
            //1天一次
            DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_travel_limit_warn),
                    R.drawable.ic_download_and_install, view -> {
                        //打开浏览器下载
                        NavigationHelper.openInBrowser(currentActivity, "https://cdn2.download.example/app/download/android-latest.apk");
                    });
        }
    }

    private void onInteractionOk(View v) {
        startTravel(interactionDialog, null, "");
    }

    /**
     * With an empty interactionCount, the count is energy divided by the destination's energy
     * cost, capped at 6. For cost 4, energy 25 gives 6, energy 10 gives 2, and energy below 4
     * gives 0, which shows the energy-empty dialog. A given count must parse as an integer, be at
     * most 6 and be affordable; for energy 10 and cost 4, a count of 3 fails because 10 / 4 is 2.
     */
    public void startTravel(Dialog interactionDialog, Dialog confirmDialog, String interactionCount) {
        int count;
        if (TextUtils.isEmpty(interactionCount)) {
            int maxCount = role.energy / selectedDestination.energy;
            count = maxCount > 6 ? 6 : maxCount;
            if (count <= 0) {
                showEnergyEmpty();
                return;
            }
        } else {
            count = Integer.parseInt(interactionCount);
            if (count > 6) {
                toast(R.string.str_rm_rpg_interaction_img_num_max);
                return;
            }
            if (role.energy / selectedDestination.energy < count) {
                showEnergyEmpty();
                return;
            }
        }

        // The loading view is dismissed in both onResult and onError, so a failed request does not
        // leave it on screen.
        showLoading();

        ApiClient.startRoleTravel(role.id, selectedDestination.id, count, new ApiCallback.ResultCallback<BaseResultBean<RoleTravelResult>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RoleTravelResult> resultBean) {
                dismissLoading();

                if (resultBean.isSuccess()) {
                    // On success today's date is stored first; the daily limit check in
                    // showInteractionDialog compares against it.
                    SpUtils.putString(currentActivity, SpUtils.KEY_RPG_TRAVEL_DATE, DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis()));

                    if (resultBean.data != null) {
                        // On the direct path confirmDialog is null, so only the interaction prompt
                        // is dismissed there.
                        if (interactionDialog != null && interactionDialog.isShowing()) {
                            interactionDialog.dismiss();
                        }
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        //停显任务气泡
                        endTask();

                        // Reloads the role through the map-only path, so energy shows the spent
                        // cost without a status check. The travel state is set further down from
                        // this response's end_time.
                        refreshRole(true);

                        binding.planeScrollView.setVisibility(View.VISIBLE);
                        // Every step after the plane animation sits in onFailure of this callback,
                        // and onSuccess does nothing. Those steps hide the plane, show a toast,
                        // show the draw-count dialog and enter travel state.
                        ViewAnimator.translateView(binding.planeLayout, 0.0F, 0.0F, screenWidth + ScreenUtil.getStatusBarHeight(currentActivity), bannerOffset, 1200, 0, true, null, new SimpleCallback() {
                            @Override
                            public void onFailure(Object data) {
                                binding.planeScrollView.setVisibility(View.INVISIBLE);
                                toast(R.string.str_rm_rpg_interaction_img_api);
                                // Map ids 1 to 4 show the draw-count dialog without pack art.
                                // Other maps look up the pack whose pack_id equals currentMapId
                                // and show its logo and name, or nothing if none match.
                                if (currentMapId > 0 && currentMapId < 5) {
                                    PopupDialogs.showDrawCountAddDialog(currentActivity, currentMapId, null, null);
                                } else if (role != null) {
                                    //获取卡包信息，显示当前地图对应的卡包
                                    ApiClient.getDrawCityData(role.id, new ApiCallback.ResultCallback<BaseResultBean<DrawCityDataBean>>(currentActivity) {
                                        @Override
                                        public void onResult(BaseResultBean<DrawCityDataBean> resultBean) {
                                            if (resultBean.isSuccess()) {
                                                if (resultBean.data != null && resultBean.data.pack_list != null) {
                                                    for (DrawCityDataBean.PackListDTO packListDTO : resultBean.data.pack_list) {
                                                        if (currentMapId == packListDTO.pack_id) {
                                                            PopupDialogs.showDrawCountAddDialog(currentActivity, currentMapId, packListDTO.card_logo_url, packListDTO.name);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }

                                // Fractional seconds are cut off before parsing, so "10:00:00.250"
                                // becomes "10:00:00". The parsed time minus now gives the
                                // milliseconds left, and an empty end_time gives -1.
                                long totalTime = ! TextUtils.isEmpty(resultBean.data.end_time) ? DateUtils.parseToMillis(resultBean.data.end_time.contains(".") ? resultBean.data.end_time.substring(0, resultBean.data.end_time.indexOf(".")) : resultBean.data.end_time, "yyyy-MM-dd'T'HH:mm:ss") - System.currentTimeMillis() : -1;
                                showTravelState(true, totalTime);
                            }

                            @Override
                            public void onSuccess(Object data) {

                            }
                        });
                    }
                } else {
                    // Code 1002 shows the same daily-limit dialog as showInteractionDialog; other
                    // failures go to the shared handleResult.
                    if (resultBean.code == 1002) {
                        //1天一次
                        DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_travel_limit_warn),
                                R.drawable.ic_download_and_install, view -> {
                                    //打开浏览器下载
                                    NavigationHelper.openInBrowser(currentActivity, "https://cdn2.download.example/app/download/android-latest.apk");
                                });
                    } else {
                        handleResult(resultBean);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                dismissLoading();
            }
        });
    }

    /**
     * The picker hands the chosen count to InteractionCallback, which calls startTravel with the
     * interaction prompt and this picker so both can be dismissed.
     */
    private void onConfirmInteraction(View v) {
        confirmDialog = PopupDialogs.createInteractionImgNumDialog(currentActivity, new InteractionCallback(this));
    }

    private void onEnergyEmptyShare(View v) {
        //分享邀请
        ShareHelper.shareMiniProgramInvite(currentActivity, new RefreshCallback(this));
    }

    /**
     * Cancel does nothing. Share runs the invite share, and its success reloads the role through
     * RefreshCallback.
     */
    public void showEnergyEmpty() {
        DialogFactory.showIconDialog(currentActivity, getString(R.string.str_rm_rpg_interaction_img_num_energy_empty), R.drawable.ic_rpg_main_cancel, R.drawable.ic_rpg_main_share, view -> {
            //取消
        }, view -> {
            onEnergyEmptyShare(view);
        }, true, true);
    }
}
