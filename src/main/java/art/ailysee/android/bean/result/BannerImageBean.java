/*
 * Describes one banner entry: its image, link and link type, name, a login flag and native
 * resource and step values.
 */
package art.ailysee.android.bean.result;

public class BannerImageBean {
    public String image_url;
    public String url ;
    public String url_type;
    public String name;
    //授权后启用权限
    public int needLogin;
    public int nativeResID;
    public int nativeStep;
}
