/*
 * Reloads the role after a successful invite share, passing false so refreshRole also rechecks
 * travel status; failure does nothing.
 */
package art.ailysee.android.ui.activity.rpg;

import callback.SimpleCallback;

public class RefreshCallback implements SimpleCallback {

    public final RpgMainActivity activity;

    public RefreshCallback(RpgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.refreshRole(false);
    }

    @Override
    public void onFailure(Object data) {

    }
}
