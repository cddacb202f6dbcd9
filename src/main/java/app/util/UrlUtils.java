/*
 * Normalizes image URLs and can append a resize-and-watermark processing query. The sizing
 * shortcuts all pass a style to applyStyle, which trims the URL and returns an empty string for
 * null or empty input, while applyWatermarkStyle builds the processing query by hand.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import art.ailysee.android.R;
import art.ailysee.android.enums.OssStyleEnum;

import pay.AppContextHolder;

public class UrlUtils {

    // 样式参数暂不生效，只去除首尾空格
    public static String applyStyle(String url, OssStyleEnum style) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.trim();
    }

    /**
     * 给图片地址添加缩放和水印样式
     *
     * @param url                     图片的地址
     * @param isAddWaterMark          是否添加水印
     * @param isAddWaterMark750Or1500 添加水印750  or 1500
     * @param waterMarkTime           水印的时间
     * @return 样式处理过后的地址
     */
    public static String applyWatermarkStyle(String url, boolean isAddWaterMark, boolean isAddWaterMark750Or1500, String waterMarkTime) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        url = url.trim();
        // Only URLs beginning with http (https included) that do not end in .gif get the
        // watermark; both tests are case-sensitive.
        if (isAddWaterMark && url.startsWith("http") && !url.endsWith(".gif")) {
            // The watermark text is the app name, followed by a full-width colon and the time when
            // one is given.
            String text = AppContextHolder.getInstance().getContext().getString(R.string.app_name_release) + (TextUtils.isEmpty(waterMarkTime) ? "" : "：" + waterMarkTime);
            // URL_SAFE base64 keeps + and / out of the query; the next line strips the = padding,
            // and trim drops the line terminator the encoder adds when NO_WRAP is not set.
            String base64Str = Base64.encodeToString(text.getBytes(), Base64.URL_SAFE);
            base64Str = base64Str.replaceAll("=", "").trim();
            StringBuilder stringBuilder = new StringBuilder(url);
            // Appends with & when the URL already has a query, else with ?.
            stringBuilder.append(url.contains("?") ? "&" : "?");
            stringBuilder.append("x-oss-process=image/resize,");
            // Resize width is 1500 when the flag is true, else 750; after it come an image overlay
            // and a white size-24 text overlay at fixed offsets.
            stringBuilder.append(isAddWaterMark750Or1500 ? "w_1500" : "w_750");
            stringBuilder.append(",m_lfit,/watermark,x_24,y_60,image_d2F0ZXJtYXJrL2FpbHlzZWUucG5n,/watermark,x_24,y_24,text_");
            stringBuilder.append(base64Str);
            stringBuilder.append(",color_FFFFFF,size_24");
            url = stringBuilder.toString();
        }
        return url;
    }


    public static String trimUrl(String url) {
        return applyStyle(url, null);
    }

    public static String to100w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_100w);
    }

    public static String to1200w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_1200w);
    }

    public static String to200w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_200w);
    }

    public static String to300w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_300w);
    }

    public static String to500w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_500w);
    }

    public static String to700w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_700w);
    }

    public static String to900w(String url) {
        return applyStyle(url, OssStyleEnum.OSS_900w);
    }

}
