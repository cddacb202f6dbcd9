/*
 * Holds the generated link as one url string.
 */
package art.ailysee.android.bean.result;

/**
 * 微信小程序 生成对应的URI链接
 */
public class ShareMpUrlLinkGenerate {
    public String url;
}
