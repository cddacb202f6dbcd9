/*
 * Binds the adapter_invitation_record_item layout: a RelativeLayout root with four TextViews found
 * by ID. inflate creates the tree and passes the root to bind. bind searches for the text views in
 * a fixed order and returns a binding only when all four exist. On the first absent one it throws
 * NullPointerException naming that ID. The four text views are stored as found, with no text set
 * here.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class AdapterInvitationRecordItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvInvitee;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  public AdapterInvitationRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInvitee, @NonNull TextView tvReward, @NonNull TextView tvSource,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.tvInvitee = tvInvitee;
    this.tvReward = tvReward;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterInvitationRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInvitationRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate so the parent only supplies layout params; the attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_invitation_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvitationRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as tv_invitee, tv_reward, tv_source, tv_time, and stop at the first miss; if
    // tv_reward and tv_time are both absent, only tv_reward is reported.
    missingId: {
      id = R.id.tv_invitee;
      TextView tvInvitee = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitee == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a missing child
      // is reported ahead of a wrong root type.
      return new AdapterInvitationRecordItemBinding((RelativeLayout) rootView, tvInvitee, tvReward,
          tvSource, tvTime);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
