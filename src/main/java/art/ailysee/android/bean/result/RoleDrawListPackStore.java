/*
 * Describes a pack store entry with name, price and discount price, plus a selected flag.
 */
package art.ailysee.android.bean.result;

public class RoleDrawListPackStore {

    public int store_id;
    public String name;
    public double price;
    public double discount_price;

    //自定义
    public boolean isSelect;
}
