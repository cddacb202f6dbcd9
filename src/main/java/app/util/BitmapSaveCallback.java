/*
 * Receives the downloaded bitmap for one creation and saves it as a PNG through ClipboardUtil. The
 * save result goes to a UriSaveCallback, which reads this object's public fields to report back to
 * the per-item callback.
 */
package app.util;

import android.graphics.Bitmap;

import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.ui.base.BaseActivity;
import callback.ResultCallback;
import callback.SimpleCallback;

public class BitmapSaveCallback implements ResultCallback<Bitmap> {
    public final AiCreation creation;
    public final BaseActivity activity;
    public final SimpleCallback callback;

    public BitmapSaveCallback(AiCreation creation, BaseActivity activity, SimpleCallback callback) {
        this.creation = creation;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap resource) {
        LogUtils.logMessage(AiCreationDownloader.getTag(), "loadImgAsBitmap onSuccess");
        // The name is "AI_", the current millisecond time, "_", the creation id and ".png", so
        // saves of the same creation made at different milliseconds get different names.
        String fileName = "AI_" + System.currentTimeMillis() + "_" + creation.id + ".png";
        // Passing this lets UriSaveCallback reach both the creation and the per-item callback.
        ClipboardUtil.saveBitmapWithPermission(activity, fileName, resource
                , null, false, new UriSaveCallback(this));
    }

    @Override
    public void onFailure(Object data) {
        LogUtils.logMessage(AiCreationDownloader.getTag(), "loadImgAsBitmap onError");
        // A load failure reaches the batch callback as onFailure(null).
        if (callback != null) callback.onFailure(null);
    }
}
