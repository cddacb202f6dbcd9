/*
 * Holds typed references to the views of the activity_about_us layout: a title bar and three
 * FormNormal rows under a LinearLayout root. Callers either use inflate, which builds the layout
 * and hands it to bind, or call bind on an existing view. bind looks up every required child and
 * constructs the binding only when all of them are found.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.FormNormal;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the given view to
   * LinearLayout, so the layout's root element must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final FormNormal layCancellationUser;

  @NonNull
  public final FormNormal layYhxy;

  @NonNull
  public final FormNormal layYszc;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull FormNormal layCancellationUser,
      @NonNull FormNormal layYhxy, @NonNull FormNormal layYszc) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.layCancellationUser = layCancellationUser;
    this.layYhxy = layYhxy;
    this.layYszc = layYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the inflater uses parent only for layout
    // params. The root is added by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the most recently searched ID. When a lookup breaks out of the labeled
    // block, the exception therefore names the first missing view in lookup order: title bar, then
    // the three form rows.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.lay_cancellation_user;
      FormNormal layCancellationUser = ViewBindings.findChildViewById(rootView, id);
      if (layCancellationUser == null) {
        break missingId;
      }

      id = R.id.lay_yhxy;
      FormNormal layYhxy = ViewBindings.findChildViewById(rootView, id);
      if (layYhxy == null) {
        break missingId;
      }

      id = R.id.lay_yszc;
      FormNormal layYszc = ViewBindings.findChildViewById(rootView, id);
      if (layYszc == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, baseTitleBar, layCancellationUser,
          layYhxy, layYszc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
