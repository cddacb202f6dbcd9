package helper;

import android.app.Activity;

/**
 * The automatic update check the main screen runs on resume. Its arguments are those of
 * update.WindowStyleHelper.showUpdateDialog (MainActivity passes no loading, no "latest" toast,
 * ignored versions skipped, no callback).
 */
public class WindowStyleHelper {
    public static void checkForUpdate(Activity activity, boolean showLoading, boolean showLatestToast, boolean skipIgnored, Runnable onChecked) {
        update.WindowStyleHelper.showUpdateDialog(activity, showLoading, showLatestToast, skipIgnored, onChecked);
    }
}
