/*
 * General-purpose row data shared by many screens: key, value, hint and code pairs, selection
 * state, a local image resource, and remote image or video addresses. Each constructor fills only
 * the fields one use needs and leaves the rest at null, zero or false, so readers must know which
 * constructor built the object.
 */
package art.ailysee.android.bean.other;

import android.text.TextUtils;

/**
 * description 标题 值 对应url的 页面需要的 部分key-value
 */
public class StringKeyValueBean {
    public String title;
    public String value;
    /**
     * 参考 value 数据
     */
    public String valueHint;
    public String key;
    public String code;

    public int nativeImgId;
    public int nativeImgId2;
    public long codeInt;
    public double valueDouble;
    public boolean isSelect;
    public boolean isVideo;

    /**
     * Returns imgUrl when it has text. Otherwise a video falls back to videoUrl, and anything else
     * returns the empty or null imgUrl. For example, isVideo true, imgUrl null and videoUrl
     * "v.mp4" give "v.mp4".
     */
    public String getCoverUrl() {
        if (TextUtils.isEmpty(imgUrl)) {
            return isVideo ? videoUrl : imgUrl;
        }
        return imgUrl;
    }

    //视频地址 远端
    public String videoUrl;
    //封面地址 也是默认查看的图片地址 远端
    public String imgUrl;
    //查看原图的地址 远端
    public String originalImgUrl;
    //视频时长
    public long duration;
    //视频文件大小
    public long size;
    public long id;

    /**
     * No constructor sets these remote flags and URLs, so they must be assigned directly.
     */
    public boolean isRemoteVideo;
    public boolean isRemoteImg;
    public String remoteUrlVideo;
    public String remoteUrlImg;

    public StringKeyValueBean() {
    }

    public StringKeyValueBean(String key, boolean isSelect) {
        this.key = key;
        this.isSelect = isSelect;
    }

    public StringKeyValueBean(String title, int nativeImgId, long codeInt) {
        this.title = title;
        this.nativeImgId = nativeImgId;
        this.codeInt = codeInt;
    }

    /**
     * Same as the four-argument media constructor, plus a separate original image address for
     * full-size viewing.
     */
    public StringKeyValueBean(boolean isVideo, String title, String imgUrl, String originalImgUrl, String videoUrl) {
        this.isVideo = isVideo;
        this.title = title;
        this.imgUrl = imgUrl;
        this.originalImgUrl = originalImgUrl;
        this.videoUrl = videoUrl;
    }

    public StringKeyValueBean(boolean isVideo, String title, String imgUrl, String videoUrl) {
        this.isVideo = isVideo;
        this.title = title;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    public StringKeyValueBean(String key, boolean isSelect, long codeInt) {
        this.key = key;
        this.isSelect = isSelect;
        this.codeInt = codeInt;
    }

    public StringKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StringKeyValueBean(String key, String value, String valueHint, String code) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
        this.code = code;
    }

    public StringKeyValueBean(String key, String value, String valueHint, long codeInt) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
        this.codeInt = codeInt;
    }

    public StringKeyValueBean(String key, String value, String valueHint) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
    }

    public StringKeyValueBean(String key, String value, String valueHint, boolean isSelect) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
        this.isSelect = isSelect;
    }
}
