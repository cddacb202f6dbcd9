/*
 * Wraps an inflated square-list item so callers reach its root LinearLayout, two NiceImageView
 * children and three TextView children through final fields instead of repeated lookups. Both
 * inflate overloads build the tree from R.layout.adapter_square_list_item and hand it to bind.
 * bind resolves every child before calling the constructor, and it also works on a tree inflated
 * elsewhere. A missing child stops binding with a NullPointerException that carries that child's
 * resource name.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterSquareListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NiceImageView imvHead;

  @NonNull
  public final NiceImageView imvImg;

  /**
   * Holds the same object as rootView, because bind fills both from the root view cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutListContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikedNum;

  @NonNull
  public final TextView tvName;

  public AdapterSquareListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView imvHead, @NonNull NiceImageView imvImg,
      @NonNull LinearLayout layoutListContainer, @NonNull TextView tvContent,
      @NonNull TextView tvLikedNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvHead = imvHead;
    this.imvImg = imvImg;
    this.layoutListContainer = layoutListContainer;
    this.tvContent = tvContent;
    this.tvLikedNum = tvLikedNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSquareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSquareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching happens next, only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_square_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSquareListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imv_head;
      NiceImageView imvHead = ViewBindings.findChildViewById(rootView, id);
      if (imvHead == null) {
        // Lookups run in field order, so the first absent id is the one reported. For example, if
        // both imv_img and tv_name are missing, the message names imv_img.
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      // The root itself is the container. The cast assumes the layout's root is a LinearLayout and
      // throws ClassCastException otherwise.
      LinearLayout layoutListContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new AdapterSquareListItemBinding((LinearLayout) rootView, imvHead, imvImg,
          layoutListContainer, tvContent, tvLikedNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
