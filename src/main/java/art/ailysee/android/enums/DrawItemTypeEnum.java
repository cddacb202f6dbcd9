/*
 * Maps the four type strings used by card entries to sets of drawable ids. createDrawItemTypeEnum
 * resolves a string, and the getters return its resources.
 */
package art.ailysee.android.enums;

import art.ailysee.android.R;

public enum DrawItemTypeEnum {

    /**
     * N passes 0 instead of a second level drawable, so getResId2 returns 0 for it. Callers using
     * that value must treat 0 as no resource.
     */
    N("N", "N", R.drawable.ic_rpg_draw_item_level_n, 0,
            R.drawable.ic_rpg_draw_item_bg_n, R.drawable.ic_rpg_main_task_bg_n),
    /**
     * The constant name is R_, but its type string is "R", and lookup compares type strings, so
     * "R" resolves here.
     */
    R_("R", "R", R.drawable.ic_rpg_draw_item_level_r, R.drawable.ic_rpg_draw_item_level_r_2,
            R.drawable.ic_rpg_draw_item_bg_r, R.drawable.ic_rpg_main_task_bg_r),
    SR("SR", "SR", R.drawable.ic_rpg_draw_item_level_sr, R.drawable.ic_rpg_draw_item_level_sr_2,
            R.drawable.ic_rpg_draw_item_bg_sr, R.drawable.ic_rpg_main_task_bg_sr),
    SSR("SSR", "SSR", R.drawable.ic_rpg_draw_item_level_ssr, R.drawable.ic_rpg_draw_item_level_ssr_2,
            R.drawable.ic_rpg_draw_item_bg_ssr, R.drawable.ic_rpg_main_task_bg_ssr);

    private String type;
    private String desc;
    private int resId;
    private int resId2;
    private int bgResId;
    private int rpgMainTaskResId;

    DrawItemTypeEnum(String type, String desc, int resId, int resId2, int bgResId, int rpgMainTaskResId) {
        this.type = type;
        this.desc = desc;
        this.resId = resId;
        this.resId2 = resId2;
        this.bgResId = bgResId;
        this.rpgMainTaskResId = rpgMainTaskResId;
    }

    /**
     * Compares type strings with case-sensitive equals. Null, an unknown string or a differently
     * cased value such as "sr" all fall back to N instead of returning null, so a bad value
     * silently shows the N resources.
     */
    public static DrawItemTypeEnum createDrawItemTypeEnum(String type) {
        if (type != null) {
            for (DrawItemTypeEnum drawItemTypeEnum : DrawItemTypeEnum.values()) {
                if (drawItemTypeEnum.getType().equals(type)) {
                    return drawItemTypeEnum;
                }
            }
        }
        return DrawItemTypeEnum.N;
    }

    public static DrawItemTypeEnum[] getAllItemTypes() {
        return new DrawItemTypeEnum[]{N, R_, SR, SSR};
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getResId() {
        return resId;
    }

    public int getResId2() {
        return resId2;
    }

    public int getRpgMainTaskResId() {
        return rpgMainTaskResId;
    }

    public String getType() {
        return type;
    }

}
