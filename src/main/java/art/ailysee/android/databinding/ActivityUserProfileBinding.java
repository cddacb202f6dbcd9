/*
 * Binds the user profile layout to typed fields so callers reach its views without repeated
 * lookups. Callers either call inflate, which builds the tree from R.layout.activity_user_profile
 * and passes it on to bind, or call bind directly on a tree they already hold. bind resolves
 * twenty-three child ids in a fixed order and passes them, with the root, to the constructor, so
 * any instance bind returns has every field set. If the layout lacks any of those ids, bind throws
 * instead of returning a partial binding.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed FrameLayout because bind casts the view it receives, and
   * getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under id imv_head_portrait. The field name and the id differ, so search the layout
   * by the id.
   */
  @NonNull
  public final NiceImageView headPortrait;

  /**
   * Looked up under id imv_top_bg, which does not match the field name.
   */
  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final FrameLayout layBack;

  @NonNull
  public final LinearLayout layCollection;

  @NonNull
  public final CoordinatorLayout layCoor;

  @NonNull
  public final LinearLayout layFans;

  @NonNull
  public final LinearLayout layFollow;

  @NonNull
  public final LinearLayout layMenuTop;

  @NonNull
  public final CardView layShare;

  @NonNull
  public final FrameLayout layTop;

  @NonNull
  public final FrameLayout layTopMain;

  @NonNull
  public final RelativeLayout layUserUi;

  /**
   * This field and layoutMenuTop are two distinct MagicIndicator views, with ids layout_menu and
   * layout_menu_top. bind requires both to exist.
   */
  @NonNull
  public final MagicIndicator layoutMenu;

  @NonNull
  public final MagicIndicator layoutMenuTop;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignature;

  /**
   * Looked up under id vp_content.
   */
  @NonNull
  public final ViewPager2 vpContent;

  public ActivityUserProfileBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NiceImageView headPortrait, @NonNull ImageView topBackground,
      @NonNull FrameLayout layBack, @NonNull LinearLayout layCollection,
      @NonNull CoordinatorLayout layCoor, @NonNull LinearLayout layFans,
      @NonNull LinearLayout layFollow, @NonNull LinearLayout layMenuTop,
      @NonNull CardView layShare, @NonNull FrameLayout layTop, @NonNull FrameLayout layTopMain,
      @NonNull RelativeLayout layUserUi, @NonNull MagicIndicator layoutMenu,
      @NonNull MagicIndicator layoutMenuTop, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvCollection, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowUser, @NonNull TextView tvNickName, @NonNull TextView tvSignature,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headPortrait = headPortrait;
    this.topBackground = topBackground;
    this.layBack = layBack;
    this.layCollection = layCollection;
    this.layCoor = layCoor;
    this.layFans = layFans;
    this.layFollow = layFollow;
    this.layMenuTop = layMenuTop;
    this.layShare = layShare;
    this.layTop = layTop;
    this.layTopMain = layTopMain;
    this.layUserUi = layUserUi;
    this.layoutMenu = layoutMenu;
    this.layoutMenuTop = layoutMenuTop;
    this.toolbarLayout = toolbarLayout;
    this.tvCollection = tvCollection;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowUser = tvFollowUser;
    this.tvNickName = tvNickName;
    this.tvSignature = tvSignature;
    this.vpContent = vpContent;
  }

  /**
   * Returns the view stored at construction. When the binding came from bind, every other field
   * was found beneath this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root by hand. parent is used only to
   * build the root's layout params. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not verify the child views. bind does that, and throws if any is absent.
    return bind(root);
  }

  /**
   * Looks up each id under rootView with ViewBindings.findChildViewById, in the order below, and
   * stops at the first id not found. That order decides which id the error names: if both lay_fans
   * and tv_fans were absent, the message names lay_fans, since it is checked first. rootView must
   * also be a FrameLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imv_head_portrait;
      NiceImageView headPortrait = ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.imv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.lay_back;
      FrameLayout layBack = ViewBindings.findChildViewById(rootView, id);
      if (layBack == null) {
        break missingId;
      }

      id = R.id.lay_collection;
      LinearLayout layCollection = ViewBindings.findChildViewById(rootView, id);
      if (layCollection == null) {
        break missingId;
      }

      id = R.id.lay_coor;
      CoordinatorLayout layCoor = ViewBindings.findChildViewById(rootView, id);
      if (layCoor == null) {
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

      id = R.id.lay_menu_top;
      LinearLayout layMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (layMenuTop == null) {
        break missingId;
      }

      id = R.id.lay_share;
      CardView layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.lay_top;
      FrameLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_top_main;
      FrameLayout layTopMain = ViewBindings.findChildViewById(rootView, id);
      if (layTopMain == null) {
        break missingId;
      }

      id = R.id.lay_user_ui;
      RelativeLayout layUserUi = ViewBindings.findChildViewById(rootView, id);
      if (layUserUi == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      MagicIndicator layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_menu_top;
      MagicIndicator layoutMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuTop == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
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

      // Unlike the other ids here, this one is camelCase, so a rename in the layout must keep
      // exactly R.id.tvFollowUser.
      id = R.id.tvFollowUser;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast only at this point, after all
      // the ids were found.
      return new ActivityUserProfileBinding((FrameLayout) rootView, appBar, headPortrait,
          topBackground, layBack, layCollection, layCoor, layFans, layFollow, layMenuTop, layShare,
          layTop, layTopMain, layUserUi, layoutMenu, layoutMenuTop, toolbarLayout, tvCollection,
          tvFans, tvFollow, tvFollowUser, tvNickName, tvSignature, vpContent);
    }
    // getResourceName turns the int id back into its full name. For example,
    // art.ailysee.android:id/app_bar would be produced if app_bar were the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, so a caller never
    // gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
