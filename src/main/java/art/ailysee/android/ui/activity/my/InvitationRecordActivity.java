/*
 * Two-tab page of invitation records. It builds a CommonNavigator tab bar from two labels and a
 * ViewPager2 holding two InvitationRecordChildFragment pages, made with newInstance(true) and
 * newInstance(false). ViewPagerHelper then links the tab bar and the pager. The order of the types
 * labels must match the order of the pagers list, because tab i selects page i.
 */
package art.ailysee.android.ui.activity.my;

import android.view.Gravity;
import android.widget.LinearLayout;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.databinding.ActivityViewpagerListCommomBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.fragment.my.InvitationRecordChildFragment;
import art.ailysee.android.utils.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import util.ViewHelper;
import app.util.DisplayUtils;

public class InvitationRecordActivity extends BaseActivity<ActivityViewpagerListCommomBinding> {

    @Override
    public void init() {
        String[] types = new String[]{getString(R.string.str_ir_invitation_reward),
                getString(R.string.str_ir_activity_reward)};
        // Converts 16 dp to pixels for the tab padding.
        int padding = DisplayUtils.dpToPx(this, 16.0F);
        List<String> menus = Arrays.asList(types);
        CommonNavigator commonNavigator = ViewHelper.createCommonNavigator(this, menus, padding, binding.homeContentPager, 16.0F, R.color.color_111518, 14.0F, R.color.color_111518, R.color.color_yellow, null);
        binding.layoutMenu.setNavigator(commonNavigator);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutMenu.getLayoutParams();
        // Centres the tab bar horizontally in its LinearLayout parent.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        List pagers = new ArrayList<>();
        pagers.add(InvitationRecordChildFragment.newInstance(true));
        pagers.add(InvitationRecordChildFragment.newInstance(false));
        // The limit equals the page count, 2, so both fragments stay alive and switching tabs does
        // not recreate them.
        binding.homeContentPager.setOffscreenPageLimit(pagers.size());
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, pagers);
        binding.homeContentPager.setAdapter(adapter);
        ViewPagerHelper.bindIndicator(binding.layoutMenu, binding.homeContentPager);
        // Sets the pager's touch slop through ViewPagerHelper after the adapter and indicator are
        // in place.
        ViewPagerHelper.setDefaultTouchSlop(binding.homeContentPager);
    }
}
