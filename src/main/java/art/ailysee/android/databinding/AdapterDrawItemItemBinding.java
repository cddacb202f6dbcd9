/*
 * Holds typed references for one draw-item tile laid out in a RelativeLayout: a background
 * ImageView, a NiceImageView, a second ImageView looked up as imv_new, and a name label. Callers
 * obtain it through inflate or bind; both end in the same ordered lookup, which throws
 * NullPointerException naming the first absent id. Unlike the other bindings here, it exposes no
 * containerLayout field, only rootView.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterDrawItemItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final TextView nameText;

  public AdapterDrawItemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull NiceImageView image, @NonNull ImageView newImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.image = image;
    this.newImage = newImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDrawItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrawItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the tile root, which bind needs
    // because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.adapter_draw_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrawItemItemBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so that the failure path after the labelled block knows which
    // view was missing. For example, if imv_bg and imv_img are found but imv_new is not, the
    // message names imv_new.
    int id;
    missingId: {
      id = R.id.imv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imv_new;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast is done only here, after all four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new AdapterDrawItemItemBinding((RelativeLayout) rootView, backgroundImage, image,
          newImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
