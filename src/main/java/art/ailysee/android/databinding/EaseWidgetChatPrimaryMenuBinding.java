/*
 * Binds the ease_widget_chat_primary_menu layout, a LinearLayout root containing a CheckBox, a
 * Button, an EaseInputEditText, FrameLayouts, ImageViews and a RelativeLayout. The inflate
 * overloads build the tree and defer to bind. bind finds ten child views by id, checks each in
 * turn, and constructs the binding only when all are present; otherwise it throws with the
 * resource name of the first absent view. rootView and parentLayout refer to the same root object.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.chat.EaseInputEditText;

public final class EaseWidgetChatPrimaryMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox btnMore;

  @NonNull
  public final FrameLayout btnPressToSpeak;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView btnSetModeKeyboard;

  @NonNull
  public final ImageView btnSetModeVoice;

  @NonNull
  public final FrameLayout editTextLayout;

  @NonNull
  public final EaseInputEditText etSendmessage;

  @NonNull
  public final ImageView ivFaceChecked;

  @NonNull
  public final ImageView ivFaceNormal;

  /**
   * Not a child view: bind passes the cast root here as well as for rootView, so both fields refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout rlFace;

  /**
   * Takes twelve references in field order; several neighbouring parameters share a type, so
   * swapping two arguments still compiles but binds the wrong views.
   */
  public EaseWidgetChatPrimaryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnMore, @NonNull FrameLayout btnPressToSpeak, @NonNull Button btnSend,
      @NonNull ImageView btnSetModeKeyboard, @NonNull ImageView btnSetModeVoice,
      @NonNull FrameLayout editTextLayout, @NonNull EaseInputEditText etSendmessage,
      @NonNull ImageView ivFaceChecked, @NonNull ImageView ivFaceNormal,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout rlFace) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnPressToSpeak = btnPressToSpeak;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.editTextLayout = editTextLayout;
    this.etSendmessage = etSendmessage;
    this.ivFaceChecked = ivFaceChecked;
    this.ivFaceNormal = ivFaceNormal;
    this.parentLayout = parentLayout;
    this.rlFace = rlFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseWidgetChatPrimaryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment the root keeps default layout parameters and must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetChatPrimaryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and addView below does
    // the attaching, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ease_widget_chat_primary_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetChatPrimaryMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; for example, with btn_send and
      // rl_face both absent, only btn_send is named in the exception.
      id = R.id.btn_more;
      // The local's type acts as an unchecked cast, so a btn_more that is not a CheckBox throws
      // ClassCastException instead of the missing-view error.
      CheckBox btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_press_to_speak;
      FrameLayout btnPressToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToSpeak == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_keyboard;
      ImageView btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_set_mode_voice;
      ImageView btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      // The field is editTextLayout but the id is edittext_layout; renaming must follow the id in
      // the layout, not the field name.
      id = R.id.edittext_layout;
      FrameLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      EaseInputEditText etSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.iv_face_checked;
      ImageView ivFaceChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceChecked == null) {
        break missingId;
      }

      id = R.id.iv_face_normal;
      ImageView ivFaceNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceNormal == null) {
        break missingId;
      }

      // The root cast sits between the face icon lookups and the rl_face lookup, so a view missing
      // among the nine above is reported first, while a root that is not a LinearLayout throws
      // before rl_face is checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rl_face;
      RelativeLayout rlFace = ViewBindings.findChildViewById(rootView, id);
      if (rlFace == null) {
        break missingId;
      }

      // parentLayout is passed twice, filling both rootView and parentLayout.
      return new EaseWidgetChatPrimaryMenuBinding(parentLayout, btnMore,
          btnPressToSpeak, btnSend, btnSetModeKeyboard, btnSetModeVoice, editTextLayout,
          etSendmessage, ivFaceChecked, ivFaceNormal, parentLayout, rlFace);
    }
    // The message names the id saved just before the break, for example a name ending in
    // id/rl_face when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
