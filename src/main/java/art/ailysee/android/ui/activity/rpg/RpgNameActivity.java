/*
 * Lets the user name a role passed in through the intent, then animates the role card away and
 * shows a success panel with the new name. init reads the role and finishes at once if there is
 * none, then shows its image and pixel appearance and wires the buttons. Submitting sends the name
 * to the server, and only a successful reply starts the fade. The end of the fade starts the
 * scale, and the end of the scale swaps the form for the success layout. From there the user can
 * open the main screen, or refresh the role's state and open its circle screen.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.databinding.ActivityRpgNameBinding;
import art.ailysee.android.ui.base.BaseActivity;

import pay.PayStatusHolder;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import util.ViewHelper;
import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class RpgNameActivity extends BaseActivity<ActivityRpgNameBinding> implements View.OnClickListener {
    /**
     * Role being named. init finishes the activity when it is missing, so the other methods use it
     * without a null check.
     */
    public RoleRoleAll.RoleListDTO roleItem;

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_111518);
        StatusBarUtils.setTransparentStatusBar(this);

        Intent it = getIntent();
        if (it != null && it.hasExtra("intent_extra_data")) {
            roleItem = (RoleRoleAll.RoleListDTO) it.getSerializableExtra("intent_extra_data");
        }
        // Without a role there is nothing to show or name, so the screen closes before any view is
        // filled.
        if (roleItem == null) {
            finish();
            return;
        }

        ImageLoader2.loadUrlImage(currentActivity, roleItem.image_url, binding.image);
        binding.pixelImage.setData(roleItem.appearance);

        // Restricts what can be typed into the name field to the pattern held in PayStatusHolder.
        ViewHelper.setPatternFilter(binding.nameInput, PayStatusHolder.NAME_PATTERN, 7);

        // The status bar is transparent and the window does not fit system windows, so the back
        // button is pushed down by the status bar height plus 6 dp. For example, a 24 px bar on a
        // screen where 6 dp is 18 px gives a 42 px margin.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.backCard.getLayoutParams();
        params.topMargin = statusBarHeight + DisplayUtils.dpToPx(currentActivity, 6.0F); // 设置顶部外边距，statusBarHeight 是设备状态栏的高度
        binding.backCard.setOnClickListener(this);

        binding.nameButton.setOnClickListener(this);
        binding.anniversaryImage.setOnClickListener(this);

        binding.visitImage.setOnClickListener(this);
    }

    //播放卡片淡出动画
    public void playFadeAnimation() {
        // Fades the card from full opacity to 0.1 over one second; the next stage is chained from
        // its end callback.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0.1f);
        fadeOut.setDuration(1000);
        fadeOut.setFillAfter(true); // 让动画保持在结束的状态
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is swapped before the scale starts, so the new drawable is what
                // shrinks away, not the role image.
                binding.image.setImageResource(R.drawable.ic_name_ani);

                playScaleAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.image.startAnimation(fadeOut);
    }

    public void playScaleAnimation() {
        // Shrinks both axes from full size to zero around the view's centre over one second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.0f,
                1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, // 设置缩放中心点 x 坐标为中心
                Animation.RELATIVE_TO_SELF, 0.5f  // 设置缩放中心点 y 坐标为中心
        );
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The name is read again from the input only after both animations, and placed
                // into the success text.
                binding.pixelNameText.setText(String.format(getString(R.string.str_rn_pixel_d), getTextString(binding.nameInput)));

                // Hides the naming form and card and shows the success panel; this runs only after
                // a successful submit.
                binding.rnText.setVisibility(View.GONE);
                binding.nameInputCard.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
                binding.image.setVisibility(View.GONE);

                binding.nameSetSuccessLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.image.startAnimation(scaleAnimation);
    }

    /**
     * 提交名字
     */
    public void submitName() {
        String name = getTextString(binding.nameInput);
        // Empty input gets a prompt instead of a request.
        if (!TextUtils.isEmpty(name)) {
            ApiClient.updateRoleName(roleItem.id, name, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                @Override
                public void onSuccess(BaseResultBean resultBean) {
                    if (resultBean.isSuccess()) {
                        // The animation chain starts only after the server accepts the name; a
                        // rejected name leaves the form as it is.
                        playFadeAnimation();//取名成功
                    } else {
                        handleResult(resultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);

                    dismissLoading();
                }
            });
        } else {
            toast(R.string.str_rn_name_h);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                break;
            case R.id.imv_name_btn://角色取名
                submitName();
                break;
            case R.id.imv_visit:
                NavigationHelper.openRpgMainDefault(currentActivity);
                break;
            case R.id.imv_anniversary:
                // idle acts as an in-flight guard here. It is cleared before the request and
                // set again on success or error, so taps are ignored until the response arrives.
                if (idle) {
                    idle = false;

                    ApiClient.refreshRoleState(roleItem.id, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                        @Override
                        public void onSuccess(BaseResultBean resultBean) {
                            idle = true;

                            if (resultBean.isSuccess()) {
                                NavigationHelper.openRpgCircle(currentActivity, roleItem.id, true);
                                // Closes this screen after opening the circle screen, so back does
                                // not return to naming.
                                finish();
                            } else {
                                handleResult(resultBean);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                            idle = true;
                            dismissLoading();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are in place when the base class runs.
        // The back button margin in init makes up for the resulting layout.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }
}
