/*
 * Gives typed, direct access to the views of the activity_dynamic_detail layout, so callers do not
 * have to look each view up by id. Both inflate overloads build the layout and pass its root to
 * bind. bind finds twelve child views by id and hands them, with the root, to the constructor. All
 * fields are final and set once. A child that cannot be found ends binding with an exception
 * instead of leaving a null field.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imv3Dot;

  @NonNull
  public final NiceImageView imvHead;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final ImageView imvShareBottom;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLikedNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View vLine;

  /**
   * Stores the views without checking them; the lookups in bind are what guarantee each argument
   * is present and matches its id.
   */
  public ActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imv3Dot,
      @NonNull NiceImageView imvHead, @NonNull ImageView imvImg,
      @NonNull ImageView imvShareBottom, @NonNull RelativeLayout layBottom,
      @NonNull TextView tvContent, @NonNull TextView tvData, @NonNull TextView tvLikedNum,
      @NonNull TextView tvName, @NonNull TextView tvTopic, @NonNull View vLine) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imv3Dot = imv3Dot;
    this.imvHead = imvHead;
    this.imvImg = imvImg;
    this.imvShareBottom = imvShareBottom;
    this.layBottom = layBottom;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvLikedNum = tvLikedNum;
    this.tvName = tvName;
    this.tvTopic = tvTopic;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false here and done below, so both cases reach bind with the same root.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a lookup fails and control breaks out of this block,
    // id still names the view that was not found.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_3_dot;
      ImageView imv3Dot = ViewBindings.findChildViewById(rootView, id);
      if (imv3Dot == null) {
        break missingId;
      }

      id = R.id.imv_head;
      NiceImageView imvHead = ViewBindings.findChildViewById(rootView, id);
      if (imvHead == null) {
        break missingId;
      }

      id = R.id.imv_img;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.imv_share_bottom;
      ImageView imvShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (imvShareBottom == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_liked_num;
      TextView tvLikedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, baseTitleBar, imv3Dot,
          imvHead, imvImg, imvShareBottom, layBottom, tvContent, tvData, tvLikedNum, tvName,
          tvTopic, vLine);
    }
    // For example, if tv_data is absent, id holds R.id.tv_data here and getResourceName gives the
    // full name in the form package:id/tv_data, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
