package callback;

/**
 * Result of a permission request: true only when every requested permission was granted.
 */
public interface PermissionResultCallback {
    void onResult(boolean allGranted);
}
