/*
 * Binds a layout with a BaseTitleBar and a SwipeRefreshLayout under a LinearLayout root. inflate
 * builds the tree from R.layout.activity_web and hands it to bind. bind finds both children or
 * throws, naming the first missing id.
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
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  /**
   * Looked up under id swipe_container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar baseTitleBar,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation. The root is added to parent afterwards,
   * and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks base_title_bar before swipe_container, so if both are missing, base_title_bar is the
   * one reported. A root that is not a LinearLayout fails with ClassCastException at the return.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, baseTitleBar, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
