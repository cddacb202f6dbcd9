// Plain stand-in for the unserved Umeng SDK (no analytics service here): every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public enum PageMode {
        AUTO
    }
}
