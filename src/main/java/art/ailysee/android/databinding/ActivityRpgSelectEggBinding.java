/*
 * Turns the egg selection layout into a typed holder for its views. Either inflate method builds
 * the tree from activity_rpg_select_egg and passes it to bind, which looks up each required child
 * by ID and only then calls the constructor. Because bind throws on the first missing child, any
 * instance built that way holds all three views. The fields are final, so a binding keeps the
 * views it was created with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for activity_rpg_select_egg: the back card, the egg grid and the receive button, all
 * required.
 */
public final class ActivityRpgSelectEggBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView layBackC;

    @NonNull
    public final TextView laySelectEggReceive;

    @NonNull
    public final RecyclerView rvEgg;

    /**
     * Stores the views as given, with no null checks, so calling it directly skips the lookups
     * that bind does.
     */
    public ActivityRpgSelectEggBinding(@NonNull FrameLayout rootView, @NonNull CardView layBackC,
            @NonNull TextView laySelectEggReceive, @NonNull RecyclerView rvEgg) {
        this.rootView = rootView;
        this.layBackC = layBackC;
        this.laySelectEggReceive = laySelectEggReceive;
        this.rvEgg = rvEgg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgSelectEggBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgSelectEggBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params, then adds the root
        // by hand when asked; attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_rpg_select_egg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgSelectEggBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the first missing view in lookup
        // order.
        int id;
        missingId: {
            // Its layout params are cast to FrameLayout.LayoutParams, so lay_back_c must be a
            // direct child of the root.
            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            id = R.id.lay_select_egg_receive;
            TextView laySelectEggReceive = ViewBindings.findChildViewById(rootView, id);
            if (laySelectEggReceive == null) {
                break missingId;
            }

            id = R.id.rec_list;
            // The field rvEgg is found under rec_list, not an ID matching its name, so renaming
            // that ID in the layout means changing it here too.
            RecyclerView rvEgg = ViewBindings.findChildViewById(rootView, id);
            if (rvEgg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityRpgSelectEggBinding((FrameLayout) rootView, layBackC,
                    laySelectEggReceive, rvEgg);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
