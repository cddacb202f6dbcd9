/*
 * Binds the fragment_rpg layout. inflate builds the tree, and bind collects the three required
 * children by id and wraps them with the RelativeLayout root. A missing child makes bind throw and
 * name its id, so a half-filled binding is never returned.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class FragmentRpgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as ImageView although its id starts with lay. bind requires the view under
   * lay_confirm_open to be an ImageView, or the assignment fails.
   */
  @NonNull
  public final ImageView layConfirmOpen;

  @NonNull
  public final TextView tvStart1;

  @NonNull
  public final TextView tvStart2;

  public FragmentRpgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView layConfirmOpen,
      @NonNull TextView tvStart1, @NonNull TextView tvStart2) {
    this.rootView = rootView;
    this.layConfirmOpen = layConfirmOpen;
    this.tvStart1 = tvStart1;
    this.tvStart2 = tvStart2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRpgBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup, which the code after the block turns into a
    // resource name for the exception.
    missingId: {
      id = R.id.lay_confirm_open;
      ImageView layConfirmOpen = ViewBindings.findChildViewById(rootView, id);
      if (layConfirmOpen == null) {
        break missingId;
      }

      id = R.id.tv_start1;
      TextView tvStart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart1 == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      TextView tvStart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart2 == null) {
        break missingId;
      }

      return new FragmentRpgBinding((RelativeLayout) rootView, layConfirmOpen, tvStart1, tvStart2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
