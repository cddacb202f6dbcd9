/*
 * Binds the activity_main layout: two radio buttons inside a radio group and a ViewPager2, all
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind looks up the four
 * children by id in order and builds the binding only when all of them exist. Otherwise it throws,
 * naming the first id that was not found.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbRpg;

  @NonNull
  public final RadioGroup rg;

  /**
   * Resolved from the id vp_content, so an error for a missing pager names vp_content, not
   * contentPager.
   */
  @NonNull
  public final ViewPager2 contentPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbRpg, @NonNull RadioGroup rg, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.rbMy = rbMy;
    this.rbRpg = rbRpg;
    this.rg = rg;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the root layout params; whether it is attached is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_rpg;
      RadioButton rbRpg = ViewBindings.findChildViewById(rootView, id);
      if (rbRpg == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, rbMy, rbRpg, rg, contentPager);
    }
    // For example, with rg absent but both radio buttons present, id is R.id.rg and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
