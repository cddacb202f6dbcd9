package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Usage statistics through Umeng; page views are counted as events named after the page.
 */
public class Analytics {
    public static void logEvent(Context context, String eventId) {
        if (context != null) {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
