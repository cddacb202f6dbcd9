/*
 * Links six menu entries to numeric types 0 to 5 and finds an entry by its type.
 */
package art.ailysee.android.enums;

public enum MyItemEnum {

    MY_CREATION(0L, "我的创作"),
    CUSTOMIZED(1L, "周边定制"),
    FAQ(2L, "常见问题"),
    ONE_CLICK_GROUP(3L, "一键进群"),
    MEMBER_CENTER(4L, "会员中心"),
    INVITE_FRIENDS(5L, "邀请有奖");

    private long type;
    private String desc;

    MyItemEnum(long type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Negative types go straight to null. Any other unmatched value, such as 6, also returns null
     * after all six constants are scanned.
     */
    public static MyItemEnum createEnum(long type) {
        if (type >= 0) {
            for (MyItemEnum itemEnum : MyItemEnum.values()) {
                if (type == itemEnum.type) {
                    return itemEnum;
                }
            }
        }
        return null;
    }

    public static MyItemEnum[] getAllItems() {
        return new MyItemEnum[]{MY_CREATION, CUSTOMIZED, FAQ, ONE_CLICK_GROUP, MEMBER_CENTER, INVITE_FRIENDS};
    }

    public long getType() {
        return type;
    }

}
