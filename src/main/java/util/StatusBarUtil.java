package util;

import android.app.Activity;

import app.util.StatusBarUtils;

public class StatusBarUtil {
    /**
     * Light status bar icons, for the dark green screens (as RpgNotificationActivity sets them).
     */
    public static void setup(Activity activity) {
        StatusBarUtils.getStatusBarMode(activity);
    }
}
