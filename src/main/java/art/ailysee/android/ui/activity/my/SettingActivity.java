/*
 * Settings screen that shows the adolescent-mode state and app version, routes each row to its own
 * screen, and logs the user out after a confirmation dialog. Click handling reads userProfile,
 * which only loadUserProfile fills. That load runs on every resume, so the avatar and nickname
 * rows refresh when the user comes back from an edit screen. Before the first successful load
 * userProfile is null, so the avatar and background screens open without the current URL. Values
 * passed to other screens travel in a Bundle under the key "intent_extra_data".
 */
package art.ailysee.android.ui.activity.my;

import update.WindowStyleHelper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivitySettingBinding;
import art.ailysee.android.ui.base.BaseActivity;

import callback.ResultCallback;

import appinfo.AppUtils;

import util.DialogFactory;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.SpUtils;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {
    /**
     * Null until loadUserProfile succeeds once; it is replaced on each later success and kept
     * unchanged on failure.
     */
    public UserProfile userProfile; // 用户信息

    @Override
    public void init() {

        binding.layAdolescentMode.setOnClickListener(this);//青少年模式
        binding.layNickname.setOnClickListener(this);//昵称
        binding.layHead.setOnClickListener(this);//头像
        binding.layBackgroundPicture.setOnClickListener(this);//背景图片
        binding.layAboutUs.setOnClickListener(this);//关于我们
        binding.tvLogout.setOnClickListener(this);//退出登录
        updateVersionText();
        binding.layVersion.setOnClickListener(this);//版本查看

        updateAdolescentModeText();
    }


    /**
     * The flag defaults to false when it was never written, so the row shows the unopened text.
     * Both init and the adolescent dialog's dismiss listener call this, so the row follows changes
     * made in that dialog.
     */
    public void updateAdolescentModeText() {
        boolean opened = SpUtils.getBoolean(currentActivity, SpUtils.KEY_ADOLESCENT_MODE_OPENED, false);
        binding.layAdolescentMode.setText(getString(opened ? R.string.str_s_opened : R.string.str_s_unopened));
        binding.layAdolescentMode.setTextColor(opened?R.color.color_29D277:R.color.color_p30_111518);
    }


    /**
     * Example: version name 1.2.0 with latestVersion 1.3.0 gives "v1.2.0（存在新版本：v1.3.0）". The red
     * span runs from index 6, the full-width opening parenthesis, to the end. With no latest
     * version only "v1.2.0" is shown.
     */
    public void updateVersionText() {
        if (TextUtils.isEmpty(WindowStyleHelper.latestVersion)) {
            binding.layVersion.setText("v" + AppUtils.getVersionName(this));
        } else {
            String content = "v" + AppUtils.getVersionName(currentActivity) + "（存在新版本：v" +
                    WindowStyleHelper.latestVersion + "）";
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(getColorValue(R.color.color_red)), content.toString().indexOf("（"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.layVersion.setTextCharSequence(spannableString);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.lay_adolescent_mode:
                // The factory may return null, so the dismiss listener is attached only when a
                // dialog came back.
                Dialog dialog = PopupDialogs.createAdolescentModeDialog(currentActivity);
                if (dialog!=null) dialog.setOnDismissListener(this::onAdolescentDialogDismiss);
                break;
            case R.id.lay_head:
                // The bundle stays null when no avatar URL is known, and the next screen then gets
                // no extra.
                bundle = null;
                if (userProfile != null && !TextUtils.isEmpty(userProfile.avatar_url)) {
                    bundle = new Bundle();
                    bundle.putString("intent_extra_data", userProfile.avatar_url);
                }
                NavigationHelper.startActivityPlain(this, ModifyAvatarActivity.class, bundle);
                break;
            case R.id.lay_nickname:
                bundle = new Bundle();
                // Passes the nickname text currently shown in the row, which loadUserProfile sets
                // from the profile.
                bundle.putString("intent_extra_data", binding.layNickname.getText());
                NavigationHelper.startActivityPlain(this, NickNameActivity.class, bundle);
                break;
            case R.id.lay_background_picture:
                bundle = null;
                if (userProfile != null && !TextUtils.isEmpty(userProfile.background_url)) {
                    bundle = new Bundle();
                    bundle.putString("intent_extra_data", userProfile.background_url);
                }
                NavigationHelper.startActivityPlain(currentActivity, ModifyBackgroundActivity.class, bundle);
                break;
            case R.id.lay_about_us:
                NavigationHelper.startActivityPlain(currentActivity, AboutUsActivity.class, null);
                break;
            case R.id.lay_version:
                // Passing updateVersionText as the callback lets the version row be redrawn after
                // the dialog has run.
                WindowStyleHelper.showUpdateDialog(currentActivity,false,true,false,this::updateVersionText);
                break;
            case R.id.tv_logout:
                // The dialog only triggers logout through onLogoutConfirmed, so dismissing it does
                // nothing.
                DialogFactory.showConfirmDialog(currentActivity, getString(R.string.str_tips),getString(R.string.str_logout_h),
                        null,this::onLogoutConfirmed);
                break;
        }
    }

    private void onAdolescentDialogDismiss(DialogInterface dialog) {
        updateAdolescentModeText();
    }

    private void onLogoutConfirmed(View view) {
        UserActions.logout(this,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProfile();
    }

    public void refreshProfile() {
        loadUserProfile();
    }

    public void loadUserProfile() {
        // Uses the stored uid of the current user. The avatar URL goes through UrlUtils.trimUrl
        // before it is loaded into the image view.
        UserActions.loadUserProfile(currentActivity, UserUtils.getUserUid(currentActivity), new ResultCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile data) {
                userProfile = data;
                ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(userProfile.avatar_url), binding.imvHead);
                binding.layNickname.setText(userProfile.nickname);
            }

            @Override
            public void onFailure(Object o) {
            }
        });
    }

    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);
    }
}
