/*
 * Binds the activity_accept_invitation layout, under a FrameLayout root, to typed fields for its
 * title bar, an EditText and a TextView. The inflate overloads create the view tree and delegate
 * to bind. bind resolves each child by ID in a fixed order and returns a binding only if none is
 * absent.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityAcceptInvitationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvAcceptInvitation;

  public ActivityAcceptInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etCode,
      @NonNull TextView tvAcceptInvitation) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etCode = etCode;
    this.tvAcceptInvitation = tvAcceptInvitation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce layout params. Attachment happens afterwards
    // through addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_accept_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_accept_invitation;
      TextView tvAcceptInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptInvitation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type would throw
      // ClassCastException here rather than the missing-view exception.
      return new ActivityAcceptInvitationBinding((FrameLayout) rootView, baseTitleBar, etCode,
          tvAcceptInvitation);
    }
    // Reached only through a break. The resource name of the failed ID is looked up so the
    // NullPointerException message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
