/*
 * Screen for redeeming an invitation code. onCreate sets the status-bar flags before the base
 * setup runs. init makes the status bar transparent, moves the title bar below it and filters the
 * code input. A tap reads the code, rejects empty input and calls acceptInvitation, which uses the
 * inherited idle flag to allow one request at a time and closes the screen on success.
 */
package art.ailysee.android.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.databinding.ActivityAcceptInvitationBinding;
import art.ailysee.android.ui.base.BaseActivity;

import pay.PayStatusHolder;

import api2.ApiCallback;
import api2.ApiClient;

import util.ViewHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class AcceptInvitationActivity extends BaseActivity<ActivityAcceptInvitationBinding> implements View.OnClickListener {
    public String invitationCode;

    @Override
    public void init() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.baseTitleBar.getLayoutParams();
        // With fitsSystemWindows false, the content draws under the transparent status bar; a top
        // margin of the bar's height keeps the title bar visible below it.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(currentActivity);

        binding.tvAcceptInvitation.setOnClickListener(this);
        // Limits what can be typed into the code field, using the pattern and limit constants from
        // PayStatusHolder.
        ViewHelper.setPatternFilter(binding.etCode, PayStatusHolder.FILTER_PATTERN, PayStatusHolder.FILTER_LIMIT);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id == R.id.tv_accept_invitation) {
            invitationCode = getTextString(binding.etCode);
            // An empty code gets the input prompt toast and no request is sent.
            if(TextUtils.isEmpty(invitationCode)) {
                toast(R.string.str_ai_input_invitation_code_h);
                return;
            }
            acceptInvitation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both flags are set before super.onCreate, so they are already in place when the base
        // class's onCreate runs.
        statusBarDark = true;
        fitsSystemWindows = false;
        super.onCreate(bundle);
    }

    /**
     * idle acts as a busy flag. It is false while a request is in flight, so repeated taps
     * are ignored until the callback sets it back to true.
     */
    public final void acceptInvitation() {
        if(!idle) {
            return;
        }
        idle = false;
        ApiClient.verifyInviteCode(invitationCode, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean result) {
                // Reset first, so later taps work again after both success and failure.
                idle = true;
                if(result.isSuccess()) {
                    // Success - finish activity
                    toast(R.string.str_set_s);
                    AcceptInvitationActivity.this.finish();
                } else {
                    // Handle failure
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also clear the busy flag; otherwise every later tap would return early.
                idle = true;
            }
        });

    }
}
