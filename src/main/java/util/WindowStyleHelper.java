package util;

import android.content.Context;

/**
 * The channel this build was published to.
 */
public class WindowStyleHelper {
    /**
     * The UMENG_CHANNEL meta-data of the application (a StoreTypeEnum value such as "xiaomi"), or
     * null when the manifest has none.
     */
    public static String getChannel(Context context) {
        return ViewHelper.getMetaDataString(context, "UMENG_CHANNEL");
    }
}
