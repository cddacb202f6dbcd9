/*
 * Binds the activity_ai_creation_details layout, whose root is a RelativeLayout, to twenty-four
 * typed child views: fifteen TextViews plus input, image, container, list and custom description
 * views. The inflate overloads create the view tree and forward it to bind. bind looks up each
 * child in the same order as the fields and constructor parameters and stops at the first absent
 * one. The resulting object only exposes final view references and holds no listeners, adapters or
 * data.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAiCreationDetailsBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to RelativeLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final NiceImageView imvCreate;

  @NonNull
  public final NiceImageView imvImg;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  /**
   * This class sets no adapter or layout manager on either RecyclerView, so the code using the
   * binding has to supply them before the lists can show anything.
   */
  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final RecyclerView recyListRecommend;

  @NonNull
  public final TextView tvAllComment;

  /**
   * Declared with the AiCreateDescTextView type, so findChildViewById's generic return is inferred
   * as that subtype. If that ID were bound to another view class, the assignment in bind would
   * throw ClassCastException.
   */
  @NonNull
  public final AiCreateDescTextView tvCreateDesc;

  @NonNull
  public final TextView tvCreateModel;

  @NonNull
  public final TextView tvCreateStyle;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHotCommentT;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesTop;

  @NonNull
  public final TextView tvMoreRecommend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneKeyShare;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibleAttention;

  /**
   * Parameter order mirrors the order of bind's lookups. Adding a view means extending the fields,
   * this signature, the assignments and the lookup sequence together so that the arguments line
   * up.
   */
  public ActivityAiCreationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etInput,
      @NonNull NiceImageView imvCreate, @NonNull NiceImageView imvImg,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull RecyclerView recyList, @NonNull RecyclerView recyListRecommend,
      @NonNull TextView tvAllComment, @NonNull AiCreateDescTextView tvCreateDesc,
      @NonNull TextView tvCreateModel, @NonNull TextView tvCreateStyle, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollow, @NonNull TextView tvHotCommentT, @NonNull TextView tvLikes,
      @NonNull TextView tvLikesTop, @NonNull TextView tvMoreRecommend, @NonNull TextView tvName,
      @NonNull TextView tvOneKeyShare, @NonNull TextView tvPublish, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVisibleAttention) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etInput = etInput;
    this.imvCreate = imvCreate;
    this.imvImg = imvImg;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.recyList = recyList;
    this.recyListRecommend = recyListRecommend;
    this.tvAllComment = tvAllComment;
    this.tvCreateDesc = tvCreateDesc;
    this.tvCreateModel = tvCreateModel;
    this.tvCreateStyle = tvCreateStyle;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvHotCommentT = tvHotCommentT;
    this.tvLikes = tvLikes;
    this.tvLikesTop = tvLikesTop;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvName = tvName;
    this.tvOneKeyShare = tvOneKeyShare;
    this.tvPublish = tvPublish;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVisibleAttention = tvVisibleAttention;
  }

  /**
   * Returns the narrowed RelativeLayout type instead of View, which ViewBinding's getRoot allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout attributes are resolved. attachToParent decides
    // separately whether the root is added, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ai_creation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreationDetailsBinding bind(@NonNull View rootView) {
    // id mirrors the ID currently being searched. The labeled block lets any failed lookup jump to
    // the shared error path with that ID still set.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imv_create;
      // imvCreate and imvImg share the NiceImageView type, so swapping their ID constants would
      // compile and silently bind each field to the other view.
      NiceImageView imvCreate = ViewBindings.findChildViewById(rootView, id);
      if (imvCreate == null) {
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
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

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.recy_list_recommend;
      RecyclerView recyListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyListRecommend == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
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

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment_t;
      TextView tvHotCommentT = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCommentT == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_top;
      // tv_likes and tv_likes_top are looked up separately, and both must exist in the layout for
      // bind to succeed.
      TextView tvLikesTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesTop == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend;
      TextView tvMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_key_share;
      TextView tvOneKeyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyShare == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visible_attention;
      TextView tvVisibleAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleAttention == null) {
        break missingId;
      }

      // Only reached when all twenty-four lookups succeeded. The cast to RelativeLayout depends on
      // the layout's root element.
      return new ActivityAiCreationDetailsBinding((RelativeLayout) rootView, baseTitleBar, etInput,
          imvCreate, imvImg, layBottom, layContent, recyList, recyListRecommend, tvAllComment,
          tvCreateDesc, tvCreateModel, tvCreateStyle, tvFansNum, tvFollow, tvHotCommentT, tvLikes,
          tvLikesTop, tvMoreRecommend, tvName, tvOneKeyShare, tvPublish, tvTime, tvTitle,
          tvVisibleAttention);
    }
    // Example: if tv_likes_top is absent, the lookups up to tv_likes succeed and id is
    // R.id.tv_likes_top at the break. The message then ends with its full resource name in the
    // package:id/tv_likes_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
