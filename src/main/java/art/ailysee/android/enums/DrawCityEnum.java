/*
 * Holds a fixed table of four cities, each tying a numeric id to string and drawable resource ids,
 * plus a static builder of card entries for those cities. Callers turn a stored id into a constant
 * with createDrawCityEnum and then read resources through the getters. The same ids select which
 * block of card entries getRpgIllustratedHandbookInitData returns. Nothing is cached: each lookup
 * scans values(), and each list or array method builds a new object per call. The card strings
 * "N", "R", "SR" and "SSR" match the type strings of DrawItemTypeEnum, so its lookup resolves
 * them.
 */
package art.ailysee.android.enums;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.CardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration order matches cityId values 1 to 4 and the order of getAllCities, so values() and
 * getAllCities currently yield the same sequence.
 */
public enum DrawCityEnum {

    /**
     * Arguments run: id, name string, description string, then the draw background, draw bottom,
     * draw count, map, logo, city image and unlock-all city image drawables. They map onto the
     * fields by position, so a swapped pair of drawables still compiles but shows the wrong
     * picture.
     */
    CITY_1(1, R.string.str_rd_city_1, R.string.str_rd_city_1_d,
            R.drawable.ic_rpg_draw_1, R.drawable.ic_rpg_draw_1_b, R.drawable.ic_rpg_draw_1_t,
            R.drawable.ic_map_1, R.drawable.ic_rpg_map_city_logo_1, R.drawable.ic_city_image_1,
            R.drawable.ic_city_image_1_unlock_all),

    CITY_2(2, R.string.str_rd_city_2, R.string.str_rd_city_2_d,
            R.drawable.ic_rpg_draw_2, R.drawable.ic_rpg_draw_2_b, R.drawable.ic_rpg_draw_2_t,
            R.drawable.ic_map_2, R.drawable.ic_rpg_map_city_logo_2_selector, R.drawable.ic_city_image_2,
            R.drawable.ic_city_image_2_unlock_all),

    CITY_3(3, R.string.str_rd_city_3, R.string.str_rd_city_3_d,
            R.drawable.ic_rpg_draw_3, R.drawable.ic_rpg_draw_3_b, R.drawable.ic_rpg_draw_3_t,
            R.drawable.ic_map_3, R.drawable.ic_rpg_map_city_logo_3_selector, R.drawable.ic_city_image_3,
            R.drawable.ic_city_image_3_unlock_all),

    CITY_4(4, R.string.str_rd_city_4, R.string.str_rd_city_4_d,
            R.drawable.ic_rpg_draw_4, R.drawable.ic_rpg_draw_4_b, R.drawable.ic_rpg_draw_4_t,
            R.drawable.ic_map_4, R.drawable.ic_rpg_map_city_logo_4_selector, R.drawable.ic_city_image_4,
            R.drawable.ic_city_image_4_unlock_all);

    /**
     * This is the key that createDrawCityEnum and the card builder compare against. It must stay
     * unique across constants, since lookup returns the first match.
     */
    private int cityId;
    private int cityNameTextResId;
    private int cityDescTextResId;
    /**
     * Every resource field is a plain int, so the compiler cannot catch a string id placed where a
     * drawable id belongs.
     */
    private int drawBgImgResId;
    private int drawBottomImgResId;
    private int drawCountImgResId;
    private int cityMapImgResId;
    private int cityLogoImgResId;
    private int cityImageImgResId;
    private int cityImageUnlockAllImgResId;

    /**
     * Runs once per constant when the enum class initializes and only copies each argument into
     * the field of the same name, with no validation.
     */
    DrawCityEnum(int cityId,
                 int cityNameTextResId, int cityDescTextResId,
                 int drawBgImgResId, int drawBottomImgResId, int drawCountImgResId,
                 int cityMapImgResId, int cityLogoImgResId, int cityImageImgResId,
                 int cityImageUnlockAllImgResId) {
        this.cityId = cityId;
        this.cityNameTextResId = cityNameTextResId;
        this.cityDescTextResId = cityDescTextResId;
        this.drawBgImgResId = drawBgImgResId;
        this.drawBottomImgResId = drawBottomImgResId;
        this.drawCountImgResId = drawCountImgResId;
        this.cityMapImgResId = cityMapImgResId;
        this.cityLogoImgResId = cityLogoImgResId;
        this.cityImageImgResId = cityImageImgResId;
        this.cityImageUnlockAllImgResId = cityImageUnlockAllImgResId;
    }

    /**
     * Scans the four constants linearly, comparing cityId. It returns null rather than throwing
     * when nothing matches, so 0 or 5 give null and callers must check before calling a getter.
     * For 3 the loop stops at CITY_3 on its third pass.
     */
    public static DrawCityEnum createDrawCityEnum(int cityId) {
        for (DrawCityEnum drawCityEnum : DrawCityEnum.values()) {
            if (cityId == drawCityEnum.cityId) {
                return drawCityEnum;
            }
        }
        return null;
    }

    /**
     * Calls the two-argument form with isAll false, so only the block for the given id is built.
     * An id outside 1 to 4 yields an empty list.
     */
    public static List<CardListBean.CardListDTO> getRpgIllustratedHandbookInitData(int cityId) {
        return getRpgIllustratedHandbookInitData(false, cityId);
    }

    /**
     * Builds a fresh ArrayList by testing four independent if blocks in city order. When isAll is
     * true every block runs and cityId is ignored, giving 9 + 11 + 12 + 12 = 44 entries numbered 1
     * to 44. Otherwise at most one block matches, because the ids differ. In each entry the second
     * number is the first plus 100, e.g. 21 and 121. The result is never null.
     */
    public static List<CardListBean.CardListDTO> getRpgIllustratedHandbookInitData(boolean isAll, int cityId) {
        List<CardListBean.CardListDTO> cardListDTOList = new ArrayList<>();

        // CITY_1
        if (isAll || cityId == CITY_1.getCityId()) {
            // City 1 contributes entries 1 to 9: four "N", three "R", one "SR" and one "SSR".
            // Every block ends with its single "SSR" entry.
            cardListDTOList.add(new CardListBean.CardListDTO(1, 101, R.string.str_card_name_1, "N",
                    R.drawable.ic_map_achievement_1, R.drawable.ic_map_achievement_1_u));
            cardListDTOList.add(new CardListBean.CardListDTO(2, 102, R.string.str_card_name_2, "N",
                    R.drawable.ic_map_achievement_2, R.drawable.ic_map_achievement_2_u));
            cardListDTOList.add(new CardListBean.CardListDTO(3, 103, R.string.str_card_name_3, "N",
                    R.drawable.ic_map_achievement_3, R.drawable.ic_map_achievement_3_u));
            cardListDTOList.add(new CardListBean.CardListDTO(4, 104, R.string.str_card_name_4, "N",
                    R.drawable.ic_map_achievement_4, R.drawable.ic_map_achievement_4_u));
            cardListDTOList.add(new CardListBean.CardListDTO(5, 105, R.string.str_card_name_5, "R",
                    R.drawable.ic_map_achievement_5, R.drawable.ic_map_achievement_5_u));
            cardListDTOList.add(new CardListBean.CardListDTO(6, 106, R.string.str_card_name_6, "R",
                    R.drawable.ic_map_achievement_6, R.drawable.ic_map_achievement_6_u));
            cardListDTOList.add(new CardListBean.CardListDTO(7, 107, R.string.str_card_name_7, "R",
                    R.drawable.ic_map_achievement_7, R.drawable.ic_map_achievement_7_u));
            cardListDTOList.add(new CardListBean.CardListDTO(8, 108, R.string.str_card_name_8, "SR",
                    R.drawable.ic_map_achievement_8, R.drawable.ic_map_achievement_8_u));
            cardListDTOList.add(new CardListBean.CardListDTO(9, 109, R.string.str_card_name_9, "SSR",
                    R.drawable.ic_map_achievement_9, R.drawable.ic_map_achievement_9_u));
        }
        // CITY_2
        if (isAll || cityId == CITY_2.getCityId()) {
            // City 2 adds entries 10 to 20, eleven in all, so the call (false, 2) returns a list
            // of size 11 whose first entry holds 10 and 110.
            cardListDTOList.add(new CardListBean.CardListDTO(10, 110, R.string.str_card_name_10, "N",
                    R.drawable.ic_map_achievement_10, R.drawable.ic_map_achievement_10_u));
            cardListDTOList.add(new CardListBean.CardListDTO(11, 111, R.string.str_card_name_11, "N",
                    R.drawable.ic_map_achievement_11, R.drawable.ic_map_achievement_11_u));
            cardListDTOList.add(new CardListBean.CardListDTO(12, 112, R.string.str_card_name_12, "N",
                    R.drawable.ic_map_achievement_12, R.drawable.ic_map_achievement_12_u));
            cardListDTOList.add(new CardListBean.CardListDTO(13, 113, R.string.str_card_name_13, "N",
                    R.drawable.ic_map_achievement_13, R.drawable.ic_map_achievement_13_u));
            cardListDTOList.add(new CardListBean.CardListDTO(14, 114, R.string.str_card_name_14, "R",
                    R.drawable.ic_map_achievement_14, R.drawable.ic_map_achievement_14_u));
            cardListDTOList.add(new CardListBean.CardListDTO(15, 115, R.string.str_card_name_15, "R",
                    R.drawable.ic_map_achievement_15, R.drawable.ic_map_achievement_15_u));
            cardListDTOList.add(new CardListBean.CardListDTO(16, 116, R.string.str_card_name_16, "R",
                    R.drawable.ic_map_achievement_16, R.drawable.ic_map_achievement_16_u));
            cardListDTOList.add(new CardListBean.CardListDTO(17, 117, R.string.str_card_name_17, "R",
                    R.drawable.ic_map_achievement_17, R.drawable.ic_map_achievement_17_u));
            cardListDTOList.add(new CardListBean.CardListDTO(18, 118, R.string.str_card_name_18, "SR",
                    R.drawable.ic_map_achievement_18, R.drawable.ic_map_achievement_18_u));
            cardListDTOList.add(new CardListBean.CardListDTO(19, 119, R.string.str_card_name_19, "SR",
                    R.drawable.ic_map_achievement_19, R.drawable.ic_map_achievement_19_u));
            cardListDTOList.add(new CardListBean.CardListDTO(20, 120, R.string.str_card_name_20, "SSR",
                    R.drawable.ic_map_achievement_20, R.drawable.ic_map_achievement_20_u));
        }
        // CITY_3
        if (isAll || cityId == CITY_3.getCityId()) {
            // City 3 adds entries 21 to 32: four "N", four "R", three "SR" and one "SSR".
            cardListDTOList.add(new CardListBean.CardListDTO(21, 121, R.string.str_card_name_21, "N",
                    R.drawable.ic_map_achievement_21, R.drawable.ic_map_achievement_21_u));
            cardListDTOList.add(new CardListBean.CardListDTO(22, 122, R.string.str_card_name_22, "N",
                    R.drawable.ic_map_achievement_22, R.drawable.ic_map_achievement_22_u));
            cardListDTOList.add(new CardListBean.CardListDTO(23, 123, R.string.str_card_name_23, "N",
                    R.drawable.ic_map_achievement_23, R.drawable.ic_map_achievement_23_u));
            cardListDTOList.add(new CardListBean.CardListDTO(24, 124, R.string.str_card_name_24, "N",
                    R.drawable.ic_map_achievement_24, R.drawable.ic_map_achievement_24_u));
            cardListDTOList.add(new CardListBean.CardListDTO(25, 125, R.string.str_card_name_25, "R",
                    R.drawable.ic_map_achievement_25, R.drawable.ic_map_achievement_25_u));
            cardListDTOList.add(new CardListBean.CardListDTO(26, 126, R.string.str_card_name_26, "R",
                    R.drawable.ic_map_achievement_26, R.drawable.ic_map_achievement_26_u));
            cardListDTOList.add(new CardListBean.CardListDTO(27, 127, R.string.str_card_name_27, "R",
                    R.drawable.ic_map_achievement_27, R.drawable.ic_map_achievement_27_u));
            cardListDTOList.add(new CardListBean.CardListDTO(28, 128, R.string.str_card_name_28, "R",
                    R.drawable.ic_map_achievement_28, R.drawable.ic_map_achievement_28_u));
            cardListDTOList.add(new CardListBean.CardListDTO(29, 129, R.string.str_card_name_29, "SR",
                    R.drawable.ic_map_achievement_29, R.drawable.ic_map_achievement_29_u));
            cardListDTOList.add(new CardListBean.CardListDTO(30, 130, R.string.str_card_name_30, "SR",
                    R.drawable.ic_map_achievement_30, R.drawable.ic_map_achievement_30_u));
            cardListDTOList.add(new CardListBean.CardListDTO(31, 131, R.string.str_card_name_31, "SR",
                    R.drawable.ic_map_achievement_31, R.drawable.ic_map_achievement_31_u));
            cardListDTOList.add(new CardListBean.CardListDTO(32, 132, R.string.str_card_name_32, "SSR",
                    R.drawable.ic_map_achievement_32, R.drawable.ic_map_achievement_32_u));
        }
        // CITY_4
        if (isAll || cityId == CITY_4.getCityId()) {
            // City 4 adds entries 33 to 44 with the same mix as city 3. The string and drawable
            // names carry the entry's first number.
            cardListDTOList.add(new CardListBean.CardListDTO(33, 133, R.string.str_card_name_33, "N",
                    R.drawable.ic_map_achievement_33, R.drawable.ic_map_achievement_33_u));
            cardListDTOList.add(new CardListBean.CardListDTO(34, 134, R.string.str_card_name_34, "N",
                    R.drawable.ic_map_achievement_34, R.drawable.ic_map_achievement_34_u));
            cardListDTOList.add(new CardListBean.CardListDTO(35, 135, R.string.str_card_name_35, "N",
                    R.drawable.ic_map_achievement_35, R.drawable.ic_map_achievement_35_u));
            cardListDTOList.add(new CardListBean.CardListDTO(36, 136, R.string.str_card_name_36, "N",
                    R.drawable.ic_map_achievement_36, R.drawable.ic_map_achievement_36_u));
            cardListDTOList.add(new CardListBean.CardListDTO(37, 137, R.string.str_card_name_37, "R",
                    R.drawable.ic_map_achievement_37, R.drawable.ic_map_achievement_37_u));
            cardListDTOList.add(new CardListBean.CardListDTO(38, 138, R.string.str_card_name_38, "R",
                    R.drawable.ic_map_achievement_38, R.drawable.ic_map_achievement_38_u));
            cardListDTOList.add(new CardListBean.CardListDTO(39, 139, R.string.str_card_name_39, "R",
                    R.drawable.ic_map_achievement_39, R.drawable.ic_map_achievement_39_u));
            cardListDTOList.add(new CardListBean.CardListDTO(40, 140, R.string.str_card_name_40, "R",
                    R.drawable.ic_map_achievement_40, R.drawable.ic_map_achievement_40_u));
            cardListDTOList.add(new CardListBean.CardListDTO(41, 141, R.string.str_card_name_41, "SR",
                    R.drawable.ic_map_achievement_41, R.drawable.ic_map_achievement_41_u));
            cardListDTOList.add(new CardListBean.CardListDTO(42, 142, R.string.str_card_name_42, "SR",
                    R.drawable.ic_map_achievement_42, R.drawable.ic_map_achievement_42_u));
            cardListDTOList.add(new CardListBean.CardListDTO(43, 143, R.string.str_card_name_43, "SR",
                    R.drawable.ic_map_achievement_43, R.drawable.ic_map_achievement_43_u));
            cardListDTOList.add(new CardListBean.CardListDTO(44, 144, R.string.str_card_name_44, "SSR",
                    R.drawable.ic_map_achievement_44, R.drawable.ic_map_achievement_44_u));
        }

        // The list is a new object per call, so a caller may add to it or sort it without
        // affecting later results. Its order is city order, then entry number.
        return cardListDTOList;
    }

    /**
     * Returns a new array on each call, listing the constants explicitly. A new constant must also
     * be added here, or callers of this method will not see it, although values() would.
     */
    public static DrawCityEnum[] getAllCities() {
        return new DrawCityEnum[]{CITY_1, CITY_2, CITY_3, CITY_4};
    }

    public int getCityDescTextResId() {
        return cityDescTextResId;
    }

    /**
     * Passing this id to createDrawCityEnum returns this constant. The card builder compares
     * against it for each block.
     */
    public int getCityId() {
        return cityId;
    }

    public int getCityImageImgResId() {
        return cityImageImgResId;
    }

    /**
     * Each constant supplies both a city image and this unlock-all image. This method returns only
     * the second, and the choice between them is left to the caller.
     */
    public int getCityImageUnlockAllImgResId() {
        return cityImageUnlockAllImgResId;
    }

    public int getCityLogoImgResId() {
        return cityLogoImgResId;
    }

    public int getCityMapImgResId() {
        return cityMapImgResId;
    }

    public int getCityNameTextResId() {
        return cityNameTextResId;
    }

    public int getDrawBgImgResId() {
        return drawBgImgResId;
    }

    public int getDrawBottomImgResId() {
        return drawBottomImgResId;
    }

    public int getDrawCountImgResId() {
        return drawCountImgResId;
    }

}
