/*
 * Gives typed access to the title bar, head image, form rows and logout text in the
 * activity_setting layout. inflate builds that layout and passes the top view to bind. bind looks
 * up nine required children in a fixed order, stops at the first one that is missing, and
 * otherwise casts the root to RelativeLayout and builds the object. getRoot then returns that
 * RelativeLayout for the caller to show.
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
import art.ailysee.android.widget.FormNormal;
import art.ailysee.android.widget.NiceImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final NiceImageView imvHead;

  @NonNull
  public final FormNormal layAboutUs;

  @NonNull
  public final FormNormal layAdolescentMode;

  @NonNull
  public final FormNormal layBackgroundPicture;

  @NonNull
  public final FormNormal layHead;

  @NonNull
  public final FormNormal layNickname;

  @NonNull
  public final FormNormal layVersion;

  @NonNull
  public final TextView tvLogout;

  /**
   * Only stores the references with no checks. Views passed in directly must come from the same
   * tree for the fields to stay consistent with each other.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull NiceImageView imvHead,
      @NonNull FormNormal layAboutUs, @NonNull FormNormal layAdolescentMode,
      @NonNull FormNormal layBackgroundPicture, @NonNull FormNormal layHead,
      @NonNull FormNormal layNickname, @NonNull FormNormal layVersion,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvHead = imvHead;
    this.layAboutUs = layAboutUs;
    this.layAdolescentMode = layAdolescentMode;
    this.layBackgroundPicture = layBackgroundPicture;
    this.layHead = layHead;
    this.layNickname = layNickname;
    this.layVersion = layVersion;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the top view gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater can apply the parent's layout params without attaching; the
    // view is attached by hand only when attachToParent is set. A null parent combined with true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order below, so when several views are missing only the first one in
    // this order is reported. For example, if both lay_head and tv_logout are absent, the error
    // names lay_head.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_head;
      NiceImageView imvHead = ViewBindings.findChildViewById(rootView, id);
      if (imvHead == null) {
        break missingId;
      }

      id = R.id.lay_about_us;
      FormNormal layAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layAboutUs == null) {
        break missingId;
      }

      id = R.id.lay_adolescent_mode;
      FormNormal layAdolescentMode = ViewBindings.findChildViewById(rootView, id);
      if (layAdolescentMode == null) {
        break missingId;
      }

      id = R.id.lay_background_picture;
      FormNormal layBackgroundPicture = ViewBindings.findChildViewById(rootView, id);
      if (layBackgroundPicture == null) {
        break missingId;
      }

      id = R.id.lay_head;
      FormNormal layHead = ViewBindings.findChildViewById(rootView, id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.lay_nickname;
      FormNormal layNickname = ViewBindings.findChildViewById(rootView, id);
      if (layNickname == null) {
        break missingId;
      }

      id = R.id.lay_version;
      FormNormal layVersion = ViewBindings.findChildViewById(rootView, id);
      if (layVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      // This is checked only after every child lookup has succeeded.
      return new ActivitySettingBinding((RelativeLayout) rootView, baseTitleBar, imvHead,
          layAboutUs, layAdolescentMode, layBackgroundPicture, layHead, layNickname, layVersion,
          tvLogout);
    }
    // The error shows the id's package:id/name form rather than the raw integer, taken from the
    // last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
