/*
 * Gives typed access to the views of the lay_rpg_dress_up_buy_success_pop layout, whose root is a
 * RelativeLayout holding eight required descendants. Both inflate overloads end in bind, which
 * checks the ids one by one and builds the binding only when none is missing. Otherwise it throws,
 * naming the first absent id. The resulting object only holds references, so it is valid for as
 * long as that view tree is in use.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class LayRpgDressUpBuySuccessPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView cover;

  @NonNull
  public final ImageView setBg;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final FrameLayout imgLayout;

  /**
   * Filled from R.id.tv_cancel and typed ImageView; findChildViewById is generic, so the declared
   * type decides the cast, and a view of another class with that id fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView desc;

  public LayRpgDressUpBuySuccessPopBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView cover, @NonNull ImageView setBg, @NonNull ImageView share,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout coverLayout,
      @NonNull FrameLayout imgLayout, @NonNull ImageView cancel, @NonNull TextView desc) {
    this.rootView = rootView;
    this.cover = cover;
    this.setBg = setBg;
    this.share = share;
    this.btnLayout = btnLayout;
    this.coverLayout = coverLayout;
    this.imgLayout = imgLayout;
    this.cancel = cancel;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgDressUpBuySuccessPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the XML root are ignored and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgDressUpBuySuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below by addView, so bind receives the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.lay_rpg_dress_up_buy_success_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgDressUpBuySuccessPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The lookups run in the constructor's field order, and the first null ends this block with id
    // still set to that view. For example, a layout without lay_img stops there, before tv_cancel
    // and tv_desc are looked for.
    missingId: {
      id = R.id.imv_cover;
      NiceImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.imv_set_bg;
      ImageView setBg = ViewBindings.findChildViewById(rootView, id);
      if (setBg == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.lay_btn;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.lay_cover;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.lay_img;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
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

      return new LayRpgDressUpBuySuccessPopBinding((RelativeLayout) rootView, cover, setBg, share,
          btnLayout, coverLayout, imgLayout, cancel, desc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
