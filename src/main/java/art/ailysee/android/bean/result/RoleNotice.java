/*
 * Holds type and link type codes, a logo path, content and link url, plus a native image id and a
 * selected flag.
 */
package art.ailysee.android.bean.result;

/**
 * 角色动态-广播
 */
public class RoleNotice {

    public int type;
    public int link_type;
    public String logo_path;
    public String content;
    public String link_url;

    public int nativeImgId;
    public boolean isSelect;
}
