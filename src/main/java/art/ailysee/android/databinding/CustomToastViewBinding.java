/*
 * Binds R.layout.custom_toast_view, a LinearLayout root holding one TextView, to typed fields.
 * Both inflate overloads end in bind, which looks up custom_toast_tv and casts the root. If that
 * view is absent, bind throws a NullPointerException with its resource name.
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

public final class CustomToastViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView customToastTv;

  public CustomToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToastTv) {
    this.rootView = rootView;
    this.customToastTv = customToastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching waits for the addView below. That call runs
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.custom_toast_tv;
      TextView customToastTv = ViewBindings.findChildViewById(rootView, id);
      if (customToastTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomToastViewBinding((LinearLayout) rootView, customToastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
