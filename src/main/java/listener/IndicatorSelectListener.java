package listener;

/**
 * Told the index of the tab title the user tapped in a CommonNavigator.
 */
public interface IndicatorSelectListener {
    void onSelected(int index);
}
