/*
 * Binds the adapter_member_type_list_item layout: a FrameLayout root holding a LinearLayout and
 * six TextViews, all found by ID. Either inflate overload creates the tree and passes the root to
 * bind. bind looks up the children in a fixed order and throws NullPointerException at the first
 * one absent. When built through bind, root and container are the same FrameLayout. No text or
 * state is set here; callers fill the views after binding.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterMemberTypeListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvAverageDayPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument is stored as given with no checks, so a binding built directly through this
   * constructor gets none of the ID validation that bind performs.
   */
  public AdapterMemberTypeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layContent, @NonNull FrameLayout container,
      @NonNull TextView tvAverageDayPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRmbSymbol, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.layContent = layContent;
    this.container = container;
    this.tvAverageDayPrice = tvAverageDayPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterMemberTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only provides layout params, and the attach
    // below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_member_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is lay_content, then the six text views from tv_average_day_price to tv_title; the
    // first null breaks out, so if tv_price and tv_tag are both absent only tv_price is named.
    missingId: {
      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // container is the root itself through a cast, not a lookup; it happens after lay_content is
      // found, so a non-FrameLayout root throws ClassCastException before any text view is
      // searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_average_day_price;
      TextView tvAverageDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the root field,
      // so root and container refer to one object.
      return new AdapterMemberTypeListItemBinding((FrameLayout) rootView, layContent, container,
          tvAverageDayPrice, tvOriginalPrice, tvPrice, tvRmbSymbol, tvTag, tvTitle);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
