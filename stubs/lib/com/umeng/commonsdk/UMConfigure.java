// Plain stand-in for the unserved Umeng SDK (no analytics service here): every call does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }

    public static void setLogEnabled(boolean logEnabled) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
