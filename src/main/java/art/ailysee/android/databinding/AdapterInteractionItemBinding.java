/*
 * Binds the adapter_interaction_item layout, whose root is itself an InteractionView, so rootView
 * and interaction hold the same object. inflate builds the layout and passes it to bind, which
 * only checks for null and casts.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import art.ailysee.android.R;
import art.ailysee.android.widget.InteractionView;

public final class AdapterInteractionItemBinding implements ViewBinding {
  @NonNull
  public final InteractionView rootView;

  @NonNull
  public final InteractionView interaction;

  public AdapterInteractionItemBinding(@NonNull InteractionView rootView,
      @NonNull InteractionView interaction) {
    this.rootView = rootView;
    this.interaction = interaction;
  }

  @Override
  @NonNull
  public InteractionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attaching is done in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_interaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInteractionItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this check and the cast are the only failure points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root gives the interaction field; a root of another type throws
    // ClassCastException.
    InteractionView interaction = (InteractionView) rootView;

    return new AdapterInteractionItemBinding((InteractionView) rootView, interaction);
  }
}
