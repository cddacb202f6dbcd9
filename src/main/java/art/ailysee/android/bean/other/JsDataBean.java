package art.ailysee.android.bean.other;

/**
 * description java 向 js 发送数据 bean
 */
public class JsDataBean {
    /**
     * 黑名单提示
     */
    public boolean isBlack;
    /**
     * 复制文本
     */
    public String pasteText;
    /**
     * 是否强制登录
     */
    public boolean forceLogin;
    /**
     * 调用打电话
     */
    public String phoneNumber;
    /**
     * 获取 token
     */
    public String token;
    /**
     * 获取灵魂币数据 android 使用
     */
    public String soul;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 获取用户的uid
     */
    public String uid;
    /**
     * 需要关闭的页面 1为TabIndex,2为web页面  跳转的页面
     */
    public String toPage;
    /**
     * App 的tabIndex 页面 0 为首页（广场），1为消息管理页，2为设置页，3为佑护人绑定页面（新），4为个人详情新页，< 0 会强制退回首页
     */
    public int tabIndex;
    /**
     * 跳转到h5 界面（登录过期、余额不足（需要充灵魂币）、实名认证）
     */
    public String h5Url;
    /**
     * 需要保存的图片地址
     */
    public String imageUrl;
    /**
     * 直发评论id
     */
    public long itemId;
    //需要分享的图部分
    public String share_title;
    /**
     * Together with share_title, these describe one share. Unset strings stay null and unset
     * numbers stay 0.
     */
    public String share_description;
    public String share_linkUrl;
    public String share_imgUrl;
}
