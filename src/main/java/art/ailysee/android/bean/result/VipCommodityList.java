package art.ailysee.android.bean.result;

public class VipCommodityList {
    public int id;
    public String name;
    public int days;
    /**
     * Prices are doubles, so rounding applies when comparing or summing them.
     */
    public double price;
    public double discount_price;
    public String tag;
    public boolean isSelect;
    public CopyrightDTO copyright;


}
