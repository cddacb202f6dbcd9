/*
 * Binds the lay_rpg_map_new_unlock_pop layout, a RelativeLayout root with a NiceImageView cover,
 * the go, share and cancel ImageViews, and a desc TextView. inflate builds the tree, optionally
 * adds it to a parent, and hands the root to bind, which returns the binding only when all five
 * ids resolve. Fields and ids are the same as in LayRpgMapIllustratedHandbookUnlockPopBinding, so
 * the two classes differ only in the layout they inflate and in their own type.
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

public final class LayRpgMapNewUnlockPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView cover;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView desc;

  public LayRpgMapNewUnlockPopBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView cover, @NonNull ImageView go, @NonNull ImageView share,
      @NonNull ImageView cancel, @NonNull TextView desc) {
    this.rootView = rootView;
    this.cover = cover;
    this.go = go;
    this.share = share;
    this.cancel = cancel;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgMapNewUnlockPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are ignored and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgMapNewUnlockPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_rpg_map_new_unlock_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgMapNewUnlockPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each null check leaves the block with id still naming the view just searched; for example, a
    // missing imv_share reports imv_share, while tv_cancel and tv_desc stay unchecked.
    missingId: {
      id = R.id.imv_cover;
      NiceImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.imv_go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new LayRpgMapNewUnlockPopBinding((RelativeLayout) rootView, cover, go, share, cancel,
          desc);
    }
    // getResourceName expands the id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
