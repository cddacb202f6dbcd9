/*
 * Holds final references to the nine required children of include_layout_title under its
 * RelativeLayout root: four ImageViews, a FrameLayout, a plain View, a LinearLayout and two
 * TextViews. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id in a fixed order and stops at the first miss, throwing with its name. Otherwise it
 * hands all of them to the constructor.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class IncludeLayoutTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvLeftBack;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final ImageView imvWebClose;

  @NonNull
  public final FrameLayout layTitleImageLeftBack;

  /**
   * Typed as plain View, so any widget with id line passes bind.
   */
  @NonNull
  public final View line;

  /**
   * A LinearLayout despite the rel prefix. bind requires the view under rel_right_set to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout relRightSet;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Assigns every argument unchecked. The non-null guarantee comes from bind, so direct callers
   * must supply all ten views themselves.
   */
  public IncludeLayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCollect,
      @NonNull ImageView imvLeftBack, @NonNull ImageView imvShare, @NonNull ImageView imvWebClose,
      @NonNull FrameLayout layTitleImageLeftBack, @NonNull View line,
      @NonNull LinearLayout relRightSet, @NonNull TextView titleRightText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.imvCollect = imvCollect;
    this.imvLeftBack = imvLeftBack;
    this.imvShare = imvShare;
    this.imvWebClose = imvWebClose;
    this.layTitleImageLeftBack = layTitleImageLeftBack;
    this.line = line;
    this.relRightSet = relRightSet;
    this.titleRightText = titleRightText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params, while attachToRoot false keeps the
    // root as the return value. Attaching is done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share id, so whichever one breaks out leaves its own id behind for the
    // error message.
    missingId: {
      id = R.id.imv_collect;
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_left_back;
      ImageView imvLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (imvLeftBack == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.imv_web_close;
      ImageView imvWebClose = ViewBindings.findChildViewById(rootView, id);
      if (imvWebClose == null) {
        break missingId;
      }

      id = R.id.lay_title_image_left_back;
      FrameLayout layTitleImageLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (layTitleImageLeftBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rel_right_set;
      LinearLayout relRightSet = ViewBindings.findChildViewById(rootView, id);
      if (relRightSet == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Runs only when all nine lookups found a view. The RelativeLayout cast throws
      // ClassCastException on any other root type.
      return new IncludeLayoutTitleBinding((RelativeLayout) rootView, imvCollect, imvLeftBack,
          imvShare, imvWebClose, layTitleImageLeftBack, line, relRightSet, titleRightText,
          tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
