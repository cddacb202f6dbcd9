// Stand-in for the unserved MagicIndicator library: the mark under the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Where each title sits in the navigator, in title order; given again after every layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
