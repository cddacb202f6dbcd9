/*
 * Gives typed access to the views of the activity_nick_name layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * id in order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave;

  /**
   * Holds references only; no lookup or validation happens here, so callers normally obtain
   * instances through bind or inflate.
   */
  public ActivityNickNameBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etInput, @NonNull ImageView imvClear,
      @NonNull TextView tvDesc, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etInput = etInput;
    this.imvClear = imvClear;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, because attachToRoot is false; with attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each search, breaking out leaves it pointing at the first
    // missing view; et_input, for instance, is reported only if base_title_bar was found.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imv_clear;
      ImageView imvClear = ViewBindings.findChildViewById(rootView, id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five children resolved; the RelativeLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityNickNameBinding((RelativeLayout) rootView, baseTitleBar, etInput, imvClear,
          tvDesc, tvSave);
    }
    // Converts the numeric id into its package:type/entry name so the exception names the view,
    // such as id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
