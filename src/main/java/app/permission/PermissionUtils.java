/*
 * Wraps the AndroidX permission calls: it checks one permission's current grant state, starts
 * runtime requests from an Activity or a Fragment, and reads the arrays handed back to
 * onRequestPermissionsResult. The single-permission request methods wrap the name in a one-element
 * array and delegate to the array versions. The two result helpers read permissions and
 * grantResults as parallel arrays by index.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {
    /**
     * Construction always throws, so the class is used only through its static methods.
     */
    public PermissionUtils() {
        throw new AssertionError();
    }

    /**
     * Returns true as soon as any index holds this permission with PERMISSION_GRANTED, and
     * grantResults must be at least as long as permissions. With {CAMERA, CAMERA} and {DENIED,
     * GRANTED} the second index gives true; empty arrays give false.
     */
    public static boolean isPermissionGranted(@NonNull String permission, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /**
     * Each requested index i is checked against every name in permissions, and a match whose
     * grantResults[i] is not granted returns false. Requested names outside permissions are
     * ignored, so permissions {CAMERA}, requests {CAMERA, RECORD_AUDIO} and results {GRANTED,
     * DENIED} give true; an empty request gives true.
     */
    public static boolean hasNoDeniedPermission(@NonNull String[] permissions, @NonNull String[] requestPermissions, @NonNull int[] grantResults) {
        int length = requestPermissions.length;
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < permissions.length; j++) {
                if (permissions[j].equals(requestPermissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) return false;
            }
        }
        return true;
    }

    /**
     * Reads the current grant state, so it can be checked before deciding whether to request.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestActivityPermission(@NonNull Activity activity, @NonNull String permission, @IntRange(from = 0L) int requestCode) {
        requestActivityPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestFragmentPermission(@NonNull Fragment fragment, @NonNull String permission, @IntRange(from = 0L) int requestCode) {
        requestFragmentPermissions(fragment, new String[]{permission}, requestCode);
    }

    /**
     * Nothing is returned here; the outcome arrives later in the activity's
     * onRequestPermissionsResult with this requestCode.
     */
    public static void requestActivityPermissions(@NonNull Activity activity, @NonNull String[] permissions, @IntRange(from = 0L) int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Goes through the fragment itself, so the result returns to that fragment's
     * onRequestPermissionsResult.
     */
    public static void requestFragmentPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, @IntRange(from = 0L) int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
