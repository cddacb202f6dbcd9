/*
 * Holds the purchase order id together with an Alipay order string and a WeChat order object.
 */
package art.ailysee.android.bean.result;

public class PayInit {

    //	购买订单id
    public long purchase_order_id;
    //	支付宝信息
    public String order_str;
    //	微信订单信息
    public PayInitWx wechat_order;
}
