/*
 * Wraps the views of R.layout.activity_member_center in one object, so callers reach them through
 * final fields instead of repeated id lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind can also be called directly on a tree that already exists. bind
 * looks up twenty-two children by id in a fixed order and builds the instance only if every one is
 * found; otherwise it throws, naming the first missing id. The instance keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.CustomScrollView;
import art.ailysee.android.widget.FormNormal;
import art.ailysee.android.widget.NiceImageView;

/**
 * Every field is final and set once by the constructor, so a new view tree needs a new binding
 * from inflate or bind.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it was
   * given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each view field below is filled by bind from the child whose id is the snake_case form of its
   * name, for example baseTitleBar from R.id.base_title_bar.
   */
  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imvAgree;

  @NonNull
  public final ImageView imvDesc;

  @NonNull
  public final NiceImageView imvHeadPortrait;

  @NonNull
  public final ImageView imvInviteFriends;

  @NonNull
  public final ImageView imvMember;

  @NonNull
  public final ImageView imvTopBg;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final FormNormal layMemberRights;

  @NonNull
  public final FrameLayout layTitle;

  @NonNull
  public final ConstraintLayout layUserUi;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final RecyclerView recyMemberRights;

  @NonNull
  public final CustomScrollView scrollMain;

  @NonNull
  public final TextView tvFreeGetMember;

  @NonNull
  public final TextView tvMemberDate;

  @NonNull
  public final TextView tvMemberExpirationTime;

  @NonNull
  public final TextView tvMemberServiceAgreement;

  @NonNull
  public final TextView tvMemberSpecialGroup;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOpenNow;

  public ActivityMemberCenterBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvAgree, @NonNull ImageView imvDesc,
      @NonNull NiceImageView imvHeadPortrait, @NonNull ImageView imvInviteFriends,
      @NonNull ImageView imvMember, @NonNull ImageView imvTopBg, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull FormNormal layMemberRights,
      @NonNull FrameLayout layTitle, @NonNull ConstraintLayout layUserUi,
      @NonNull RecyclerView recyList, @NonNull RecyclerView recyMemberRights,
      @NonNull CustomScrollView scrollMain, @NonNull TextView tvFreeGetMember,
      @NonNull TextView tvMemberDate, @NonNull TextView tvMemberExpirationTime,
      @NonNull TextView tvMemberServiceAgreement, @NonNull TextView tvMemberSpecialGroup,
      @NonNull TextView tvNickName, @NonNull TextView tvOpenNow) {
    this.rootLayout = rootLayout;
    this.baseTitleBar = baseTitleBar;
    this.imvAgree = imvAgree;
    this.imvDesc = imvDesc;
    this.imvHeadPortrait = imvHeadPortrait;
    this.imvInviteFriends = imvInviteFriends;
    this.imvMember = imvMember;
    this.imvTopBg = imvTopBg;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.layMemberRights = layMemberRights;
    this.layTitle = layTitle;
    this.layUserUi = layUserUi;
    this.recyList = recyList;
    this.recyMemberRights = recyMemberRights;
    this.scrollMain = scrollMain;
    this.tvFreeGetMember = tvFreeGetMember;
    this.tvMemberDate = tvMemberDate;
    this.tvMemberExpirationTime = tvMemberExpirationTime;
    this.tvMemberServiceAgreement = tvMemberServiceAgreement;
    this.tvMemberSpecialGroup = tvMemberSpecialGroup;
    this.tvNickName = tvNickName;
    this.tvOpenNow = tvOpenNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, the one bind received, so adding it to a
    // parent shows the whole bound tree.
    return rootLayout;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root LayoutParams that suit parent
    // while leaving the tree detached; any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // the root is added as the last child, after full inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Inflates nothing, so it can bind any tree whose root is a RelativeLayout holding the
   * twenty-two required children with matching view classes.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a failed lookup leaves in id the view that was
      // not found; the checks run in field order, which decides which id is reported when several
      // are missing.
      id = R.id.base_title_bar;
      // The result type is inferred from the variable, so a view with this id but of another class
      // makes the assignment throw ClassCastException rather than break out.
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_agree;
      ImageView imvAgree = ViewBindings.findChildViewById(rootView, id);
      if (imvAgree == null) {
        break missingId;
      }

      id = R.id.imv_desc;
      ImageView imvDesc = ViewBindings.findChildViewById(rootView, id);
      if (imvDesc == null) {
        break missingId;
      }

      id = R.id.imv_head_portrait;
      NiceImageView imvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.imv_invite_friends;
      ImageView imvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (imvInviteFriends == null) {
        break missingId;
      }

      id = R.id.imv_member;
      ImageView imvMember = ViewBindings.findChildViewById(rootView, id);
      if (imvMember == null) {
        break missingId;
      }

      id = R.id.imv_top_bg;
      ImageView imvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imvTopBg == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_member_rights;
      FormNormal layMemberRights = ViewBindings.findChildViewById(rootView, id);
      if (layMemberRights == null) {
        break missingId;
      }

      id = R.id.lay_title;
      FrameLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_user_ui;
      ConstraintLayout layUserUi = ViewBindings.findChildViewById(rootView, id);
      if (layUserUi == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.recy_member_rights;
      RecyclerView recyMemberRights = ViewBindings.findChildViewById(rootView, id);
      if (recyMemberRights == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      CustomScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.tv_free_get_member;
      TextView tvFreeGetMember = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeGetMember == null) {
        break missingId;
      }

      id = R.id.tv_member_date;
      TextView tvMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_member_expiration_time;
      TextView tvMemberExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_member_service_agreement;
      TextView tvMemberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_member_special_group;
      TextView tvMemberSpecialGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSpecialGroup == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      TextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNow == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new ActivityMemberCenterBinding((RelativeLayout) rootView, baseTitleBar, imvAgree,
          imvDesc, imvHeadPortrait, imvInviteFriends, imvMember, imvTopBg, layBottom, layContent,
          layMemberRights, layTitle, layUserUi, recyList, recyMemberRights, scrollMain,
          tvFreeGetMember, tvMemberDate, tvMemberExpirationTime, tvMemberServiceAgreement,
          tvMemberSpecialGroup, tvNickName, tvOpenNow);
    }
    // Worked case: if imv_agree is absent, the title bar lookup succeeds, id is then set to
    // R.id.imv_agree, the null check breaks out, and getResourceName turns it into a name of the
    // form package:id/imv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the stack trace points straight at the layout
    // entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
