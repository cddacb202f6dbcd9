/*
 * Lists three role states, each carrying the same string as its name. getAllStatuses returns a new
 * array in declaration order.
 */
package art.ailysee.android.enums;

public enum RoleStatusEnum {
    NORMAL("NORMAL"),
    TRAVEL("TRAVEL"),
    TRAVEL_FINISH("TRAVEL_FINISH")
    ;

    private String status;

    RoleStatusEnum(String status) {
        this.status = status;
    }

    public static RoleStatusEnum[] getAllStatuses() {
        return new RoleStatusEnum[]{
                NORMAL,TRAVEL,TRAVEL_FINISH
        };
    }

    public String getStatus() {
        return status;
    }

}
