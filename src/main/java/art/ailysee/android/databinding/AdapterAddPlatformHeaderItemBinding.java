/*
 * Binds the platform list header layout, whose root is itself the header TextView. rootView and
 * headerText are therefore the same view, and bind does no child lookup.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import art.ailysee.android.R;

import java.util.Objects;

public final class AdapterAddPlatformHeaderItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView headerText;

  public AdapterAddPlatformHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPlatformHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPlatformHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_platform_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPlatformHeaderItemBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the parameter if no root is passed.
    Objects.requireNonNull(rootView, "rootView");

    // The header text is the root itself. A layout whose root is not a TextView fails this cast
    // with ClassCastException.
    TextView headerText = (TextView) rootView;

    return new AdapterAddPlatformHeaderItemBinding((TextView) rootView, headerText);
  }
}
