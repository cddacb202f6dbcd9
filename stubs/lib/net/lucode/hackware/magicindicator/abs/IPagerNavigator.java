// Stand-in for the unserved MagicIndicator library: what MagicIndicator needs from its navigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Called once the navigator view has been added to a MagicIndicator.
     */
    void onAttachToMagicIndicator();
}
