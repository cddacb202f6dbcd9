/*
 * Gives typed access to the activity_rpg_name layout: a RelativeLayout root plus fourteen
 * children, each held in a final field. Either inflate method creates the view tree and hands the
 * root to bind. bind resolves the children by ID in a fixed order and stops at the first one
 * missing, throwing with that ID's resource name. Only a fully resolved set reaches the
 * constructor, so a binding made by bind never holds a null view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.PixelView;

/**
 * View Binding 类
 */
public final class ActivityRpgNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView anniversaryImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final CardView nameInputCard;

  @NonNull
  public final ImageView nameButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameSetSuccessLayout;

  @NonNull
  public final TextView pixelNameText;

  /**
   * Typed as the app's PixelView. The generic lookup in bind casts on assignment, so a view with
   * ID imv_pixel that is not a PixelView throws ClassCastException.
   */
  @NonNull
  public final PixelView pixelImage;

  @NonNull
  public final ImageView pixelBottomImage;

  @NonNull
  public final TextView rnText;

  @NonNull
  public final ImageView visitImage;

  /**
   * Takes the fourteen children after the root, grouped roughly by view type rather than in field
   * order. bind passes them in exactly this order, so reordering the parameters means updating
   * that call too.
   */
  public ActivityRpgNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText nameInput,
      @NonNull ImageView anniversaryImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView image, @NonNull ImageView nameButton, @NonNull PixelView pixelImage,
      @NonNull ImageView pixelBottomImage, @NonNull ImageView visitImage,
      @NonNull CardView backCard, @NonNull CardView nameInputCard,
      @NonNull LinearLayout nameSetSuccessLayout, @NonNull TextView nameText,
      @NonNull TextView pixelNameText, @NonNull TextView rnText) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backgroundImage = backgroundImage;
    this.anniversaryImage = anniversaryImage;
    this.image = image;
    this.nameInput = nameInput;
    this.nameInputCard = nameInputCard;
    this.nameButton = nameButton;
    this.nameText = nameText;
    this.nameSetSuccessLayout = nameSetSuccessLayout;
    this.pixelNameText = pixelNameText;
    this.pixelImage = pixelImage;
    this.pixelBottomImage = pixelBottomImage;
    this.rnText = rnText;
    this.visitImage = visitImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRpgNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view itself afterwards, so bind runs on the
    // same root either way. A given parent only supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rpg_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgNameBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out with id still set to the ID just
    // searched, so control falls to the throw below. The lookup order decides which name is
    // reported when several views are absent: missing both imv_img and tv_rn_d reports imv_img.
    missingId: {
      id = R.id.et_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.imv_anniversary;
      ImageView anniversaryImage = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryImage == null) {
        break missingId;
      }

      id = R.id.imv_bg1;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imv_name_btn;
      ImageView nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.imv_pixel;
      PixelView pixelImage = ViewBindings.findChildViewById(rootView, id);
      if (pixelImage == null) {
        break missingId;
      }

      id = R.id.imv_pixel2_bottom;
      ImageView pixelBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (pixelBottomImage == null) {
        break missingId;
      }

      id = R.id.imv_visit;
      ImageView visitImage = ViewBindings.findChildViewById(rootView, id);
      if (visitImage == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.lay_name_input;
      CardView nameInputCard = ViewBindings.findChildViewById(rootView, id);
      if (nameInputCard == null) {
        break missingId;
      }

      id = R.id.lay_name_set_success;
      LinearLayout nameSetSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameSetSuccessLayout == null) {
        break missingId;
      }

      id = R.id.tv_name_d;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_pixel_name;
      TextView pixelNameText = ViewBindings.findChildViewById(rootView, id);
      if (pixelNameText == null) {
        break missingId;
      }

      id = R.id.tv_rn_d;
      TextView rnText = ViewBindings.findChildViewById(rootView, id);
      if (rnText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fourteen lookups succeed. A root
      // of another type throws ClassCastException rather than the missing-view error.
      return new ActivityRpgNameBinding((RelativeLayout) rootView, nameInput, anniversaryImage,
          backgroundImage, image, nameButton, pixelImage, pixelBottomImage, visitImage, backCard,
          nameInputCard, nameSetSuccessLayout, nameText, pixelNameText, rnText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
