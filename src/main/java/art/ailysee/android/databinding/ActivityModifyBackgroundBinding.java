/*
 * Binds R.layout.activity_modify_background, a RelativeLayout root holding a title bar, a
 * NiceImageView and a save text view, found by the ids base_title_bar, imv_avatar and tv_save.
 * inflate creates the tree and hands its root to bind. bind checks the ids in that order and
 * throws on the first one missing, so a holder exists only with all three views present.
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
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

public final class ActivityModifyBackgroundBinding implements ViewBinding {
  /**
   * The avatar binding in this package uses the same three child ids, but here bind casts the root
   * to RelativeLayout, so only a RelativeLayout root works.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  /**
   * Filled from R.id.imv_avatar, the same id the avatar binding uses.
   */
  @NonNull
  public final NiceImageView imvAvatar;

  @NonNull
  public final TextView tvSave;

  public ActivityModifyBackgroundBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseTitleBar baseTitleBar, @NonNull NiceImageView imvAvatar,
      @NonNull TextView tvSave) {
    this.rootLayout = rootLayout;
    this.baseTitleBar = baseTitleBar;
    this.imvAvatar = imvAvatar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityModifyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_background, parent, false);
    // Attaching needs a non-null parent; with false, parent only shapes the root's LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      NiceImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityModifyBackgroundBinding((RelativeLayout) rootView, baseTitleBar, imvAvatar,
          tvSave);
    }
    // Reached only through break; id names the first missing view and is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
