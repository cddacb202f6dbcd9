/*
 * Binds the adapter_img_text_share_item layout: a LinearLayout root holding an image view and a
 * title TextView. Either inflate overload creates the tree and calls bind, which looks up both
 * children by ID and throws NullPointerException naming the first missing one. bind sets root and
 * container to the same view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterImgTextShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NiceImageView imvImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  public AdapterImgTextShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView imvImg, @NonNull LinearLayout container, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.imvImg = imvImg;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterImgTextShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgTextShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a given parent only contributes layout params, and
    // attaching is done below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_img_text_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgTextShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id holding the ID that could not
    // be found.
    missingId: {
      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      // The root doubles as container through a cast, so it never fails the ID check; a
      // non-LinearLayout root throws ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterImgTextShareItemBinding((LinearLayout) rootView, imvImg, container,
          tvTitle);
    }
    // For example, if imv_img is absent the loop never reaches tv_title, and the message names
    // imv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
