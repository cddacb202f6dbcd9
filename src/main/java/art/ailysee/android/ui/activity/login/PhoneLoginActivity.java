/*
 * Drives SMS-code login. A tap on the get-code button validates the phone field and requests a
 * code; on success it disables the button and starts a 60-second countdown that relabels it. A
 * login tap validates the phone again, reads the code and calls the login API only when the
 * agreement toggle is selected. The phone and code fields are written at tap time and read later
 * by the asynchronous requests, so validation must run before either request. An event with
 * businessType 2 closes the screen.
 */
package art.ailysee.android.ui.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.LoginDataBean;
import art.ailysee.android.databinding.ActivityPhoneLoginBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import util.DialogFactory;
import app.util.NavigationHelper;
import app.util.PhoneValidator;

public class PhoneLoginActivity extends BaseActivity<ActivityPhoneLoginBinding> implements View.OnClickListener {
    /**
     * Assigned by validatePhone on every get-code or login tap, and then read by
     * sendVerificationCode and loginWithCode.
     */
    public String phone;
    public String code;

    @Override
    public void init() {
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.imvAgree.setOnClickListener(this);
        binding.tvYhxy.setOnClickListener(this);
        binding.tvYszc.setOnClickListener(this);
    }

    /**
     * Returning on an empty phone protects direct calls; from onClick, validatePhone has already
     * rejected empty input. After a successful send the button stays disabled until codeTimer's
     * onFinish enables it again.
     */
    public void sendVerificationCode() {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        ApiClient.sendSmsCode(phone, new ApiCallback.ResultCallback<BaseResultBean<String>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<String> result) {
                if (result.isSuccess()) {
                    binding.tvGetCode.setEnabled(false);
                    toast(R.string.str_get_code_success);
                    codeTimer.start();
                } else {
                    binding.tvGetCode.setEnabled(true);
                    // Shows the server's error text, or a generic failure string when that text is
                    // empty.
                    String message = TextUtils.isEmpty(result.getErrorMessage()) ? getString(R.string.str_get_code_failed) : result.getErrorMessage();
                    toastMessage(message);
                }
            }
        });
    }

    /**
     * The field is copied into phone before the checks, so phone is overwritten even when
     * validation fails. Empty input gets its own message before the PhoneValidator format check
     * runs.
     */
    public boolean validatePhone() {
        phone = getTextString(binding.etPhone);
        if(TextUtils.isEmpty(phone)) {
            toast(R.string.str_phone_empty);
            return false;
        } else if(!PhoneValidator.isPhoneNumber(phone)) {
            toast(R.string.str_right_input_phone);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Both the get-code and login branches validate again, because the user may edit the phone
        // field between taps.
        if (view.getId() == R.id.tv_get_code) {      //获取验证码
            if (validatePhone()) {
                sendVerificationCode();
            }
        } else if (view.getId() == R.id.tv_login) {   //登录
            if (validatePhone()) {
                code = getTextString(binding.etCode);
                if (TextUtils.isEmpty(code)) {
                    toast(R.string.str_pl_code_input_t);
                    return;
                }
                // The selected state of imvAgree, toggled in the imv_agree branch, is the only
                // consent check. Without it the user sees the agreement prompt and no request is
                // sent.
                if (binding.imvAgree.isSelected()) {
                    loginWithCode();
                } else {
                    // Both buttons only dismiss the dialog
                    DialogFactory.showConfirmDialog(currentActivity,
                            getString(R.string.str_agree_toast),
                            null,
                            dialog -> {
                            },
                            dialog -> {
                            });
                }
            }
        } else if (view.getId() == R.id.imv_agree) {  //登录协议选择框
            binding.imvAgree.setSelected(!binding.imvAgree.isSelected());
        } else if (view.getId() == R.id.tv_yhxy) {  //用户协议
            // The agreement and privacy links pass the same flags to UrlBuilder.build; only the
            // URL and the page title differ.
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getUserAgreementUrl(), true, false),
                    getString(R.string.title_yhxy));
        } else if (view.getId() == R.id.tv_yszc) {  //隐私政策
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getPrivacyPolicyUrl(), true, false),
                    getString(R.string.title_yszc));
        }
    }

    /**
     * Runs for 60 s with 1 s ticks. Each tick writes the remaining whole seconds into the button
     * label, for example 59999 ms left becomes 59.
     */
    public CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvGetCode.setText(String.format(getString(R.string.str_pl_code_send_phone), millisUntilFinished / 1000));
        }
        @Override
        public void onFinish() {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText(R.string.str_pl_code_get);
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled before the base teardown, because a started CountDownTimer keeps calling
        // onTick on the destroyed activity's binding until it is cancelled.
        codeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event.businessType == 2) {
            // The isFinishing check stops a second finish when the event arrives while the
            // activity is already closing.
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Reads the phone and code captured by onClick. A success passes result.data to
     * NavigationHelper.onLoginSuccess, and any other result goes to handleResult.
     */
    public final void loginWithCode() {
        ApiClient.loginWithSms(phone, code, new ApiCallback.ResultCallback<BaseResultBean<LoginDataBean>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<LoginDataBean> result) {
                if (result.isSuccess()) {
                    NavigationHelper.onLoginSuccess(currentActivity, result.data);
                } else {
                    // Handle login failure
                    handleResult(result);
                }
            }
        });
    }
}
