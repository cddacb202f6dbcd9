/*
 * Binds the adapter_image_item layout, a FrameLayout root holding two image views that are found
 * by ID. inflate creates the tree and passes its root to bind. bind returns a binding when both
 * children exist and throws NullPointerException naming the first absent ID otherwise.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NiceImageView imvImage;

  @NonNull
  public final ImageView imvIsSelect;

  public AdapterImageItemBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView imvImage,
      @NonNull ImageView imvIsSelect) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.imvIsSelect = imvIsSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent supply layout params; attaching is a
    // separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, imv_image then imv_is_select, and the first miss breaks out;
    // if imv_image is found but imv_is_select is not, the error names imv_is_select.
    missingId: {
      id = R.id.imv_image;
      NiceImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imv_is_select;
      ImageView imvIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvIsSelect == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing child is
      // reported before any mismatch in the root's type.
      return new AdapterImageItemBinding((FrameLayout) rootView, imvImage, imvIsSelect);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
