/*
 * Binds the lay_rpg_main_map_pop layout, a LinearLayout root with a single RecyclerView. bind
 * looks up R.id.rec_pay_type and wraps it together with the root, or throws naming that id when it
 * is absent.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class LayRpgMainMapPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from R.id.rec_pay_type; this class sets nothing on it and only holds the reference.
   */
  @NonNull
  public final RecyclerView payType;

  public LayRpgMainMapPopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView payType) {
    this.rootView = rootView;
    this.payType = payType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgMainMapPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgMainMapPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_rpg_main_map_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgMainMapPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // With only one lookup, the exception below can name only rec_pay_type.
    missingId: {
      id = R.id.rec_pay_type;
      RecyclerView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayRpgMainMapPopBinding((LinearLayout) rootView, payType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
