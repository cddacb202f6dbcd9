/*
 * Lets the user pick a chat background from a three-column grid and apply it. loadBackgrounds runs
 * from onResume when the inherited statusBarDark flag is set, and it preselects the background
 * currently in use. Each tap moves a single selection. The title bar's right text works as a
 * confirm button, enabled only when the selected item is not the one in use. Confirming sends the
 * chosen background_id, posts the chosen item as JSON in a type-17 MessageEvent, and closes the
 * screen.
 */
package art.ailysee.android.ui.activity.rpg.dress_up;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgChatSetBgAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.databinding.ActivityRpgChatSetBgBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * rpg更换聊天背景
 */
public class RpgChatSetBgActivity extends BaseActivity<ActivityRpgChatSetBgBinding> {
    /**
     * Read from the intent extra and 0 if the extra is absent; used by both the list request and
     * the apply request.
     */
    public long userId;
    public RpgChatSetBgAdapter bgAdapter;
    /**
     * Null until a loaded list contains a used item or the user taps one. onRightText reads it
     * without a null check; the confirm text starts disabled and updateConfirmButton enables it
     * only once this is set.
     */
    public RpgChatSetBg selectedBg;

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_f7f7f7);
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("intent_extra_data")) {
            userId = intent.getLongExtra("intent_extra_data", 0);
        }
        binding.baseTitleBar.setTvRightText(getString(R.string.str_rcsb_dress_up_completed));
        tvRightText.setTextColor(getResources().getColorStateList(R.color.color_btn_111518_999_selector));
        int hPadding = DisplayUtils.dpToPx(this, 24.0F);
        tvRightText.setPadding(hPadding, 0, hPadding, 0);
        tvRightText.setBackgroundResource(R.drawable.btn_ffd585_e4e6ea_radius14_shape_selector);
        // Starts disabled, so nothing can be applied before a selection exists.
        tvRightText.setEnabled(false);
        // Pull-to-refresh is switched off; the list reloads only through onResume.
        binding.layRefresh.setEnabled(false);
        binding.recList.setPadding(DisplayUtils.dpToPx(this, 14.0F), 0, DisplayUtils.dpToPx(this, 14.0F), 0);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recList.setLayoutManager(layoutManager);
        bgAdapter = new RpgChatSetBgAdapter();
        bgAdapter.setOnItemClickListener(this::onBgItemClick);
        binding.recList.setAdapter(bgAdapter);
    }

    private void onBgItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Every flag is cleared first, so at most one item is marked, and then the whole grid is
        // redrawn.
        for (RpgChatSetBg item : bgAdapter.getData())
            item.isSelect = false;
        selectedBg = bgAdapter.getData().get(position);
        selectedBg.isSelect = true;
        bgAdapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    public void updateConfirmButton() {
        // Example: tapping the background already in use (used is true) disables confirm, and
        // tapping any other one enables it. With no selection the button keeps its current state.
        if (null != selectedBg) tvRightText.setEnabled(!selectedBg.used);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusBarDark) {
            statusBarDark = false;
            loadBackgrounds();
        }
    }

    @Override
    public void onRightText() {
        ApiClient.setRoleHatchState(userId, selectedBg.background_id, new ApiCallback.ResultCallback<BaseResultBean>(this) {
            @Override
            public void onResult(BaseResultBean result) {
                if (result.isSuccess()) {
                    toast(R.string.str_rcsb_dressing_up_s);
                    // Other screens receive the full chosen item as JSON under event type 17
                    // before this one closes.
                    EventBus.getDefault().post(new MessageEvent(17, GsonUtil.toJson(selectedBg)));
                    finish();
                } else handleResult(result);
            }
        });
    }

    public void loadBackgrounds() {
        ApiClient.getChatBackgroundList(userId, new ApiCallback.ResultCallback<BaseResultBean<List<RpgChatSetBg>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<RpgChatSetBg>> result) {
                if (result.isSuccess()) {
                    // A missing or empty list leaves the grid and the current selection unchanged.
                    if (null != result.data && result.data.size() > 0) {
                        for (RpgChatSetBg item : result.data) {
                            // Only the first used item is marked; the other items keep whatever
                            // isSelect value they arrived with.
                            if (item.used) {
                                selectedBg = item;
                                selectedBg.isSelect = true;
                                break;
                            }
                        }
                        // Runs before setList so the confirm state matches the preselection. With
                        // the used item preselected, the button stays disabled.
                        updateConfirmButton();
                        bgAdapter.setList(result.data);
                    }
                } else handleResult(result);
            }
        });
    }
}
