/*
 * Holds typed references to the views of one add-platform row: an add icon, a NiceImageView image
 * and a title text inside a ConstraintLayout root. inflate creates the row and passes its root to
 * bind. bind finds each child by id, and the field names differ from the ids: addImage comes from
 * imv_add, image from imv_img, title from tv_title. rootLayout is the root itself.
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
import art.ailysee.android.widget.NiceImageView;

public final class AdapterAddPlatformItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores the views unchecked. bind is the path that guarantees they belong to this layout.
   */
  public AdapterAddPlatformItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage, @NonNull NiceImageView image,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to the parent only on request, so the parent's layout
    // parameters still apply.
    View root = inflater.inflate(R.layout.adapter_add_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPlatformItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Checks run in order: add icon, image, title. Each first records its id so a missing view is
    // named precisely.
    missingId: {
      id = R.id.imv_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.imv_img;
      // The lookup is generic, so a view with this id that is not a NiceImageView fails with
      // ClassCastException rather than null.
      NiceImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as rootLayout. A root of another type fails this cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterAddPlatformItemBinding((ConstraintLayout) rootView, addImage, image,
          rootLayout, title);
    }
    // Only reached after a break. It resolves the missing id's resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
