/*
 * Holds typed references to the views of the activity_rpg_map layout under a RelativeLayout root.
 * The inflate overloads inflate that layout and pass the root to bind. bind finds each required
 * child by ID, stops at the first one missing and reports it by resource name, and otherwise
 * passes all the views to the constructor, which stores them in final fields.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Follows the same inflate-then-bind path as the main screen's binding, but over a different
 * layout, so views with the same ID here are separate objects from those in that binding.
 */
public final class ActivityRpgMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView drawGoImage;

  @NonNull
  public final ImageView illustratedHandbookGoImage;

  @NonNull
  public final ImageView interactionImage;

  @NonNull
  public final ImageView mapImage;

  /**
   * Typed as plain ImageView, although the same ID imv_user_head is bound as NiceImageView in the
   * main screen's binding; each layout decides the class for its own copy of the ID.
   */
  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final LinearLayout topTitleLayout;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final TextView cityDescText;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView mapIntroText;

  public ActivityRpgMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawGoImage,
      @NonNull ImageView illustratedHandbookGoImage, @NonNull ImageView interactionImage,
      @NonNull ImageView mapImage, @NonNull ImageView userHeadImage, @NonNull CardView backCard,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout mapLayout,
      @NonNull LinearLayout topTitleLayout, @NonNull RecyclerView cityRecyclerView,
      @NonNull TextView cityDescText, @NonNull TextView cityNameText,
      @NonNull TextView mapIntroText) {
    this.rootView = rootView;
    this.drawGoImage = drawGoImage;
    this.illustratedHandbookGoImage = illustratedHandbookGoImage;
    this.interactionImage = interactionImage;
    this.mapImage = mapImage;
    this.userHeadImage = userHeadImage;
    this.backCard = backCard;
    this.bottomLayout = bottomLayout;
    this.mapLayout = mapLayout;
    this.topTitleLayout = topTitleLayout;
    this.cityRecyclerView = cityRecyclerView;
    this.cityDescText = cityDescText;
    this.cityNameText = cityNameText;
    this.mapIntroText = mapIntroText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpgMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no parent to produce
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's RelativeLayout root;
    // when attachToParent is true it is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rpg_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the constructor call and falls through to the error
    // path, with id left at the first ID whose view was not found; IDs after it are not checked.
    missingId: {
      id = R.id.imv_draw_go;
      ImageView drawGoImage = ViewBindings.findChildViewById(rootView, id);
      if (drawGoImage == null) {
        break missingId;
      }

      id = R.id.imv_illustrated_handbook_go;
      ImageView illustratedHandbookGoImage = ViewBindings.findChildViewById(rootView, id);
      if (illustratedHandbookGoImage == null) {
        break missingId;
      }

      id = R.id.imv_interaction;
      ImageView interactionImage = ViewBindings.findChildViewById(rootView, id);
      if (interactionImage == null) {
        break missingId;
      }

      id = R.id.imv_map;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lay_map;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.lay_top_title;
      LinearLayout topTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.rec_city;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_city_desc;
      TextView cityDescText = ViewBindings.findChildViewById(rootView, id);
      if (cityDescText == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_map_intro;
      TextView mapIntroText = ViewBindings.findChildViewById(rootView, id);
      if (mapIntroText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast throws
      // ClassCastException if rootView is some other view type.
      return new ActivityRpgMapBinding((RelativeLayout) rootView, drawGoImage,
          illustratedHandbookGoImage, interactionImage, mapImage, userHeadImage, backCard,
          bottomLayout, mapLayout, topTitleLayout, cityRecyclerView, cityDescText, cityNameText,
          mapIntroText);
    }
    // For example, if the rec_city lookup failed, id equals R.id.rec_city, and the message ends
    // with the package name followed by ":id/rec_city".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
