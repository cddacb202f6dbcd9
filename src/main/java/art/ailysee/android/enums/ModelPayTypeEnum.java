package art.ailysee.android.enums;

/**
 * pay_type of a model style. FREE_LIMIT styles are free for VIP members only; the style list marks
 * them with the VIP tag.
 */
public enum ModelPayTypeEnum {

    FREE_LIMIT("FREE_LIMIT", "会员限免");

    private String type;
    private String desc;

    ModelPayTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

}
