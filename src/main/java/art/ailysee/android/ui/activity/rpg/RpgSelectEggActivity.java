/*
 * Lets the user pick one of four eggs in a two-column grid and submit the choice. Items are built
 * from ViewHelper's egg drawable map with codes 1 to 4, and each tap leaves at most one selected.
 * The receive button sends the selected item's code through submitStep; on success, the dialog
 * from createSelectEggDialog opens, and dismissing it navigates with openRpgLayEgg. Back presses
 * go to a confirmation dialog instead of closing the screen.
 */
package art.ailysee.android.ui.activity.rpg;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.databinding.ActivityRpgSelectEggBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class RpgSelectEggActivity extends BaseActivity<ActivityRpgSelectEggBinding> implements View.OnClickListener {
    public ImgTextAdapter adapter;

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_p80_111518);
        StatusBarUtils.setTransparentStatusBar(this);
        int statusHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.layBackC.getLayoutParams();
        // Places the back button 6dp below the transparent status bar.
        fl.topMargin = statusHeight + DisplayUtils.dpToPx(currentActivity, 6.0F);
        //返回
        binding.layBackC.setOnClickListener(this);
        binding.laySelectEggReceive.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 2);
        binding.rvEgg.setLayoutManager(gridLayoutManager);
        adapter = new ImgTextAdapter(R.layout.adapter_select_egg_img_item);
        binding.rvEgg.setAdapter(adapter);
        List<StringKeyValueBean> listData = new ArrayList<>();
        Map<String, Integer> eggMap = ViewHelper.getEggDrawableMap();
        // Each item gets a label, the drawable looked up under keys "1" to "4", and a matching
        // long code that receiveEgg later casts to int.
        listData.add(new StringKeyValueBean("蛋1", eggMap.get("1"), 1L));
        listData.add(new StringKeyValueBean("蛋2", eggMap.get("2"), 2L));
        listData.add(new StringKeyValueBean("蛋3", eggMap.get("3"), 3L));
        listData.add(new StringKeyValueBean("蛋4", eggMap.get("4"), 4L));
        adapter.setList(listData);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // only the tapped egg stays selected
            int count = adapter.getData().size();
            for (int i = 0; i < count; i++) {
                adapter.getData().get(i).isSelect = i == position;
            }
            adapter.notifyDataSetChanged();
        });

        // Shown after the list is filled, so the grid is already populated behind the guide.
        PopupDialogs.showGuideFullAppObtainNewDialog(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_back_c) {
            onBackClick();
        } else if (id == R.id.lay_select_egg_receive) {
            receiveEgg();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    public void receiveEgg() {
        List<StringKeyValueBean> selectList = adapter.getSelectedItems();
        // If nothing has been tapped yet, only a toast appears and no request is sent.
        if (selectList.size() == 0) {
            toast(R.string.str_se_is_empty);
        } else {
            showLoading();
            // Sends step 1 with the chosen code; loading is shown first and dismissed in both
            // onResult and onError.
            ApiClient.submitStep(1, (int) selectList.get(0).codeInt, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                @Override
                public void onResult(@NonNull BaseResultBean result) {
                    dismissLoading();
                    if (result.isSuccess()) {
                        // Navigation happens only when the dialog is dismissed and only if the
                        // dialog is non-null, so a null dialog means success without moving on.
                        Dialog dialog = PopupDialogs.createSelectEggDialog(currentActivity, 1, 1, false);
                        if (dialog != null) {
                            dialog.setOnDismissListener((dialog1) -> {
                                NavigationHelper.openRpgLayEgg(currentActivity, true, true);
                            });
                        }
                    } else {
                        handleResult(result);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    super.onError(e);
                    dismissLoading();
                }
            });

        }
    }

    /**
     * super is not called, so back never closes the screen directly; only the listener passed to
     * the dialog finishes the activity.
     */
    @Override
    public void onBackPressed() {
        //弹窗
        DialogFactory.showIconDialogDefault(currentActivity, currentActivity.getString(R.string.str_se_select_egg_back), R.drawable.ic_select_egg_back_pop_cancel, R.drawable.ic_select_egg_back_pop_ok, null, v -> {
            currentActivity.finish();
        }, false);
    }
}
