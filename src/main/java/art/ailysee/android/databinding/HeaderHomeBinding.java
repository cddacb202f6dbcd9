/*
 * Binds the header_home layout, whose LinearLayout root holds a Banner, a RecyclerView, a title
 * TextView and a plain View. bind looks the four up by id in that order and throws on the first
 * miss. The constructor stores them as final fields, and the inflate overloads create the tree
 * before deferring to bind.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.to.aboomy.pager2banner.Banner;

public final class HeaderHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id lay_banner, the same id FragmentMyBinding reads into its banner field, so
   * changing that id affects both bindings.
   */
  @NonNull
  public final Banner layBanner;

  @NonNull
  public final RecyclerView recListHead;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Plain View type, so bind accepts any widget class under v_line.
   */
  @NonNull
  public final View vLine;

  public HeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner layBanner,
      @NonNull RecyclerView recListHead, @NonNull TextView tvHeaderTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.layBanner = layBanner;
    this.recListHead = recListHead;
    this.tvHeaderTitle = tvHeaderTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned root as the header's own
    // LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_banner;
      Banner layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.rec_list_head;
      RecyclerView recListHead = ViewBindings.findChildViewById(rootView, id);
      if (recListHead == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new HeaderHomeBinding((LinearLayout) rootView, layBanner, recListHead, tvHeaderTitle,
          vLine);
    }
    // id still holds the lookup that failed, for example R.id.rec_list_head if only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
