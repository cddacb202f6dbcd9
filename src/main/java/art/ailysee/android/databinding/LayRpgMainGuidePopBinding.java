/*
 * Binds the lay_rpg_main_guide_pop layout: a FrameLayout root holding a Banner from the
 * pager2banner library and an ImageView. bind searches R.id.lay_banner, then R.id.tv_cancel, under
 * the root and throws with the name of the first absent id, so a returned binding always has both
 * fields set.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.to.aboomy.pager2banner.Banner;

public final class LayRpgMainGuidePopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Taken from R.id.tv_cancel and typed ImageView; the generic lookup casts to that type, so a
   * different view class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView cancel;

  public LayRpgMainGuidePopBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView cancel) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgMainGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgMainGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // the cast in bind relies on; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.lay_rpg_main_guide_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgMainGuidePopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new LayRpgMainGuidePopBinding((FrameLayout) rootView, banner, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
