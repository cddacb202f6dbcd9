/*
 * Lists six dress-up categories, each with a type string, a second string and two drawable ids,
 * and converts type strings back to constants.
 */
package art.ailysee.android.enums;

import art.ailysee.android.R;

public enum DressUpTypeEnum {

    CLOTHES("CLOTHES", "服装", R.drawable.ic_dress_up_clothes_selector, R.drawable.ic_dress_up_clothes_w),
    HAIRSTYLE("HAIRSTYLE", "发型", R.drawable.ic_dress_up_hair_selector, R.drawable.ic_dress_up_hair_w),
    HEAD("HEAD", "头饰", R.drawable.ic_dress_up_head_selector, R.drawable.ic_dress_up_head_w),
    HAIR_COLOR("HAIR_COLOR", "发色", R.drawable.ic_dress_up_color_selector, R.drawable.ic_dress_up_color_w),
    EYES("EYES", "美瞳", R.drawable.ic_dress_up_eye_selector, R.drawable.ic_dress_up_eye_w),
    PENDANT("PENDANT", "挂件", R.drawable.ic_dress_up_pendant_selector, R.drawable.ic_dress_up_pendant_w);

    private String type;
    private String desc;
    private int resId;
    private int titleResId;

    DressUpTypeEnum(String type, String desc, int resId, int titleResId) {
        this.type = type;
        this.desc = desc;
        this.resId = resId;
        this.titleResId = titleResId;
    }

    /**
     * Requires an exact, case-sensitive match on type. Null or an unknown string such as "hair"
     * returns null, unlike the fallback in DrawItemTypeEnum, so callers need a null check.
     */
    public static DressUpTypeEnum createDressUpTypeEnum(String type) {
        if (type != null) {
            for (DressUpTypeEnum dressUpTypeEnum : DressUpTypeEnum.values()) {
                if (dressUpTypeEnum.getType().equals(type)) {
                    return dressUpTypeEnum;
                }
            }
        }
        return null;
    }

    /**
     * Built by hand in declaration order; a new constant is left out here until it is added.
     */
    public static DressUpTypeEnum[] getAllDressUpTypes() {
        return new DressUpTypeEnum[]{CLOTHES, HAIRSTYLE, HEAD, HAIR_COLOR, EYES, PENDANT};
    }

    public String getDesc() {
        return desc;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the second drawable of each pair; it is read separately from getResId.
     */
    public int getTitleResId() {
        return titleResId;
    }

    public String getType() {
        return type;
    }

}
