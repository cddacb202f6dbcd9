/*
 * Wraps the fragment_web layout and exposes a SwipeRefreshLayout and a plain View under a
 * LinearLayout root. bind resolves both by id in order and throws naming the first one absent. The
 * inflate overloads only create the tree and call bind.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Typed as plain View, so any widget class carrying id view_top satisfies bind.
   */
  @NonNull
  public final View viewTop;

  public FragmentWebBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull View viewTop) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early skips construction and leads straight to the throw.
    missingId: {
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type.
      return new FragmentWebBinding((LinearLayout) rootView, swipeContainer, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
