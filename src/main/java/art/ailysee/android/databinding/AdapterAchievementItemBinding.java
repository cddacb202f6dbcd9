/*
 * Holds typed references to the three image views of one achievement row layout, the same layout
 * the achievement adapter inflates. inflate builds the row and hands its root to bind. bind finds
 * the main image, name image and select marker by id, and returns the binding only when all three
 * exist.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterAchievementItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final ImageView imvImgName;

  @NonNull
  public final ImageView imvSelect;

  /**
   * Assigns the views without checking them, so each one must come from this row layout.
   */
  public AdapterAchievementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvImg, @NonNull ImageView imvImgName, @NonNull ImageView imvSelect) {
    this.rootView = rootView;
    this.imvImg = imvImg;
    this.imvImgName = imvImgName;
    this.imvSelect = imvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so a parent only provides layout parameters. It is attached
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_achievement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAchievementItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The views are found in order: image, name image, marker. id is updated before each lookup so
    // the error below reports the first one absent.
    missingId: {
      id = R.id.imv_img;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.imv_img_name;
      ImageView imvImgName = ViewBindings.findChildViewById(rootView, id);
      if (imvImgName == null) {
        break missingId;
      }

      id = R.id.imv_select;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      // The root cast assumes the row's top element is a RelativeLayout, and fails with
      // ClassCastException otherwise.
      return new AdapterAchievementItemBinding((RelativeLayout) rootView, imvImg, imvImgName,
          imvSelect);
    }
    // Reached only through a break. It builds the readable resource name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
