/*
 * Describes a dress-up item: title, cover, price and discount price, description, type, owned
 * flag, mark, label, images and a selected flag.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class RpgDressUp {

    public int dress_id;
    public String title;
    public String cover_image;
    public double price;
    public double discount_price;
    public String description;
    public String type;
    public boolean hold;

    public int dress_mark;
    public String label;
    public List<String> images;

    //自定义
    public boolean isSelect;

    /**
     * The only constructor sets just id, cover, price and hold; every other field keeps its
     * default.
     */
    public RpgDressUp(int dress_id, String cover_image, double price, boolean hold) {
        this.dress_id = dress_id;
        this.cover_image = cover_image;
        this.price = price;
        this.hold = hold;
    }
}
