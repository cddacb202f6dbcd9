/*
 * Names five upload categories by a type string each; getType returns the string and
 * getAllUploadFiles lists the categories in declaration order.
 */
package art.ailysee.android.enums;

public enum OssUploadFileEnum {

    AI_IMAGE("aiImage", "ai图片类型"),
    USER_AVATAR("userAvatar", "用户头像"),
    BACKGROUND("background", "背景图"),
    IDENTITY("identity", "实名信息"),
    STAR("star", "星球图");

    private String type;
    private String desc;

    OssUploadFileEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Builds a new array on each call.
     */
    public static OssUploadFileEnum[] getAllUploadFiles() {
        return new OssUploadFileEnum[]{AI_IMAGE, USER_AVATAR, BACKGROUND, IDENTITY, STAR};
    }

    public String getType() {
        return type;
    }

}
