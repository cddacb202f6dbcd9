/*
 * Binds the ease_widget_chat_input_menu_container layout: a LinearLayout root holding two
 * FrameLayout containers. The inflate overloads create the view tree and hand it to bind, which
 * resolves both containers by id and returns a binding, or throws naming the first id it could not
 * find. The containerLayout field is not a child view but the root itself, so it and rootView are
 * the same object.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class EaseWidgetChatInputMenuContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns the cast root to both this field and rootView, so changes through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout extendMenuContainer;

  @NonNull
  public final FrameLayout primaryMenuContainer;

  public EaseWidgetChatInputMenuContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout extendMenuContainer,
      @NonNull FrameLayout primaryMenuContainer) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.extendMenuContainer = extendMenuContainer;
    this.primaryMenuContainer = primaryMenuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseWidgetChatInputMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetChatInputMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation and done by addView afterwards; passing true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.ease_widget_chat_input_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetChatInputMenuContainerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when both containers exist.
    LinearLayout containerLayout = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: with both containers absent, only extend_menu_container is
      // reported, because the block is left at the first null.
      id = R.id.extend_menu_container;
      FrameLayout extendMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (extendMenuContainer == null) {
        break missingId;
      }

      id = R.id.primary_menu_container;
      FrameLayout primaryMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryMenuContainer == null) {
        break missingId;
      }

      return new EaseWidgetChatInputMenuContainerBinding((LinearLayout) rootView, containerLayout,
          extendMenuContainer, primaryMenuContainer);
    }
    // getResourceName turns the saved id into a name ending in id/ plus the entry, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
