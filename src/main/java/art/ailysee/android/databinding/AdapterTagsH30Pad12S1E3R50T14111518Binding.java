/*
 * Binds R.layout.adapter_tags_h30_pad12_s1_e3_r50_t14_111518, whose whole tree is one TextView, so
 * there is no child lookup and no missing-id path. inflate creates the view and passes it to bind,
 * which only checks for null and casts.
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

public final class AdapterTagsH30Pad12S1E3R50T14111518Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Holds the same TextView as rootView, because the label is the root itself.
   */
  @NonNull
  public final TextView tvLabel;

  public AdapterTagsH30Pad12S1E3R50T14111518Binding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagsH30Pad12S1E3R50T14111518Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagsH30Pad12S1E3R50T14111518Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_tags_h30_pad12_s1_e3_r50_t14_111518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagsH30Pad12S1E3R50T14111518Binding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast, rather
    // than relying on the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvLabel = (TextView) rootView;

    return new AdapterTagsH30Pad12S1E3R50T14111518Binding((TextView) rootView, tvLabel);
  }
}
