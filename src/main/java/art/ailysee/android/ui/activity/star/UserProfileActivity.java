/*
 * Shows another user's profile and lets the viewer follow or unfollow them, open their
 * collections, or open follow and fan lists. The target uid comes from the intent extra
 * "intent_extra_data", read in init and again in onNewIntent. The profile is fetched on each
 * onResume, and its success handler fills the header and the follow state. A follow tap only sends
 * the request; the local follow flag and fan count change later when a matching MessageEvent
 * arrives. The layout is pushed below the status bar, and a top overlay is shown only while the
 * app bar is fully collapsed.
 */
package art.ailysee.android.ui.activity.star;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.databinding.ActivityUserProfileBinding;
import art.ailysee.android.enums.CollapsingToolbarLayoutState;
import art.ailysee.android.ui.activity.common.CollectionsActivity;
import art.ailysee.android.ui.base.BaseActivity;

import com.google.android.material.appbar.AppBarLayout;

import callback.ToolbarOffsetListener;
import callback.ResultCallback;

import app.util.DisplayUtils;
import app.util.StatusBarUtils;
import app.util.ScreenUtil;
import app.util.ImageLoader2;
import app.util.UrlUtils;
import app.util.UserActions;
import util.ViewHelper;
import app.util.NavigationHelper;
import util.DialogFactory;
import util.UserUtils;

public class UserProfileActivity extends BaseActivity<ActivityUserProfileBinding> implements View.OnClickListener {
    /**
     * Last profile loaded, or null before loading, after onNewIntent, or when the request returned
     * null; the fans and follow taps do nothing while it is null.
     */
    public UserProfile profile;
    /**
     * Whether the viewer follows this user; it decides the button text and whether a tap asks for
     * confirmation first.
     */
    public boolean following;
    /**
     * Local fan count, seeded from the profile and adjusted by follow events.
     */
    public long followedCount;
    public String userId;
    /**
     * Guards showProfileViews so the menu and pager are revealed once per loaded user.
     */
    public boolean headerShown;


    @Override
    public void init() {

        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(currentActivity);
        readUidFromIntent(getIntent());

        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);

        FrameLayout.LayoutParams topBgLp = (FrameLayout.LayoutParams) binding.layTopMain.getLayoutParams();
        // The top background is 161dp tall plus the status bar, since the status bar is
        // transparent and drawn over.
        topBgLp.height = DisplayUtils.dpToPx(currentActivity, 161.0F) + statusBarHeight;


        FrameLayout.LayoutParams layTopLp = (FrameLayout.LayoutParams) binding.topBackground.getLayoutParams();
        layTopLp.topMargin = statusBarHeight;

        FrameLayout.LayoutParams layTopLp2 = (FrameLayout.LayoutParams) binding.layTop.getLayoutParams();
        layTopLp2.topMargin = statusBarHeight;

        FrameLayout.LayoutParams userLp = (FrameLayout.LayoutParams) binding.layUserUi.getLayoutParams();
        // The user block starts 55dp below the status bar.
        userLp.topMargin = DisplayUtils.dpToPx(currentActivity, 55.0F) + statusBarHeight;


        // 准备顶部悬浮层的高度
        int realToolbarHeight = getResources().getDimensionPixelSize(R.dimen.action_bar_height);
        int topHeight = statusBarHeight + realToolbarHeight;
        // The overlay's top padding covers the status bar and toolbar so its content starts below
        // them.
        binding.layMenuTop.setPadding(0, topHeight, 0, 0);


        // The listener gets a negative bound of 8dp plus the overlay's top padding.
        binding.appBar.addOnOffsetChangedListener(new ToolbarOffsetListener(-DisplayUtils.dpToPx(currentActivity, 8.0F) - topHeight) {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, CollapsingToolbarLayoutState state) {
                if (state == CollapsingToolbarLayoutState.EXPANDED) {
                    //展开状态
                    setToolbarVisible(true);
                } else {
                    // Since setToolbarVisible inverts its flag, the overlay is shown only in the
                    // COLLAPSED state and hidden when expanded or in between.
                    setToolbarVisible(state != CollapsingToolbarLayoutState.COLLAPSED);
                }
            }
        });

        binding.layFollow.setOnClickListener(this);
        binding.layCollection.setOnClickListener(this);
        binding.layFans.setOnClickListener(this);
        binding.layBack.setOnClickListener(this);
        binding.layShare.setOnClickListener(this);
        binding.tvFollowUser.setOnClickListener(this);
    }

    public final void setToolbarVisible(boolean visible) {
        // The argument is inverted: true hides the overlay. INVISIBLE keeps its space in the
        // layout.
        binding.layMenuTop.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they are already in place when the base
        // class's creation steps run.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_back) {
            onBackClick();
        } else if (id == R.id.lay_collection) {
            Bundle bundle = new Bundle();
            // Passes the uid under the same extra key this screen reads.
            bundle.putString("intent_extra_data", userId);
            NavigationHelper.startActivityPlain(currentActivity, CollectionsActivity.class, bundle);
        } else if (id == R.id.lay_fans) {
            if (profile != null && ensureNetwork()) {
                // false opens the fans list; the follow branch below passes true for the follow
                // list.
                NavigationHelper.openFollowAndFans(currentActivity, userId, false);
            }

        } else if (id == R.id.lay_follow) {
            if (profile != null && ensureNetwork()) {
                NavigationHelper.openFollowAndFans(currentActivity, userId, true);
            }

        } else if (id == R.id.tvFollowUser) {
            // idle acts as a gate against repeat taps. It is cleared when a follow action
            // starts and set again when the dialog is cancelled or the request returns, success or
            // error. Taps in between are ignored.
            if (ensureNetwork() && idle) {
                idle = false;
                if (following) {
                    // Unfollowing asks for confirmation; cancelling reopens the gate, and
                    // confirming sends the request.
                    DialogFactory.showConfirmDialog(currentActivity,
                            getString(R.string.str_up_focus_cancel_h),
                            null,
                            cancelView -> idle = true,
                            confirmView -> toggleFollow());
                } else {
                    toggleFollow();
                }
            }
        }
    }

    public void toggleFollow() {
        // Sends the current state so the call can toggle it. Both callbacks only reopen the gate;
        // the button and count update through onMoonEvent.
        UserActions.followUser(currentActivity, userId, following, true, new ResultCallback<Boolean>() {
            @Override
            public void onFailure(Object err) {
                idle = true;
            }

            @Override
            public void onSuccess(Boolean bool) {
                idle = true;
            }
        });
    }


    @Override
    public void onMoonEvent(MessageEvent event) {
        if(event == null) return;
        //关注或取消关注操作之后收到通知，同时更新关注粉丝数量
        if (event.businessType == 6 && event.uid.equals(userId)) {
            following = event.flag;
            updateFollowButton();
            followedCount += event.flag ? 1 : -1;
            binding.tvFans.setText(ViewHelper.formatCount(followedCount));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears per-user state before the new uid is read, so the onResume that follows reloads
        // the profile and reveals the views again.
        headerShown = false;
        profile = null;
        readUidFromIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts and follow state are refreshed after returning from
        // other screens.
        loadProfile();
    }

    public void loadProfile() {
        UserActions.loadUserProfile(currentActivity, userId, new ResultCallback<UserProfile>() {
            @Override
            public void onFailure(Object err) {
            }

            @Override
            public void onSuccess(UserProfile bean) {
                // Assigned before the null check, so a null result also clears an earlier profile.
                profile = bean;
                if (profile != null) {
                    // 头像
                    ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(profile.avatar_url),binding.headPortrait);
                    // 昵称
                    binding.tvNickName.setText(profile.nickname);
                    // 关注
                    binding.tvFollow.setText(ViewHelper.formatCount(profile.follow_count));

                    // 粉丝
                    binding.tvFans.setText(ViewHelper.formatCount(profile.followed_count));
                    following = profile.is_follow;//是否关注
                    followedCount = profile.followed_count;
                    updateFollowButton();
                    showProfileViews();
                }
            }
        });


    }

    public void updateFollowButton() {
        binding.tvFollowUser
                .setVisibility(profile != null && !userId.equals(UserUtils.getUserUid(currentActivity)) ? View.VISIBLE : View.INVISIBLE);
        binding.tvFollowUser.setSelected(following);
        binding.tvFollowUser.setText(following ? R.string.str_cancel_follow : R.string.str_follow);

    }

    public void showProfileViews() {

        if (!headerShown) {
            headerShown = true;
            binding.layoutMenu.setVisibility(View.VISIBLE);
            int offset = DisplayUtils.dpToPx(currentActivity, 25.0F);
            // Reveals the menu and the content pager once, after the first profile load for this
            // user.
            binding.vpContent.setVisibility(View.VISIBLE);
        }
    }

    public void readUidFromIntent(Intent intent) {
        // A null intent keeps the previous uid.
        if (intent != null) {
            userId = intent.getStringExtra("intent_extra_data");
        }
    }

}
