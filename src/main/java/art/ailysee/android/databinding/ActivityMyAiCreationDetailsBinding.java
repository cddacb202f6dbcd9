/*
 * Gathers the views of R.layout.activity_my_ai_creation_details, a RelativeLayout tree, into one
 * object with a final field per view. inflate turns the layout into a tree, attaching it only when
 * asked, and passes its root to bind. bind looks up twenty-four children by id in declaration
 * order and keeps the id of each attempt in a single local. It then either returns a new holder
 * filled with all of them or throws for the first id not found. The holder keeps no state beyond
 * these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.AiCreateDescTextView;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

/**
 * Every field is final and set once, so a new view tree needs a new instance from inflate or bind.
 */
public final class ActivityMyAiCreationDetailsBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind and returned by getRoot; every other field is a descendant
   * found by id beneath it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final NiceImageView imvCreate;

  @NonNull
  public final ImageView imvGoRpg;

  @NonNull
  public final NiceImageView imvImg;

  /**
   * Bound from R.id.imv_empty, making this the one field here whose id is not the snake_case form
   * of its name; looking in the layout for imv_img_error will not find it.
   */
  @NonNull
  public final ImageView imvImgError;

  @NonNull
  public final FrameLayout layApprovalFailed;

  @NonNull
  public final FrameLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layCreationIngBtn;

  @NonNull
  public final FrameLayout layProgress;

  @NonNull
  public final RecyclerView recItem;

  @NonNull
  public final TextView tvContinueToCreate;

  @NonNull
  public final TextView tvCreateAgain;

  /**
   * The only view typed as AiCreateDescTextView; bind requires the view at R.id.tv_create_desc to
   * be of that class.
   */
  @NonNull
  public final AiCreateDescTextView tvCreateDesc;

  @NonNull
  public final TextView tvCreateModel;

  @NonNull
  public final TextView tvCreateStyle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvLikesTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneClickGroup;

  @NonNull
  public final TextView tvOneKeyShare;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root and the twenty-four children in the order bind finds them and stores each
   * unchanged; nothing checks that they come from one tree, so direct callers must make sure of
   * that.
   */
  public ActivityMyAiCreationDetailsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseTitleBar baseTitleBar, @NonNull NiceImageView imvCreate,
      @NonNull ImageView imvGoRpg, @NonNull NiceImageView imvImg, @NonNull ImageView imvImgError,
      @NonNull FrameLayout layApprovalFailed, @NonNull FrameLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layCreationIngBtn,
      @NonNull FrameLayout layProgress, @NonNull RecyclerView recItem,
      @NonNull TextView tvContinueToCreate, @NonNull TextView tvCreateAgain,
      @NonNull AiCreateDescTextView tvCreateDesc, @NonNull TextView tvCreateModel,
      @NonNull TextView tvCreateStyle, @NonNull TextView tvDownload, @NonNull TextView tvFansNum,
      @NonNull TextView tvLikesTop, @NonNull TextView tvName, @NonNull TextView tvOneClickGroup,
      @NonNull TextView tvOneKeyShare, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.baseTitleBar = baseTitleBar;
    this.imvCreate = imvCreate;
    this.imvGoRpg = imvGoRpg;
    this.imvImg = imvImg;
    this.imvImgError = imvImgError;
    this.layApprovalFailed = layApprovalFailed;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.layCreationIngBtn = layCreationIngBtn;
    this.layProgress = layProgress;
    this.recItem = recItem;
    this.tvContinueToCreate = tvContinueToCreate;
    this.tvCreateAgain = tvCreateAgain;
    this.tvCreateDesc = tvCreateDesc;
    this.tvCreateModel = tvCreateModel;
    this.tvCreateStyle = tvCreateStyle;
    this.tvDownload = tvDownload;
    this.tvFansNum = tvFansNum;
    this.tvLikesTop = tvLikesTop;
    this.tvName = tvName;
    this.tvOneClickGroup = tvOneClickGroup;
    this.tvOneKeyShare = tvOneKeyShare;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the instance given to the constructor; for a binding made by bind, it is the very
    // view bind received.
    return rootLayout;
  }

  @NonNull
  public static ActivityMyAiCreationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML attributes and the
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAiCreationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent, when given, only supplies LayoutParams, and the inflater returns
    // the layout's own root rather than parent; attaching is done below by addView, so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.activity_my_ai_creation_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, or any RelativeLayout whose descendants
   * carry the twenty-four ids with matching view classes.
   */
  @NonNull
  public static ActivityMyAiCreationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves in id the view that failed; the
      // lookups follow field order, which fixes which id is reported if several are missing.
      id = R.id.base_title_bar;
      // The inferred result type adds a cast, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_create;
      NiceImageView imvCreate = ViewBindings.findChildViewById(rootView, id);
      if (imvCreate == null) {
        break missingId;
      }

      id = R.id.imv_go_rpg;
      ImageView imvGoRpg = ViewBindings.findChildViewById(rootView, id);
      if (imvGoRpg == null) {
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      // Looked up under imv_empty but stored as imvImgError; a layout lacking imv_empty is
      // reported with that id in the message.
      id = R.id.imv_empty;
      ImageView imvImgError = ViewBindings.findChildViewById(rootView, id);
      if (imvImgError == null) {
        break missingId;
      }

      id = R.id.lay_approval_failed;
      FrameLayout layApprovalFailed = ViewBindings.findChildViewById(rootView, id);
      if (layApprovalFailed == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      FrameLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_creation_ing_btn;
      LinearLayout layCreationIngBtn = ViewBindings.findChildViewById(rootView, id);
      if (layCreationIngBtn == null) {
        break missingId;
      }

      id = R.id.lay_progress;
      FrameLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.rec_item;
      RecyclerView recItem = ViewBindings.findChildViewById(rootView, id);
      if (recItem == null) {
        break missingId;
      }

      id = R.id.tv_continue_to_create;
      TextView tvContinueToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueToCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_again;
      TextView tvCreateAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAgain == null) {
        break missingId;
      }

      id = R.id.tv_create_desc;
      AiCreateDescTextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_create_model;
      TextView tvCreateModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateModel == null) {
        break missingId;
      }

      id = R.id.tv_create_style;
      TextView tvCreateStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStyle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_likes_top;
      TextView tvLikesTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_click_group;
      TextView tvOneClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickGroup == null) {
        break missingId;
      }

      id = R.id.tv_one_key_share;
      TextView tvOneKeyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyShare == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityMyAiCreationDetailsBinding((RelativeLayout) rootView, baseTitleBar,
          imvCreate, imvGoRpg, imvImg, imvImgError, layApprovalFailed, layBottom, layContent,
          layCreationIngBtn, layProgress, recItem, tvContinueToCreate, tvCreateAgain, tvCreateDesc,
          tvCreateModel, tvCreateStyle, tvDownload, tvFansNum, tvLikesTop, tvName, tvOneClickGroup,
          tvOneKeyShare, tvProgress, tvTime);
    }
    // Worked case: if every view up to tv_fans_num is found but tv_likes_top is missing, id holds
    // R.id.tv_likes_top and getResourceName yields a name of the form package:id/tv_likes_top for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
