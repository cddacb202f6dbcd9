/*
 * Payment option row with selection and availability flags; it maps its channel string to a name
 * and a logo resource.
 */
package art.ailysee.android.bean.other;

import art.ailysee.android.R;
import art.ailysee.android.enums.PayChannelEnum;

/**
 * 支付方式
 */
public class PayType {
    //是否选中
    public boolean isSelect;

    //可用否
    public boolean valid = true;

    public String channel;

    /**
     * Compares the channel against the channel enum types. A null or unknown channel returns 0,
     * which is never a valid resource id, so callers must check for it.
     */
    public int getNameResId() {
        if (PayChannelEnum.ALIPAY.getType().equals(channel)) {
            return R.string.str_pay_type_alipay;
        } else if (PayChannelEnum.WECHAT.getType().equals(channel)) {
            return R.string.str_pay_type_wx;
        }
        return 0;
    }

    /**
     * Uses the same matching as getNameResId and returns the logo drawable, or 0.
     */
    public int getLogoId() {
        if (PayChannelEnum.ALIPAY.getType().equals(channel)) {
            return R.drawable.ic_pay_type_alipay;
        } else if (PayChannelEnum.WECHAT.getType().equals(channel)) {
            return R.drawable.ic_pay_type_wx;
        }
        return 0;
    }
}
