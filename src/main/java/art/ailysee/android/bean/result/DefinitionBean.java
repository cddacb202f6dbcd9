/*
 * Describes one width-by-height size option with selected and VIP flags; the only constructor sets
 * all four fields.
 */
package art.ailysee.android.bean.result;

public class DefinitionBean {
    public int width;
    public int height;
    public boolean isSelect;
    public boolean isVip;

    public DefinitionBean(int width, int height, boolean isSelect, boolean isVip) {
        this.width = width;
        this.height = height;
        this.isSelect = isSelect;
        this.isVip = isVip;
    }
}
