package art.ailysee.android.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Glue for ViewPager2: swipe sensitivity and the link to a MagicIndicator tab bar.
 */
public class ViewPagerHelper {

    /**
     * Gives the pager the larger paging touch slop, so a slanted drag in a vertical list inside a
     * page scrolls the list instead of turning the page.
     */
    public static void setDefaultTouchSlop(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }
        // ViewPager2 pages with a RecyclerView, its only child.
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        }
    }

    /**
     * Passes the pager's scroll, selection and scroll-state changes to the indicator.
     */
    public static void bindIndicator(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
