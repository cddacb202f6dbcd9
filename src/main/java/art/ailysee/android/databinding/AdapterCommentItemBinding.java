/*
 * Binds the views of one comment row in a ConstraintLayout: a delete icon, a NiceImageView, a
 * nested RecyclerView and four text views for content, creator name, reply and time. Both inflate
 * overloads go through bind, which looks up the seven children in a fixed order and stops at the
 * first one that is absent. The exception then carries that child's resource name, so when several
 * are missing, only the earliest in the lookup order is reported. containerLayout is the root
 * itself, not a separate child.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested list inside the row, found under recy_list. The binding only exposes it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createNameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  public AdapterCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull NiceImageView image,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView listView,
      @NonNull TextView contentText, @NonNull TextView createNameText,
      @NonNull TextView replyText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.containerLayout = containerLayout;
    this.listView = listView;
    this.contentText = contentText;
    this.createNameText = createNameText;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build LayoutParams for
    // the row root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the row root rather than the
    // parent; attaching is done by the explicit addView below, and bind always receives the root
    // itself.
    View root = inflater.inflate(R.layout.adapter_comment_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast happens only after the two image lookups succeed, so a root of the wrong
      // type raises ClassCastException only once those ids are found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.recy_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name_create;
      TextView createNameText = ViewBindings.findChildViewById(rootView, id);
      if (createNameText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new AdapterCommentItemBinding((ConstraintLayout) rootView, deleteImage, image,
          containerLayout, listView, contentText, createNameText, replyText, timeText);
    }
    // getResourceName turns the int id into its full resource name, so a missing tv_reply, for
    // example, yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
