/*
 * Inflates or binds the activity_rpg_soul_preview layout and returns typed references to its root
 * LinearLayout and three child views. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order, then either builds the binding or throws, naming the first id it could
 * not find.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for activity_rpg_soul_preview: the back button, the preview area that a long press
 * copies and the player view inside it. All three are required.
 */
public final class ActivityRpgSoulPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final FrameLayout layPreview;

    @NonNull
    public final PlayerView playerView;

    public ActivityRpgSoulPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack,
            @NonNull FrameLayout layPreview, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.layPreview = layPreview;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgSoulPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgSoulPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout params.
        // When attachToParent is true the view is added afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rpg_soul_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgSoulPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any lookup that finds nothing jump out with id still holding the
        // id being sought, so one throw after the block serves all three views.
        missingId: {
            // Its layout params are cast to LinearLayout.LayoutParams, so imv_back must be a
            // direct child of the root.
            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            // The preview field is filled from lay_content, not from an id named after the field.
            id = R.id.lay_content;
            FrameLayout layPreview = ViewBindings.findChildViewById(rootView, id);
            if (layPreview == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new ActivityRpgSoulPreviewBinding((LinearLayout) rootView, imvBack, layPreview,
                    playerView);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
