package art.ailysee.android.enums;

/**
 * Pay channels. getType is the channel code in PayType.channel and in the pay_type sent with an
 * order; compare it with equals.
 */
public enum PayChannelEnum {

    ALIPAY("ALIPAY", "支付宝"),
    WECHAT("WECHAT", "微信");

    private String type;
    private String desc;

    PayChannelEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

}
