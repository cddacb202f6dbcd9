// Stand-in for the unserved MagicIndicator library: what MagicIndicator needs from its navigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called once the navigator view has been added to a MagicIndicator.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Rebuilds the titles and the indicator from the adapter.
     */
    void notifyDataSetChanged();
}
