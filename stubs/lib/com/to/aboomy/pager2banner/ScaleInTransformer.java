// Stand-in for the unserved pager2banner library: shrinks the pages beside the current one.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private final float minScale;

    /**
     * minScale is the size of a page one full page away from the centre, e.g. 0.72f.
     */
    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages beyond one step away stay at minScale.
        float distance = Math.min(Math.abs(position), 1f);
        float clamped = Math.max(-1f, Math.min(1f, position));
        // A page left of centre shrinks towards its right edge and a page on the right towards
        // its left edge, so both stay next to the current page.
        page.setPivotX(page.getWidth() * (1f - clamped) / 2f);
        page.setPivotY(page.getHeight() / 2f);
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
