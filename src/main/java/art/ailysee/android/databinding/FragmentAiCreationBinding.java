/*
 * Holds typed references to the fragment_ai_creation layout: a FrameLayout root and thirty-five
 * child views, among them an EditText, a SeekBar, a NestedScrollView, four RecyclerViews, a Banner
 * and a BaseTitleBar. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves the children in a fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first absent id. The class sets
 * no listeners, adapters or text; it only collects references for callers to use.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

import com.to.aboomy.pager2banner.Banner;

public final class FragmentAiCreationBinding implements ViewBinding {
  /**
   * The root of fragment_ai_creation; bind casts whatever view it receives to FrameLayout, so only
   * a FrameLayout root can produce a binding.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each child field is found by id under rootView in bind and checked for null before
   * construction, so none is null in a constructed binding; all fields are final and are set once.
   */
  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imvGoInvitation;

  @NonNull
  public final ImageView imvGoInvitationClose;

  @NonNull
  public final ImageView imvGoRpg;

  @NonNull
  public final NiceImageView imvImgSelect;

  @NonNull
  public final ImageView imvImgSelectClose;

  @NonNull
  public final ImageView imvVipChannelMark;

  /**
   * Bound to id lay_banner, the one field here whose name does not follow its id.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout layBuildNow;

  @NonNull
  public final FrameLayout layGoInvitation;

  @NonNull
  public final LinearLayout layImgSelect;

  @NonNull
  public final LinearLayout layNum;

  @NonNull
  public final FrameLayout layVipChannel;

  /**
   * Four RecyclerViews are bound, but this class sets no adapter or layout manager on them;
   * callers configure that after binding.
   */
  @NonNull
  public final RecyclerView recDefinition;

  @NonNull
  public final RecyclerView recModel;

  @NonNull
  public final RecyclerView recPictureSize;

  @NonNull
  public final RecyclerView recStyleSelect;

  @NonNull
  public final SeekBar sbImgReference;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TextView tvBuildNow;

  @NonNull
  public final TextView tvDrawingsNumT;

  @NonNull
  public final TextView tvFreeChannel;

  @NonNull
  public final TextView tvImgReference;

  @NonNull
  public final TextView tvImgSelect;

  @NonNull
  public final TextView tvInputClear;

  @NonNull
  public final TextView tvInputLen;

  @NonNull
  public final TextView tvInputRandom;

  @NonNull
  public final TextView tvNoviceGuide;

  @NonNull
  public final TextView tvNum;

  /**
   * tvNumAdd and tvNumReduce are ImageViews although tvNum beside them is a TextView; bind looks
   * them up as ImageView, so the layout must declare matching types or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNumAdd;

  @NonNull
  public final ImageView tvNumReduce;

  @NonNull
  public final TextView tvRemainingTimesF;

  @NonNull
  public final TextView tvVipChannelRemainingTimes;

  /**
   * Typed as TextView; a layout declaring another type for v_divider makes bind throw
   * ClassCastException rather than the NullPointerException used for absent views.
   */
  @NonNull
  public final TextView vDivider;

  /**
   * Thirty-six parameters in field order, filled positionally by bind; adding a view means
   * changing the field, the parameter, the assignment and the call in bind together, and since
   * many neighbouring parameters are TextViews, a swapped pair compiles silently.
   */
  public FragmentAiCreationBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etInput,
      @NonNull ImageView imvGoInvitation, @NonNull ImageView imvGoInvitationClose,
      @NonNull ImageView imvGoRpg, @NonNull NiceImageView imvImgSelect,
      @NonNull ImageView imvImgSelectClose, @NonNull ImageView imvVipChannelMark,
      @NonNull Banner bannerView, @NonNull LinearLayout layBuildNow,
      @NonNull FrameLayout layGoInvitation, @NonNull LinearLayout layImgSelect,
      @NonNull LinearLayout layNum, @NonNull FrameLayout layVipChannel,
      @NonNull RecyclerView recDefinition, @NonNull RecyclerView recModel,
      @NonNull RecyclerView recPictureSize, @NonNull RecyclerView recStyleSelect,
      @NonNull SeekBar sbImgReference, @NonNull NestedScrollView scrollMain,
      @NonNull TextView tvBuildNow, @NonNull TextView tvDrawingsNumT,
      @NonNull TextView tvFreeChannel, @NonNull TextView tvImgReference,
      @NonNull TextView tvImgSelect, @NonNull TextView tvInputClear, @NonNull TextView tvInputLen,
      @NonNull TextView tvInputRandom, @NonNull TextView tvNoviceGuide, @NonNull TextView tvNum,
      @NonNull ImageView tvNumAdd, @NonNull ImageView tvNumReduce,
      @NonNull TextView tvRemainingTimesF, @NonNull TextView tvVipChannelRemainingTimes,
      @NonNull TextView vDivider) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etInput = etInput;
    this.imvGoInvitation = imvGoInvitation;
    this.imvGoInvitationClose = imvGoInvitationClose;
    this.imvGoRpg = imvGoRpg;
    this.imvImgSelect = imvImgSelect;
    this.imvImgSelectClose = imvImgSelectClose;
    this.imvVipChannelMark = imvVipChannelMark;
    this.bannerView = bannerView;
    this.layBuildNow = layBuildNow;
    this.layGoInvitation = layGoInvitation;
    this.layImgSelect = layImgSelect;
    this.layNum = layNum;
    this.layVipChannel = layVipChannel;
    this.recDefinition = recDefinition;
    this.recModel = recModel;
    this.recPictureSize = recPictureSize;
    this.recStyleSelect = recStyleSelect;
    this.sbImgReference = sbImgReference;
    this.scrollMain = scrollMain;
    this.tvBuildNow = tvBuildNow;
    this.tvDrawingsNumT = tvDrawingsNumT;
    this.tvFreeChannel = tvFreeChannel;
    this.tvImgReference = tvImgReference;
    this.tvImgSelect = tvImgSelect;
    this.tvInputClear = tvInputClear;
    this.tvInputLen = tvInputLen;
    this.tvInputRandom = tvInputRandom;
    this.tvNoviceGuide = tvNoviceGuide;
    this.tvNum = tvNum;
    this.tvNumAdd = tvNumAdd;
    this.tvNumReduce = tvNumReduce;
    this.tvRemainingTimesF = tvRemainingTimesF;
    this.tvVipChannelRemainingTimes = tvVipChannelRemainingTimes;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is not attached; the
    // caller is expected to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters and addView does the
    // attaching, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_ai_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left at the first null lookup with id still holding that lookup's id; views
    // later in the order are neither looked up nor reported. For example, with base_title_bar
    // present and both et_input and v_divider absent, id is R.id.et_input at the break and the
    // message ends in id/et_input.
    missingId: {
      // base_title_bar is checked first, so a layout without it reports that id whatever else is
      // missing.
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imv_go_invitation;
      ImageView imvGoInvitation = ViewBindings.findChildViewById(rootView, id);
      if (imvGoInvitation == null) {
        break missingId;
      }

      id = R.id.imv_go_invitation_close;
      ImageView imvGoInvitationClose = ViewBindings.findChildViewById(rootView, id);
      if (imvGoInvitationClose == null) {
        break missingId;
      }

      id = R.id.imv_go_rpg;
      ImageView imvGoRpg = ViewBindings.findChildViewById(rootView, id);
      if (imvGoRpg == null) {
        break missingId;
      }

      id = R.id.imv_img_select;
      NiceImageView imvImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvImgSelect == null) {
        break missingId;
      }

      id = R.id.imv_img_select_close;
      ImageView imvImgSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (imvImgSelectClose == null) {
        break missingId;
      }

      id = R.id.imv_vip_channel_mark;
      ImageView imvVipChannelMark = ViewBindings.findChildViewById(rootView, id);
      if (imvVipChannelMark == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      // The local is typed Banner, so a lay_banner that is a plain layout class throws
      // ClassCastException here, not the missing-view error.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.lay_build_now;
      LinearLayout layBuildNow = ViewBindings.findChildViewById(rootView, id);
      if (layBuildNow == null) {
        break missingId;
      }

      id = R.id.lay_go_invitation;
      FrameLayout layGoInvitation = ViewBindings.findChildViewById(rootView, id);
      if (layGoInvitation == null) {
        break missingId;
      }

      id = R.id.lay_img_select;
      LinearLayout layImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (layImgSelect == null) {
        break missingId;
      }

      id = R.id.lay_num;
      LinearLayout layNum = ViewBindings.findChildViewById(rootView, id);
      if (layNum == null) {
        break missingId;
      }

      id = R.id.lay_vip_channel;
      FrameLayout layVipChannel = ViewBindings.findChildViewById(rootView, id);
      if (layVipChannel == null) {
        break missingId;
      }

      id = R.id.rec_definition;
      RecyclerView recDefinition = ViewBindings.findChildViewById(rootView, id);
      if (recDefinition == null) {
        break missingId;
      }

      id = R.id.rec_model;
      RecyclerView recModel = ViewBindings.findChildViewById(rootView, id);
      if (recModel == null) {
        break missingId;
      }

      id = R.id.rec_picture_size;
      RecyclerView recPictureSize = ViewBindings.findChildViewById(rootView, id);
      if (recPictureSize == null) {
        break missingId;
      }

      id = R.id.rec_style_select;
      RecyclerView recStyleSelect = ViewBindings.findChildViewById(rootView, id);
      if (recStyleSelect == null) {
        break missingId;
      }

      id = R.id.sb_img_reference;
      SeekBar sbImgReference = ViewBindings.findChildViewById(rootView, id);
      if (sbImgReference == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      // scroll_main is resolved like any other child; nothing in bind relies on which views sit
      // inside it.
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.tv_build_now;
      TextView tvBuildNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNow == null) {
        break missingId;
      }

      id = R.id.tv_drawings_num_t;
      TextView tvDrawingsNumT = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingsNumT == null) {
        break missingId;
      }

      id = R.id.tv_free_channel;
      TextView tvFreeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChannel == null) {
        break missingId;
      }

      id = R.id.tv_img_reference;
      TextView tvImgReference = ViewBindings.findChildViewById(rootView, id);
      if (tvImgReference == null) {
        break missingId;
      }

      id = R.id.tv_img_select;
      TextView tvImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSelect == null) {
        break missingId;
      }

      id = R.id.tv_input_clear;
      TextView tvInputClear = ViewBindings.findChildViewById(rootView, id);
      if (tvInputClear == null) {
        break missingId;
      }

      id = R.id.tv_input_len;
      TextView tvInputLen = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLen == null) {
        break missingId;
      }

      id = R.id.tv_input_random;
      TextView tvInputRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRandom == null) {
        break missingId;
      }

      id = R.id.tv_novice_guide;
      TextView tvNoviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceGuide == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_add;
      // Assigning to an ImageView local performs the type check, which is why a TextView under
      // this id would fail even though the name starts with tv.
      ImageView tvNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_num_reduce;
      ImageView tvNumReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReduce == null) {
        break missingId;
      }

      id = R.id.tv_remaining_times_f;
      TextView tvRemainingTimesF = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTimesF == null) {
        break missingId;
      }

      id = R.id.tv_vip_channel_remaining_times;
      TextView tvVipChannelRemainingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipChannelRemainingTimes == null) {
        break missingId;
      }

      id = R.id.v_divider;
      TextView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast comes after all thirty-five lookups, so a missing child is reported before a
      // root of the wrong type, which then throws ClassCastException.
      return new FragmentAiCreationBinding((FrameLayout) rootView, baseTitleBar, etInput,
          imvGoInvitation, imvGoInvitationClose, imvGoRpg, imvImgSelect, imvImgSelectClose,
          imvVipChannelMark, bannerView, layBuildNow, layGoInvitation, layImgSelect, layNum,
          layVipChannel, recDefinition, recModel, recPictureSize, recStyleSelect, sbImgReference,
          scrollMain, tvBuildNow, tvDrawingsNumT, tvFreeChannel, tvImgReference, tvImgSelect,
          tvInputClear, tvInputLen, tvInputRandom, tvNoviceGuide, tvNum, tvNumAdd, tvNumReduce,
          tvRemainingTimesF, tvVipChannelRemainingTimes, vDivider);
    }
    // getResourceName converts the saved id into a name of the form package:id/entry, appended to
    // the fixed prefix; every absent view therefore surfaces as a NullPointerException with a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
