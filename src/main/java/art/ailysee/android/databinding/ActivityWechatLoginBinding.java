/*
 * Binds a login layout to typed fields under a FrameLayout root: a title bar, two images, a bottom
 * row, a login container and two text views. inflate builds the tree from
 * R.layout.activity_wechat_login and passes it to bind. bind resolves seven ids in a fixed order
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  /**
   * Looked up under id imv_agree.
   */
  @NonNull
  public final ImageView imvAgree;

  /**
   * Looked up under id imv_logo.
   */
  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final FrameLayout layLogin;

  /**
   * This field and tvYszc are found under ids tv_yhxy and tv_yszc. Both must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  public ActivityWechatLoginBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvAgree, @NonNull ImageView imvLogo,
      @NonNull LinearLayout layBottom, @NonNull FrameLayout layLogin, @NonNull TextView tvYhxy,
      @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvAgree = imvAgree;
    this.imvLogo = imvLogo;
    this.layBottom = layBottom;
    this.layLogin = layLogin;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the root is never added twice. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order base_title_bar, imv_agree, imv_logo, lay_bottom, lay_login, tv_yhxy,
   * tv_yszc, and the first one missing is reported. For example, with both imv_logo and tv_yszc
   * absent, only imv_logo is named.
   */
  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_agree;
      ImageView imvAgree = ViewBindings.findChildViewById(rootView, id);
      if (imvAgree == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_login;
      FrameLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityWechatLoginBinding((FrameLayout) rootView, baseTitleBar, imvAgree, imvLogo,
          layBottom, layLogin, tvYhxy, tvYszc);
    }
    // The resource name comes from the same id that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
