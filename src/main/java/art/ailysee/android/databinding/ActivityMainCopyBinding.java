/*
 * Binds the activity_main_copy layout: three radio buttons in a group, a FrameLayout and a
 * ViewPager2 under a ConstraintLayout root. Either inflate overload creates the tree and then
 * calls bind. bind looks up the six children in a fixed sequence and passes them to the
 * constructor only when all are present. The first id that cannot be found is reported in a
 * NullPointerException.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;

public final class ActivityMainCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAdd;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioGroup rg;

  /**
   * Typed as FrameLayout, so the view with id v_add_assets in the layout must be a FrameLayout or
   * a subclass of it.
   */
  @NonNull
  public final FrameLayout vAddAssets;

  /**
   * Looked up through the id vp_content, so a failure for this view is reported under that name.
   */
  @NonNull
  public final ViewPager2 contentPager;

  public ActivityMainCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbAdd, @NonNull RadioButton rbHome, @NonNull RadioButton rbMy,
      @NonNull RadioGroup rg, @NonNull FrameLayout vAddAssets, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.rbAdd = rbAdd;
    this.rbHome = rbHome;
    this.rbMy = rbMy;
    this.rg = rg;
    this.vAddAssets = vAddAssets;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching happens below, and
    // only if requested.
    View root = inflater.inflate(R.layout.activity_main_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCopyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups matters: if both rb_home and vp_content are missing, rb_home is
    // reported because its lookup fails first.
    missingId: {
      id = R.id.rb_add;
      RadioButton rbAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbAdd == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.v_add_assets;
      FrameLayout vAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (vAddAssets == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; a root of another type fails here with
      // ClassCastException.
      return new ActivityMainCopyBinding((ConstraintLayout) rootView, rbAdd, rbHome, rbMy, rg,
          vAddAssets, contentPager);
    }
    // getResourceName turns the stored id into its full name, for example package:id/v_add_assets,
    // which completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
