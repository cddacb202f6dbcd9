/*
 * Binds the lay_rpg_map_illustrated_handbook_unlock_pop layout: a RelativeLayout root with a
 * NiceImageView, three ImageViews and a TextView. bind finds them by id in the order imv_cover,
 * imv_go, imv_share, tv_cancel, tv_desc, and builds the binding only if every one is present;
 * otherwise it throws at the first absent id. The view set and ids match
 * LayRpgMapNewUnlockPopBinding, but this class inflates its own layout resource.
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

public final class LayRpgMapIllustratedHandbookUnlockPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView cover;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView share;

  /**
   * Looked up with R.id.tv_cancel and declared ImageView, so the view with that id in the layout
   * must be an ImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView desc;

  public LayRpgMapIllustratedHandbookUnlockPopBinding(@NonNull RelativeLayout rootView,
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
  public static LayRpgMapIllustratedHandbookUnlockPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgMapIllustratedHandbookUnlockPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the layout root as the
    // returned view, so bind receives it and can cast it.
    View root = inflater.inflate(R.layout.lay_rpg_map_illustrated_handbook_unlock_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgMapIllustratedHandbookUnlockPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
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

      // All five lookups have passed; the RelativeLayout cast throws ClassCastException for any
      // other root class.
      return new LayRpgMapIllustratedHandbookUnlockPopBinding((RelativeLayout) rootView, cover, go,
          share, cancel, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
