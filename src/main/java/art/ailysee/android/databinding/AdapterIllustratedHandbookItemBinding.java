/*
 * Keeps direct references to the views of the adapter_illustrated_handbook_item layout, so callers
 * can reach them without searching by ID each time. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by ID and throws if one is
 * absent. bind can also wrap a view inflated elsewhere. When built through bind, root and
 * container are the same RelativeLayout object.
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

public final class AdapterIllustratedHandbookItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NiceImageView imvImg;

  @NonNull
  public final ImageView imvLevel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  public AdapterIllustratedHandbookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView imvImg, @NonNull ImageView imvLevel, @NonNull RelativeLayout container,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.root = rootView;
    this.imvImg = imvImg;
    this.imvLevel = imvLevel;
    this.container = container;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterIllustratedHandbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIllustratedHandbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // params; the attach happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_illustrated_handbook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIllustratedHandbookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the exact view that was
    // not found.
    missingId: {
      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.imv_level;
      ImageView imvLevel = ViewBindings.findChildViewById(rootView, id);
      if (imvLevel == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, so it cannot fail the missing-ID
      // check; a root that is not a RelativeLayout throws ClassCastException here, before tv_title
      // is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new AdapterIllustratedHandbookItemBinding((RelativeLayout) rootView, imvImg, imvLevel,
          container, tvTitle, vBg);
    }
    // Reached only after a lookup returned null; for example, a missing v_bg puts the resource
    // name of v_bg into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
