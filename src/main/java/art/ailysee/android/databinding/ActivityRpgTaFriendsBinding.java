/*
 * Gives typed access to the views of the activity_rpg_ta_friends layout without repeated lookups.
 * inflate builds the view tree from that layout and passes it to bind. bind finds each required
 * child under the root, casts the root to LinearLayout and hands all of them to the constructor.
 * The result only holds references, and getRoot returns the top view for the caller to place on
 * screen.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class ActivityRpgTaFriendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final CardView layBackC;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Only stores the given references and checks nothing, so a caller that skips bind must pass
   * views that really belong together.
   */
  public ActivityRpgTaFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAdd,
      @NonNull CardView layBackC, @NonNull LinearLayout root,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView recList,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.layBackC = layBackC;
    this.root = root;
    this.layRefresh = layRefresh;
    this.recList = recList;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpgTaFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the top view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgTaFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false here, so the root takes the parent's layout params
    // while attaching stays under attachToParent's control. When attachToParent is true, parent
    // must be non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_rpg_ta_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgTaFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView layBackC = ViewBindings.findChildViewById(rootView, id);
      if (layBackC == null) {
        break missingId;
      }

      // Needs no lookup because the root is itself a field. It throws ClassCastException if the
      // bound view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      return new ActivityRpgTaFriendsBinding(root, imvAdd, layBackC, root,
          layRefresh, recList, tvTitleTop);
    }
    // id still holds the id that failed. For example, if rec_list returned null, the message names
    // rec_list in the package:id/name form that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
