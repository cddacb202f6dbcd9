/*
 * Settings page with three rows. Two of them open the user agreement and privacy policy as web
 * pages, built with the same UrlBuilder flags. The third opens a confirmation dialog, and
 * confirming it runs onCancellationConfirmed.
 */
package art.ailysee.android.ui.activity.my;

import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityAboutUsBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.UrlBuilder;

import util.DialogFactory;
import app.util.NavigationHelper;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements View.OnClickListener {
    @Override
    public void init() {
        binding.layYhxy.setOnClickListener(this);
        binding.layYszc.setOnClickListener(this);
        binding.layCancellationUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_yhxy) {   //用户协议
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getUserAgreementUrl(), true, false),
                    getString(R.string.title_yhxy));
        } else if (v.getId() == R.id.lay_yszc) {   //隐私政策
            NavigationHelper.openWebPage(this,
                    UrlBuilder.build(UrlBuilder.getPrivacyPolicyUrl(), true, false),
                    getString(R.string.title_yszc));
        } else if (v.getId() == R.id.lay_cancellation_user) {   //注销用户
            // The dialog gets a title, a description, null for the cancel action and the confirm
            // lambda, so only confirming reaches onCancellationConfirmed.
            DialogFactory.showConfirmDialog(currentActivity,
                    getString(R.string.str_cancellation_t),
                    getString(R.string.str_cancellation_d),
                    null,
                    dialog -> onCancellationConfirmed(dialog));
        }
    }

    /**
     * Shows the cancellation-success toast; the dialog view passed in is not used.
     */
    private void onCancellationConfirmed(View dialog) {
        toast(R.string.str_cancellation_s);
    }
}
