/*
 * Carries the answer from the download-original dialog back into the unlock flow. On success it
 * calls AiCreationDownloader.downloadAll with the UnlockAiCallback's activity, list, key and
 * callback, passing the dialog's Boolean as the third argument. On failure it reports
 * onFailure(null) to that callback.
 */
package app.util;

import callback.ResultCallback;
import callback.SimpleCallback;

public class VipPromptCallback implements ResultCallback<Boolean> {
    public final UnlockAiCallback unlockCallback;

    public VipPromptCallback(UnlockAiCallback unlockAiCallback) {
        this.unlockCallback = unlockAiCallback;
    }

    @Override
    public void onSuccess(Boolean bool) {
        UnlockAiCallback unlockAiCallback = this.unlockCallback;
        AiCreationDownloader.downloadAll(unlockAiCallback.activity, unlockAiCallback.aiCreations, bool.booleanValue(), this.unlockCallback.key, this.unlockCallback.callback);
    }

    @Override
    public void onFailure(Object obj) {
        SimpleCallback simpleCallback = this.unlockCallback.callback;
        if (simpleCallback != null) {
            simpleCallback.onFailure(null);
        }
    }
}
