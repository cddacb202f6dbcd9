/*
 * Binds the activity_my_ai_creation_list layout to typed, final view fields so callers can reach
 * each view without repeated lookups. Both inflate overloads end in bind. bind resolves every
 * required view by id in a fixed order and builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first id it could not find. The root
 * LinearLayout is held twice, as rootView and as layRefresh, while the view with id lay_refresh is
 * bound to layRefresh0.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityMyAiCreationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final ImageView imvTopBg;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final FrameLayout layEditAll;

  @NonNull
  public final LinearLayout layRefresh;

  /**
   * Found under the lay_refresh id and typed as SwipeRefreshLayout; it is a different object from
   * layRefresh, which is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh0;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  /**
   * Stores the given views without checking them, so a binding built here directly skips the
   * missing-view check that bind performs.
   */
  public ActivityMyAiCreationListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvEdit, @NonNull ImageView imvTopBg,
      @NonNull LinearLayout layEdit, @NonNull FrameLayout layEditAll,
      @NonNull LinearLayout layRefresh, @NonNull SwipeRefreshLayout layRefresh0,
      @NonNull RecyclerView recList, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvEdit = imvEdit;
    this.imvTopBg = imvTopBg;
    this.layEdit = layEdit;
    this.layEditAll = layEditAll;
    this.layRefresh = layRefresh;
    this.layRefresh0 = layRefresh0;
    this.recList = recList;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAiCreationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAiCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root rather than
    // parent, while parent, when given, still supplies layout params. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_ai_creation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAiCreationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the failing view's id; the return inside the block is reached only if every lookup
    // succeeded.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_edit;
      ImageView imvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvEdit == null) {
        break missingId;
      }

      id = R.id.imv_top_bg;
      ImageView imvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imvTopBg == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.lay_edit_all;
      FrameLayout layEditAll = ViewBindings.findChildViewById(rootView, id);
      if (layEditAll == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast and reused, so a root that is not a
      // LinearLayout throws ClassCastException here, before the later views are searched.
      LinearLayout layRefresh = (LinearLayout) rootView;

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh0 = ViewBindings.findChildViewById(rootView, id);
      if (layRefresh0 == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ActivityMyAiCreationListBinding((LinearLayout) rootView, baseTitleBar, imvEdit,
          imvTopBg, layEdit, layEditAll, layRefresh, layRefresh0, recList, tvCancel, tvDelete,
          tvDownload);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if every view up to tv_cancel resolves but tv_delete does not, the message ends in
    // id/tv_delete and tv_download is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
