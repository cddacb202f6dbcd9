/*
 * Binds a FAQ child row in a ConstraintLayout with an indicator ImageView and title and value text
 * views. Every route into the class, both inflate forms and a direct bind on an existing view,
 * runs the same check of imv_indicator, tv_title and tv_value in turn. A missing child ends the
 * check at once, and the resource name of that id goes into a NullPointerException.
 * containerLayout and rootView hold the same root.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterFaqListChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public AdapterFaqListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so bind receives the ConstraintLayout root;
    // the parent only informs its layout params.
    View root = inflater.inflate(R.layout.adapter_faq_list_child_item, parent, false);
    if (attachToParent) {
      // Adds the row as the parent's last child; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqListChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break skips the constructor call and lands on the failure path with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.imv_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      // The cast comes after imv_indicator is found; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new AdapterFaqListChildItemBinding((ConstraintLayout) rootView, indicatorImage,
          containerLayout, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
