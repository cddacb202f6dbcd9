/*
 * Builds the home screen as two HomeChildFragment tabs in a ViewPager2, follow first and square
 * second, with a tab strip bound to the pager. It also listens for event type 9, posted from the
 * follow tab's empty view, and switches to the square tab.
 */
package art.ailysee.android.ui.fragment.home;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.FragmentCommunityBinding;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.utils.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import util.ViewHelper;
import app.util.DisplayUtils;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentCommunityBinding> {

    @Override
    public void init() {
        List<String> tabTitles = Arrays.asList(getString(R.string.str_follow), getString(R.string.str_home_square));
        int titleMargin = DisplayUtils.dpToPx(getContext(), 18.0F);

        CommonNavigator commonNavigator = ViewHelper.createCommonNavigator(getContext(), tabTitles, titleMargin, binding.contentPager, 16.0F, R.color.color_111518, 14.0F, R.color.color_111518, R.color.transparent, null);
        binding.menuIndicator.setNavigator(commonNavigator);

        List contentFragments = new ArrayList<>();
        contentFragments.add(HomeChildFragment.newInstance(true));
        contentFragments.add(HomeChildFragment.newInstance(false));

        // A limit equal to the tab count, two here, keeps both tabs alive so their loaded feeds
        // survive tab switches.
        binding.contentPager.setOffscreenPageLimit(contentFragments.size());
        ViewPager2Adapter viewPagerAdapter = new ViewPager2Adapter(this, contentFragments);
        binding.contentPager.setAdapter(viewPagerAdapter);
        ViewPagerHelper.bindIndicator(binding.menuIndicator, binding.contentPager);
        ViewPagerHelper.setDefaultTouchSlop(binding.contentPager);
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);

        if (event == null) {
            return;
        }

        switch (event.businessType) {
            case 9:
                // Index 1 is the square tab, created with newInstance(false).
                binding.contentPager.setCurrentItem(1);
                break;
        }
    }
}
