/*
 * Binds the lay_rpg_list_pop layout, a LinearLayout root with two TextViews found by
 * R.id.tv_comment and R.id.tv_report. Both inflate overloads end in bind, which returns a binding
 * only if both views exist and otherwise throws, naming the missing one.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class LayRpgListPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView report;

  public LayRpgListPopBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView report) {
    this.rootView = rootView;
    this.comment = comment;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRpgListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRpgListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view inflate returns is the layout's own root rather
    // than the parent, which bind requires, even when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_rpg_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRpgListPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // If tv_comment is absent, the block ends at once and tv_report is never searched, so a layout
    // missing both reports tv_comment.
    missingId: {
      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new LayRpgListPopBinding((LinearLayout) rootView, comment, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
