/*
 * Describes one order row: supplier and item names, time, int status, price as a string, picture,
 * reason and order number.
 */
package art.ailysee.android.bean.result;

public class OrderListItem {
    public long id;
    public String supplierName;
    public String name;
    public String createTime;
    public int status;
    public String price;
    public String picture;
    public String reason;
    public String orderNo;
}
