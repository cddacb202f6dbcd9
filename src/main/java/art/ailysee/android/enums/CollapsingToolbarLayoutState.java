/*
 * Three states of a collapsing toolbar; getAll returns a new array of them on each call.
 */
package art.ailysee.android.enums;

public enum CollapsingToolbarLayoutState {
    EXPANDED,//展开状态
    COLLAPSED,//折叠状态
    IDLE;    //中间状态

    public static CollapsingToolbarLayoutState[] getAll() {
        return new CollapsingToolbarLayoutState[]{EXPANDED, COLLAPSED, IDLE};
    }
}
