/*
 * Maps the six numbered guide texts and the start text of the activity_rpg_guide layout to final
 * fields. Both inflate overloads end in bind. bind looks up each view under the root by id, in
 * step order, and either builds the binding from all seven views or throws, naming the first id it
 * could not find. The root must be a FrameLayout for the final cast to succeed.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for activity_rpg_guide: six guide steps that the activity reveals one per second, then
 * the start button. All seven views are required.
 */
public final class ActivityRpgGuideBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * guideStep1 through guideStep6 are bound from tv_content1 through tv_content6, digit for
     * digit.
     */
    @NonNull
    public final TextView guideStep1;

    @NonNull
    public final TextView guideStep2;

    @NonNull
    public final TextView guideStep3;

    @NonNull
    public final TextView guideStep4;

    @NonNull
    public final TextView guideStep5;

    @NonNull
    public final TextView guideStep6;

    /**
     * Bound from tv_btn.
     */
    @NonNull
    public final TextView startButton;

    /**
     * Takes the views in step order and stores them unchecked. All seven step and button
     * parameters are TextViews, so a swapped argument compiles but binds the wrong view.
     */
    public ActivityRpgGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView guideStep1,
            @NonNull TextView guideStep2, @NonNull TextView guideStep3,
            @NonNull TextView guideStep4, @NonNull TextView guideStep5,
            @NonNull TextView guideStep6, @NonNull TextView startButton) {
        this.rootView = rootView;
        this.guideStep1 = guideStep1;
        this.guideStep2 = guideStep2;
        this.guideStep3 = guideStep3;
        this.guideStep4 = guideStep4;
        this.guideStep5 = guideStep5;
        this.guideStep6 = guideStep6;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the view is added to parent afterwards, so bind
        // still receives the inflated root and not parent.
        View root = inflater.inflate(R.layout.activity_rpg_guide, parent, false);
        // parent must be non-null on this path, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgGuideBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the code after the block can report it.
        int id;
        missingId: {
            // tv_content1 is checked first. If it is absent, the exception names it even when
            // later steps are also missing, because the search stops at the first miss.
            id = R.id.tv_content1;
            TextView guideStep1 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView guideStep2 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView guideStep3 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep3 == null) {
                break missingId;
            }

            id = R.id.tv_content4;
            TextView guideStep4 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep4 == null) {
                break missingId;
            }

            id = R.id.tv_content5;
            TextView guideStep5 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep5 == null) {
                break missingId;
            }

            id = R.id.tv_content6;
            TextView guideStep6 = ViewBindings.findChildViewById(rootView, id);
            if (guideStep6 == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new ActivityRpgGuideBinding((FrameLayout) rootView, guideStep1, guideStep2,
                    guideStep3, guideStep4, guideStep5, guideStep6, startButton);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/name form that getResourceName returns for the id
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
