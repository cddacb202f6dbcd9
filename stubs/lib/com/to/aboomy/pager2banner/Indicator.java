// Stand-in for the unserved pager2banner library: what a Banner needs from its page indicator.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {

    /**
     * Called whenever the banner's adapter is set or its item count changes.
     */
    void initIndicatorCount(int pagerCount);

    View getView();

    /**
     * The params the banner adds getView() with, so they decide where it sits in the banner.
     */
    RelativeLayout.LayoutParams getParams();

    void onPageSelected(int position);
}
