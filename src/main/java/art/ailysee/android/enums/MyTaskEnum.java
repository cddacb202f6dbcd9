/*
 * Links four tasks to numeric types 0 to 3 and finds a task by its type.
 */
package art.ailysee.android.enums;

public enum MyTaskEnum {

    INVITE_NEW_USERS(0L, "邀请新用户"),
    SHARING_APPLETS(1L, "分享小程序"),
    JOIN_GROUP(2L, "加入交流群"),
    OPEN_VIP(3L, "开通会员");

    private long type;
    private String desc;

    MyTaskEnum(long type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns null for negative input and for unmatched values such as 4; a match ends the scan
     * early.
     */
    public static MyTaskEnum createEnum(long type) {
        if (type >= 0) {
            for (MyTaskEnum taskEnum : MyTaskEnum.values()) {
                if (type == taskEnum.type) {
                    return taskEnum;
                }
            }
        }
        return null;
    }

    public static MyTaskEnum[] getAllTasks() {
        return new MyTaskEnum[]{INVITE_NEW_USERS, SHARING_APPLETS, JOIN_GROUP, OPEN_VIP};
    }

    public long getType() {
        return type;
    }

}
