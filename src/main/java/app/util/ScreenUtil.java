package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Screen sizes, the status bar height, and the font-scale adaption that the Application and
 * BaseActivity apply to their context and resources.
 */
public class ScreenUtil {

    /** 屏幕宽度（像素） */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（像素） */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取系统 dimen status_bar_height；没有该资源时为 0
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * Wraps the base context in one whose configuration uses the given font scale, so text sizes
     * do not follow the system font setting.
     */
    public static Context createScaledContext(Context base, float fontScale) {
        if (base == null) {
            return null;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (configuration.fontScale == fontScale) {
            return base;
        }
        configuration.fontScale = fontScale;
        return base.createConfigurationContext(configuration);
    }

    /**
     * Puts the given font scale back into resources whose configuration has drifted from it, and
     * returns the same resources.
     */
    public static Resources scaleResources(Context context, Resources resources, float fontScale) {
        if (resources != null && resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.fontScale = fontScale;
            resources.getDisplayMetrics().scaledDensity = resources.getDisplayMetrics().density * fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 设备标识（ANDROID_ID），取不到时返回 ""
     */
    public static String getDeviceId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return TextUtils.isEmpty(androidId) ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /** 关闭页面 */
    public static void dismiss(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
