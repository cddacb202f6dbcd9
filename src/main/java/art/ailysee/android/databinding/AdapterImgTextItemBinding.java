/*
 * Binds the adapter_img_text_item layout: a LinearLayout root holding a NiceImageView and a
 * TextView. inflate builds the tree and hands it to bind, which finds the two children by ID and
 * throws on the first one that is absent. When built through bind, root and container are the same
 * LinearLayout.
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

public final class AdapterImgTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NiceImageView imvImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  public AdapterImgTextItemBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView imvImg,
      @NonNull LinearLayout container, @NonNull TextView tvTitle) {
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
  public static AdapterImgTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so the parent only provides layout params; the
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_img_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgTextItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID it searched for, which the error path
    // then reports.
    missingId: {
      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      // container is the root cast, not a looked-up child; this cast runs between the two lookups,
      // so a root that is not a LinearLayout throws ClassCastException before tv_title is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterImgTextItemBinding((LinearLayout) rootView, imvImg, container, tvTitle);
    }
    // Only a null lookup reaches here; for example, a missing tv_title yields a message naming
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
