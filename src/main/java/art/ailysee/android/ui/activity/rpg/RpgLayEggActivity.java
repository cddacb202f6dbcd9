/*
 * Runs the egg-hatching screen: it loads the user's hatch step records from the server, picks out
 * the first, fourth and latest steps, and shows the egg image and interaction choices that fit the
 * latest step and its finish time. Tapping a choice submits the next step, shows the select-egg
 * dialog, and once that dialog is dismissed the egg fades out, changes image, fades back in and
 * the data is reloaded. When step 5 has finished, the last role is loaded and a timed success
 * sequence runs through HatchHandler messages: text views appear one per second, then a scale
 * animation plays, then the naming screen opens. The step fields set by loadHatchInfo are read by
 * setEggImage, submitInteraction and the click handlers, so a successful load must come before
 * them.
 */
package art.ailysee.android.ui.activity.rpg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.InteractionAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.HatchInfo;
import art.ailysee.android.bean.result.InteractionBean;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.databinding.ActivityRpgLayEggBinding;
import art.ailysee.android.enums.CollapsingToolbarLayoutState;
import art.ailysee.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.SimpleCallback;
import callback.ResultCallback;
import callback.ToolbarOffsetListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.DisplayUtils;
import app.util.StatusBarUtils;
import app.util.ScreenUtil;
import app.util.DateUtils;
import app.util.PopupDialogs;
import app.util.Analytics;
import app.util.UserActions;
import util.ViewHelper;
import app.util.NavigationHelper;
import util.DialogFactory;
import util.UserUtils;

/**
 * 孵化蛋界面
 */
public class RpgLayEggActivity extends BaseActivity<ActivityRpgLayEggBinding> implements View.OnClickListener {

    /**
     * The five text views revealed one per second by showNextEggView after tvContent1;
     * eggViewIndex walks through them.
     */
    public View[] eggViews;
    /**
     * String resource ids from ViewHelper.getEggStringIds. updateInteraction replaces this list,
     * and each shake of the egg shows the next entry.
     */
    public List<Integer> eggTexts = new ArrayList<>(); //蛋的随机文字
    /**
     * Wraps back to 0 after the last text. updateInteraction resets it whenever the text list
     * changes.
     */
    public int selectedIndex; //当前显示的文字下标
    /**
     * Cleared while the shake animation runs so that repeated taps cannot start overlapping
     * shakes; set again when the animation ends.
     */
    public boolean canSelectEgg = true;
    /**
     * Highest step number recorded on the server. submitInteraction submits currentStep + 1.
     */
    public int currentStep; //当前步骤
    public RoleRoleAll.RoleListDTO role;
    public Handler handler;
    public List<HatchInfo.StepListDTO> stepList;  //各个步骤的信息
    public HatchInfo.StepListDTO eggStep;      //选择蛋的步骤（第一步）
    public HatchInfo.StepListDTO finalStep;      //第四步
    /**
     * The record with the highest step. Its finish_time decides whether new choices are open or
     * the last choice is still pending.
     */
    public HatchInfo.StepListDTO latestStep;   //最新一步记录
    public InteractionAdapter interactionAdapter;
    /**
     * -1 means tvContent1 has not been shown yet; 0 to 4 index eggViews; 5 means all views are
     * shown and the scale animation comes next.
     */
    public int eggViewIndex = -1;
    /**
     * What codes HatchHandler dispatches to showNextEggView, playScaleAnimation and
     * openNameActivity.
     */
    public static final int MSG_SHOW_NEXT_EGG = 0;
    public static final int MSG_PLAY_SCALE = 1;
    public static final int MSG_OPEN_NAME = 2;
    public CountDownTimer countDownTimer;
    /**
     * How long the egg text bubble stays visible after a shake before startCountDown hides it.
     */
    public static final int COUNTDOWN_MILLIS = 3000;
    public boolean isEventActive; //是否是活动时间
    /**
     * While true, the choice grid is replaced by the chosen item, scrolling and app-bar dragging
     * are disabled, and taps on layContent show a toast.
     */
    public boolean isInteractionShown; //交互触发，不能点击其他按钮
    /**
     * Maps a key string to a drawable id. setEggImage builds the keys as the egg choice alone, or
     * as eggChoice_prevStep_choice.
     */
    public Map<String, Integer> choiceImageIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels the bubble timer and then removes every pending handler message and posted
        // runnable, so delayed success-sequence steps and egg animations never run after the
        // screen is gone.
        cancelCountDown();
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void init() {
        StatusBarUtils.setTransparentStatusBar(this);
        // The activity is passed both as the context and as the activity. HatchHandler holds each
        // one weakly.
        handler = new HatchHandler(this, this);
        eggViews = new View[]{binding.tvContent2, binding.tvContent3, binding.tvContent4,
                binding.tvContent5, binding.tvContent6};
        choiceImageIds = ViewHelper.getEggDrawableMap();
        int statusHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layBackC.getLayoutParams();
        // Pushes the back button below the transparent status bar by its height plus 6dp.
        params.topMargin = (statusHeight + DisplayUtils.dpToPx(currentActivity, 6f));

        binding.layBackC.setOnClickListener(this);
        // In the game channel with acceleration allowed, the square button swaps its icon and
        // shows a download warning instead. Otherwise onClick opens the square list.
        if (ViewHelper.isGameChannel(this) && !UrlBuilder.accelerateDisabled) {
            binding.imvTopicSquare.setImageResource(R.drawable.ic_accelerate_incubation);
            binding.imvTopicSquare.setOnClickListener(this::showAccelerateWarn);
        } else {
            binding.imvTopicSquare.setOnClickListener(this);
        }
        binding.imvSignDiary.setOnClickListener(this);
        binding.imvIntro.setOnClickListener(this);
        binding.imvRpgBook.setOnClickListener(this);
        binding.imvInvite.setOnClickListener(this);
        binding.selectEggImage.setOnClickListener(this);
        binding.vSelectEggBtn.setOnClickListener(this);
        // A catch-all listener on the content area: taps that miss other buttons land here and
        // only produce a toast while an interaction is locked.
        binding.layContent.setOnClickListener(this);//禁止其他地方都可以点击

        // Worked out once at init by comparing the clock with a fixed cutoff. It chooses the
        // invite-limit label here and the invite dialog's text and icon.
        isEventActive = System.currentTimeMillis() < DateUtils.parseDateTime("2023-02-29 00:00:00");
        binding.tvInviteTimeLimit.setVisibility(isEventActive ? View.VISIBLE : View.INVISIBLE);
        // The floating select-egg button is shown only while the app bar is fully expanded.
        binding.appBar.addOnOffsetChangedListener(new ToolbarOffsetListener(0) {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, CollapsingToolbarLayoutState state) {
                binding.vSelectEggBtn.setVisibility(state == CollapsingToolbarLayoutState.EXPANDED ? View.VISIBLE : View.GONE);
            }
        });
        //交互
        GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 2);
        binding.recItemSign.setLayoutManager(layoutManager);
        interactionAdapter = new InteractionAdapter();
        binding.recItemSign.setAdapter(interactionAdapter);
        interactionAdapter.setOnItemClickListener(this::onInteractionItemClick);
        loadHatchInfo();
        Analytics.logEvent(currentActivity, "hatch");
        PopupDialogs.showGuideFullAppObtainNewDialog(this);
    }

    private void showAccelerateWarn(View view) {
        DialogFactory.showSingleIconDialog(currentActivity,
                getString(R.string.str_hatch_acceleration_warn),
                R.drawable.ic_download_and_install, this::openDownloadPage);
    }

    private void openDownloadPage(View view) {
        NavigationHelper.openInBrowser(currentActivity, "https://cdn.app-download.example/app/download/android-latest.apk");
    }

    /**
     * position indexes the adapter's current data, which loadHatchInfo fills through setList.
     */
    private void onInteractionItemClick(BaseQuickAdapter adapter, View view, int position) {
        InteractionBean bean = interactionAdapter.getData().get(position);
        submitInteraction(bean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                return;
            case R.id.imv_sign_diary:
                //打开签到，拿到日记列表
                PopupDialogs.createSelectEggDialog(currentActivity, currentStep, 1, true);
                return;
            case R.id.imv_intro:
                // idle works as a gate. loadHatchInfo sets it true when it returns, and it
                // is cleared while the announcement is open, so at most one announcement is shown
                // at a time.
                if (idle) {
                    idle = false;
                    PopupDialogs.showRpgAnnouncementDialog(currentActivity, true, new SimpleCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            idle = true;
                        }

                        @Override
                        public void onFailure(Object data) {
                            idle = true;
                        }
                    });
                }
                return;
            case R.id.imv_topic_square:
                NavigationHelper.openSquareList(currentActivity, false);
                return;
            case R.id.imv_rpg_book:
                // If the step list has not loaded yet, the tap only starts a reload, and the book
                // opens on a later tap.
                if (stepList != null) {
                    PopupDialogs.createSignBookDialog(currentActivity, stepList, null);
                } else {
                    loadHatchInfo();
                }
                return;
            case R.id.imv_invite:
                showInviteDialog();
                return;
            case R.id.imv_select_egg:
                //点击后摇动蛋，并依次显示随机文字
                if (canSelectEgg) {
                    canSelectEgg = false;
                    // Shakes the egg horizontally between -20 and 20 px: 50 ms per pass, 6 repeats
                    // in reverse mode, so 7 passes and about 350 ms in total.
                    TranslateAnimation translateAnimation = new TranslateAnimation(-20, 20, 0, 0);
                    translateAnimation.setDuration(50);
                    translateAnimation.setRepeatCount(6);//动画的重复次数
                    translateAnimation.setRepeatMode(Animation.REVERSE);//设置反方向执行
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Stops a running bubble timer so it cannot hide the new text that
                            // appears when this shake ends.
                            cancelCountDown();
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            canSelectEgg = true;
                            // Shows the current text and then advances the index. Example with 3
                            // texts: index 2 shows the third text and wraps to 0, so the next
                            // shake shows the first.
                            if (eggTexts != null && eggTexts.size() > 0) {
                                binding.tvTaskValue.setText(eggTexts.get(selectedIndex));
                                selectedIndex++;
                                if(selectedIndex>=eggTexts.size()) {
                                    selectedIndex = 0;
                                }
                                binding.layTaskValue.setVisibility(View.VISIBLE);
                                startCountDown();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    binding.selectEggImage.startAnimation(translateAnimation); //开始动画
                }
                return;
            case R.id.v_select_egg_btn:
                // Routes through the egg image's click, so both controls share the canSelectEgg
                // gate.
                binding.selectEggImage.performClick();
                return;
            case R.id.lay_content:
                if (isInteractionShown) {
                    toast(R.string.str_le_btn);
                }
                return;
        }
    }

    public void startCountDown() {
        // Only one timer can exist at a time. Starting a new one cancels the old one, so the
        // bubble hides COUNTDOWN_MILLIS after the latest shake; onTick does nothing.
        cancelCountDown();
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.layTaskValue.setVisibility(View.INVISIBLE);
            }
        };
        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 直接跳到取名字的界面
     */
    public void openNameActivity() {
        Bundle bundle = new Bundle();
        // role is set by the loadLastRole success callback before MSG_OPEN_NAME is scheduled in
        // the success sequence.
        bundle.putSerializable("intent_extra_data", role);
        NavigationHelper.startActivityWithLogin(currentActivity, RpgNameActivity.class, bundle, true);
    }

    private void openShare(View view) {
        NavigationHelper.openMyInvitation(currentActivity);
    }

    public void showInviteDialog() {
        // Message text and icon both depend on isEventActive. The action button opens the
        // invitation page through openShare.
        DialogFactory.showIconDialogDefault(currentActivity, currentActivity.getString(isEventActive ?
                        R.string.str_le_invite_friends : R.string.str_le_invite_friends2), 0, isEventActive ?
                        R.drawable.ic_egg_invite_friends : R.drawable.ic_rpg_main_share,
                null, this::openShare, true);
    }

    /**
     * 加载孵化信息
     */
    public void loadHatchInfo() {
        ApiClient.getHatchInfo(new ApiCallback.ResultCallback<BaseResultBean<HatchInfo>>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean<HatchInfo> data) {
                // Reopens the idle gate on both success and error, including a non-success result.
                idle = true;
                if (data.isSuccess()) {
                    // Cleared before each parse so that values from an earlier load do not remain
                    // when the new list is empty or lacks those steps.
                    eggStep = null;
                    finalStep = null;
                    latestStep = null;
                    if (data.data != null && data.data.step_list != null && data.data.step_list.size() > 0) {
                        stepList = data.data.step_list;
                        // Seeded with the first record and replaced only by a strictly higher
                        // step, so on ties the earliest record wins. For steps 1 and 4, the last
                        // matching record wins.
                        latestStep = stepList.get(0);

                        //找到第一步、第四步以及最新一步
                        for (HatchInfo.StepListDTO dto : stepList) {
                            if (dto.step == 1) {
                                eggStep = dto;
                            }
                            if (dto.step == 4) {
                                finalStep = dto;
                            }
                            if (dto.step > latestStep.step) {
                                latestStep = dto;
                            }
                        }
                        // Nothing is shown until a step-1 record (the egg choice) exists.
                        // setEggImage depends on eggStep.
                        if (eggStep != null) {
                            currentStep = latestStep.step;
                            // Steps 1 to 4: the normal sign-in screen with the egg for this step.
                            if (currentStep < 5) {
                                //展示签到界面
                                binding.laySignIn.setVisibility(View.VISIBLE);
                                binding.layCoor.setVisibility(View.VISIBLE);
                                setEggImage(binding.selectEggImage, currentStep, latestStep.choice);
                                // If the latest step's finish time has passed, the choices for
                                // currentStep open with none selected. Otherwise the previous
                                // step's list is shown, locked on the choice already made.
                                if (System.currentTimeMillis() > DateUtils.parseToMillis(latestStep.finish_time, "yyyy-MM-dd'T'HH:mm:ss")) {
                                    interactionAdapter.setList(ViewHelper.getInteractionBeans(currentStep));
                                    updateInteraction(null, currentStep);
                                } else {
                                    List<InteractionBean> beans = ViewHelper.getInteractionBeans(currentStep - 1);
                                    if (latestStep.choice - 1 < beans.size()) {
                                        // choice is treated as 1-based. Example: step 3 not yet
                                        // finished with choice 2 selects beans.get(1) from the
                                        // step-2 list.
                                        InteractionBean selectedBean = beans.get(latestStep.choice - 1);  //自动选中已经选中的作为默认
                                        if (selectedBean != null) {
                                            updateInteraction(selectedBean, currentStep - 1);
                                        }
                                    }
                                }
                            } else if (currentStep == 5) {
                                //如果最后一步完成了，然后跳转到取名界面
                                if (System.currentTimeMillis() > DateUtils.parseToMillis(latestStep.finish_time, "yyyy-MM-dd'T'HH:mm:ss")) {
                                    binding.laySignIn.setVisibility(View.INVISIBLE);
                                    binding.layCoor.setVisibility(View.INVISIBLE);
                                    UserActions.loadLastRole(currentActivity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                                        @Override
                                        public void onSuccess(RoleRoleAll.RoleListDTO data) {
                                            role = data;
                                            UserUtils.setCurrentRole(currentActivity, role);
                                            //【RPG】蛋孵化成功，先显示一段动画之后，再跳转到取名界面
                                            binding.laySuccess.setVisibility(View.VISIBLE);
                                            setEggImage(binding.imvSelectEggSuccess, 5, 0);
                                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                                            alphaAnimation.setDuration(5500);
                                            alphaAnimation.setFillAfter(true);
                                            binding.imvSelectEggSuccessCover.startAnimation(alphaAnimation);
                                            // The text sequence starts 500 ms in while the cover
                                            // fades in over 5500 ms. Each later step is chained
                                            // through HatchHandler.
                                            handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT_EGG, 500);
                                        }

                                        @Override
                                        public void onFailure(Object data) {
                                            // If loading the role fails, the final egg is shown on
                                            // the normal screen instead of the success sequence.
                                            binding.laySignIn.setVisibility(View.VISIBLE);
                                            binding.layCoor.setVisibility(View.VISIBLE);
                                            setEggImage(binding.selectEggImage, 5, 0);
                                        }
                                    });
                                } else {
                                    // Step 5 is recorded but its finish time has not passed: the
                                    // final egg is shown with the step-4 choice locked.
                                    binding.laySignIn.setVisibility(View.VISIBLE);
                                    binding.layCoor.setVisibility(View.VISIBLE);
                                    setEggImage(binding.selectEggImage, 5, 0);
                                    List<InteractionBean> beans = ViewHelper.getInteractionBeans(currentStep - 1);
                                    if (latestStep.choice - 1 < beans.size()) {
                                        InteractionBean selectedBean = beans.get(latestStep.choice - 1);  //自动选中已经选中的作为默认
                                        if (selectedBean != null) {
                                            updateInteraction(selectedBean, 4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    handleResult(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                idle = true;
            }
        });
    }

    /**
     * 点击交互选项后：submit，然后弹出选择蛋，更新交互数据
     */
    public void submitInteraction(InteractionBean interactionBean) {
        showLoading();
        // Final so the callbacks and the delayed runnable see the step that was submitted, even
        // after a reload changes currentStep.
        final int nextStep = currentStep + 1;
        ApiClient.submitStep(nextStep, interactionBean.choice, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {

            @Override
            public void onSuccess(BaseResultBean data) {
                dismissLoading();
                if (data.isSuccess()) {
                    //弹出选择蛋dialog
                    Dialog dialog = PopupDialogs.createSelectEggDialog(currentActivity, nextStep, nextStep, true);
                    // If no dialog is returned, the interaction is not locked and the egg does not
                    // animate.
                    if (dialog != null) {
                        dialog.setOnDismissListener(d -> {
                            updateInteraction(interactionBean, currentStep);
                            handler.postDelayed(() -> showEggAnimation(nextStep, interactionBean), 500);
                        });

                    }
                } else {
                    handleResult(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            // The parameter shadows the field; it receives nextStep.
            private void showEggAnimation(int currentStep, InteractionBean bean) {
                fadeOutAndSetImage(currentStep, bean.choice);
            }

        });
    }

    /**
     * 更新交互界面
     */
    public void updateInteraction(InteractionBean interactionBean, int currentStep) {
        // null means the choices are open. A bean means the screen is locked on that chosen item.
        boolean showInteraction = interactionBean != null; //是否显示交互签到
        binding.recItemSign.setVisibility(showInteraction ? View.GONE : View.VISIBLE);
        binding.laySelectSign.setVisibility(showInteraction ? View.VISIBLE : View.GONE);
        isInteractionShown = showInteraction;
        // The egg's texts depend on both the step and the lock state, so the list is reloaded and
        // restarted here.
        eggTexts = ViewHelper.getEggStringIds(currentStep, showInteraction);
        selectedIndex = 0;
        if (showInteraction) {
            binding.laySelectSign.setContent(interactionBean.content, interactionBean.name);
            binding.laySelectSign.setImvImgSelectShow(true);
            binding.tvInteractionT.setText(R.string.str_le_interaction_d);
        } else {
            if (currentStep == 1) {
                binding.tvInteractionT.setText(R.string.str_le_interaction_t1);
            } else if (currentStep == 2) {
                binding.tvInteractionT.setText(R.string.str_le_interaction_t2);
            } else if (currentStep == 3) {
                binding.tvInteractionT.setText(R.string.str_le_interaction_t3);
            } else if (currentStep == 4) {
                binding.tvInteractionT.setText(R.string.str_le_interaction_t4);
            }
        }
        // Locking the screen expands the app bar, stops vpContent scrolling and app-bar dragging,
        // and pulls layCoor down with a -55dp bottom margin. Unlocking undoes each of these.
        binding.appBar.setExpanded(true, false);
        binding.vpContent.setScrollingEnabled(!showInteraction);
        //修改behavior
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            // A new drag callback is set on each call. It returns the showInteraction value
            // captured for that call.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return !showInteraction;
                }
            });
        }

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.layCoor.getLayoutParams();
        p.bottomMargin = showInteraction ? -DisplayUtils.dpToPx(currentActivity, 55) : 0;
    }

    /**
     * 设置蛋的图片，没有动画效果
     *
     * @param step      当前选择的蛋的步骤（=交互的选项），或者五步都完成则显示最后一个蛋
     */
    public void setEggImage(ImageView imageView, int step, int choice) {
        // Builds the drawable key from eggStep.choice, so eggStep must be non-null. Example: egg
        // choice 3 at step 3 with choice 2 gives "3_2_2"; step 1 gives "3".
        if (step < 5) {
            if (step == 1) {
                //用第一个蛋的选择
                imageView.setImageResource(choiceImageIds.get(eggStep.choice + ""));
            } else {
                imageView.setImageResource(choiceImageIds.get(eggStep.choice + "_" + (step - 1) + "_" + choice));
            }
        } else if (step == 5 && finalStep != null) {    //五步都完成时用第四步的选择
            imageView.setImageResource(choiceImageIds.get(eggStep.choice + "_" + (step - 1) + "_" + finalStep.choice));
        }
    }

    public void fadeOutAndSetImage(final int step, final int choice) {
        // Fades the egg out over 750 ms and holds it invisible, then swaps the image and starts
        // fadeInEgg.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(750);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.selectEggImage.setVisibility(View.INVISIBLE);
                setEggImage(binding.selectEggImage, step, choice);
                fadeInEgg();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.selectEggImage.startAnimation(alphaAnimation);
    }

    public void fadeInEgg() {
        // Fades in over 750 ms, making the view visible when it starts. At the end it reloads from
        // the server so the screen reflects the step just submitted.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(750);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.selectEggImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadHatchInfo();   //这里再重新刷新
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.selectEggImage.startAnimation(alphaAnimation);
    }

    /**
     * Static, with weak references, so pending delayed messages do not keep the activity alive. A
     * message arriving after either reference is cleared is ignored.
     */
    public static class HatchHandler extends Handler {

        public final WeakReference<Context> contextRef;
        public final WeakReference<RpgLayEggActivity> activityRef;

        public HatchHandler(@NonNull Context context, RpgLayEggActivity activity) {
            contextRef = new WeakReference<>(context);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Context context = contextRef.get();
            RpgLayEggActivity activity = activityRef.get();
            if (context == null || activity == null) {
                super.handleMessage(msg);
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_NEXT_EGG:
                    activity.showNextEggView();
                    break;
                case MSG_PLAY_SCALE:
                    activity.playScaleAnimation();
                    break;
                case MSG_OPEN_NAME:
                    activity.openNameActivity();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public void showNextEggView() {
        // Timeline after the 500 ms start: tvContent1 appears at 0.5 s. Each second after that,
        // tvContent1 is hidden and the next of the five views appears, up to 5.5 s. At 6.5 s the
        // index is 5 and the scale plays.
        if (eggViewIndex == -1) {
            binding.tvContent1.setVisibility(View.VISIBLE);
            eggViewIndex += 1;
            handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT_EGG, 1000);
        } else if (eggViewIndex < eggViews.length) {
            if (binding.tvContent1.getVisibility() == View.VISIBLE) {
                binding.tvContent1.setVisibility(View.INVISIBLE);
            }
            eggViews[eggViewIndex].setVisibility(View.VISIBLE);
            eggViewIndex += 1;
            handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT_EGG, 1000);
        } else {
            playScaleAnimation();
        }
    }

    //显示新的图片，开始播放动画
    public void playScaleAnimation() {
        binding.imvSelectEggSuccessCover2.setVisibility(View.VISIBLE);
        // Grows the cover from half size to ten times its size around its centre over 3000 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 10, 0.5f, 10, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.imvSelectEggSuccessCover2.startAnimation(scaleAnimation);
        // The naming screen opens 2600 ms after the scale starts, before the 3000 ms animation
        // ends.
        handler.sendEmptyMessageDelayed(MSG_OPEN_NAME, 2600);
    }

}
