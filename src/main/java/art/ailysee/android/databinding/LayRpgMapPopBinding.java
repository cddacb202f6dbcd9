/*
 * Holds typed references to the views of the map popup layout: background and achievement images,
 * an interaction frame, an intro container, a cancel image and two texts. inflate creates the
 * layout detached and passes its root to bind. bind checks seven required children by id in a
 * fixed order and returns the binding only when all are present. Otherwise it throws with the
 * first missing resource name.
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

public final class LayRpgMapPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView mapAchievementImage;

  @NonNull
  public final FrameLayout interactionLayout;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView mapIntroText;

  @NonNull
  public final TextView progressText;

  /**
   * Assigns all eight views without validation, so direct callers must supply views from this
   * popup layout.
   */
  public LayRpgMapPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView mapAchievementImage, @NonNull FrameLayout interactionLayout,
      @NonNull LinearLayout introLayout, @NonNull ImageView cancelImage,
      @NonNull TextView mapIntroText, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.mapAchievementImage = mapAchievementImage;
    this.interactionLayout = interactionLayout;
    this.introLayout = introLayout;
    this.cancelImage = cancelImage;
    this.mapIntroText = mapIntroText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgMapPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root's XML layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgMapPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate from adding the view. The explicit addView below
    // does that only when requested.
    View root = inflater.inflate(R.layout.lay_rpg_map_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgMapPopBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookup order is background, achievement image, interaction frame, intro layout, cancel,
    // intro text, progress text. The id recorded before each step is what the error reports.
    missingId: {
      id = R.id.imv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.imv_map_achievement;
      ImageView mapAchievementImage = ViewBindings.findChildViewById(rootView, id);
      if (mapAchievementImage == null) {
        break missingId;
      }

      id = R.id.lay_interaction;
      FrameLayout interactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionLayout == null) {
        break missingId;
      }

      id = R.id.lay_intro;
      LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      // The cancel view sits under the tv_cancel id but is typed as an ImageView, so that id must
      // be an ImageView in the layout.
      id = R.id.tv_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tv_map_intro;
      TextView mapIntroText = ViewBindings.findChildViewById(rootView, id);
      if (mapIntroText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the popup's root element type makes bind
      // throw ClassCastException.
      return new LayRpgMapPopBinding((RelativeLayout) rootView, bgImage, mapAchievementImage,
          interactionLayout, introLayout, cancelImage, mapIntroText, progressText);
    }
    // Converts the id of the first absent view to its resource name so the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
