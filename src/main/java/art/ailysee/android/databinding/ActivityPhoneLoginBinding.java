/*
 * Binds the activity_phone_login layout, rooted in a RelativeLayout, to typed final fields for its
 * title bar, two input fields, an image, two containers and several text views. The inflate
 * overloads create the view tree and pass its root to bind. bind performs eleven id lookups in
 * declaration order and constructs the binding only if all of them succeed. The first lookup that
 * returns null stops the process, and its resource name is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imvAgree;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitleLogin;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  /**
   * Copies the given references into final fields without checks; bind is the path that ensures
   * each one exists in the layout.
   */
  public ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView imvAgree, @NonNull LinearLayout layBottom, @NonNull LinearLayout layCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvTitleLogin,
      @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imvAgree = imvAgree;
    this.layBottom = layBottom;
    this.layCode = layCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvTitleLogin = tvTitleLogin;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must attach getRoot() and the root receives
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; parent only
    // shapes its layout params here.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // Attaching is done explicitly, so attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search, so breaking out leaves the id of the first missing
    // view. For example, if et_phone is absent, the block exits after base_title_bar and et_code
    // were found.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imv_agree;
      ImageView imvAgree = ViewBindings.findChildViewById(rootView, id);
      if (imvAgree == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_code;
      LinearLayout layCode = ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title_login;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // tv_yhxy and tv_yszc are required like every other view here; either one missing aborts the
      // whole binding.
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

      // Reached only after all eleven children resolve; the RelativeLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, baseTitleBar, etCode, etPhone,
          imvAgree, layBottom, layCode, tvGetCode, tvLogin, tvTitleLogin, tvYhxy, tvYszc);
    }
    // Maps the numeric id to its package:type/entry name, so the exception names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
