/*
 * Binds R.layout.adapter_topic_img_text_item, a FrameLayout root containing a title TextView, to
 * typed fields. The inflate overloads create the tree and forward it to bind. bind casts the root
 * first, then looks the title up by id, and throws a NullPointerException naming tv_title when it
 * cannot be found.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterTopicImgTextItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Aliases rootView, so both fields hold the root FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvTitle;

  public AdapterTopicImgTextItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicImgTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicImgTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_topic_img_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicImgTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the title lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterTopicImgTextItemBinding((FrameLayout) rootView, flRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
