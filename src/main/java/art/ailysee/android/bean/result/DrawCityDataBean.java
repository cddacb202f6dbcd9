/*
 * Wraps a list of card packs, each with a name, logo, back and base images, description, count,
 * unlock flag and a selected flag. PackListDTO is Serializable, so a single pack can be written
 * out on its own.
 */
package art.ailysee.android.bean.result;

import java.io.Serializable;
import java.util.List;

public class DrawCityDataBean {

    public List<PackListDTO> pack_list;

    public static class PackListDTO implements Serializable {
        public int pack_id;
        public String name;
        public String card_logo_url;
        public String card_back_url;
        public String card_base_url;
        public String description;
        public int count;
        public boolean map_un_lock;
        public String word_back;

        public boolean isSelect;
    }
}
