/*
 * Shows the invitation page: the user's avatar and nickname, a spaced-out invitation code, and
 * buttons to share the invitation, open the invitation record, or go to the member center. The
 * profile request and the code request both run on every onResume. Their callbacks fill
 * userProfile and invitationCode. Sharing needs both fields; when either one is missing, the share
 * button reloads instead of sharing.
 */
package art.ailysee.android.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.UserInvitationCode;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityMyInvitationBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import util.ViewHelper;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class MyInvitationActivity extends BaseActivity<ActivityMyInvitationBinding> implements View.OnClickListener {
    /**
     * Set by the invitation-code callback. While it is null or empty, the share button reloads
     * instead of sharing.
     */
    public String invitationCode;
    /**
     * Set by the profile callback and read by shareInvitation. While it is null, the share button
     * reloads.
     */
    public UserProfile userProfile;
    public String label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so both flags are already set when the base onCreate
        // runs.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //设置透明的状态栏
        StatusBarUtils.setTransparentStatusBar(this);
        //设置浅色模式的颜色提示
        StatusBarUtils.setLightStatusBar(this);

        // The cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.baseTitleBar.getLayoutParams();
        // The status bar is transparent and the layout does not fit system windows. This margin
        // keeps binding.baseTitleBar below the status bar.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(currentActivity);

        //设置监听
        binding.tvInvitationRecord.setOnClickListener(this);
        binding.tvInvitationLink.setOnClickListener(this);
        binding.imvGoMemberCenter.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume, not just once in init.
        loadInvitationData();
    }

    /**
     * 加载邀请数据
     */
    public void loadInvitationData() {
        //加载用户信息
        String uid = UserUtils.getUserUid(currentActivity);
        // The profile and code requests run independently, so their callbacks can finish in either
        // order.
        ResultCallback<UserProfile> afterLoadUserProfileCallback = new ResultCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                MyInvitationActivity.this.userProfile = userProfile;
                ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(userProfile.avatar_url), binding.imvHeadPortrait);
                binding.tvNickName.setText(userProfile.nickname);
                ImageLoader2.loadImageNoCache(currentActivity,
                        UrlUtils.trimUrl("https://app-resources.example/ic_invitation_intro_game.jpg"),
                        binding.imvDesc);
            }

            // On failure userProfile stays as it was, so a null profile keeps the share button in
            // reload mode.
            @Override
            public void onFailure(Object result) {

            }
        };
        UserActions.loadUserProfile(currentActivity, uid, afterLoadUserProfileCallback);

        //加载邀请码
        ApiClient.getUserInvitationCode(new ApiCallback.ResultCallback<BaseResultBean<UserInvitationCode>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<UserInvitationCode> userInvitationCodeBaseResultBean) {
                if (userInvitationCodeBaseResultBean.isSuccess()) {
                    if (userInvitationCodeBaseResultBean.data != null) {
                        invitationCode = userInvitationCodeBaseResultBean.data.code;
                        List<String> codeList = new ArrayList<>();
                        // Splits the code into single characters joined with a two-space
                        // separator, so the code is shown spread out.
                        for (char c : invitationCode.toCharArray()) {
                            codeList.add(String.valueOf(c));
                        }
                        binding.tvInvitationCode.setText(ViewHelper.joinStrings(codeList, "  "));
                    }
                } else {
                    // An unsuccessful reply leaves any earlier invitationCode in place.
                    handleResult(userInvitationCodeBaseResultBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int itemId = v.getId();
        if (itemId == R.id.tv_invitation_link) {
            // Reloading repeats both requests, even when only one of the two values is missing.
            if (userProfile == null) {
                //重新加载一下
                loadInvitationData();
                return;
            }

            if (TextUtils.isEmpty(invitationCode)) {
                //重新加载一下邀请码
                loadInvitationData();
                return;
            }

            shareInvitation();
        } else if (itemId == R.id.tv_invitation_record) {
            NavigationHelper.startActivityPlain(currentActivity, InvitationRecordActivity.class, null);
        } else if (itemId == R.id.imv_go_member_center) {
            NavigationHelper.openMemberCenter(currentActivity);
        }
    }

    /**
     * 分享邀请
     */
    public void shareInvitation() {
        ShareHelper.showInvitationShareBoard(currentActivity, userProfile, UrlBuilder.getShareUrl(), invitationCode);
    }
}
