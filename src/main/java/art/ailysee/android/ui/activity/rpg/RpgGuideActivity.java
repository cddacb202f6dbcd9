/*
 * Plays a timed introduction: six step views appear one by one, one second apart, and a start
 * button appears a second after the last, leading on to egg selection. Timing runs through a
 * static Handler that holds the screen only by weak references. The handler posts the next delayed
 * message after each step, and its queue is emptied in onDestroy.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityRpgGuideBinding;
import art.ailysee.android.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

import app.util.NavigationHelper;
import app.util.StatusBarUtils;

public class RpgGuideActivity extends BaseActivity<ActivityRpgGuideBinding> implements View.OnClickListener {
    /**
     * 消息
     */
    public static final int MSG_SHOW_NEXT = 0;
    public static final int MSG_SHOW_FINAL = 1;
    /**
     * 句柄
     */
    public Handler handler;
    /**
     * Index of the next step view to show; it grows from 0 up to guideViews.length.
     */
    public int currentIndex;
    public View[] guideViews;

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_p80_111518);
        StatusBarUtils.setTransparentStatusBar(this);

        // Array order sets the order in which the steps appear.
        guideViews = new View[]{binding.guideStep1, binding.guideStep2, binding.guideStep3, binding.guideStep4, binding.guideStep5, binding.guideStep6};
        handler = new GuideHandler(this, this);
        binding.startButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts the sequence, since the flag is cleared here; the first
        // step appears one second later.
        if (statusBarDark) {
            //初始进入
            statusBarDark = false;
            handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 1000);
        }
    }

    /**
     * 封装handler，解除内存泄漏
     */
    public static class GuideHandler extends Handler {
        /**
         * Both references point to this screen, which init passes twice; a message is dropped once
         * either reference has been cleared.
         */
        public final WeakReference<Context> contextRef;
        public final WeakReference<RpgGuideActivity> activityRef;


        public GuideHandler(Context context, RpgGuideActivity activity) {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            RpgGuideActivity mActivity = activityRef.get();
            if (context != null && mActivity != null) {
                switch (msg.what) {
                    case MSG_SHOW_NEXT:
                        mActivity.showNextGuideView();
                        break;
                    case MSG_SHOW_FINAL:
                        mActivity.showFinalGuideButton();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    public void showNextGuideView() {
        // Timeline: step 1 shows at 1 s and step 6 at 6 s. After index 5 is shown, currentIndex
        // becomes 6, equal to the length, so the final message is sent and the button shows at 7
        // s. This method must not run again after that, since index 6 is past the array.
        guideViews[currentIndex].setVisibility(View.VISIBLE);
        currentIndex++;
        if (currentIndex < guideViews.length) {
            handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 1000);
        } else {
            handler.sendEmptyMessageDelayed(MSG_SHOW_FINAL, 1000);
        }
    }

    public void showFinalGuideButton() {
        binding.startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // Only a view with the id tv_btn is handled; it opens egg selection with a login
        // requirement.
        if (viewID == R.id.tv_btn) {
            //开启蛋
            NavigationHelper.startActivityWithLogin(currentActivity, RpgSelectEggActivity.class,
                    null, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending step messages so nothing runs after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
