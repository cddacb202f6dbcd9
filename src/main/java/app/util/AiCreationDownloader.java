/*
 * Saves a list of AI creations to the device one after another. downloadAll checks the activity
 * and the list, then asks for storage permission; startDownloadAfterPermission shows a loading
 * message and builds a ResultCountBean; downloadCreations saves the item at its taskIndex and
 * recurses from that save's callback. Each save runs saveCreation, then an ImageLoader2 bitmap
 * load, then BitmapSaveCallback, a ClipboardUtil save and UriSaveCallback. The ResultCountBean is
 * the shared state: taskIndex picks the next item, and the success and error counters decide when
 * updateResultCount reports the batch. The next save starts only inside the previous save's
 * callback, so saves never overlap.
 */
package app.util;

import android.Manifest;
import android.os.Build;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.ResultCountBean;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.ui.base.BaseActivity;
import callback.SimpleCallback;

import java.util.List;

/**
 * 保存多张图片
 */
public class AiCreationDownloader {
    /**
     * Log tag shared with BitmapSaveCallback through getTag, so the whole save chain logs under
     * one tag.
     */
    public static final String TAG = "x.d";

    /**
     * Saves every creation in order, one at a time. An inactive activity gets onFailure(null). A
     * null or empty list gets onSuccess with that same list and no permission request.
     */
    public static void downloadAll(BaseActivity activity, List<AiCreation> creations, boolean showLogo, String logoUrl, SimpleCallback callback) {

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        if (creations == null || creations.size() == 0) {
            if (callback != null) {
                callback.onSuccess(creations);
            }
            return;
        }
        // The lambda receives the grant result, and the work continues in
        // startDownloadAfterPermission whichever way the user answers.
        PermissionHelper.requestPermissions(activity, granted -> {
            startDownloadAfterPermission(activity, creations, showLogo, logoUrl, callback, granted);

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void startDownloadAfterPermission(BaseActivity activity, List<AiCreation> creations, boolean showLogo, String logoUrl, SimpleCallback callback, boolean granted) {
        // Before Q, a denial reports onFailure(null). From Q on, saving needs no storage
        // permission, so the download goes ahead.
        if (!granted && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        // Shown once for the whole batch, before the first save starts.
        activity.showLoadingRes(R.string.str_macl_download_ing);

        int size = creations.size();
        // One counter object is passed down the whole recursion, so every per-item result updates
        // the same counts and the same index.
        ResultCountBean resultCountBean = new ResultCountBean(size);

        downloadCreations(activity, creations, resultCountBean, showLogo, logoUrl, callback);

    }

    /**
     * Saves the item at taskIndex, then records the outcome and advances whatever it was. The
     * recursive call is made from inside the save callback, so the next item is requested only
     * after the previous one finished.
     */
    public static void downloadCreations(BaseActivity activity, List<AiCreation> creations, ResultCountBean resultCountBean, boolean showLogo, String logoUrl, SimpleCallback callback) {
        LogUtils.logMessage(TAG, "递归下载作品----size = " + resultCountBean.allCount + "   ---- taskIndex = " + resultCountBean.taskIndex);
        saveCreation(activity, creations.get(resultCountBean.taskIndex), showLogo, logoUrl, new SimpleCallback() {
            @Override
            public void onSuccess(Object data) {
                // The result is counted before taskIndex moves, so the final report fires from
                // inside the last item's callback.
                onDownloadResult(resultCountBean, true, creations, callback);
                // Pre-increment: with allCount 3, the condition fails when taskIndex goes from 2
                // to 3, and the recursion stops.
                if (++resultCountBean.taskIndex < resultCountBean.allCount) {
                    downloadCreations(activity, creations, resultCountBean, showLogo, logoUrl, callback);
                }
            }

            @Override
            public void onFailure(Object obj) {
                onDownloadResult(resultCountBean, false, creations, callback);
                // A failed item does not stop the batch; it is counted as an error and the next
                // item is still saved.
                if (++resultCountBean.taskIndex < resultCountBean.allCount) {
                    downloadCreations(activity, creations, resultCountBean, showLogo, logoUrl, callback);
                }
            }
        });
    }

    /**
     * Thin forwarder to the synchronized counter update.
     */
    public static void onDownloadResult(ResultCountBean resultCountBean, boolean result, List creations, SimpleCallback callback) {
        updateResultCount(resultCountBean, result, creations, callback);
    }

    public static void saveCreation(BaseActivity activity, AiCreation creation, boolean showLogo, String logoUrl, SimpleCallback callback) {
        // A null entry counts as one failure in the batch, because the downloader's callback
        // records false and moves on.
        if (creation == null) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        // A null logoUrl is passed as an empty string, so UrlUtils always receives a non-null logo
        // value.
        String url = UrlUtils.applyWatermarkStyle(creation.image_url, showLogo, false, logoUrl == null ? "" : logoUrl);
        // Sizes 0 and 0 make loadImgAsBitmap skip its scaling branch, so the bitmap is saved at
        // the loaded size; loadScaledBitmap uses the cache.
        ImageLoader2.loadScaledBitmap(activity, url, null
                , 0, 0, new BitmapSaveCallback(creation, activity, callback));
    }


    /**
     * Synchronized on the class, so counter updates made from different threads don't interleave.
     */
    public static synchronized void updateResultCount(ResultCountBean resultCountBean, boolean result, List creations,
                                                       SimpleCallback callback) {

        LogUtils.logMessage(TAG, "initResultCountBean--0-  resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount +
                "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);

        // Exactly one counter grows per finished item, so the two counts always add up to the
        // number of finished items.
        if (result) {
            resultCountBean.onSuccessCount++;
        } else {
            resultCountBean.onErrorCount++;
        }
        LogUtils.logMessage(TAG, "initResultCountBean--0-  resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount +
                "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);

        // Reports once the counts reach allCount. It calls onSuccess only if every save succeeded,
        // otherwise onFailure with the whole list: 3 items with 1 failure give onFailure after the
        // third result.
        if (resultCountBean.onSuccessCount == resultCountBean.allCount) {
            if (callback != null) {
                callback.onSuccess(creations);
            } else {
                // With no callback, an all-success result is only logged.
                LogUtils.logMessage(TAG, "returnListener == null");
            }
        } else if (resultCountBean.onSuccessCount + resultCountBean.onErrorCount == resultCountBean.allCount) {
            if (callback != null) {
                callback.onFailure(creations);
            }
        }
    }

    /**
     * Accessor used by BitmapSaveCallback for its log tag.
     */
    public static String getTag() {
        return TAG;
    }
}
