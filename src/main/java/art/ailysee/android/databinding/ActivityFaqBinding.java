/*
 * Connects the activity_faq layout to fields for a title bar, an image, a content container, a
 * list and a scroll view, with a LinearLayout as the root. inflate creates the views and delegates
 * to bind. bind resolves the five children by id, one after another. If any child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.CustomScrollView;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imvImg;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final CustomScrollView scrollMain;

  public ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar baseTitleBar,
      @NonNull ImageView imvImg, @NonNull LinearLayout layContent, @NonNull RecyclerView recyList,
      @NonNull CustomScrollView scrollMain) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvImg = imvImg;
    this.layContent = layContent;
    this.recyList = recyList;
    this.scrollMain = scrollMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the root is added to parent below only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step records the id it is about to look up, so a break leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_img;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      CustomScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is a
      // different type.
      return new ActivityFaqBinding((LinearLayout) rootView, baseTitleBar, imvImg, layContent,
          recyList, scrollMain);
    }
    // For example, a layout without scroll_main leaves id at R.id.scroll_main, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
