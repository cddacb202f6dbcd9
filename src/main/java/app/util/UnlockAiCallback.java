/*
 * Continues an AI creation download once the user's VIP info has loaded. For a VIP user, the list
 * goes straight to AiCreationDownloader.downloadAll with false as the third argument. Anyone else
 * sees the download-original dialog, and VipPromptCallback turns its answer into the same call. A
 * load failure is forwarded as onFailure(null) to the optional caller callback.
 */
package app.util;

import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.ui.base.BaseActivity;

import callback.ResultCallback;
import callback.SimpleCallback;

import java.util.List;

public class UnlockAiCallback implements ResultCallback<UserMeVip> {
    public final BaseActivity activity;
    public final List aiCreations;
    public final SimpleCallback callback;
    public final String key;

    @Override
    public void onFailure(Object obj) {
        SimpleCallback simpleCallback = this.callback;
        if (simpleCallback != null) {
            simpleCallback.onFailure(null);
        }
    }

    @Override
    public void onSuccess(UserMeVip userMeVip) {
        if (userMeVip.is_vip) {
            AiCreationDownloader.downloadAll(this.activity, this.aiCreations, false, this.key, this.callback);
        } else {
            PopupDialogs.showDownloadOriginalDialog(this.activity, new VipPromptCallback(this));
        }
    }

    public UnlockAiCallback(BaseActivity baseActivity, List list, String str, SimpleCallback simpleCallback) {
        this.activity = baseActivity;
        this.aiCreations = list;
        this.key = str;
        this.callback = simpleCallback;
    }
}
