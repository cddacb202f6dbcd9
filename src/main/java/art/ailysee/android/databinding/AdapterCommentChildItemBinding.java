/*
 * Wraps one inflated comment-child row, a FrameLayout holding a single TextView, and gives callers
 * typed references to its views. Both inflate overloads end in bind, which checks that the
 * tv_content child exists and otherwise throws with that id's resource name. rootView and
 * containerLayout point at the same FrameLayout object.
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

public final class AdapterCommentChildItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind passes the root, cast to FrameLayout, for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView contentText;

  public AdapterCommentChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself, so parent only supplies
   * layout params unless attachToParent is true; with attachToParent true, a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static AdapterCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentChildItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException ahead of the missing-id check.
    FrameLayout rootView_ = (FrameLayout) rootView;

    // id holds the last id looked up. When a lookup returns null, the break leaves the labelled
    // block with id still naming that view, and the code after the block turns it into a resource
    // name for the exception message.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      FrameLayout containerLayout = rootView_;

      return new AdapterCommentChildItemBinding((FrameLayout) rootView, containerLayout,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
