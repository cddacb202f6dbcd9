/*
 * Holds typed references to the views of the activity_rpg_lay_egg layout, so callers reach each
 * one without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each of the thirty child views by id and passes them, with
 * the root, to the constructor. Every reference is final and set once, so one binding always
 * describes the single tree it was built from. If any required view is absent, no binding is
 * created and bind throws instead.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.CustomScrollView;
import art.ailysee.android.widget.InteractionView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRpgLayEggBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts whatever view it receives
   * to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imvIntro;

  @NonNull
  public final ImageView imvInvite;

  @NonNull
  public final ImageView imvRpgBook;

  /**
   * Filled from R.id.imv_select_egg, so unlike the other fields its name does not mirror its id.
   */
  @NonNull
  public final ImageView selectEggImage;

  @NonNull
  public final ImageView imvSelectEggSuccess;

  @NonNull
  public final ImageView imvSelectEggSuccessCover;

  @NonNull
  public final ImageView imvSelectEggSuccessCover2;

  @NonNull
  public final ImageView imvSignDiary;

  @NonNull
  public final ImageView imvTopicSquare;

  @NonNull
  public final CardView layBackC;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final CoordinatorLayout layCoor;

  /**
   * A project widget type rather than a platform view; the lookup for lay_select_sign must yield
   * an InteractionView.
   */
  @NonNull
  public final InteractionView laySelectSign;

  @NonNull
  public final RelativeLayout laySignIn;

  @NonNull
  public final RelativeLayout laySuccess;

  @NonNull
  public final FrameLayout layTaskValue;

  @NonNull
  public final RecyclerView recItemSign;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvInteractionT;

  @NonNull
  public final TextView tvInviteTimeLimit;

  @NonNull
  public final TextView tvTaskValue;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View vSelectEggBtn;

  /**
   * Filled from R.id.vp_content, and that view must be a CustomScrollView.
   */
  @NonNull
  public final CustomScrollView vpContent;

  /**
   * Stores the references exactly as given and checks none of them, so the non-null guarantee
   * holds only when the arguments come from bind's lookups.
   */
  public ActivityRpgLayEggBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imvIntro, @NonNull ImageView imvInvite, @NonNull ImageView imvRpgBook,
      @NonNull ImageView selectEggImage, @NonNull ImageView imvSelectEggSuccess,
      @NonNull ImageView imvSelectEggSuccessCover, @NonNull ImageView imvSelectEggSuccessCover2,
      @NonNull ImageView imvSignDiary, @NonNull ImageView imvTopicSquare,
      @NonNull CardView layBackC, @NonNull FrameLayout layContent,
      @NonNull CoordinatorLayout layCoor, @NonNull InteractionView laySelectSign,
      @NonNull RelativeLayout laySignIn, @NonNull RelativeLayout laySuccess,
      @NonNull FrameLayout layTaskValue, @NonNull RecyclerView recItemSign,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvContent6, @NonNull TextView tvInteractionT,
      @NonNull TextView tvInviteTimeLimit, @NonNull TextView tvTaskValue,
      @NonNull View vSelectEggBtn, @NonNull CustomScrollView vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imvIntro = imvIntro;
    this.imvInvite = imvInvite;
    this.imvRpgBook = imvRpgBook;
    this.selectEggImage = selectEggImage;
    this.imvSelectEggSuccess = imvSelectEggSuccess;
    this.imvSelectEggSuccessCover = imvSelectEggSuccessCover;
    this.imvSelectEggSuccessCover2 = imvSelectEggSuccessCover2;
    this.imvSignDiary = imvSignDiary;
    this.imvTopicSquare = imvTopicSquare;
    this.layBackC = layBackC;
    this.layContent = layContent;
    this.layCoor = layCoor;
    this.laySelectSign = laySelectSign;
    this.laySignIn = laySignIn;
    this.laySuccess = laySuccess;
    this.layTaskValue = layTaskValue;
    this.recItemSign = recItemSign;
    this.toolbarLayout = toolbarLayout;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvInteractionT = tvInteractionT;
    this.tvInviteTimeLimit = tvInviteTimeLimit;
    this.tvTaskValue = tvTaskValue;
    this.vSelectEggBtn = vSelectEggBtn;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same root that bind received, which is how callers attach or display the whole
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned tree stays detached until the caller
   * places its root somewhere.
   */
  @NonNull
  public static ActivityRpgLayEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgLayEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent can still shape the root's layout params; attaching, if requested,
    // happens below with addView.
    View root = inflater.inflate(R.layout.activity_rpg_lay_egg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same id checks as any view passed to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityRpgLayEggBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed and the
    // message below can name that exact view.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the return and falls
    // through to the throw; the block only completes by returning, so the throw runs only for a
    // missing view.
    missingId: {
      id = R.id.app_bar;
      // Only null is tested here; a view of another class under this id fails with
      // ClassCastException at the assignment instead of the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Lookups stop at the first absent id, so when several views are missing only the first
        // one in this order is reported.
        break missingId;
      }

      id = R.id.imv_intro;
      ImageView imvIntro = ViewBindings.findChildViewById(rootView, id);
      if (imvIntro == null) {
        break missingId;
      }

      id = R.id.imv_invite;
      ImageView imvInvite = ViewBindings.findChildViewById(rootView, id);
      if (imvInvite == null) {
        break missingId;
      }

      id = R.id.imv_rpg_book;
      ImageView imvRpgBook = ViewBindings.findChildViewById(rootView, id);
      if (imvRpgBook == null) {
        break missingId;
      }

      // The imv_select_egg id is read into the local that becomes the selectEggImage field.
      id = R.id.imv_select_egg;
      ImageView selectEggImage = ViewBindings.findChildViewById(rootView, id);
      if (selectEggImage == null) {
        break missingId;
      }

      id = R.id.imv_select_egg_success;
      ImageView imvSelectEggSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectEggSuccess == null) {
        break missingId;
      }

      id = R.id.imv_select_egg_success_cover;
      ImageView imvSelectEggSuccessCover = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectEggSuccessCover == null) {
        break missingId;
      }

      id = R.id.imv_select_egg_success_cover2;
      ImageView imvSelectEggSuccessCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectEggSuccessCover2 == null) {
        break missingId;
      }

      id = R.id.imv_sign_diary;
      ImageView imvSignDiary = ViewBindings.findChildViewById(rootView, id);
      if (imvSignDiary == null) {
        break missingId;
      }

      id = R.id.imv_topic_square;
      ImageView imvTopicSquare = ViewBindings.findChildViewById(rootView, id);
      if (imvTopicSquare == null) {
        break missingId;
      }

      id = R.id.lay_back_c;
      CardView layBackC = ViewBindings.findChildViewById(rootView, id);
      if (layBackC == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_coor;
      CoordinatorLayout layCoor = ViewBindings.findChildViewById(rootView, id);
      if (layCoor == null) {
        break missingId;
      }

      id = R.id.lay_select_sign;
      // The InteractionView assignment here is the point where a view of a different class under
      // lay_select_sign would fail.
      InteractionView laySelectSign = ViewBindings.findChildViewById(rootView, id);
      if (laySelectSign == null) {
        break missingId;
      }

      id = R.id.lay_sign_in;
      RelativeLayout laySignIn = ViewBindings.findChildViewById(rootView, id);
      if (laySignIn == null) {
        break missingId;
      }

      id = R.id.lay_success;
      RelativeLayout laySuccess = ViewBindings.findChildViewById(rootView, id);
      if (laySuccess == null) {
        break missingId;
      }

      id = R.id.lay_task_value;
      FrameLayout layTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (layTaskValue == null) {
        break missingId;
      }

      id = R.id.rec_item_sign;
      RecyclerView recItemSign = ViewBindings.findChildViewById(rootView, id);
      if (recItemSign == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tv_interaction_t;
      TextView tvInteractionT = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionT == null) {
        break missingId;
      }

      id = R.id.tv_invite_time_limit;
      TextView tvInviteTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_task_value;
      TextView tvTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskValue == null) {
        break missingId;
      }

      id = R.id.v_select_egg_btn;
      // Any view class found under v_select_egg_btn passes, since the target type is View itself.
      View vSelectEggBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSelectEggBtn == null) {
        break missingId;
      }

      id = R.id.vp_content;
      CustomScrollView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast further requires rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown even though every id was found.
      return new ActivityRpgLayEggBinding((ConstraintLayout) rootView, appBar, imvIntro, imvInvite,
          imvRpgBook, selectEggImage, imvSelectEggSuccess, imvSelectEggSuccessCover,
          imvSelectEggSuccessCover2, imvSignDiary, imvTopicSquare, layBackC, layContent, layCoor,
          laySelectSign, laySignIn, laySuccess, layTaskValue, recItemSign, toolbarLayout,
          tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvInteractionT,
          tvInviteTimeLimit, tvTaskValue, vSelectEggBtn, vpContent);
    }
    // getResourceName gives the package:type/entry form. For example, if tv_content3 is absent but
    // the twenty-one lookups before it succeed, id still holds R.id.tv_content3 and the name ends
    // in ":id/tv_content3".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message carries the resolved
    // resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
