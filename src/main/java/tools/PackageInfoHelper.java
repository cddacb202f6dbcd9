package tools;

import android.content.Context;

import appinfo.AppUtils;

/**
 * The installed version as the update check and request headers send it (current_version).
 */
public class PackageInfoHelper {
    public static String getCurrentVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
