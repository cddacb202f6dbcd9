package downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

import art.ailysee.android.app.AppApplication;
import downloadlistener.UpdateCallback;
import updater.UpdateHelper;
import updateutils.UpdateUtils;

/**
 * Downloads an update's APK through the IUpdateHttpService set on XUpdate, into
 * UpdateUtils.getCachedApkFile, and reports to the callback on the main thread.
 */
public class UpdateDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadingUrl;

    public void download(UpdateEntity updateEntity, UpdateCallback callback) {
        IUpdateHttpService httpService = XUpdate.get().getIUpdateHttpService();
        String url = updateEntity.getDownLoadEntity().getDownloadUrl();
        if (httpService == null || TextUtils.isEmpty(url)) {
            callback.onDownloadError(new UpdateError(UpdateHelper.DOWNLOAD_FAILED));
            UpdateHelper.reportError(UpdateHelper.DOWNLOAD_FAILED);
            return;
        }
        File apkFile = UpdateUtils.getCachedApkFile(updateEntity);
        downloadingUrl = url;
        httpService.download(url, apkFile.getParent(), apkFile.getName(), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mainHandler.post(callback::onDownloadStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                mainHandler.post(() -> callback.onDownloadProgress(progress));
            }

            @Override
            public void onSuccess(File file) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    // true from the callback installs the APK at once.
                    if (callback.onDownloadSuccess(file)) {
                        UpdateHelper.handleApk(AppApplication.getStaticContext(), file, updateEntity.getDownLoadEntity());
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    callback.onDownloadError(throwable);
                    UpdateHelper.reportError(UpdateHelper.DOWNLOAD_FAILED);
                });
            }
        });
    }

    /**
     * Cancels a running download and drops pending callbacks.
     */
    public void recycle() {
        IUpdateHttpService httpService = XUpdate.get().getIUpdateHttpService();
        if (downloadingUrl != null && httpService != null) {
            httpService.cancelDownload(downloadingUrl);
        }
        downloadingUrl = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
