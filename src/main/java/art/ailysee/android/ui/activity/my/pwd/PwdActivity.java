/*
 * Screen where the user sets a new password with a verification code. It shows the phone number
 * from the intent, or, when none was passed, the number from the fetched profile highlighted in
 * green. The code button starts a 60-second countdown after a successful request and stays
 * disabled until it ends. Submit is enabled only while all three fields are non-empty, and length
 * and match are checked when it is tapped. The countDownTimer and textWatcher fields are shared by
 * all handlers, and the timer is cancelled in onDestroy.
 */
package art.ailysee.android.ui.activity.my.pwd;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityPwdBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;

import callback.ResultCallback;

import app.util.UserActions;
import util.UserUtils;

public class PwdActivity extends BaseActivity<ActivityPwdBinding> implements View.OnClickListener {
    /**
     * Comes from the intent extra; when it is null or empty, init loads the profile to show the
     * number instead.
     */
    public String phoneNumber;//手机号

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("intent_extra_data");
            binding.tvPhone.setText(phoneNumber);
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            UserActions.loadUserProfile(currentActivity, UserUtils.getUserUid(currentActivity), new ResultCallback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile data) {
                    // The span covers exactly the number inside the formatted text. Example: a
                    // number of length 11 found at index 5 is colored from 5 to 16. If the
                    // template does not contain it, indexOf returns -1 and no color is applied.
                    String mPhoneTpl = String.format(getString(R.string.str_pwd_auth_f), data.phoneNumber);
                    int start = mPhoneTpl.indexOf(data.phoneNumber);
                    SpannableStringBuilder mPhoneHintText = new SpannableStringBuilder(mPhoneTpl);
                    if (start != -1) {
                        mPhoneHintText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_green)),
                                start, start + data.phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字色
                    }
                    binding.tvPhone.setText(mPhoneHintText);
                }

                @Override
                public void onFailure(Object o) {

                }
            });
        }

        binding.tvGetCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // Stays disabled until the watcher sees all three fields filled.
        binding.tvSubmit.setEnabled(false);

        // One watcher serves all three fields, so an edit in any of them re-evaluates the submit
        // button.
        binding.etSetPwd.addTextChangedListener(textWatcher);
        binding.etConfirmPwd.addTextChangedListener(textWatcher);
        binding.etCode.addTextChangedListener(textWatcher);
    }

    public void requestVerifyCode() {
        // idle acts as an in-flight flag here. It is false while a request is pending, so
        // repeated taps send only one request. Both the result and error paths set it back to
        // true.
        if (!idle) return;
        idle = false;

        ApiClient.triggerRoleUpdate(new ApiCallback.ResponseObserver<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean response) {
                idle = true;
                if (response.isSuccess()) {
                    // On success the button stays disabled until the countdown's onFinish enables
                    // it again. On failure the button stays usable and the server message is
                    // shown, or a fallback string when that message is empty.
                    binding.tvGetCode.setEnabled(false);
                    countDownTimer.start();
                } else {
                    binding.tvGetCode.setEnabled(true);
                    toastMessage(TextUtils.isEmpty(response.getErrorMessage()) ?
                            getString(R.string.str_get_code_failed) : response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                idle = true;
                binding.tvGetCode.setEnabled(true);
            }
        });
    }

    public void submitNewPassword() {

        String newPassword = getTextString(binding.etSetPwd);
        // Requires at least 6 characters; the watcher only checks for non-empty, so "12345"
        // enables submit but is rejected here with a toast and no request.
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            toast(R.string.str_pwd_set_hint);
            return;
        }
        String confirmPassword = getTextString(binding.etConfirmPwd);
        // An exact, case-sensitive comparison; any difference stops the request with a toast.
        if (!newPassword.equals(confirmPassword)) {
            toast(R.string.str_pwd_error);
            return;
        }
        // The code gets no check here beyond the non-empty rule that enables the submit button.
        String code = getTextString(binding.etCode);
        // Every callback path below calls dismissLoading, so the loading indicator cannot stay on
        // after a result or error.
        showLoading();
        ApiClient.loginWithCode(code, newPassword, new ApiCallback.ResponseObserver<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean response) {
                dismissLoading();
                if (response.isSuccess()) {
                    toast(R.string.str_save_success);
                    // Closing the screen on success returns the user to the previous screen.
                    finish();
                } else {
                    handleResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code://获取验证码
                requestVerifyCode();
                break;
            case R.id.tv_submit://提交
                submitNewPassword();
                break;

        }
    }

    /**
     * Runs 60,000 ms with a tick every 1,000 ms. Each tick shows whole seconds left by integer
     * division, so 59,400 ms shows 59. It is built once with the activity, and start() is called
     * after each successful code request.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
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

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked here; the length and match rules are applied in
            // submitNewPassword.
            binding.tvSubmit.setEnabled(!TextUtils.isEmpty(getTextString(binding.etSetPwd))
                    && !TextUtils.isEmpty(getTextString(binding.etConfirmPwd))
                    && !TextUtils.isEmpty(getTextString(binding.etCode)));
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the binding after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
