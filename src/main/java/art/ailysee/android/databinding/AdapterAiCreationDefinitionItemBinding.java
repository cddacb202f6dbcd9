/*
 * Binds an item layout whose FrameLayout root is exposed twice, as rootView and as layTop, along
 * with two text views. inflate builds the tree from R.layout.adapter_ai_creation_definition_item
 * and hands it to bind. bind casts the root, then looks up tv_title and tv_vip, throwing and
 * naming the first of these that is missing.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterAiCreationDefinitionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final FrameLayout layTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * Nothing ties layTop to rootView here. Only bind passes the same view for both.
   */
  public AdapterAiCreationDefinitionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layTop, @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiCreationDefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static AdapterAiCreationDefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ai_creation_definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the sibling bindings, this bind casts the root before any lookup. A root that is not a
   * FrameLayout therefore fails with ClassCastException before any id is checked.
   */
  @NonNull
  public static AdapterAiCreationDefinitionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root view itself is also bound as layTop.
      FrameLayout layTop = (FrameLayout) rootView;

      // Every break follows an assignment to id, so the code after the block always has an id to
      // report. If tv_title is missing, it is named even when tv_vip is missing too.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new AdapterAiCreationDefinitionItemBinding((FrameLayout) rootView, layTop, tvTitle,
          tvVip);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
