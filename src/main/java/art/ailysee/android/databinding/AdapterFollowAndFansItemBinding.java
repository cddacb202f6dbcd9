/*
 * Provides typed references for a follow/fans row in a RelativeLayout: a NiceImageView and follow,
 * id and name text views. The two inflate methods differ only in whether a parent takes part; both
 * hand the inflated root to bind. bind walks imv_img, tv_follow, tv_id and tv_name, stopping at
 * the first absent child and naming it in a NullPointerException. containerLayout is the same
 * RelativeLayout as rootView.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterFollowAndFansItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  public AdapterFollowAndFansItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView image, @NonNull RelativeLayout containerLayout,
      @NonNull TextView followText, @NonNull TextView idText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.containerLayout = containerLayout;
    this.followText = followText;
    this.idText = idText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root rather than parent, which bind's
    // RelativeLayout cast depends on.
    View root = inflater.inflate(R.layout.adapter_follow_and_fans_item, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false; when it is true, parent must be non-null or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowAndFansItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_img;
      NiceImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after imv_img succeeds; a root of another ViewGroup type throws
      // ClassCastException here, before the text lookups.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterFollowAndFansItemBinding((RelativeLayout) rootView, image, containerLayout,
          followText, idText, nameText);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no entry in these
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
