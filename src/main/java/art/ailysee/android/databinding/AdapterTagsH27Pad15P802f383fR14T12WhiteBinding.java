/*
 * Gives typed access to a LinearLayout-rooted tag layout whose only bound child is the label
 * TextView. inflate builds R.layout.adapter_tags_h27_pad15_p80_2f383f_r14_t12_white and passes the
 * root to bind, which looks the label up by id. bind works the same on a tree inflated elsewhere.
 * Unlike the CardView tag bindings, no separate field aliases the root.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterTagsH27Pad15P802f383fR14T12WhiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  public AdapterTagsH27Pad15P802f383fR14T12WhiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagsH27Pad15P802f383fR14T12WhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagsH27Pad15P802f383fR14T12WhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tags_h27_pad15_p80_2f383f_r14_t12_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagsH27Pad15P802f383fR14T12WhiteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast happens only after the label is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new AdapterTagsH27Pad15P802f383fR14T12WhiteBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
