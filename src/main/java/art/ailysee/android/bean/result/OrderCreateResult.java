/*
 * Holds a created order's id, order number and create and end times, as a Serializable object.
 */
package art.ailysee.android.bean.result;

import java.io.Serializable;

/**
 * 订单创建的结果
 */
public class OrderCreateResult implements Serializable {

    public long id;
    public String orderNo;
    public String createTime;
    public String endTime;
}
