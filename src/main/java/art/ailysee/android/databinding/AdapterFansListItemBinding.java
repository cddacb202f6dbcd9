/*
 * Gives typed access to one fans-list row, a LinearLayout with an avatar NiceImageView and rank,
 * name and number labels. bind checks ivImg, tvName, tvNo and tvRank in that order and stops at
 * the first missing one, whose resource name goes into the thrown NullPointerException. These ids
 * are camel case, unlike the underscored ids of the other rows, so the layout must keep these
 * exact names. containerLayout is the LinearLayout root itself.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

public final class AdapterFansListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView rankText;

  public AdapterFansListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView avatarImage, @NonNull LinearLayout containerLayout,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView rankText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.numberText = numberText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build LayoutParams for the row root from its layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root, the view that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.adapter_fans_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFansListItemBinding bind(@NonNull View rootView) {
    // Holds the id being sought; its value at the break picks the message. For example, the
    // message names tvNo when ivImg and tvName exist but tvNo does not.
    int id;
    missingId: {
      id = R.id.ivImg;
      NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // Lookups check only presence; a child of another class under one of these ids would fail on
      // assignment to its declared type with ClassCastException.
      return new AdapterFansListItemBinding((LinearLayout) rootView, avatarImage, containerLayout,
          nameText, numberText, rankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
