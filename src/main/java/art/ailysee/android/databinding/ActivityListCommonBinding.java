/*
 * Exposes the views of activity_list_common: a title bar, a swipe-refresh container and a list
 * inside a LinearLayout root. inflate builds the layout and calls bind. bind looks up three
 * children by id and reuses the root as the container field. A missing child stops binding with a
 * NullPointerException.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityListCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  /**
   * This is the root itself, not a separate child, so container and rootView refer to the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView recList;

  public ActivityListCommonBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView recList) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.container = container;
    this.layRefresh = layRefresh;
    this.recList = recList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so this step can never trigger the missing-view
      // exception; a root of the wrong type fails with ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so container and rootView end up
      // identical.
      return new ActivityListCommonBinding((LinearLayout) rootView, baseTitleBar, container,
          layRefresh, recList);
    }
    // id can only be lay_refresh, rec_list or base_title_bar at this point, because the container
    // step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
