/*
 * Binds R.layout.ease_chat_message_list, a SwipeRefreshLayout root wrapping a RecyclerView, to
 * typed fields. inflate builds the tree and forwards it to bind. bind must find message_list below
 * the root, then casts the root, which serves as both rootView and swipeLayout.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class EaseChatMessageListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Holds the same object as rootView, which is the pull-to-refresh container itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public EaseChatMessageListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView messageList, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseChatMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseChatMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it afterwards when attachToParent
    // is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_chat_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseChatMessageListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // The cast runs only after message_list is found. A missing list is therefore reported as a
      // NullPointerException even if the root type is also wrong. A present list with a root that
      // is not a SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new EaseChatMessageListBinding((SwipeRefreshLayout) rootView, messageList,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
