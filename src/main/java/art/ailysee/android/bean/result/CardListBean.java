/*
 * Holds a card collection: an unlock-all flag and image, plus a list of cards. Each CardListDTO is
 * built empty or through one of two constructors that fill different field sets, one by ids and
 * int image ids, the other by names and image strings with a held flag.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class CardListBean {
    public boolean unlock_all;
    public String unlock_all_image;
    public List<CardListDTO> card_list;

    public static class CardListDTO {
        public int card_id;
        public int scene_id;
        public int card_name_id;
        public String card_name;
        public String card_image;
        public String card_level;
        public boolean is_new;

        public int imgId;
        public int imgIdUn;
        public String locked_image;
        public boolean hold;

        /**
         * Leaves every field at its default, so all strings are null and all ints are 0.
         */
        public CardListDTO() {
        }

        /**
         * Fills the id-based fields and both int image ids; card_name, card_image and locked_image
         * stay null and hold stays false.
         */
        public CardListDTO(int card_id, int scene_id, int card_name_id, String card_level, int imgId, int imgIdUn) {
            this.card_id = card_id;
            this.scene_id = scene_id;
            this.card_name_id = card_name_id;
            this.card_level = card_level;
            this.imgId = imgId;
            this.imgIdUn = imgIdUn;
        }

        /**
         * Fills the string-based fields; card_id, card_name_id, imgId and imgIdUn stay 0.
         */
        public CardListDTO(int scene_id, String card_name, String card_level, String card_image, String locked_image, boolean hold) {
            this.card_image = card_image;
            this.scene_id = scene_id;
            this.card_name = card_name;
            this.card_level = card_level;
            this.locked_image = locked_image;
            this.hold = hold;
        }
    }
}
