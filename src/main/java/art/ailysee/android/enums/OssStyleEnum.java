/*
 * Holds seven style strings, "100w" through "1200w", exposed through getStyle. There is no lookup
 * from a string back to a constant.
 */
package art.ailysee.android.enums;

public enum OssStyleEnum {

    OSS_100w("100w", "宽度按照100，高度按比例缩放;固定宽度"),
    OSS_200w("200w", "宽度按照200，高度按比例缩放;固定宽度"),
    OSS_300w("300w", "宽度按照300，高度按比例缩放;固定宽度"),
    OSS_500w("500w", "宽度按照500，高度按比例缩放;固定宽度"),
    OSS_700w("700w", "宽度按照700，高度按比例缩放;固定宽度"),
    OSS_900w("900w", "宽度按照900，高度按比例缩放;固定宽度"),
    OSS_1200w("1200w", "宽度按照1200，高度按比例缩放;固定宽度");

    private String style;
    private String desc;

    OssStyleEnum(String style, String desc) {
        this.style = style;
        this.desc = desc;
    }

    /**
     * Builds a new array per call, ordered by the number in each style from 100 to 1200.
     */
    public static OssStyleEnum[] getAllStyles() {
        return new OssStyleEnum[]{OSS_100w, OSS_200w, OSS_300w, OSS_500w, OSS_700w, OSS_900w, OSS_1200w};
    }

    public String getStyle() {
        return style;
    }

}
