/*
 * Maps each of sixteen four-letter personality codes to the Android resources used to show it: a
 * background color, a circle drawable, a logo, a share image and six intro strings.
 * createStoreTypeEnum turns an incoming code string into a constant, and the getters then hand out
 * resource ids for views to load. The constants form four groups of four. Each group shares one
 * color and one circle drawable, while the logo, share image and intro strings belong to a single
 * code.
 */
package art.ailysee.android.enums;

import art.ailysee.android.R;

public enum PersonalityTypeEnum {
    /**
     * The value string equals the constant name for every entry, so a lookup by value agrees with
     * valueOf. The one difference is that an unknown code yields null instead of an exception.
     * This and the next three constants (INFJ, ENFJ, ENFP) share the B9A0FF color and circle pair.
     */
    INFP("INFP",
            R.color.color_B9A0FF,
            R.drawable.ic_personality_b9a0ff,
            R.drawable.ic_personality_infp,
            R.drawable.ic_personality_infp_share,
            new int[]{R.string.str_infp_d0, R.string.str_infp_d1, R.string.str_infp_d2,
                    R.string.str_infp_d3, R.string.str_infp_d4, R.string.str_infp_d5}),

    INFJ("INFJ",
            R.color.color_B9A0FF,
            R.drawable.ic_personality_b9a0ff,
            R.drawable.ic_personality_infj,
            R.drawable.ic_personality_infj_share,
            new int[]{R.string.str_infj_d0, R.string.str_infj_d1, R.string.str_infj_d2,
                    R.string.str_infj_d3, R.string.str_infj_d4, R.string.str_infj_d5}),

    ENFJ("ENFJ",
            R.color.color_B9A0FF,
            R.drawable.ic_personality_b9a0ff,
            R.drawable.ic_personality_enfj,
            R.drawable.ic_personality_enfj_share,
            new int[]{R.string.str_enfj_d0, R.string.str_enfj_d1, R.string.str_enfj_d2,
                    R.string.str_enfj_d3, R.string.str_enfj_d4, R.string.str_enfj_d5}),

    ENFP("ENFP",
            R.color.color_B9A0FF,
            R.drawable.ic_personality_b9a0ff,
            R.drawable.ic_personality_enfp,
            R.drawable.ic_personality_enfp_share,
            new int[]{R.string.str_enfp_d0, R.string.str_enfp_d1, R.string.str_enfp_d2,
                    R.string.str_enfp_d3, R.string.str_enfp_d4, R.string.str_enfp_d5}),

    /**
     * This and the next three constants, up to ISFJ, share the 81CD8D color and circle pair.
     */
    ESTJ("ESTJ",
            R.color.color_81CD8D,
            R.drawable.ic_personality_81cd8d,
            R.drawable.ic_personality_estj,
            R.drawable.ic_personality_estj_share,
            new int[]{R.string.str_estj_d0, R.string.str_estj_d1, R.string.str_estj_d2,
                    R.string.str_estj_d3, R.string.str_estj_d4, R.string.str_estj_d5}),

    ESFJ("ESFJ",
            R.color.color_81CD8D,
            R.drawable.ic_personality_81cd8d,
            R.drawable.ic_personality_esfj,
            R.drawable.ic_personality_esfj_share,
            new int[]{R.string.str_esfj_d0, R.string.str_esfj_d1, R.string.str_esfj_d2,
                    R.string.str_esfj_d3, R.string.str_esfj_d4, R.string.str_esfj_d5}),

    ISTJ("ISTJ",
            R.color.color_81CD8D,
            R.drawable.ic_personality_81cd8d,
            R.drawable.ic_personality_istj,
            R.drawable.ic_personality_istj_share,
            new int[]{R.string.str_istj_d0, R.string.str_istj_d1, R.string.str_istj_d2,
                    R.string.str_istj_d3, R.string.str_istj_d4, R.string.str_istj_d5}),

    ISFJ("ISFJ",
            R.color.color_81CD8D,
            R.drawable.ic_personality_81cd8d,
            R.drawable.ic_personality_isfj,
            R.drawable.ic_personality_isfj_share,
            new int[]{R.string.str_isfj_d0, R.string.str_isfj_d1, R.string.str_isfj_d2,
                    R.string.str_isfj_d3, R.string.str_isfj_d4, R.string.str_isfj_d5}),

    /**
     * This and the next three constants, up to ESFP, share the FFC42D color and circle pair.
     */
    ISFP("ISFP",
            R.color.color_FFC42D,
            R.drawable.ic_personality_ffc42d,
            R.drawable.ic_personality_isfp,
            R.drawable.ic_personality_isfp_share,
            new int[]{R.string.str_isfp_d0, R.string.str_isfp_d1, R.string.str_isfp_d2,
                    R.string.str_isfp_d3, R.string.str_isfp_d4, R.string.str_isfp_d5}),

    ISTP("ISTP",
            R.color.color_FFC42D,
            R.drawable.ic_personality_ffc42d,
            R.drawable.ic_personality_istp,
            R.drawable.ic_personality_istp_share,
            new int[]{R.string.str_istp_d0, R.string.str_istp_d1, R.string.str_istp_d2,
                    R.string.str_istp_d3, R.string.str_istp_d4, R.string.str_istp_d5}),

    ESTP("ESTP",
            R.color.color_FFC42D,
            R.drawable.ic_personality_ffc42d,
            R.drawable.ic_personality_estp,
            R.drawable.ic_personality_estp_share,
            new int[]{R.string.str_estp_d0, R.string.str_estp_d1, R.string.str_estp_d2,
                    R.string.str_estp_d3, R.string.str_estp_d4, R.string.str_estp_d5}),

    ESFP("ESFP",
            R.color.color_FFC42D,
            R.drawable.ic_personality_ffc42d,
            R.drawable.ic_personality_esfp,
            R.drawable.ic_personality_esfp_share,
            new int[]{R.string.str_esfp_d0, R.string.str_esfp_d1, R.string.str_esfp_d2,
                    R.string.str_esfp_d3, R.string.str_esfp_d4, R.string.str_esfp_d5}),

    /**
     * This and the remaining three constants share the 6DB9FF color and circle pair. A constant
     * added after ENTJ must also be listed in getAllTypes.
     */
    INTJ("INTJ",
            R.color.color_6DB9FF,
            R.drawable.ic_personality_6db9ff,
            R.drawable.ic_personality_intj,
            R.drawable.ic_personality_intj_share,
            new int[]{R.string.str_intj_d0, R.string.str_intj_d1, R.string.str_intj_d2,
                    R.string.str_intj_d3, R.string.str_intj_d4, R.string.str_intj_d5}),

    INTP("INTP",
            R.color.color_6DB9FF,
            R.drawable.ic_personality_6db9ff,
            R.drawable.ic_personality_intp,
            R.drawable.ic_personality_intp_share,
            new int[]{R.string.str_intp_d0, R.string.str_intp_d1, R.string.str_intp_d2,
                    R.string.str_intp_d3, R.string.str_intp_d4, R.string.str_intp_d5}),

    ENTP("ENTP",
            R.color.color_6DB9FF,
            R.drawable.ic_personality_6db9ff,
            R.drawable.ic_personality_entp,
            R.drawable.ic_personality_entp_share,
            new int[]{R.string.str_entp_d0, R.string.str_entp_d1, R.string.str_entp_d2,
                    R.string.str_entp_d3, R.string.str_entp_d4, R.string.str_entp_d5}),

    ENTJ("ENTJ",
            R.color.color_6DB9FF,
            R.drawable.ic_personality_6db9ff,
            R.drawable.ic_personality_entj,
            R.drawable.ic_personality_entj_share,
            new int[]{R.string.str_entj_d0, R.string.str_entj_d1, R.string.str_entj_d2,
                    R.string.str_entj_d3, R.string.str_entj_d4, R.string.str_entj_d5})
    ;

    /**
     * Code matched by createStoreTypeEnum; it is unique across the sixteen constants.
     */
    private String value;
    private int bgColorResId;
    /**
     * Same drawable for all four constants of a color group.
     */
    private int circleListResId;
    private int logoResId;
    private int shareResId;
    /**
     * Six string ids, indices 0 to 5.
     */
    private int[] introStrResId;

    /**
     * Keeps the array reference as given, so each constant holds the array literal built in its
     * own declaration.
     */
    PersonalityTypeEnum(String value, int bgColorResId, int circleListResId, int logoResId, int shareResId, int[] introStrResId) {
        this.value = value;
        this.bgColorResId = bgColorResId;
        this.circleListResId = circleListResId;
        this.logoResId = logoResId;
        this.shareResId = shareResId;
        this.introStrResId = introStrResId;
    }

    /**
     * Despite its name, resolves a personality code, not a store type. Null, or any string that is
     * not exactly one of the sixteen codes, returns null, so callers must null-check. Matching is
     * case-sensitive: "INTJ" gives INTJ but "intj" gives null.
     */
    public static PersonalityTypeEnum createStoreTypeEnum(String value) {

        if (value == null) {
            return null;
        }

        // Linear scan over sixteen entries; codes are unique, so at most one can match.
        for (PersonalityTypeEnum pte : PersonalityTypeEnum.values()) {
            if (value.equals(pte.getValue())) {
                return pte;
            }
        }

        return null;
    }

    /**
     * Builds a new array on each call, in the same order as the declarations, so callers may
     * reorder or edit it without touching the enum.
     */
    public static PersonalityTypeEnum[] getAllTypes() {
        return new PersonalityTypeEnum[]{
                INFP,INFJ,ENFJ,ENFP,ESTJ,ESFJ,ISTJ,ISFJ,ISFP,ISTP,ESTP,ESFP,INTJ,INTP,ENTP,ENTJ
        };
    }

    public int getBgColorResId() {
        return bgColorResId;
    }
    public int getCircleListResId() {
        return circleListResId;
    }
    /**
     * Returns the constant's own array, not a copy. Writing into it would change the intro strings
     * seen by every later caller.
     */
    public int[] getIntroStrResId() {
        return introStrResId;
    }
    public int getLogoResId() {
        return logoResId;
    }
    public int getShareResId() {
        return shareResId;
    }
    public String getValue() {
        return value;
    }
}
