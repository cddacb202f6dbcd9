/*
 * Wraps the activity_under_maintenance layout, which has a LinearLayout root and one required
 * TextView. inflate builds the layout and bind looks up that single child before creating the
 * object.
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

public final class ActivityUnderMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  public ActivityUnderMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_under_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block, and the failure message uses tv_tips
    // directly.
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_tips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityUnderMaintenanceBinding((LinearLayout) rootView, tvTips);
  }
}
