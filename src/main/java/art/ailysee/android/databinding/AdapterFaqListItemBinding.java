/*
 * Binds a FAQ group row: a ConstraintLayout with an indicator ImageView, a title TextView and a
 * RecyclerView found under rec_list_child. bind visits imv_indicator, rec_list_child and tv_title
 * in that order and reports only the first missing one, by resource name, in a
 * NullPointerException. The RecyclerView is only located here; nothing in this class gives it an
 * adapter or layout manager. The root is stored as both rootView and containerLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterFaqListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Child list nested in the row, found by the id rec_list_child.
   */
  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final TextView titleText;

  public AdapterFaqListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull ConstraintLayout containerLayout,
      @NonNull RecyclerView childList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.containerLayout = containerLayout;
    this.childList = childList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes produce no LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout whose children carry
   * the three ids.
   */
  @NonNull
  public static AdapterFaqListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rec_list_child;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterFaqListItemBinding((ConstraintLayout) rootView, indicatorImage,
          containerLayout, childList, titleText);
    }
    // Runs only after a break; id then holds the resource id of the missing view, for example
    // tv_title if the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
