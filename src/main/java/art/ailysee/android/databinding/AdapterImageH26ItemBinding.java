/*
 * Binds the adapter_image_h26_item layout, whose root is itself a NiceImageView, so rootView and
 * image hold the same object. inflate builds the layout and hands it to bind, which does no child
 * lookups.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterImageH26ItemBinding implements ViewBinding {
  @NonNull
  public final NiceImageView rootView;

  @NonNull
  public final NiceImageView image;

  public AdapterImageH26ItemBinding(@NonNull NiceImageView rootView, @NonNull NiceImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public NiceImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageH26ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageH26ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and the attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_image_h26_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageH26ItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field is the root cast to NiceImageView; any other root type throws
    // ClassCastException.
    NiceImageView image = (NiceImageView) rootView;

    return new AdapterImageH26ItemBinding((NiceImageView) rootView, image);
  }
}
