package art.ailysee.android.enums;

/**
 * Page index of MainActivity's tabs, passed as the int extra "intent_extra_data". MainActivity has
 * two pages, RPG (0) and MY (1); the RPG page is the home page, so HOME and RPG share index 0.
 */
public enum MainTabPageIndexEnum {

    HOME(0, "首页"),
    RPG(0, "萌宠"),
    MY(1, "我的");

    private int index;
    private String desc;

    MainTabPageIndexEnum(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

}
