/*
 * Binds the adapter_list_item layout: a FrameLayout root holding an ImageView and a TextView, both
 * found by ID. inflate builds the tree and hands it to bind. bind returns the binding, or throws
 * NullPointerException naming the first child it could not find.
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

public final class AdapterListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final TextView tvKey;

  public AdapterListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvSelect,
      @NonNull TextView tvKey) {
    this.root = rootView;
    this.imvSelect = imvSelect;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; the attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemBinding bind(@NonNull View rootView) {
    int id;
    // imv_select is searched before tv_key; a break leaves id on the ID that failed, so if both
    // are absent only imv_select is named.
    missingId: {
      id = R.id.imv_select;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a missing view is
      // reported before a wrong root type.
      return new AdapterListItemBinding((FrameLayout) rootView, imvSelect, tvKey);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
