/*
 * Holds the title bar, the NiceImageView and the save text view of R.layout.activity_modify_avatar
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the three children by id in the order title bar, image, text, and builds the holder only when
 * all three exist; otherwise it throws, naming the first missing id.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

public final class ActivityModifyAvatarBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the same three ids under a root of another
   * type throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final NiceImageView imvAvatar;

  @NonNull
  public final TextView tvSave;

  public ActivityModifyAvatarBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseTitleBar baseTitleBar, @NonNull NiceImageView imvAvatar,
      @NonNull TextView tvSave) {
    this.rootLayout = rootLayout;
    this.baseTitleBar = baseTitleBar;
    this.imvAvatar = imvAvatar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_avatar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the
    // one-argument inflate above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAvatarBinding bind(@NonNull View rootView) {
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

      // Reached only when tv_save, the last lookup, was also found; the root cast comes after all
      // the lookups.
      return new ActivityModifyAvatarBinding((LinearLayout) rootView, baseTitleBar, imvAvatar,
          tvSave);
    }
    // id still holds the last id tried, for example R.id.imv_avatar when only the title bar was
    // found, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
