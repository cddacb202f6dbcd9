/*
 * Wraps the root RelativeLayout of the activity_rpg_main layout and holds a typed reference to
 * each required child view, so callers can reach those views without calling findViewById
 * themselves. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order, checks it, and only then calls the
 * constructor, which stores the views in final fields. If any lookup finds nothing, bind stops at
 * that view and throws instead of returning a partly filled object.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.CustomScrollView;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.PixelView;

/**
 * An instance is a fixed snapshot of one inflated view tree: all fields are final and assigned
 * once, so re-inflating the layout needs a new binding rather than updating this one.
 */
public final class ActivityRpgMainBinding implements ViewBinding {
  /**
   * The top-level view of the layout, also returned by getRoot; bind casts the view it is given to
   * this type, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView announcementImage;

  @NonNull
  public final ImageView bearImage;

  @NonNull
  public final ImageView chickenImage;

  @NonNull
  public final ImageView drawImage;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final PixelView pixelView;

  /**
   * Filled from R.id.imv_pixel2, separate from pixelView (R.id.imv_pixel); both share the
   * PixelView type, so swapping the two IDs would compile without error.
   */
  @NonNull
  public final PixelView pixelView2;

  @NonNull
  public final ImageView pixel2AniBgImage;

  @NonNull
  public final ImageView pixel2BottomImage;

  @NonNull
  public final ImageView rabbitImage;

  @NonNull
  public final ImageView rabbitBottomImage;

  @NonNull
  public final ImageView rpgBookImage;

  /**
   * Field names don't always mirror the resource IDs; this one comes from R.id.imv_rpg_dress_up,
   * so searching the layout by field name won't find it, and the mapping is only visible in bind.
   */
  @NonNull
  public final ImageView dressUpImage;

  @NonNull
  public final ImageView mainCircleImage;

  @NonNull
  public final ImageView mainFriendsImage;

  @NonNull
  public final ImageView mainKnapsackImage;

  @NonNull
  public final ImageView mainMapImage;

  @NonNull
  public final ImageView taskLevelImage;

  @NonNull
  public final ImageView taskRefreshImage;

  @NonNull
  public final ImageView topicSquareImage;

  /**
   * Declared as NiceImageView rather than ImageView, so the element with ID imv_user_head in this
   * layout must be that widget class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NiceImageView userHeadImage;

  /**
   * Taken from R.id.lay_back_c, which must be a CardView in this layout.
   */
  @NonNull
  public final CardView backCard;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final LinearLayout currentMapLayout;

  @NonNull
  public final LinearLayout guidanceTipsLayout;

  @NonNull
  public final LinearLayout planeLayout;

  @NonNull
  public final ConstraintLayout taskValueLayout;

  /**
   * Distinct from taskValueLayout: this one comes from R.id.lay_task_value0 and is a
   * RelativeLayout, while taskValueLayout (R.id.lay_task_value) is a ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout taskValue0Layout;

  @NonNull
  public final RelativeLayout userTopLayout;

  @NonNull
  public final ProgressBar energyProgressBar;

  @NonNull
  public final CustomScrollView planeScrollView;

  @NonNull
  public final TextView announcementNewText;

  @NonNull
  public final TextView currentMapText;

  @NonNull
  public final TextView drawNumText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView rpgMainChatNumText;

  @NonNull
  public final TextView rpgMainCircleNumText;

  @NonNull
  public final TextView rpgMainMapNewText;

  @NonNull
  public final TextView startTaskTimeText;

  @NonNull
  public final TextView taskValueText;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final View planeBgView;

  public ActivityRpgMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView announcementImage, @NonNull ImageView bearImage,
      @NonNull ImageView chickenImage, @NonNull ImageView drawImage,
      @NonNull ImageView inviteImage, @NonNull PixelView pixelView,
      @NonNull PixelView pixelView2, @NonNull ImageView pixel2AniBgImage,
      @NonNull ImageView pixel2BottomImage, @NonNull ImageView rabbitImage,
      @NonNull ImageView rabbitBottomImage, @NonNull ImageView rpgBookImage,
      @NonNull ImageView dressUpImage, @NonNull ImageView mainCircleImage,
      @NonNull ImageView mainFriendsImage, @NonNull ImageView mainKnapsackImage,
      @NonNull ImageView mainMapImage, @NonNull ImageView taskLevelImage,
      @NonNull ImageView taskRefreshImage, @NonNull ImageView topicSquareImage,
      @NonNull NiceImageView userHeadImage, @NonNull CardView backCard,
      @NonNull RelativeLayout bottomBtnLayout, @NonNull LinearLayout currentMapLayout,
      @NonNull LinearLayout guidanceTipsLayout, @NonNull LinearLayout planeLayout,
      @NonNull ConstraintLayout taskValueLayout, @NonNull RelativeLayout taskValue0Layout,
      @NonNull RelativeLayout userTopLayout, @NonNull ProgressBar energyProgressBar,
      @NonNull CustomScrollView planeScrollView, @NonNull TextView announcementNewText,
      @NonNull TextView currentMapText, @NonNull TextView drawNumText,
      @NonNull TextView energyText, @NonNull TextView rpgMainChatNumText,
      @NonNull TextView rpgMainCircleNumText, @NonNull TextView rpgMainMapNewText,
      @NonNull TextView startTaskTimeText, @NonNull TextView taskValueText,
      @NonNull TextView userNameText, @NonNull View centerView, @NonNull View planeBgView) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.bearImage = bearImage;
    this.chickenImage = chickenImage;
    this.drawImage = drawImage;
    this.inviteImage = inviteImage;
    this.pixelView = pixelView;
    this.pixelView2 = pixelView2;
    this.pixel2AniBgImage = pixel2AniBgImage;
    this.pixel2BottomImage = pixel2BottomImage;
    this.rabbitImage = rabbitImage;
    this.rabbitBottomImage = rabbitBottomImage;
    this.rpgBookImage = rpgBookImage;
    this.dressUpImage = dressUpImage;
    this.mainCircleImage = mainCircleImage;
    this.mainFriendsImage = mainFriendsImage;
    this.mainKnapsackImage = mainKnapsackImage;
    this.mainMapImage = mainMapImage;
    this.taskLevelImage = taskLevelImage;
    this.taskRefreshImage = taskRefreshImage;
    this.topicSquareImage = topicSquareImage;
    this.userHeadImage = userHeadImage;
    this.backCard = backCard;
    this.bottomBtnLayout = bottomBtnLayout;
    this.currentMapLayout = currentMapLayout;
    this.guidanceTipsLayout = guidanceTipsLayout;
    this.planeLayout = planeLayout;
    this.taskValueLayout = taskValueLayout;
    this.taskValue0Layout = taskValue0Layout;
    this.userTopLayout = userTopLayout;
    this.energyProgressBar = energyProgressBar;
    this.planeScrollView = planeScrollView;
    this.announcementNewText = announcementNewText;
    this.currentMapText = currentMapText;
    this.drawNumText = drawNumText;
    this.energyText = energyText;
    this.rpgMainChatNumText = rpgMainChatNumText;
    this.rpgMainCircleNumText = rpgMainCircleNumText;
    this.rpgMainMapNewText = rpgMainMapNewText;
    this.startTaskTimeText = startTaskTimeText;
    this.taskValueText = taskValueText;
    this.userNameText = userNameText;
    this.centerView = centerView;
    this.planeBgView = planeBgView;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root with
   * its concrete type and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the LayoutInflater then has no parent to build
   * LayoutParams from, so the root's layout_ attributes in the XML are not applied, which fits a
   * tree that is later handed whole to an activity.
   */
  @NonNull
  public static ActivityRpgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because it is dereferenced directly to add the root.
   */
  @NonNull
  public static ActivityRpgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent build LayoutParams from the
    // root's layout_ attributes without adding the view yet, and makes inflate return the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_rpg_main, parent, false);
    // Adding the view here instead of through inflate's attachToRoot flag keeps root pointing at
    // the layout's own root, which is what bind and the RelativeLayout cast expect.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child first and builds the binding only after all are found, so a
   * returned instance never holds a null view; the first absent ID is turned into an exception
   * naming that resource.
   */
  @NonNull
  public static ActivityRpgMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A labeled block serves as a shared failure exit: any break jumps past the return to the
    // error code below, with id still holding the ID that failed. The label shares its name with
    // the local String after the block, which Java allows because labels and variables use
    // separate namespaces.
    missingId: {
      id = R.id.imv_announcement;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under this ID throws ClassCastException here rather than returning null.
      ImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        // Leaves the block at the first missing view, so later IDs are never looked up and only
        // one missing view is reported per call even if several are absent.
        break missingId;
      }

      id = R.id.imv_bear;
      ImageView bearImage = ViewBindings.findChildViewById(rootView, id);
      if (bearImage == null) {
        break missingId;
      }

      id = R.id.imv_chicken;
      ImageView chickenImage = ViewBindings.findChildViewById(rootView, id);
      if (chickenImage == null) {
        break missingId;
      }

      id = R.id.imv_draw;
      ImageView drawImage = ViewBindings.findChildViewById(rootView, id);
      if (drawImage == null) {
        break missingId;
      }

      id = R.id.imv_invite;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.imv_pixel;
      PixelView pixelView = ViewBindings.findChildViewById(rootView, id);
      if (pixelView == null) {
        break missingId;
      }

      id = R.id.imv_pixel2;
      PixelView pixelView2 = ViewBindings.findChildViewById(rootView, id);
      if (pixelView2 == null) {
        break missingId;
      }

      id = R.id.imv_pixel2_ani_bg;
      ImageView pixel2AniBgImage = ViewBindings.findChildViewById(rootView, id);
      if (pixel2AniBgImage == null) {
        break missingId;
      }

      id = R.id.imv_pixel2_bottom;
      ImageView pixel2BottomImage = ViewBindings.findChildViewById(rootView, id);
      if (pixel2BottomImage == null) {
        break missingId;
      }

      id = R.id.imv_rabbit;
      ImageView rabbitImage = ViewBindings.findChildViewById(rootView, id);
      if (rabbitImage == null) {
        break missingId;
      }

      id = R.id.imv_rabbit_bottom;
      ImageView rabbitBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (rabbitBottomImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_book;
      ImageView rpgBookImage = ViewBindings.findChildViewById(rootView, id);
      if (rpgBookImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_dress_up;
      ImageView dressUpImage = ViewBindings.findChildViewById(rootView, id);
      if (dressUpImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_main_circle;
      ImageView mainCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (mainCircleImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_main_friends;
      ImageView mainFriendsImage = ViewBindings.findChildViewById(rootView, id);
      if (mainFriendsImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_main_knapsack;
      ImageView mainKnapsackImage = ViewBindings.findChildViewById(rootView, id);
      if (mainKnapsackImage == null) {
        break missingId;
      }

      id = R.id.imv_rpg_main_map;
      ImageView mainMapImage = ViewBindings.findChildViewById(rootView, id);
      if (mainMapImage == null) {
        break missingId;
      }

      id = R.id.imv_task_level;
      ImageView taskLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (taskLevelImage == null) {
        break missingId;
      }

      id = R.id.imv_task_refresh;
      ImageView taskRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (taskRefreshImage == null) {
        break missingId;
      }

      id = R.id.imv_topic_square;
      ImageView topicSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (topicSquareImage == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      NiceImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.lay_bottom_btn;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.lay_current_map;
      LinearLayout currentMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentMapLayout == null) {
        break missingId;
      }

      id = R.id.lay_guidance_tips;
      LinearLayout guidanceTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTipsLayout == null) {
        break missingId;
      }

      id = R.id.lay_plane;
      LinearLayout planeLayout = ViewBindings.findChildViewById(rootView, id);
      if (planeLayout == null) {
        break missingId;
      }

      id = R.id.lay_task_value;
      ConstraintLayout taskValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskValueLayout == null) {
        break missingId;
      }

      id = R.id.lay_task_value0;
      RelativeLayout taskValue0Layout = ViewBindings.findChildViewById(rootView, id);
      if (taskValue0Layout == null) {
        break missingId;
      }

      id = R.id.lay_user_top;
      RelativeLayout userTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTopLayout == null) {
        break missingId;
      }

      id = R.id.pb_energy;
      ProgressBar energyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (energyProgressBar == null) {
        break missingId;
      }

      id = R.id.scroll_plane;
      CustomScrollView planeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planeScrollView == null) {
        break missingId;
      }

      id = R.id.tv_announcement_new;
      TextView announcementNewText = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewText == null) {
        break missingId;
      }

      id = R.id.tv_current_map;
      TextView currentMapText = ViewBindings.findChildViewById(rootView, id);
      if (currentMapText == null) {
        break missingId;
      }

      id = R.id.tv_draw_num;
      TextView drawNumText = ViewBindings.findChildViewById(rootView, id);
      if (drawNumText == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = R.id.tv_rpg_main_chat_num;
      TextView rpgMainChatNumText = ViewBindings.findChildViewById(rootView, id);
      if (rpgMainChatNumText == null) {
        break missingId;
      }

      id = R.id.tv_rpg_main_circle_num;
      TextView rpgMainCircleNumText = ViewBindings.findChildViewById(rootView, id);
      if (rpgMainCircleNumText == null) {
        break missingId;
      }

      id = R.id.tv_rpg_main_map_new;
      TextView rpgMainMapNewText = ViewBindings.findChildViewById(rootView, id);
      if (rpgMainMapNewText == null) {
        break missingId;
      }

      id = R.id.tv_start_task_time;
      TextView startTaskTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTaskTimeText == null) {
        break missingId;
      }

      id = R.id.tv_task_value;
      TextView taskValueText = ViewBindings.findChildViewById(rootView, id);
      if (taskValueText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.v_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.v_plane_bg;
      View planeBgView = ViewBindings.findChildViewById(rootView, id);
      if (planeBgView == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view; the cast throws ClassCastException
      // if the view passed in is not a RelativeLayout.
      return new ActivityRpgMainBinding((RelativeLayout) rootView, announcementImage, bearImage,
          chickenImage, drawImage, inviteImage, pixelView, pixelView2, pixel2AniBgImage,
          pixel2BottomImage, rabbitImage, rabbitBottomImage, rpgBookImage, dressUpImage,
          mainCircleImage, mainFriendsImage, mainKnapsackImage, mainMapImage, taskLevelImage,
          taskRefreshImage, topicSquareImage, userHeadImage, backCard, bottomBtnLayout,
          currentMapLayout, guidanceTipsLayout, planeLayout, taskValueLayout, taskValue0Layout,
          userTopLayout, energyProgressBar, planeScrollView, announcementNewText, currentMapText,
          drawNumText, energyText, rpgMainChatNumText, rpgMainCircleNumText, rpgMainMapNewText,
          startTaskTimeText, taskValueText, userNameText, centerView, planeBgView);
    }
    // Resolves the numeric ID to its resource name for the message; for example, if the imv_bear
    // lookup failed, id still equals R.id.imv_bear, and the name comes back as the package name,
    // then ":id/imv_bear".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout missing a required view
    // fails as soon as it is bound and not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
