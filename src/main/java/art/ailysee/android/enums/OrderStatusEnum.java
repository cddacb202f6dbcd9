package art.ailysee.android.enums;

/**
 * Status of a purchase order from vip/purchase/check_result. A status that ends with
 * PAY_SUCCESS's status counts as paid; every other status is unpaid.
 */
public enum OrderStatusEnum {

    PAY_SUCCESS("PAY_SUCCESS", "支付成功");

    private String status;
    private String desc;

    OrderStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

}
