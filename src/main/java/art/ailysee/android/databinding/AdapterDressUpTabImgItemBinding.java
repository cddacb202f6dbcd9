/*
 * Binds a dress-up tab cell: a FrameLayout root containing one NiceImageView under imv_img. bind
 * checks only that child and throws NullPointerException with its resource name when it is absent;
 * the root doubles as containerLayout.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterDressUpTabImgItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final FrameLayout containerLayout;

  public AdapterDressUpTabImgItemBinding(@NonNull FrameLayout rootView,
      @NonNull NiceImageView image, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.image = image;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDressUpTabImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and, when asked, added with addView, so bind always sees the
   * FrameLayout root rather than parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AdapterDressUpTabImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dress_up_tab_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDressUpTabImgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_img;
      NiceImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only once imv_img was found; if the root is not a FrameLayout, this cast throws
      // ClassCastException instead of the missing-id error.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new AdapterDressUpTabImgItemBinding((FrameLayout) rootView, image, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
