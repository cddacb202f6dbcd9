/*
 * Binds the activity_my_invitation layout, whose root must be a FrameLayout, to typed final view
 * fields. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * required view by id in declaration order and returns a binding only when none is missing; the
 * first absent id is reported by name in a NullPointerException. Two fields use the project's
 * NiceImageView type, so a view found under those ids but of another class fails with
 * ClassCastException at assignment.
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
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

public final class ActivityMyInvitationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final NiceImageView imvDesc;

  @NonNull
  public final ImageView imvGoMemberCenter;

  @NonNull
  public final NiceImageView imvHeadPortrait;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvInvitationLink;

  @NonNull
  public final TextView tvInvitationRecord;

  @NonNull
  public final TextView tvNickName;

  /**
   * Takes views that have already been found; bind is the normal path, and it guarantees that
   * every argument was present in the layout.
   */
  public ActivityMyInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull NiceImageView imvDesc,
      @NonNull ImageView imvGoMemberCenter, @NonNull NiceImageView imvHeadPortrait,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvInvitationLink,
      @NonNull TextView tvInvitationRecord, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvDesc = imvDesc;
    this.imvGoMemberCenter = imvGoMemberCenter;
    this.imvHeadPortrait = imvHeadPortrait;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationLink = tvInvitationLink;
    this.tvInvitationRecord = tvInvitationRecord;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound; parent,
    // when given, only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_invitation, parent, false);
    // Attaching is done manually after inflation, so a null parent combined with attachToParent
    // true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break exits with the id of the first missing view;
    // completing the block means all eight child views were found.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_desc;
      NiceImageView imvDesc = ViewBindings.findChildViewById(rootView, id);
      if (imvDesc == null) {
        break missingId;
      }

      id = R.id.imv_go_member_center;
      ImageView imvGoMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvGoMemberCenter == null) {
        break missingId;
      }

      id = R.id.imv_head_portrait;
      NiceImageView imvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_link;
      TextView tvInvitationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLink == null) {
        break missingId;
      }

      id = R.id.tv_invitation_record;
      TextView tvInvitationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationRecord == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a root of another type yields
      // ClassCastException rather than the missing-view message.
      return new ActivityMyInvitationBinding((FrameLayout) rootView, baseTitleBar, imvDesc,
          imvGoMemberCenter, imvHeadPortrait, tvInvitationCode, tvInvitationLink,
          tvInvitationRecord, tvNickName);
    }
    // Builds the error text from the resource entry name, for example ending in id/tv_nick_name
    // when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
