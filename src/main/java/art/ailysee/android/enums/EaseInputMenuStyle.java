/*
 * Enumerates five input menu configurations with no fields; getAllMenuStyles returns a new array
 * of them in declaration order on each call.
 */
package art.ailysee.android.enums;

public enum EaseInputMenuStyle {

    //    全部显示
    All,
    //    禁用语音
    DISABLE_VOICE,
    //    禁用表情
    DISABLE_EMOJICON,
    //    禁用语音和表情
    DISABLE_VOICE_EMOJICON,
    //    仅文字
    ONLY_TEXT;

    public static EaseInputMenuStyle[] getAllMenuStyles() {
        return new EaseInputMenuStyle[]{All, DISABLE_VOICE, DISABLE_EMOJICON, DISABLE_VOICE_EMOJICON, ONLY_TEXT};
    }

}
