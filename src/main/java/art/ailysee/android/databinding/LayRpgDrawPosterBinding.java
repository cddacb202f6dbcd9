/*
 * Gives typed access to the views of the lay_rpg_draw_poster layout: a FrameLayout root and ten
 * required descendants. inflate builds the tree with LayoutInflater and passes the root to bind.
 * bind finds each descendant by R.id in a fixed order, then either builds the binding or throws
 * for the first one missing. Afterwards callers use the public final fields and getRoot, and no
 * lookup is repeated, so the fields stay tied to the tree that was given to bind.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.PixelView;

public final class LayRpgDrawPosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PixelView pixel;

  @NonNull
  public final NiceImageView qr;

  /**
   * Field names drop the imv_, lay_ and tv_ id prefixes, and lay_ ids get a Layout suffix, so this
   * field comes from R.id.lay_pixel; search by id, not by field name, when editing the XML.
   */
  @NonNull
  public final CardView pixelLayout;

  @NonNull
  public final LinearLayout shareImgLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView time;

  /**
   * Stores the views without checks; bind only calls it once every lookup has returned non-null.
   */
  public LayRpgDrawPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView level, @NonNull ImageView logo, @NonNull PixelView pixel,
      @NonNull NiceImageView qr, @NonNull CardView pixelLayout,
      @NonNull LinearLayout shareImgLayout, @NonNull LinearLayout userLayout,
      @NonNull TextView shareDesc, @NonNull TextView time) {
    this.rootView = rootView;
    this.cover = cover;
    this.level = level;
    this.logo = logo;
    this.pixel = pixel;
    this.qr = qr;
    this.pixelLayout = pixelLayout;
    this.shareImgLayout = shareImgLayout;
    this.userLayout = userLayout;
    this.shareDesc = shareDesc;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgDrawPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgDrawPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, while still passing the parent
    // so the root's layout attributes become layout params for that parent's type. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lay_rpg_draw_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgDrawPosterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block to the throw below; for example, if
    // imv_cover is found but imv_level is not, the message names imv_level and the eight later ids
    // are never searched.
    missingId: {
      id = R.id.imv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.imv_level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.imv_pixel;
      PixelView pixel = ViewBindings.findChildViewById(rootView, id);
      if (pixel == null) {
        break missingId;
      }

      id = R.id.imv_qr;
      NiceImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.lay_pixel;
      CardView pixelLayout = ViewBindings.findChildViewById(rootView, id);
      if (pixelLayout == null) {
        break missingId;
      }

      id = R.id.lay_share_img;
      LinearLayout shareImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImgLayout == null) {
        break missingId;
      }

      id = R.id.lay_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a FrameLayout.
      return new LayRpgDrawPosterBinding((FrameLayout) rootView, cover, level, logo, pixel, qr,
          pixelLayout, shareImgLayout, userLayout, shareDesc, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
