/*
 * Shows a user's RPG profile, which may be the viewer's own: the launching intent supplies a user
 * id and a role id, and every onResume reloads the full user info to fill the avatar, nickname, id
 * and the first role's card. The self flag compares userId with the logged-in uid; it hides the
 * overflow button and is passed to roleActionView. Once a role loads, a second request sets
 * blocked, which the overflow popup reads for its label and to choose between unlinkRolePair and
 * bindRoleItem. init and onNewIntent read the intent before onResume triggers the reload.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.UserInfoAll;
import art.ailysee.android.databinding.ActivityRpgPersonalHomepageUserBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.SpanTextUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class RpgPersonalHomepageUserActivity extends BaseActivity<ActivityRpgPersonalHomepageUserBinding> implements View.OnClickListener {
    public UserInfoAll userInfo;
    public boolean self;
    /**
     * Set by checkRoleFollowed inside loadUserInfo and flipped after each successful popup
     * request; false until that check succeeds.
     */
    public boolean blocked;
    /**
     * Null until an intent carries the extra; if it is still empty when the profile arrives, it is
     * taken from the response's uid.
     */
    public String userId;
    public String selfId;
    /**
     * Starts as the intent extra, or 0 if that is absent, and is overwritten by the first
     * role_list entry after each successful load, so later requests use the server's role.
     */
    public long roleId;

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_white);
        StatusBarUtils.setTransparentStatusBar(this);
        // Read before handleIntent runs, because handleIntent needs it to work out self.
        selfId = UserUtils.getUserUid(this);
        //返回
        binding.layBackC.setOnClickListener(this);
        binding.layRight.setOnClickListener(this);
        binding.layRole.setOnClickListener(this);
        //状态栏
        int statusHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.layTop.getLayoutParams();
        // Pushes the top bar below the transparent status bar by the bar's height plus 6dp, e.g. a
        // 72px status bar at density 3 gives 72 + 18 = 90px.
        fl.topMargin = statusHeight + DisplayUtils.dpToPx(currentActivity, 6.0F);
        //特效
        binding.layEffect.setSelected(true);
        // Runs last so the first roleActionView bind uses the intent's ids before any network data
        // arrives.
        handleIntent(getIntent());
    }

    public void handleIntent(Intent intent) {
        // Without the extra, the previous userId and roleId are kept, so a new intent lacking it
        // leaves the same user on screen.
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            userId = intent.getStringExtra("intent_extra_data");
            roleId = intent.getLongExtra("intent_extra_data2", 0);
        }
        if (!TextUtils.isEmpty(userId)) {
            self = userId.equals(selfId);
            // Bound with null for now; loadUserInfo binds again with the role's soul_inject once
            // data arrives.
            binding.roleActionView.bind(self, roleId, null);
            binding.layRight.setVisibility(self ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_back_c) {
            onBackClick();
        } else if (id == R.id.lay_right) {
            View rpu3Dot = LayoutInflater.from(currentActivity).inflate(R.layout.lay_rphu_3dot_pop, null, false);
            //拉黑
            TextView tvBlock = rpu3Dot.findViewById(R.id.tv_block);
            // The popup is rebuilt on every tap, so the label always follows the current blocked
            // value.
            tvBlock.setText(blocked ? "取消拉黑" : "拉黑TA");
            PopupWindow pop3DotPersonalHome = new PopupWindow(rpu3Dot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击弹窗外部区域自动消失。
            pop3DotPersonalHome.setBackgroundDrawable(null);
            pop3DotPersonalHome.setOutsideTouchable(true);
            pop3DotPersonalHome.setClippingEnabled(false);
            //点击弹窗内部使弹窗持续显示。
            pop3DotPersonalHome.setFocusable(true);
            // measure(0, 0) passes UNSPECIFIED specs so the content reports its natural width
            // before being shown.
            rpu3Dot.measure(0, 0);
            // An x offset of -width + 33dp puts the popup's right edge 33dp right of the anchor's
            // left edge, e.g. a 300px popup at density 3 gives -300 + 99 = -201px.
            pop3DotPersonalHome.showAsDropDown(v, -rpu3Dot.getMeasuredWidth() + DisplayUtils.dpToPx(currentActivity, 33.0F), 0);

            //举报
            rpu3Dot.findViewById(R.id.tv_report).setOnClickListener(vv -> {
                // Reporting only shows a toast and closes the popup; no request is sent.
                ToastUtils.showResource(currentActivity, R.string.str_report_t);
                pop3DotPersonalHome.dismiss();
            });

            tvBlock.setOnClickListener(vv -> {
                if (blocked) {//取消拉黑
                    // While blocked, sends the viewer's role id and the shown roleId to
                    // unlinkRolePair; flag, label and toast change only on success, and on failure
                    // handleResult runs and the popup stays open.
                    ApiClient.unlinkRolePair(UserUtils.getUserRoleId(currentActivity), roleId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                        @Override
                        public void onResult(@NonNull BaseResultBean result) {
                            if (result.isSuccess()) {
                                blocked = !blocked;
                                tvBlock.setText("拉黑TA");
                                toastMessage("已取消拉黑");
                                pop3DotPersonalHome.dismiss();
                            } else {
                                handleResult(result);
                            }
                        }
                    });
                } else {
                    // Otherwise sends the same pair to bindRoleItem, with the same success and
                    // failure handling.
                    ApiClient.bindRoleItem(UserUtils.getUserRoleId(currentActivity), roleId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                        @Override
                        public void onResult(@NonNull BaseResultBean result) {
                            if (result.isSuccess()) {
                                blocked = !blocked;
                                tvBlock.setText("取消拉黑");
                                toastMessage("已拉黑TA");
                                pop3DotPersonalHome.dismiss();
                            } else {
                                handleResult(result);
                            }
                        }
                    });
                }
            });
        } else if (id == R.id.lay_role) {
            // After a load, roleId is the server's first role, not necessarily the intent's value.
            NavigationHelper.openRpgPersonalHomepage(currentActivity, roleId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so they are in place while the base creation runs.
        statusBarColor = R.color.app_bg_green;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logInfo("onNewIntent");
        // Only refreshes the ids; the reload comes from onResume, which follows when the activity
        // returns to the foreground.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the profile whenever the screen comes back, e.g. after
        // returning from the role homepage.
        loadUserInfo();
    }

    public void loadUserInfo() {
        // userId may be null and roleId 0 when the intent had no extras; the response then decides
        // both.
        ApiClient.getUserInfoAll(userId, roleId, new ApiCallback.ResultCallback<BaseResultBean<UserInfoAll>>(currentActivity) {
            @Override
            public void onResult(@NonNull BaseResultBean<UserInfoAll> result) {
                if (result.isSuccess()) {
                    userInfo = result.data;
                    if (userInfo != null) {
                        if (userInfo.user_info != null) {
                            // Fills an empty userId from the response so self can still be worked
                            // out.
                            if (TextUtils.isEmpty(userId)) {
                                userId = userInfo.user_info.uid;
                            }
                            // Recomputed because userId may have just been filled from the
                            // response.
                            self = userId.equals(selfId);
                            binding.layRight.setVisibility(self ? View.GONE : View.VISIBLE);
                            ImageLoader2.loadUrlImage(currentActivity, UrlUtils.to200w(userInfo.user_info.avatar_url), binding.imvAvatar);
                            binding.tvNickname.setText(userInfo.user_info.nickname);
                            binding.tvUid.setText(String.format(getString(R.string.str_id_f), userInfo.user_info.uid));
                        }
                        if (userInfo.role_list != null && userInfo.role_list.size() > 0) {
                            // Only the first role is shown, and roleId is overwritten so the block
                            // check and the popup act on it.
                            UserInfoAll.RoleListDTO roleBean = userInfo.role_list.get(0);
                            roleId = roleBean.role_id;
                            ImageLoader2.loadUrlImage(currentActivity, roleBean.avatar, binding.imvRoleAvatar);
                            binding.tvRoleName.setText(roleBean.name);
                            // The day count since hatch_time goes into the open-time template;
                            // only the number is highlighted in color_111518, and the rest uses
                            // color_999.
                            long times = UserActions.daysSince(roleBean.hatch_time);
                            String openTime = String.format(getString(R.string.str_rph_open_time_f), times);
                            String openTimeTips = String.format(getString(R.string.str_rph_open_time_f2), openTime);
                            SpanTextUtil.setHighlightText(binding.tvOpenTime, getColorValue(R.color.color_999),
                                    getResources().getColor(R.color.color_111518), openTimeTips, openTime, true);
                            String friendsNum = String.valueOf(roleBean.follow_count);
                            String friendsTips = String.format(getString(R.string.str_rph_friends_num), friendsNum);
                            SpanTextUtil.setHighlightText(binding.tvFriendsNum, getColorValue(R.color.color_999),
                                    getResources().getColor(R.color.color_111518), friendsTips, friendsNum, true);
                            binding.roleActionView.bind(self, roleId, roleBean.soul_inject);
                            // 是否已拉黑
                            ApiClient.checkRoleFollowed(UserUtils.getUserRoleId(currentActivity), roleId, new ApiCallback.ResultCallback<BaseResultBean<Boolean>>(currentActivity) {
                                @Override
                                public void onResult(@NonNull BaseResultBean<Boolean> result) {
                                    if (result.isSuccess()) {
                                        // Null data counts as not blocked.
                                        blocked = result.data != null ? result.data : false;
                                    } else {
                                        handleResult(result);
                                    }
                                }
                            });

                        }
                    }
                } else {
                    // A failed profile load changes no fields and is handed to handleResult.
                    handleResult(result);
                }
            }
        });
    }
}
