/*
 * Serializable payment status parameters: the order id, whether the order buys VIP, and the VIP
 * title.
 */
package art.ailysee.android.bean.other;

import java.io.Serializable;

public class OrderPayStatusParam implements Serializable {
    public long orderId;
    public boolean buyVip;
    public String vipTitle;

    /**
     * The arguments come in a different order from the fields: buyVip, vipTitle, then orderId.
     */
    public OrderPayStatusParam(boolean buyVip, String vipTitle, long orderId) {
        this.buyVip = buyVip;
        this.vipTitle = vipTitle;
        this.orderId = orderId;
    }

    /**
     * Leaves all fields at their defaults.
     */
    public OrderPayStatusParam() {
    }
}
