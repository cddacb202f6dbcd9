/*
 * Holds typed references to the views of the fragment_my layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from R.layout.fragment_my and
 * passes its root to bind. bind resolves seventeen required children by id and hands them, with
 * the root, to the constructor. Every field is final and set once there, so a binding stays tied
 * to one view tree. If any required child is absent, bind throws before an instance exists and
 * names the missing id.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

import com.to.aboomy.pager2banner.Banner;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NiceImageView imvHeadPortrait;

  @NonNull
  public final ImageView imvSet;

  /**
   * Filled from the view with id lay_banner, not from an id called banner, so renaming this field
   * and renaming the layout id are separate changes.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout layFans;

  @NonNull
  public final LinearLayout layFollow;

  @NonNull
  public final LinearLayout layLikes;

  @NonNull
  public final ConstraintLayout layUserUi;

  @NonNull
  public final RecyclerView recItem;

  @NonNull
  public final RecyclerView recTask1;

  @NonNull
  public final RecyclerView recTask2;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TextView tvAcceptInvitation;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNickName;

  /**
   * Stores each view as given, with no null or type checks. bind is the path that guarantees every
   * argument was found, so any other caller must ensure the same.
   */
  public FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView imvHeadPortrait,
      @NonNull ImageView imvSet, @NonNull Banner banner, @NonNull LinearLayout layFans,
      @NonNull LinearLayout layFollow, @NonNull LinearLayout layLikes,
      @NonNull ConstraintLayout layUserUi, @NonNull RecyclerView recItem,
      @NonNull RecyclerView recTask1, @NonNull RecyclerView recTask2,
      @NonNull NestedScrollView scrollMain, @NonNull TextView tvAcceptInvitation,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvId,
      @NonNull TextView tvLikes, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.imvHeadPortrait = imvHeadPortrait;
    this.imvSet = imvSet;
    this.banner = banner;
    this.layFans = layFans;
    this.layFollow = layFollow;
    this.layLikes = layLikes;
    this.layUserUi = layUserUi;
    this.recItem = recItem;
    this.recTask1 = recTask1;
    this.recTask2 = recTask2;
    this.scrollMain = scrollMain;
    this.tvAcceptInvitation = tvAcceptInvitation;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvLikes = tvLikes;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root. A
    // non-null parent still supplies its layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing, so only one
   * absent id is reported even if several are gone.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw. id
    // still holds the id whose lookup just failed.
    missingId: {
      id = R.id.imv_head_portrait;
      // A null result means no view with this id exists under rootView. A view of another class
      // under this id fails with ClassCastException on assignment.
      NiceImageView imvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.imv_set;
      ImageView imvSet = ViewBindings.findChildViewById(rootView, id);
      if (imvSet == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lay_fans;
      LinearLayout layFans = ViewBindings.findChildViewById(rootView, id);
      if (layFans == null) {
        break missingId;
      }

      id = R.id.lay_follow;
      LinearLayout layFollow = ViewBindings.findChildViewById(rootView, id);
      if (layFollow == null) {
        break missingId;
      }

      id = R.id.lay_likes;
      LinearLayout layLikes = ViewBindings.findChildViewById(rootView, id);
      if (layLikes == null) {
        break missingId;
      }

      id = R.id.lay_user_ui;
      ConstraintLayout layUserUi = ViewBindings.findChildViewById(rootView, id);
      if (layUserUi == null) {
        break missingId;
      }

      id = R.id.rec_item;
      RecyclerView recItem = ViewBindings.findChildViewById(rootView, id);
      if (recItem == null) {
        break missingId;
      }

      id = R.id.rec_task1;
      RecyclerView recTask1 = ViewBindings.findChildViewById(rootView, id);
      if (recTask1 == null) {
        break missingId;
      }

      id = R.id.rec_task2;
      RecyclerView recTask2 = ViewBindings.findChildViewById(rootView, id);
      if (recTask2 == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.tv_accept_invitation;
      TextView tvAcceptInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptInvitation == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentMyBinding((FrameLayout) rootView, imvHeadPortrait, imvSet, banner,
          layFans, layFollow, layLikes, layUserUi, recItem, recTask1, recTask2, scrollMain,
          tvAcceptInvitation, tvFans, tvFollow, tvId, tvLikes, tvNickName);
    }
    // Turns the failing id into its full resource name. For example, if imv_set is missing, id
    // equals R.id.imv_set here, and the message carries that resource's name instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
