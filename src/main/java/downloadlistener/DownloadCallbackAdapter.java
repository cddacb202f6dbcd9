package downloadlistener;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds the prompt weakly, so a download that outlives the prompt does not keep it alive.
 * Events that come after the prompt is gone are dropped; a finished APK is then not installed.
 */
public class DownloadCallbackAdapter implements UpdateCallback {
    private final WeakReference<UpdateCallback> callbackRef;

    public DownloadCallbackAdapter(UpdateCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onDownloadStart() {
        UpdateCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDownloadStart();
        }
    }

    @Override
    public void onDownloadProgress(float progress) {
        UpdateCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDownloadProgress(progress);
        }
    }

    @Override
    public boolean onDownloadSuccess(File file) {
        UpdateCallback callback = callbackRef.get();
        return callback != null && callback.onDownloadSuccess(file);
    }

    @Override
    public void onDownloadError(Throwable throwable) {
        UpdateCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDownloadError(throwable);
        }
    }
}
