/*
 * Tells the user that a role already has a soul, showing its personality type and intro, the
 * owner's nickname and the date, all read from intent extras. Confirm retention calls
 * removeRoleFollow for the role id and, on success, opens that role's personal homepage and
 * closes. Wake up again opens the soul page URL and closes at once.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.databinding.ActivityRpgHasSoulBinding;
import art.ailysee.android.enums.PersonalityTypeEnum;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class RpgHasSoulActivity extends BaseActivity<ActivityRpgHasSoulBinding> implements View.OnClickListener {

    public String personalityType, ownerNickname, soulDate;
    /**
     * Role id from the intent, or 0 when it is absent.
     */
    public long extraId;

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_111518);
        StatusBarUtils.setTransparentStatusBar(this);

        Intent intent = getIntent();
        if (intent != null) {
            extraId = intent.getLongExtra("intent_extra_id", 0L);
            personalityType = intent.getStringExtra("intent_extra_data");
            ownerNickname = intent.getStringExtra("intent_extra_data2");
            soulDate = intent.getStringExtra("intent_extra_data3");
        }

        binding.personalityTypeText.setText(personalityType);
        // The intro is shown only when the type string maps to a known enum, and then the first
        // entry of its intro array is used.
        PersonalityTypeEnum typeEnum = PersonalityTypeEnum.createStoreTypeEnum(personalityType);
        if (typeEnum != null) {
            binding.personalityIntroText.setText(typeEnum.getIntroStrResId()[0]);
        }

        // A null date becomes an empty string, a date containing 'T' is converted from the
        // date-and-time pattern to a year, month and day pattern, and any other string is used as
        // it stands.
        binding.hasSoulText.setText(String.format(getString(R.string.str_has_soul_f), ownerNickname,
                soulDate == null ? "" : (soulDate.contains("T") ? DateUtils.convertDateFormat(soulDate,"yyyy-MM-dd'T'HH:mm:ss","yyyy年MM月dd日") : soulDate)));

        binding.backLayout.setOnClickListener(this);
        binding.confirmRetentionButton.setOnClickListener(this);
        binding.wakeUpAgainButton.setOnClickListener(this);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) binding.backLayout.getLayoutParams();
        // Pushes the back button below the status bar by its height plus 6dp.
        backParams.topMargin = statusBarHeight + DisplayUtils.dpToPx(currentActivity, 6);

        binding.selectedView.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // Going back needs no busy check here.
        if (viewID == R.id.lay_back_c) {
            onBackClick();
        } else if (viewID == R.id.tv_confirm_retention) {
            // idle stays false while the request is pending, so repeat taps are ignored.
            if (idle == false) {
                return;
            }
            idle = false;
            ApiClient.removeRoleFollow(extraId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                @Override
                public void onSuccess(BaseResultBean result) {
                    idle = true;
                    if (result.isSuccess()) {
                        // The homepage is opened before this screen finishes.
                        NavigationHelper.openRpgPersonalHomepage(currentActivity, extraId);
                        finish();
                    } else {
                        handleResult(result);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    idle = true;
                }
            });
        } else if (viewID == R.id.tv_wake_up_again) {
            // Opens the soul test page again and closes this screen straight away, without waiting
            // for a result.
            NavigationHelper.openWebUrl(currentActivity, UrlBuilder.buildUrl(UrlBuilder.getSoulPageUrl(),false, true), null);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees this colour when its onCreate
        // runs.
        statusBarColor = R.color.app_bg_green;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }
}
