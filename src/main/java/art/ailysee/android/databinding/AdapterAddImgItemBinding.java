/*
 * Binds an image item layout to typed fields under a FrameLayout root: an add image, a delete
 * image, a NiceImageView and a FrameLayout. inflate builds the tree from
 * R.layout.adapter_add_img_item and passes it to bind. bind resolves four ids or throws, naming
 * the first missing one.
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

public final class AdapterAddImgItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up under id imv_add.
   */
  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvDelete;

  /**
   * Looked up under id imv_image. Its type is NiceImageView, so the layout must declare that class
   * under this id.
   */
  @NonNull
  public final NiceImageView imvImage;

  /**
   * Looked up under id lay_show.
   */
  @NonNull
  public final FrameLayout layShow;

  public AdapterAddImgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvAdd,
      @NonNull ImageView imvDelete, @NonNull NiceImageView imvImage,
      @NonNull FrameLayout layShow) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.imvDelete = imvDelete;
    this.imvImage = imvImage;
    this.layShow = layShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params for the inflated root. When
   * it is true, parent must be non-null, because the root is then added to it.
   */
  @NonNull
  public static AdapterAddImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imv_add, imv_delete, imv_image and lay_show in that order, stopping at the first
   * missing one. The root is cast to FrameLayout only after all four are found.
   */
  @NonNull
  public static AdapterAddImgItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.imv_delete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imv_image;
      NiceImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.lay_show;
      FrameLayout layShow = ViewBindings.findChildViewById(rootView, id);
      if (layShow == null) {
        break missingId;
      }

      return new AdapterAddImgItemBinding((FrameLayout) rootView, imvAdd, imvDelete, imvImage,
          layShow);
    }
    // Builds the readable resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
