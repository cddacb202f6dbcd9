/*
 * Requests runtime permissions through PermissionX and reduces the outcome to one boolean for a
 * PermissionResultCallback. requestPermissions sends the explain step to showRationaleDialog, the
 * go-to-settings step to showSettingDialog and the final result to onPermissionResult.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import art.ailysee.android.R;

import callback.PermissionResultCallback;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

/**
 * Wraps PermissionX so callers receive a single granted-or-not result.
 */
public class PermissionHelper {

    public static final String TAG = "x.w2";

    /**
     * A null activity or permission array starts nothing, and the callback is never called.
     */
    public static void requestPermissions(final FragmentActivity activity, final PermissionResultCallback callback, final String... permissions) {
        if (activity == null || permissions == null) {
            return;
        }

        LogUtils.logMessage(TAG, "permissionX  1");

        // explainReasonBeforeRequest shows the rationale dialog before the system prompt, not only
        // after a denial.
        PermissionX.init(activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> showRationaleDialog(activity, scope, deniedList, beforeRequest))
                .onForwardToSettings((scope, deniedList) -> showSettingDialog(activity, scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(callback, allGranted, grantedList, deniedList));
    }

    /**
     * The dialog text comes from string resources; the allow and deny button labels are shared
     * with showSettingDialog.
     */
    public static void showRationaleDialog(final FragmentActivity activity, final ExplainScope scope, final List<String> deniedList, final boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList,
                activity.getResources().getString(R.string.str_permissions_h),
                activity.getResources().getString(R.string.str_permissions_allow),
                activity.getResources().getString(R.string.str_permissions_denied));
    }

    public static void showSettingDialog(final FragmentActivity activity, final ForwardScope scope, final List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList,
                activity.getResources().getString(R.string.str_permissions_setting_h),
                activity.getResources().getString(R.string.str_permissions_allow),
                activity.getResources().getString(R.string.str_permissions_denied));
    }

    /**
     * Only allGranted reaches the callback; the granted and denied lists are logged nowhere and
     * dropped, and a null callback only logs.
     */
    public static void onPermissionResult(final PermissionResultCallback callback, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        LogUtils.logMessage(TAG, "permissionX  allGranted = " + allGranted);

        if (callback != null) {
            callback.onResult(allGranted);
        }
    }
}
