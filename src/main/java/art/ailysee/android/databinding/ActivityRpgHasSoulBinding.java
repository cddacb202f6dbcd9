/*
 * Binds the views of the activity_rpg_has_soul layout to final fields: two cards, three texts and
 * two choice texts. The inflate overloads inflate the layout and then delegate to bind. bind
 * searches below the root for each id in turn and, on the first miss, throws an exception that
 * names that id. The constructor only stores its arguments, so calling it directly bypasses the
 * null checks that bind performs.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for activity_rpg_has_soul, shown when the pet already has a soul: the personality card
 * and its texts, the back card and the two choice buttons. All are required.
 */
public final class ActivityRpgHasSoulBinding implements ViewBinding {
    /**
     * The root; bind's cast requires it to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound from lay_back_c.
     */
    @NonNull
    public final CardView backLayout;

    /**
     * Bound from tv_confirm_retention.
     */
    @NonNull
    public final TextView confirmRetentionButton;

    /**
     * Bound from tv_soul_d.
     */
    @NonNull
    public final TextView hasSoulText;

    /**
     * Bound from tv_personality_intro, while personalityTypeText below comes from tv_personality.
     */
    @NonNull
    public final TextView personalityIntroText;

    @NonNull
    public final TextView personalityTypeText;

    /**
     * Bound from lay_personality.
     */
    @NonNull
    public final CardView selectedView;

    /**
     * Bound from tv_wake_up_again.
     */
    @NonNull
    public final TextView wakeUpAgainButton;

    /**
     * Parameter order differs from the lookup order in bind, which finds selectedView after the
     * text views. Both sides must change together if a view is added.
     */
    public ActivityRpgHasSoulBinding(@NonNull FrameLayout rootView, @NonNull CardView backLayout,
            @NonNull TextView confirmRetentionButton, @NonNull TextView hasSoulText,
            @NonNull TextView personalityIntroText, @NonNull TextView personalityTypeText,
            @NonNull CardView selectedView, @NonNull TextView wakeUpAgainButton) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.confirmRetentionButton = confirmRetentionButton;
        this.hasSoulText = hasSoulText;
        this.personalityIntroText = personalityIntroText;
        this.personalityTypeText = personalityTypeText;
        this.selectedView = selectedView;
        this.wakeUpAgainButton = wakeUpAgainButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgHasSoulBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgHasSoulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to parent afterwards only when asked, so bind
        // receives the inflated root. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_rpg_has_soul, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgHasSoulBinding bind(@NonNull View rootView) {
        int id;
        // Each step below stores the id, then looks it up; the first null lookup leaves the block
        // with that id kept.
        missingId: {
            // Its layout params are cast to FrameLayout.LayoutParams, so lay_back_c must be a
            // direct child of the root.
            id = R.id.lay_back_c;
            CardView backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.tv_confirm_retention;
            TextView confirmRetentionButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmRetentionButton == null) {
                break missingId;
            }

            id = R.id.tv_soul_d;
            TextView hasSoulText = ViewBindings.findChildViewById(rootView, id);
            if (hasSoulText == null) {
                break missingId;
            }

            id = R.id.tv_personality_intro;
            TextView personalityIntroText = ViewBindings.findChildViewById(rootView, id);
            if (personalityIntroText == null) {
                break missingId;
            }

            id = R.id.tv_personality;
            TextView personalityTypeText = ViewBindings.findChildViewById(rootView, id);
            if (personalityTypeText == null) {
                break missingId;
            }

            // The search covers the whole subtree under the root, so lay_personality is found at
            // any depth.
            id = R.id.lay_personality;
            CardView selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.tv_wake_up_again;
            TextView wakeUpAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (wakeUpAgainButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups have returned non-null views.
            return new ActivityRpgHasSoulBinding((FrameLayout) rootView, backLayout,
                    confirmRetentionButton, hasSoulText, personalityIntroText, personalityTypeText,
                    selectedView, wakeUpAgainButton);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message from the full resource name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
