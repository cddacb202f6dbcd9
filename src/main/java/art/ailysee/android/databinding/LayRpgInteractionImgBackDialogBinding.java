/*
 * Binds the lay_rpg_interaction_img_back_dialog layout: a FrameLayout root with a Banner from the
 * pager2banner library, two ImageViews and two TextViews. inflate creates the tree, and bind looks
 * the five views up by id. It returns a binding only when all five exist and otherwise throws with
 * the name of the first missing id.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.to.aboomy.pager2banner.Banner;

public final class LayRpgInteractionImgBackDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.lay_banner; cancel and ok below likewise come from lay_cancel and lay_ok as
   * ImageViews, and index and title come from tv_index and tv_title.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView title;

  public LayRpgInteractionImgBackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull ImageView cancel, @NonNull ImageView ok,
      @NonNull TextView index, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancel = cancel;
    this.ok = ok;
    this.index = index;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgInteractionImgBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgInteractionImgBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; addView below is the
    // one place the root is attached.
    View root = inflater.inflate(R.layout.lay_rpg_interaction_img_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgInteractionImgBackDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Order matters only for the error: the first failing id among lay_banner, lay_cancel, lay_ok,
    // tv_index and tv_title is the one reported.
    missingId: {
      id = R.id.lay_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lay_cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a FrameLayout.
      return new LayRpgInteractionImgBackDialogBinding((FrameLayout) rootView, banner, cancel, ok,
          index, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
