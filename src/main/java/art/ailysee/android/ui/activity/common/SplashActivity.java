/*
 * Holds app start until two conditions are met: an update-check answer is stored in updateInfo,
 * and the user has agreed to the usage terms. onCreate starts the check, or fills updateInfo with
 * an empty bean when checks are off. It then either schedules goNext after SPLASH_DELAY_MS through
 * SplashHandler or shows the privacy dialog. goNext opens the home screen only once updateInfo is
 * set and otherwise requests again. Agreeing in the dialog initialises the SDKs, stores consent
 * and calls goNext at once.
 */
package art.ailysee.android.ui.activity.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import art.ailysee.android.R;
import art.ailysee.android.app.AppApplication;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.UpdateCheckerBean;

import com.umeng.commonsdk.UMConfigure;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import util.DialogFactory;
import app.util.NavigationHelper;
import app.util.UserActions;
import util.UserUtils;

import updateutils.UpdateUtils;

import pay.MiniProgramEnv;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {

    public static final int SPLASH_DELAY_MS = 2000; // 启动页展示时间

    /**
     * Delivers the delayed splash message to goNext. Both references are weak, so a pending
     * message does not keep the activity reachable, and the message is dropped once either
     * reference is cleared.
     */
    public static class SplashHandler extends Handler {
        public final WeakReference<Context> contextRef;
        public final WeakReference<SplashActivity> activityRef;

        public SplashHandler(Context context, SplashActivity activity) {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Context context = contextRef.get();
            SplashActivity activity = activityRef.get();
            if (null == context || null == activity) {
                return;
            }
            // Any message leads to goNext whatever its what value, although only what 0 is sent in
            // this file.
            activity.goNext();
            super.handleMessage(msg);
        }
    }

    /**
     * Set only when the first request starts. Later requests from goNext don't reset it, so the
     * elapsed time in checkUpdate counts from the first request.
     */
    public long startTime;
    /**
     * Null means no usable update answer yet. goNext treats any non-null value, even an empty
     * bean, as leave to move on.
     */
    public UpdateCheckerBean updateInfo;
    /**
     * Created in onCreate after consent, or lazily by goNextLater; onDestroy empties its queue.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the navigation bar and hides the bar, giving a full-screen
        // splash.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // When this activity is not the root of its task, it finishes without checking for updates
        // or navigating.
        if (isTaskRoot()) {
            if (MiniProgramEnv.isUpdateCheckEnabled()) {
                startTime = System.currentTimeMillis();
                checkUpdate();
            } else {
                //  跳过检查
                updateInfo = new UpdateCheckerBean();
            }
            UserActions.getDouYinShareInfo(this);
            //  检查是否已经同意协议
            if (UserUtils.isAgreeUse(this)) {
                handler = new SplashHandler(this, this);
                // Sends what 0 on purpose, because goNextLater checks hasMessages(0) so that it
                // never queues a second message.
                handler.sendEmptyMessageDelayed(0, SPLASH_DELAY_MS);
            } else {
                showPrivacyDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * 请求更新信息
     */
    public void checkUpdate() {
        // The same channel is sent with the request and later matched against in_review.versions.
        String channel = UpdateUtils.getChannel(this);
        ApiClient.checkAppUpdate(this, channel, new ApiCallback.ResultCallback<BaseResultBean<UpdateCheckerBean>>(this) {
            @Override
            public void onSuccess(BaseResultBean<UpdateCheckerBean> response) {
                // A non-success response leaves updateInfo null, so the next goNext call, which
                // goNextLater schedules, requests again.
                if (response.isSuccess()) {
                    updateInfo = response.data != null ? response.data : new UpdateCheckerBean();
                    // Example: if the channel appears in the versions list, inReview becomes true;
                    // a null anywhere along the chain gives false.
                    UrlBuilder.inReview = updateInfo != null && updateInfo.in_review != null
                            && updateInfo.in_review.versions != null
                            && updateInfo.in_review.versions.contains(channel);
                    ApiCallback.clearPending();
                    ApiCallback.checkPendingError(SplashActivity.this);
                    //  检查是否超时 (only after consent: a first launch goes on from the agree button)
                    if (UserUtils.isAgreeUse(SplashActivity.this) && System.currentTimeMillis() - startTime > SPLASH_DELAY_MS) {
                        //  已经超时了，直接跳转
                        goNext();
                    } else {
                        goNextLater();
                    }
                } else {
                    goNextLater();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                goNextLater();
            }
        });
    }

    /**
     * After consent, an answer that doesn't move on leaves a goNext due after the delay, unless one
     * is already waiting; otherwise nothing would call goNext again and the splash would stay.
     */
    private void goNextLater() {
        if (!isFinishing() && UserUtils.isAgreeUse(this)) {
            if (handler == null) {
                handler = new SplashHandler(this, this);
            }
            if (!handler.hasMessages(0)) {
                handler.sendEmptyMessageDelayed(0, SPLASH_DELAY_MS);
            }
        }
    }

    public final void showPrivacyDialog() {
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.lay_privacy, null);
        final Dialog dialog = DialogFactory.createShownDialogTouchCancelable(this, view, Gravity.CENTER, false,
                false, false);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelPrivacy(dialog, v));
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> onAgreePrivacy(dialog, v));
        //  协议全文
        SpannableString sPrivate1 = new SpannableString(getString(R.string.str_privacy_desc));
        SpannableString sPrivate2 = new SpannableString(getString(R.string.str_privacy_desc2));
        //  设置高亮色
        tvDesc.setHighlightColor(getResources().getColor(R.color.transparent));
        // The append order builds the sentence: lead text, the user agreement link, the joining
        // word, the privacy link, then the trailing text.
        tvDesc.append(sPrivate1);
        tvDesc.append(createUserAgreementSpan());
        tvDesc.append(new SpannableString(getString(R.string.str_and)));
        tvDesc.append(createPrivacySpan());
        tvDesc.append(sPrivate2);
        // The ClickableSpans only receive taps with this movement method set.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes long presses on the description text.
        tvDesc.setOnLongClickListener(v -> true);
    }

    private void onCancelPrivacy(Dialog dialog, View v) {
        dialog.dismiss();
        // Declining stores no consent, so the dialog appears again on the next launch that reaches
        // onCreate.
        SplashActivity.this.finish();
    }

    private void onAgreePrivacy(Dialog dialog, View v) {
        dialog.dismiss();
        // Consent is reported and the SDKs are initialised before the flag is saved. goNext may
        // still find updateInfo null, and then it requests again instead of navigating.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        AppApplication.initThirdPartySdks();
        UserUtils.setAgreeUse(SplashActivity.this, true);
        goNext();
    }

    /**
     * Builds the clickable user agreement link; createPrivacySpan is the same for the privacy
     * policy. Each span covers the whole string, is drawn in the main button color without
     * underline, and opens its page through NavigationHelper with a title string.
     */
    public final SpannableString createUserAgreementSpan() {
        SpannableString sPrivate = new SpannableString(getString(R.string.str_yhxy));
        sPrivate.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_btn_bg));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //  用户协议
                NavigationHelper.openWebPage(SplashActivity.this, UrlBuilder.buildUrl(
                    UrlBuilder.getUserAgreementUrl(), true, false), getString(R.string.title_yhxy));
            }
        }, 0, sPrivate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sPrivate;
    }

    public final SpannableString createPrivacySpan() {
        SpannableString sPrivate = new SpannableString(getString(R.string.str_yszc));
        sPrivate.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_btn_bg));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //  隐私政策
                NavigationHelper.openWebPage(SplashActivity.this, UrlBuilder.buildUrl(
                    UrlBuilder.getPrivacyPolicyUrl(), true, false), getString(R.string.title_yszc));
            }
        }, 0, sPrivate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sPrivate;
    }

    /**
     * Leaves only with an update answer in hand. With updateInfo null it issues another request
     * whose callback ends in goNext or goNextLater, so the cycle repeats until an answer arrives
     * or the activity finishes.
     */
    public final void goNext() {
        if (null != updateInfo) {
            NavigationHelper.openRpgHome(this);
            finish();
        } else {
            checkUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops the pending delayed message so goNext cannot run after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
