/*
 * Gives typed access to the button, top image, NumberProgressBar and texts in the
 * activity_update_prompter layout. inflate builds the layout and calls bind with its top view.
 * bind looks up six required children in order, then casts the root to FrameLayout and creates the
 * object. A missing child stops the lookups and throws with that child's resource name.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.xuexiang.xupdate.widget.NumberProgressBar;

public final class ActivityUpdatePrompterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final NumberProgressBar npbProgress;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  /**
   * Only stores the references. It neither checks for null nor confirms that the views share one
   * tree.
   */
  public ActivityUpdatePrompterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUpdate,
      @NonNull AppCompatImageView ivTop, @NonNull NumberProgressBar npbProgress,
      @NonNull TextView tvIgnore, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivTop = ivTop;
    this.npbProgress = npbProgress;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and no attaching, so the top view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent's layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_prompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePrompterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the failing lookup, so the code after the block can name it;
    // later lookups are not tried.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.npb_progress;
      NumberProgressBar npbProgress = ViewBindings.findChildViewById(rootView, id);
      if (npbProgress == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a FrameLayout
      // throws ClassCastException.
      return new ActivityUpdatePrompterBinding((FrameLayout) rootView, btnUpdate, ivTop,
          npbProgress, tvIgnore, tvTitle, tvUpdateInfo);
    }
    // The message carries the package:id/name form of the failing id, for example npb_progress if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
