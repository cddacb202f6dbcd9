/*
 * Checks whether any app handles the alipays: scheme and opens payment URIs through ACTION_VIEW
 * intents. openAlipayUri combines the check, which toasts when nothing handles the scheme, with
 * the launch.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 支付宝相关的基本操作
 */
public class AlipayUtils {
    /**
     * 判断是否已经安装支付宝客户端
     * 通过尝试解析alipays://协议的Intent来判断是否有能够处理此协议的支付宝应用
     *
     * @param activity Activity上下文，用于获取包管理器
     * @param showTip  当未检测到已安装的支付宝客户端时是否显示提示信息
     * @return true:已经安装支付宝客户端; false:未安装支付宝客户端
     */
    public static boolean isAlipayInstalled(Activity activity, boolean showTip) {

        PackageManager packageManager = activity.getPackageManager();
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        boolean installed = alipayIntent.resolveActivity(packageManager) != null;
        if (showTip && !installed) {
            ToastUtils.show(activity, "未检测到支付宝客户端，请安装后重试");
        }
        return installed;
    }

    public static void openUri(Activity activity, String paymentString) {

            // Hands the string to whatever activity resolves the VIEW intent; no installation
            // check is made here, so callers that need one use openAlipayUri.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentString)));
    }

    public static void openAlipayUri(Activity activity, String orderInfo) {
        // Passing true shows the not-installed toast, and then the method returns without
        // launching anything.
        if (!isAlipayInstalled(activity, true)) {
            return;
        }
        openUri(activity, orderInfo);
    }

    public static boolean isAlipayScheme(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("alipays:");
    }
}
