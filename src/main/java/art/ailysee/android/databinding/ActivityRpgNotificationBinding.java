/*
 * Gives typed access to the activity_rpg_notification layout: a LinearLayout root and nine child
 * views, held in final fields. inflate creates the view tree and passes its root to bind. bind
 * resolves the children by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find; otherwise it constructs the binding. rootView and rootLayout receive the same
 * object, and getRoot returns it.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import art.ailysee.android.widget.NiceImageView;

/**
 * View Binding 类
 */
public final class ActivityRpgNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final CardView cubHeadCard;

  /**
   * NiceImageView is an app class. The generic lookup casts on assignment, so a view with ID
   * imv_head_cub of another type throws ClassCastException.
   */
  @NonNull
  public final NiceImageView cubHeadImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * When built by bind, this is the same object as rootView, held under a second name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final CardView userHeadCard;

  @NonNull
  public final NiceImageView userHeadImage;

  /**
   * The parameter order differs from the field order. The call in bind follows this list and
   * passes the root twice, as rootView and as rootLayout.
   */
  public ActivityRpgNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView cubHeadImage, @NonNull NiceImageView userHeadImage,
      @NonNull CardView backCard, @NonNull CardView cubHeadCard, @NonNull CardView userHeadCard,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout switchLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.cubHeadCard = cubHeadCard;
    this.cubHeadImage = cubHeadImage;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.switchLayout = switchLayout;
    this.userHeadCard = userHeadCard;
    this.userHeadImage = userHeadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached; the view is added to parent by hand below. A non-null
    // parent still provides layout params, while attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_rpg_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being searched, so a failed lookup breaks out with
    // id naming that view. If lay_refresh and tv_title_top are both missing, the message names
    // lay_refresh.
    missingId: {
      id = R.id.imv_head_cub;
      NiceImageView cubHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (cubHeadImage == null) {
        break missingId;
      }

      id = R.id.imv_head_user;
      NiceImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.lay_head_cub;
      CardView cubHeadCard = ViewBindings.findChildViewById(rootView, id);
      if (cubHeadCard == null) {
        break missingId;
      }

      id = R.id.lay_head_user;
      CardView userHeadCard = ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only once the first five children are found; a missing view among those
      // five is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityRpgNotificationBinding(rootLayout, cubHeadImage, userHeadImage, backCard,
          cubHeadCard, userHeadCard, rootLayout, refreshLayout, switchLayout, recyclerList,
          titleText);
    }
    // id still holds the last ID searched, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
