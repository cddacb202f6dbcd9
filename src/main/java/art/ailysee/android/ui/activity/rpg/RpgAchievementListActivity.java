/*
 * Shows a two-column grid of achievement badges under a green status bar, and opens the
 * illustrated handbook when a badge is tapped. init sets up the status bar, grid, spacing and
 * adapter, then calls refresh, which resets the inherited request counter and fills the adapter
 * through loadAchievements. The list is built locally from fixed drawables, with isSelect set only
 * on the first group of beans. The click handler looks up the tapped item by position in the
 * adapter's data.
 */
package art.ailysee.android.ui.activity.rpg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AchievementAdapter;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.databinding.ActivityRpgAchievementListBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.NavigationHelper;
import app.util.DisplayUtils;
import app.util.StatusBarUtils;
import util.UserUtils;

public class RpgAchievementListActivity extends BaseActivity<ActivityRpgAchievementListBinding> {

    public AchievementAdapter adapter;

    @Override
    public void init() {
        StatusBarUtils.setStatusBarColor(this, R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);
        titleBar.setSelected(true);

        // Each row holds two badges.
        GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 2);
        binding.recList.setLayoutManager(layoutManager);
        // The vertical and horizontal dividers both use 15dp, converted to pixels for the current
        // screen density, so the grid has the same spacing in both directions.
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, DividerItemDecoration.VERTICAL, DisplayUtils.dp2px(currentActivity, 15.0F), false));
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, DividerItemDecoration.HORIZONTAL, DisplayUtils.dp2px(currentActivity, 15.0F), false));

        adapter = new AchievementAdapter();
        adapter.setOnItemClickListener(this::onAchievementClick);
        adapter.addChildClickViewIds(R.id.imv_head);
        binding.recList.setAdapter(adapter);

        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarColor = R.color.app_bg_green;
        // statusBarColor is assigned before super.onCreate so the value is already in place while
        // the base class runs its creation steps.
        super.onCreate(savedInstanceState);
    }

    public void loadAchievements() {
        List<StringKeyValueBean> list = new ArrayList<>();
        // Six unlocked entries followed by five locked ones
        for (int i = 0; i < 6; i++) {
            StringKeyValueBean bean = new StringKeyValueBean();
            bean.nativeImgId = R.drawable.ic_achievement_0;
            bean.nativeImgId2 = R.drawable.ic_achievement_0_name;
            bean.isSelect = true;
            list.add(bean);
        }
        for (int i = 0; i < 5; i++) {
            StringKeyValueBean bean = new StringKeyValueBean();
            bean.nativeImgId = R.drawable.ic_achievement_0;
            bean.nativeImgId2 = R.drawable.ic_achievement_0_name;
            list.add(bean);
        }
        // setList replaces the adapter's data, so calling refresh again does not duplicate the
        // eleven entries.
        adapter.setList(list);
    }

    public void refresh() {
        requestCount = 0;

        loadAchievements();
    }

    private void onAchievementClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field, so this.adapter is written out to reach the
        // field. The item's id is cast down to int before it is passed on with the user's role id.
        NavigationHelper.openRpgIllustratedHandbook(currentActivity, UserUtils.getUserRoleId(currentActivity), (int) this.adapter.getData().get(position).id, null);
    }
}
