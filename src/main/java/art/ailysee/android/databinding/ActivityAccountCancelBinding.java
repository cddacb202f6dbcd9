/*
 * Binds the activity_account_cancel layout, rooted at a RelativeLayout, to a title bar and four
 * TextViews held in final fields. Either inflate overload builds the layout and passes its root to
 * bind. bind can also be called directly on a view already inflated from this layout. Construction
 * happens only after every lookup succeeds, so a binding made by bind holds no null view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final TextView tvAc1;

  @NonNull
  public final TextView tvAc2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvZxxy;

  public ActivityAccountCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull TextView tvAc1, @NonNull TextView tvAc2,
      @NonNull TextView tvNext, @NonNull TextView tvZxxy) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.tvAc1 = tvAc1;
    this.tvAc2 = tvAc2;
    this.tvNext = tvNext;
    this.tvZxxy = tvZxxy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout params. The
    // explicit addView below is skipped when attachToParent is false, which lets parent be null.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID into id. For example, if tv_ac_2 is absent, id still holds
    // R.id.tv_ac_2 when control leaves the block, and that name goes into the exception message.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_ac_1;
      TextView tvAc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAc1 == null) {
        break missingId;
      }

      id = R.id.tv_ac_2;
      TextView tvAc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAc2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_zxxy;
      TextView tvZxxy = ViewBindings.findChildViewById(rootView, id);
      if (tvZxxy == null) {
        break missingId;
      }

      return new ActivityAccountCancelBinding((RelativeLayout) rootView, baseTitleBar, tvAc1, tvAc2,
          tvNext, tvZxxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
