/*
 * Reports the outcome of saving one creation's bitmap to the per-item callback held by the
 * BitmapSaveCallback it wraps.
 */
package app.util;

import android.net.Uri;

import art.ailysee.android.bean.result.AiCreation;
import callback.ResultCallback;

public class UriSaveCallback implements ResultCallback<Uri> {

    public final BitmapSaveCallback bitmapCallback;

    public UriSaveCallback(BitmapSaveCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    @Override
    public void onSuccess(Uri uri) {
        AiCreation creation = bitmapCallback.creation;
        // Sets the flag on the same AiCreation object that the batch list holds, so the list's
        // elements show which saves succeeded.
        creation.isDownload = true;
        if (bitmapCallback.callback != null)
            bitmapCallback.callback.onSuccess(creation);
    }

    @Override
    public void onFailure(Object data) {
        // A save failure reaches the per-item callback as onFailure(null), just as a load failure
        // does.
        if (bitmapCallback.callback != null) bitmapCallback.callback.onFailure(null);
    }
}
