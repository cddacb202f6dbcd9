/*
 * Builds the user's own profile page: a header with avatar and counts, a four-column menu grid, a
 * banner carousel and two task lists. init creates the adapters, sets the click handlers and fills
 * the fixed menu and the invite task. onResume reloads the profile, the banners and the second
 * task list on every resume while the network is up. Menu and task clicks map an item's codeInt
 * through MyItemEnum or MyTaskEnum to navigation, sharing or the group dialog. loadTasks chains a
 * second request when the stage is ROLE, so the share task sits first in taskItems before the
 * second list is filled.
 */
package art.ailysee.android.ui.fragment.my;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import api2.ApiCallback;
import api2.ApiClient;

import art.ailysee.android.R;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.adapter.MyTaskListAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.RoleCurrentStage;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.bean.result.UserShareCountDaily;
import art.ailysee.android.databinding.FragmentMyBinding;
import art.ailysee.android.enums.MyItemEnum;
import art.ailysee.android.enums.MyTaskEnum;
import art.ailysee.android.ui.activity.my.AcceptInvitationActivity;
import art.ailysee.android.ui.activity.my.FaqActivity;
import art.ailysee.android.ui.activity.my.MyAiCreationListActivity;
import art.ailysee.android.ui.activity.my.SettingActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import callback.ResultCallback;
import callback.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class MyFragment extends BaseFragment<FragmentMyBinding> implements View.OnClickListener {

  /**
   * Stays null until the first profile load succeeds, and the follow and fans clicks check it.
   */
  public UserProfile userProfile;
  /**
   * Click positions index this list directly, so its order must match what the menu adapter shows.
   */
  public List<StringKeyValueBean> menuItems = new ArrayList<>();
  public ImgTextAdapter menuAdapter;
  public BannerImageAdapter bannerAdapter;
  public MyTaskListAdapter taskAdapter;
  /**
   * Holds the task bean built most recently in loadTasks, and each reply overwrites it.
   */
  public StringKeyValueBean currentTask;
  public List<StringKeyValueBean> taskItems = new ArrayList<>();

  /**
   * An unknown code returns before the switch, and enum values without a case do nothing.
   */
  private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
    StringKeyValueBean keyValueBean = menuItems.get(position);
    MyItemEnum itemEnum = MyItemEnum.createEnum(keyValueBean.codeInt);
    if (itemEnum == null) {
      return;
    }
    switch (itemEnum) {
      case INVITE_FRIENDS:
        NavigationHelper.openMyInvitation(getActivity());
        break;
      case MEMBER_CENTER:
        NavigationHelper.openMemberCenter(getActivity());
        break;
      case MY_CREATION:
        NavigationHelper.startActivityPlain(getActivity(), MyAiCreationListActivity.class, null);
        break;
      case CUSTOMIZED:
        PopupDialogs.showCustomizedGroupDialog(getActivity());
        break;
      case ONE_CLICK_GROUP:
        showGroupDialog();
        break;
      case FAQ:
        NavigationHelper.startActivityPlain(getContext(), FaqActivity.class, null);
        break;
    }
  }

  /**
   * Only the tv_btn child is registered in init, so this id check matches that registration, and
   * the item's codeInt picks the task.
   */
  private void onTaskButtonClick(BaseQuickAdapter adapter, View view, int position) {
    StringKeyValueBean item = (StringKeyValueBean) adapter.getData().get(position);
    switch (view.getId()) {
      case R.id.tv_btn:
        performTask(item.codeInt);
        break;
    }
  }

  /**
   * Same dispatch as onTaskButtonClick, for the second task list held by taskAdapter.
   */
  private void onTaskListButtonClick(BaseQuickAdapter adapter, View view, int position) {
    StringKeyValueBean item = (StringKeyValueBean) adapter.getData().get(position);
    switch (view.getId()) {
      case R.id.tv_btn:
        performTask(item.codeInt);
        break;
    }
  }

  private void onBannerClick(BaseQuickAdapter adapter, View view, int position) {
    logInfo(binding.banner.getCurrentPager() + "   --- position = " + position);
    // The item is read at the banner's current page index rather than at the passed position, and
    // a null entry is ignored.
    BannerImageBean item = bannerAdapter.getData().get(binding.banner.getCurrentPager());
    if (item != null) {
      NavigationHelper.openBanner((BaseActivity) getActivity(), item);
    }
  }

  /**
   * The type is converted to MyTaskEnum. Unknown values return, and enum values without a case do
   * nothing.
   */
  public void performTask(long type) {
    MyTaskEnum taskEnum = MyTaskEnum.createEnum(type);
    if (taskEnum == null) {
      return;
    }
    switch (taskEnum) {
      case INVITE_NEW_USERS:
        NavigationHelper.openMyInvitation(getActivity());
        break;
      case SHARING_APPLETS:
        ShareHelper.shareMiniProgramInvite(getActivity(), null);
        break;
      case JOIN_GROUP:
        showGroupDialog();
        break;
      case OPEN_VIP:
        NavigationHelper.openMemberCenter(getActivity());
        break;
    }
  }

  /**
   * A null or empty list hides the banner. Otherwise the list is set before the adapter is
   * attached at page 0, and then the click listener is bound. init calls this with null, so the
   * banner starts hidden.
   */
  public void showBanners(List<BannerImageBean> list) {
    if (list != null && list.size() > 0) {
      binding.banner.setVisibility(View.VISIBLE);
      bannerAdapter.setList(list);
      binding.banner.setAdapter(bannerAdapter, 0);
      bannerAdapter.setOnItemClickListener(this::onBannerClick);
    } else {
      binding.banner.setVisibility(View.GONE);
    }
  }

  /**
   * Stores the profile that the follow and fans clicks depend on. The accept-invitation entry is
   * shown only when be_invited is false.
   */
  public void showUserProfile(UserProfile data) {
    this.userProfile = data;
    ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(data.avatar_url), binding.imvHeadPortrait);
    binding.tvNickName.setText(data.nickname);
    binding.tvId.setText(String.format(getString(R.string.str_id_f), data.uid));
    binding.tvAcceptInvitation.setVisibility(data.be_invited ? View.GONE : View.VISIBLE);
    binding.tvLikes.setText(ViewHelper.formatCount(data.like_count));
    binding.tvFollow.setText(ViewHelper.formatCount(data.follow_count));
    binding.tvFans.setText(ViewHelper.formatCount(data.followed_count));
  }

  /**
   * cancelOnTouchOutside works as a gate here. It is cleared while the dialog is open and set
   * again by either callback, so repeated taps do not stack dialogs.
   */
  public void showGroupDialog() {
    if (cancelOnTouchOutside) {
      cancelOnTouchOutside = false;
      PopupDialogs.showOneClickGroupDialog(getActivity(), new SimpleCallback() {
        @Override
        public void onFailure(Object obj) {
          cancelOnTouchOutside = true;
        }

        @Override
        public void onSuccess(Object data) {
          cancelOnTouchOutside = true;
        }
      });
    }
  }

  @Override
  public void init() {
    bannerAdapter = new BannerImageAdapter();
    bannerAdapter.setCornerRadius(10);
    if (binding.banner != null) {
      ViewHelper.setupBannerIndicator(getContext(), binding.banner);
    }

    // The status bar height becomes the scroll container's top margin, so the content starts below
    // the status bar.
    int screenRoundCornerTopPadding = ScreenUtil.getStatusBarHeight(getContext());
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.scrollMain.getLayoutParams();
    layoutParams.topMargin = screenRoundCornerTopPadding;

    binding.imvHeadPortrait.setOnClickListener(this);
    binding.imvSet.setOnClickListener(this);
    binding.tvAcceptInvitation.setOnClickListener(this);
    binding.layLikes.setOnClickListener(this);
    binding.layFollow.setOnClickListener(this);
    binding.layFans.setOnClickListener(this);

    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    binding.recItem.setLayoutManager(layoutManager);
    menuAdapter = new ImgTextAdapter(R.layout.adapter_my_img_text_item);
    binding.recItem.setAdapter(menuAdapter);

    // The list is cleared first so a repeated init does not duplicate entries. Only two menu
    // entries are added here.
    menuItems.clear();
    menuItems.add(new StringKeyValueBean(getString(R.string.str_my_invite_friends), R.drawable.ic_my_invite_friends, MyItemEnum.INVITE_FRIENDS.getType()));
    menuItems.add(new StringKeyValueBean(getString(R.string.str_my_one_click_group), R.drawable.ic_my_one_click_group, MyItemEnum.ONE_CLICK_GROUP.getType()));
    menuAdapter.setList(menuItems);
    menuAdapter.setOnItemClickListener(this::onMenuItemClick);

    showBanners(null);

    LinearLayoutManager listLayoutManager = new LinearLayoutManager(getContext());
    listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recTask1.setLayoutManager(listLayoutManager);
    // The first task list holds one fixed invite-new-users task built here, and its adapter is a
    // local variable, unlike taskAdapter.
    MyTaskListAdapter adapter = new MyTaskListAdapter();
    adapter.addChildClickViewIds(R.id.tv_btn);
    adapter.setOnItemChildClickListener(this::onTaskButtonClick);
    binding.recTask1.setAdapter(adapter);

    StringKeyValueBean keyValueBean = new StringKeyValueBean(getString(R.string.str_my_invite_new_users), "", getString(R.string.str_my_invite_new_users_vh), MyTaskEnum.INVITE_NEW_USERS.getType());
    keyValueBean.nativeImgId = R.drawable.ic_my_invite_new_users;
    keyValueBean.title = getString(R.string.str_my_invite_new_users_btn);
    List<StringKeyValueBean> inviteItems = new ArrayList<>();
    inviteItems.add(keyValueBean);
    adapter.setList(inviteItems);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recTask2.setLayoutManager(linearLayoutManager);
    binding.recTask2.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(getContext(), 12.0F), false));
    // taskAdapter is kept in a field because loadTasks fills it after each reply.
    taskAdapter = new MyTaskListAdapter();
    taskAdapter.addChildClickViewIds(R.id.tv_btn);
    taskAdapter.setOnItemChildClickListener(this::onTaskListButtonClick);
    binding.recTask2.setAdapter(taskAdapter);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imv_head_portrait:
        // Opens the screen for the current user's uid with index 1.
        NavigationHelper.openPlaceholderWithIndex(getActivity(), UserUtils.getUserUid(getContext()), 1);
        break;
      case R.id.imv_set:
        NavigationHelper.startActivityPlain(getActivity(), SettingActivity.class, null);
        break;
      case R.id.tv_accept_invitation:
        NavigationHelper.startActivityPlain(getContext(), AcceptInvitationActivity.class, null);
        break;
      case R.id.lay_likes:
        NavigationHelper.openUserLike(getActivity(), UserUtils.getUserUid(getContext()));
        break;
      case R.id.lay_follow:
        // Follow and fans both need a loaded profile. The follow row passes true and the fans row
        // passes false.
        String uid_follow = UserUtils.getUserUid(getContext());
        if (userProfile != null) {
          NavigationHelper.openFollowAndFans((BaseActivity) getActivity(), uid_follow, true);
        }
        break;
      case R.id.lay_fans:
        String uid_fans = UserUtils.getUserUid(getContext());
        if (userProfile != null) {
          NavigationHelper.openFollowAndFans((BaseActivity) getActivity(), uid_fans, false);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isNetworkConnected()) {
      loadUserProfile();
      loadBanners();
      loadTasks();
    }
  }

  public void loadBanners() {
    // On failure the banner is hidden by passing null to showBanners.
    UserActions.loadGameBanners((BaseActivity) getActivity(), "", new ResultCallback<List<BannerImageBean>>() {
      @Override
      public void onFailure(Object object) {
        showBanners(null);
      }

      @Override
      public void onSuccess(List<BannerImageBean> data) {
        showBanners(data);
      }
    });
  }

  public void loadUserProfile() {
    // A failure leaves whatever profile is already shown.
    UserActions.loadUserProfile((BaseActivity) getActivity(), UserUtils.getUserUid(getContext()), new ResultCallback<UserProfile>() {
      @Override
      public void onFailure(Object object) {

      }

      @Override
      public void onSuccess(UserProfile data) {
        showUserProfile(data);
      }
    });
  }

  /**
   * taskItems is cleared and rebuilt on each successful stage reply. The join-group task is always
   * added. For the ROLE stage, a second request fetches the daily share count and puts the share
   * task first, giving [share, join]. Otherwise the list is [join]. If the share-count request
   * fails, taskAdapter is not updated.
   */
  public void loadTasks() {
    ApiClient.getRoleCurrentStage(new ApiCallback.ResultCallback<BaseResultBean<RoleCurrentStage>>(getActivity()) {
      @Override
      public void onResult(BaseResultBean<RoleCurrentStage> result) {
        if (result.isSuccess()) {
          taskItems.clear();
          "ROLE".equals(result.data.stage);
          currentTask = new StringKeyValueBean(getString(R.string.str_my_join_group), getString(R.string.str_my_join_group_v), "", MyTaskEnum.JOIN_GROUP.getType());
          currentTask.nativeImgId = R.drawable.ic_my_join_group;
          currentTask.title = getString(R.string.str_my_join_group_btn);
          taskItems.add(currentTask);
          if ("ROLE".equals(result.data.stage)) {
            ApiClient.getUserShareCountDaily(new ApiCallback.ResultCallback<BaseResultBean<UserShareCountDaily>>(getContext()) {
              @Override
              public void onResult(BaseResultBean<UserShareCountDaily> result) {
                if (result.isSuccess()) {
                  // The daily share count is formatted into the description string.
                  currentTask = new StringKeyValueBean(getString(R.string.str_my_sharing_applets), String.format(getString(R.string.str_my_sharing_applets_v), result.data.count), getString(R.string.str_my_sharing_applets_vh), MyTaskEnum.SHARING_APPLETS.getType());
                  currentTask.nativeImgId = R.drawable.ic_my_sharing_applets;
                  currentTask.title = getString(R.string.str_my_sharing_applets_btn);
                  // A share task already at index 0 is removed before inserting, so overlapping
                  // replies do not stack two share rows. For example, [share, join] stays [share,
                  // join].
                  if (!taskItems.isEmpty() && taskItems.get(0).codeInt == MyTaskEnum.SHARING_APPLETS.getType()) {
                    taskItems.remove(0);
                  }
                  taskItems.add(0, currentTask);
                  taskAdapter.setList(taskItems);
                } else {
                  handleResult(result);
                }
              }
            });
          } else {
            taskAdapter.setList(taskItems);
          }
        } else {
          handleResult(result);
        }
      }
    });
  }
}
