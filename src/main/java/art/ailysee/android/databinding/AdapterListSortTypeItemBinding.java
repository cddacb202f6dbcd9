/*
 * Binds the adapter_list_sort_type_item layout: a FrameLayout root with an ImageView and a
 * TextView found by ID. inflate builds the tree and hands it to bind. bind returns the binding or
 * throws NullPointerException naming the first absent child.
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

public final class AdapterListSortTypeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final TextView tvKey;

  public AdapterListSortTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imvSelect, @NonNull TextView tvKey) {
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
  public static AdapterListSortTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListSortTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the parent only gives layout params; the
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_sort_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListSortTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set; for example, a layout without tv_key
    // but with imv_select fails on the second lookup and reports tv_key.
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

      // The root is cast to FrameLayout only after both lookups succeed; a non-FrameLayout root
      // then throws ClassCastException.
      return new AdapterListSortTypeItemBinding((FrameLayout) rootView, imvSelect, tvKey);
    }
    // getResourceName maps the failed numeric ID to its readable name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
