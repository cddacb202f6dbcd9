/*
 * Wraps the activity_order_pay_status layout in a binding with typed final fields for its views,
 * with a FrameLayout as the root. Control runs from either inflate overload to bind. bind searches
 * for the nine required child ids in a fixed order and constructs the binding only if every one is
 * found. A missing view ends the search immediately with a NullPointerException carrying that
 * view's resource name, so later ids are never checked.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityOrderPayStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imvPayStatus;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFreeExtension;

  @NonNull
  public final TextView tvGoCreation;

  @NonNull
  public final TextView tvPayCompleted;

  @NonNull
  public final TextView tvPayFailReason;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvToPay;

  /**
   * Assigns the views exactly as passed; the guarantee that each is present comes from bind, not
   * from this constructor.
   */
  public ActivityOrderPayStatusBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvPayStatus,
      @NonNull TextView tvClose, @NonNull TextView tvFreeExtension, @NonNull TextView tvGoCreation,
      @NonNull TextView tvPayCompleted, @NonNull TextView tvPayFailReason,
      @NonNull TextView tvPayStatus, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvPayStatus = imvPayStatus;
    this.tvClose = tvClose;
    this.tvFreeExtension = tvFreeExtension;
    this.tvGoCreation = tvGoCreation;
    this.tvPayCompleted = tvPayCompleted;
    this.tvPayFailReason = tvPayFailReason;
    this.tvPayStatus = tvPayStatus;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the layout root, not parent, the value that bind
    // receives.
    View root = inflater.inflate(R.layout.activity_order_pay_status, parent, false);
    if (attachToParent) {
      // Manual attach step; it dereferences parent, so attachToParent true requires a parent to be
      // supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id still set to
    // that view. For example, a missing tv_pay_fail_reason breaks here after six views were
    // already found.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_pay_status;
      ImageView imvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_free_extension;
      TextView tvFreeExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeExtension == null) {
        break missingId;
      }

      id = R.id.tv_go_creation;
      TextView tvGoCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCreation == null) {
        break missingId;
      }

      id = R.id.tv_pay_completed;
      TextView tvPayCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCompleted == null) {
        break missingId;
      }

      id = R.id.tv_pay_fail_reason;
      TextView tvPayFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFailReason == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once all lookups have passed, so a root of another type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ActivityOrderPayStatusBinding((FrameLayout) rootView, baseTitleBar, imvPayStatus,
          tvClose, tvFreeExtension, tvGoCreation, tvPayCompleted, tvPayFailReason, tvPayStatus,
          tvToPay);
    }
    // getResourceName gives the readable entry, such as id/tv_to_pay, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
