/*
 * Describes one model with its selectable styles; each style carries an id, name, pay type, image
 * and a selected flag.
 */
package art.ailysee.android.bean.result;

import java.util.List;

/**
 * ai-创作中 模型选择
 */
public class ModelList {

    public int id;
    public String name;
    public List<StyleListDTO> style_list;

    public static class StyleListDTO {
        public int id;
        public String name;
        public String pay_type;
        public String image_url;

        public boolean isSelect;
    }
}
