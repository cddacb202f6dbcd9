/*
 * Binds R.layout.adapter_tags_h28_pad15_t13, a CardView root holding one label TextView, to final
 * fields. inflate creates the tree and delegates to bind. bind casts the root before searching for
 * the label, so a wrong root type fails with ClassCastException ahead of any missing-id error.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterTagsH28Pad15T13Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, kept under its own name because bind assigns the root to
   * both.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvLabel;

  public AdapterTagsH28Pad15T13Binding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagsH28Pad15T13Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagsH28Pad15T13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The manual addView
    // below runs only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_tags_h28_pad15_t13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagsH28Pad15T13Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      CardView cvRoot = (CardView) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AdapterTagsH28Pad15T13Binding((CardView) rootView, cvRoot, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
