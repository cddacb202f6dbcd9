/*
 * Bridges the interaction-count picker back to RpgMainActivity: a successful pick calls
 * startTravel with the chosen count and the activity's two open dialogs, so a successful trip can
 * dismiss both; failure does nothing.
 */
package art.ailysee.android.ui.activity.rpg;

import callback.ResultCallback;

public class InteractionCallback implements ResultCallback<String> {
    public final RpgMainActivity activity;

    public InteractionCallback(RpgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String interactionCount) {
        activity.startTravel(activity.interactionDialog,
                activity.confirmDialog, interactionCount);
    }

    @Override
    public void onFailure(Object data) {

    }
}
