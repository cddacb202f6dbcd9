package art.ailysee.android.bean.other;

/**
 * One dot on the travel map: its index and its position in pixels inside the map layout.
 */
public class MapDotBean {
    public int index;
    public int x;
    public int y;

    public MapDotBean(int index, int x, int y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
