package art.ailysee.android.bean.result;

public class PayInitWx {

    //	支付订单id
    public long pay_order_id;
    //	购买订单id
    public long purchase_order_id;

    //	appid
    public String app_id;
    //	预付款id
    public String prepay_id;
    //	商户id
    public String partner_id;
    //	时间戳
    public String timestamp;
    //	随机字符串
    public String nonce_str;
    //	签名
    public String pay_sign;
    //	签名类型
    public String sign_type;
}
