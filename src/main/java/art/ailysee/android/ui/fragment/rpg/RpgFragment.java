/*
 * Shows the RPG entry screen, whose confirm view opens an RPG screen chosen from the server's
 * current role stage. A tap on lay_confirm_open calls openRpgStage. That method checks
 * connectivity, then requests the stage, and for the HATCH stage makes a second request for hatch
 * info. The inherited cancelOnTouchOutside flag works as an in-flight guard: it is cleared before
 * the first request and set back to true on every completion path, so repeated taps while a
 * request runs do nothing.
 */
package art.ailysee.android.ui.fragment.rpg;

import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.HatchInfo;
import art.ailysee.android.bean.result.RoleCurrentStage;
import art.ailysee.android.databinding.FragmentRpgBinding;
import art.ailysee.android.ui.activity.rpg.RpgGuideActivity;
import art.ailysee.android.ui.activity.rpg.RpgMainActivity;
import art.ailysee.android.ui.base.BaseFragment;

import api2.ApiCallback;
import api2.ApiClient;

import callback.SimpleCallback;

import app.util.Analytics;
import app.util.NavigationHelper;

/**
 * Rpg游戏引入页面
 */
public class RpgFragment extends BaseFragment<FragmentRpgBinding> implements View.OnClickListener {

    @Override
    public void init() {
        binding.layConfirmOpen.setOnClickListener(this);
    }

    public void openRpgStage() {
        Analytics.logEvent(getActivity(), "first_visit");
        // When isNetworkConnected() returns false the login flow starts instead; on success the
        // confirm view's click is replayed, which runs openRpgStage again from the top.
        if (!isNetworkConnected()) {
            NavigationHelper.startLoginFlow(getActivity(), false, true, null, new SimpleCallback() {

                @Override
                public void onFailure(Object data) {
                }

                @Override
                public void onSuccess(Object data) {
                    binding.layConfirmOpen.performClick();
                }
            }, true);
        } else {
            // A false flag means a request chain is still pending, so this tap is dropped.
            if (cancelOnTouchOutside) {
                // 请求完成前不再重复请求
                cancelOnTouchOutside = false;
                ApiClient.getRoleCurrentStage(new ApiCallback.ResultCallback<BaseResultBean<RoleCurrentStage>>(getActivity()) {

                    @Override
                    public void onResult(BaseResultBean<RoleCurrentStage> result) {
                        if (result.isSuccess()) {
                            // Stage ROLE opens RpgMainActivity, HATCH needs the hatch progress
                            // first, and any other stage only releases the guard without
                            // navigating.
                            if ("ROLE".equals(result.data.stage)) {
                                cancelOnTouchOutside = true;
                                NavigationHelper.startActivityPlain(RpgFragment.this.getActivity(), RpgMainActivity.class, null);
                            } else if ("HATCH".equals(result.data.stage)) {
                                // 查询孵化进度
                                ApiClient.getHatchInfo(new ApiCallback.ResultCallback<BaseResultBean<HatchInfo>>(RpgFragment.this.getActivity()) {

                                    @Override
                                    public void onResult(BaseResultBean<HatchInfo> result) {
                                        // The guard is released before the result is inspected, so
                                        // it is reset whether the hatch request succeeded or not.
                                        cancelOnTouchOutside = true;
                                        if (result.isSuccess()) {
                                            if (result.data != null) {
                                                // A non-empty step_list opens the lay-egg screen; a
                                                // null or empty list opens RpgGuideActivity, and a
                                                // null data object opens nothing.
                                                if (result.data != null && result.data.step_list != null && result.data.step_list.size() > 0) {
                                                    NavigationHelper.openRpgLayEgg(RpgFragment.this.getActivity(), false, false);
                                                } else {
                                                    NavigationHelper.startActivityPlain(RpgFragment.this.getActivity(), RpgGuideActivity.class, null);
                                                }
                                            }
                                        } else {
                                            RpgFragment.this.handleResult(result);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        cancelOnTouchOutside = true;
                                    }
                                });
                            } else {
                                cancelOnTouchOutside = true;
                            }
                        } else {
                            // A failed stage response releases the guard and passes the result to
                            // handleResult.
                            cancelOnTouchOutside = true;
                            RpgFragment.this.handleResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cancelOnTouchOutside = true;
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm view gets this listener in init, so this is the only id handled.
        if (id == R.id.lay_confirm_open) {
            openRpgStage();
        }
    }
}
