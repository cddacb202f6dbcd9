/*
 * Binds the view_form_normal layout, a LinearLayout root containing an editable input, two images,
 * a content FrameLayout and title and value texts. The inflate methods create the tree and pass
 * its root to bind. bind fetches each child by id and either returns a binding holding all six or
 * throws, naming the first missing id.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class ViewFormNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: input is et_value, indicator is imv_indicator, label
   * is imv_label, content is lay_content, titleText is tv_title and valueText is tv_value.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView label;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ViewFormNormalBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView indicator, @NonNull ImageView label, @NonNull FrameLayout content,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.input = input;
    this.indicator = indicator;
    this.label = label;
    this.content = content;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the false argument keeps inflation detached.
    // addView attaches afterwards, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.view_form_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.imv_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.imv_label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root is a LinearLayout.
      return new ViewFormNormalBinding((LinearLayout) rootView, input, indicator, label, content,
          titleText, valueText);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
