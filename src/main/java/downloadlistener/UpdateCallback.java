package downloadlistener;

import java.io.File;

/**
 * Progress of an APK download, reported on the main thread.
 */
public interface UpdateCallback {
    void onDownloadStart();

    /**
     * progress goes from 0 to 1.
     */
    void onDownloadProgress(float progress);

    /**
     * Returns true to have the APK installed right away.
     */
    boolean onDownloadSuccess(File file);

    void onDownloadError(Throwable throwable);
}
