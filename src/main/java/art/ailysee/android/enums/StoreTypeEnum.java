/*
 * Enumerates app distribution channels, each with an upper-case store code, a lower-case key and a
 * display label. It also resolves a key string to a channel, falling back to PC when none matches.
 */
package art.ailysee.android.enums;

public enum StoreTypeEnum {

    GOOGLE_PLAY("GOOGLE_PLAY","google_play","google play"),
    XIAO_MI("XIAOMI","xiaomi","小米"),
    VIVO("VIVO","vivo","vivo"),
    OPPO("OPPO","oppo","oppo"),
    BAI_DU("BAIDU","baidu","百度"),
    HUA_WEI("HUAWEI","huawei","华为"),
    YING_YONG_BAO("TENCENT","yingyongbao","应用宝"),
    _360("SOFT360","_360","360"),

    PC("PC","pc","pc端"),
    ANDROID_GAME("ANDROID_GAME","android_game","游戏包"),
    ANDROID_GAME_HAOYOU("ANDROID_GAME_HAOYOU","android_game_haoyou","游戏包-好游快爆"),
    ANDROID_GAME_CHONGCHONG("ANDROID_GAME_CHONGCHONG","android_game_chongchong","游戏包-虫虫游戏"),
    ;

    private String storeType;
    private String value;
    private String desc;

    StoreTypeEnum(String storeType, String value, String desc) {
        this.storeType = storeType;
        this.value = value;
        this.desc = desc;
    }

    /**
     * Matches against the lower-case key (the second argument), not the store code. "xiaomi" gives
     * XIAO_MI, while "XIAOMI", null and unknown keys all give PC, so this never returns null.
     */
    public static StoreTypeEnum createStoreTypeEnum(String value) {

        if (value == null) {
            return PC;
        }

        for (StoreTypeEnum ste : StoreTypeEnum.values()) {
            if (value.equals(ste.getValue())) {
                return ste;
            }
        }

        return PC;
    }

    /**
     * New array per call, in declaration order.
     */
    public static StoreTypeEnum[] getAllStoreTypes() {
        return new StoreTypeEnum[]{
                GOOGLE_PLAY, XIAO_MI, VIVO, OPPO, BAI_DU, HUA_WEI, YING_YONG_BAO, _360, PC,
                ANDROID_GAME, ANDROID_GAME_HAOYOU, ANDROID_GAME_CHONGCHONG
        };
    }

    public String getStoreType() {
        return storeType;
    }

    public String getValue() {
        return value;
    }

}
