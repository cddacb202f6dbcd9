/*
 * Login screen with a single login button gated by an agreement toggle. When the toggle is
 * selected, a tap shows a toast; otherwise it shows the agreement prompt dialog with empty button
 * handlers. The agreement and privacy rows open web pages through UrlBuilder and NavigationHelper,
 * and an event with businessType 2 finishes the activity.
 */
package art.ailysee.android.ui.activity.login;

import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.ActivityWechatLoginBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.UrlBuilder;

import util.DialogFactory;
import app.util.NavigationHelper;

public class WeChatLoginActivity extends BaseActivity<ActivityWechatLoginBinding> implements View.OnClickListener {
    public String weChatCode;

    @Override
    public void init() {
        binding.layLogin.setOnClickListener(this);
        binding.imvAgree.setOnClickListener(this);
        binding.tvYhxy.setOnClickListener(this);
        binding.tvYszc.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lay_login) {   //微信登录
            // Consent is read from imvAgree's selected state, which only the imv_agree branch
            // below changes.
            if (binding.imvAgree.isSelected()) {
                toastMessage("微信登录");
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
        } else if (view.getId() == R.id.imv_agree) {  //登录协议选择框
            // Each tap flips the state, so two taps return to not agreed.
            binding.imvAgree.setSelected(!binding.imvAgree.isSelected());
        } else if (view.getId() == R.id.tv_yhxy) {  //用户协议
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getUserAgreementUrl(), true, false),
                    getString(R.string.title_yhxy));
        } else if (view.getId() == R.id.tv_yszc) {  //隐私政策
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getPrivacyPolicyUrl(), true, false),
                    getString(R.string.title_yszc));
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event.businessType == 2) {
            // Skips finish when the activity is already closing.
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
