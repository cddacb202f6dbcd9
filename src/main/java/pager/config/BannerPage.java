/*
 * Contract for a page shown in a banner pager: it supplies its view and layout params and receives
 * size, selection and scroll callbacks.
 */
package pager.config;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Px;

public interface BannerPage {

    void onSizeChanged(int width, int height);

    View getView();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    RelativeLayout.LayoutParams getParams();

}
