/*
 * Describes a chat background option with id, name, image, an in-use flag and a selected flag.
 */
package art.ailysee.android.bean.result;

public class RpgChatSetBg {

    public int background_id;
    public String item_name;
    public String image_url;
    public boolean used;

    //自定义
    public boolean isSelect;
}
