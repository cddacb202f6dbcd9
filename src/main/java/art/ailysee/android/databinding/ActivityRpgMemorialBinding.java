/*
 * Gives typed access to the views of the activity_rpg_memorial layout through final fields. Either
 * inflate method inflates the layout and passes its root to bind. bind looks up each required
 * child by ID in a fixed order. It either builds the binding or throws, naming the first ID it
 * could not find. getRoot returns the top FrameLayout, which bind also stores a second time in
 * rootFrame.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * View Binding 类
 */
public final class ActivityRpgMemorialBinding implements ViewBinding {
  /**
   * bind passes the same FrameLayout here and to rootFrame, so in a binding built by bind both
   * fields are one view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView selectNumText;

  /**
   * The parameters are in a different order from the fields, so a caller such as bind has to
   * follow this list. No argument is checked for null here.
   */
  public ActivityRpgMemorialBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelImage,
      @NonNull ImageView okImage, @NonNull ImageView shareImage, @NonNull CardView backCard,
      @NonNull FrameLayout rootFrame, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout shareLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView selectNumText) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.cancelImage = cancelImage;
    this.okImage = okImage;
    this.recyclerList = recyclerList;
    this.rootFrame = rootFrame;
    this.refreshLayout = refreshLayout;
    this.shareLayout = shareLayout;
    this.shareImage = shareImage;
    this.selectNumText = selectNumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpgMemorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRpgMemorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and adds the view by hand below. A non-null parent still
    // lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_rpg_memorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgMemorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first null lookup breaks out with id
    // naming that view. For example, if both imv_ok and lay_share are absent, the error names
    // imv_ok.
    missingId: {
      id = R.id.imv_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed. From then on, a root that is not
      // a FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.lay_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.lay_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView selectNumText = ViewBindings.findChildViewById(rootView, id);
      if (selectNumText == null) {
        break missingId;
      }

      return new ActivityRpgMemorialBinding(rootFrame, cancelImage, okImage, shareImage, backCard,
          rootFrame, refreshLayout, shareLayout, recyclerList, selectNumText);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
