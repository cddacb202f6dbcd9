/*
 * Exposes the views of one pay-option row in a RelativeLayout: an agree ImageView plus count,
 * description and price text views. bind looks up each child in order and, on the first null,
 * leaves the labelled block so that the shared failure path can report that id by resource name.
 * The root is passed to the constructor twice, once as rootView and once as containerLayout, so
 * both fields name the same view. Callers can attach the row through inflate's attachToParent flag
 * or add it themselves.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterDrawPayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeImage;

  /**
   * Alias of rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView priceText;

  public AdapterDrawPayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView agreeImage, @NonNull RelativeLayout containerLayout,
      @NonNull TextView countText, @NonNull TextView descText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.agreeImage = agreeImage;
    this.containerLayout = containerLayout;
    this.countText = countText;
    this.descText = descText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDrawPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrawPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // the row from that parent without adding it yet.
    View root = inflater.inflate(R.layout.adapter_draw_pay_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrawPayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_agree;
      ImageView agreeImage = ViewBindings.findChildViewById(rootView, id);
      if (agreeImage == null) {
        break missingId;
      }

      // The cast comes after the imv_agree lookup, so a missing imv_agree is reported before a
      // wrong root type is detected.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new AdapterDrawPayItemBinding((RelativeLayout) rootView, agreeImage, containerLayout,
          countText, descText, priceText);
    }
    // Resolves the int id to its resource entry name for the message; the thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
