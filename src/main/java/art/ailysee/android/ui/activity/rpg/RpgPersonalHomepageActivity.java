/*
 * Shows a role's homepage, either the viewer's own or another role's, and keeps it in step with
 * follow and like changes. handleIntent reads the target id, sets isSelf by comparing it with the
 * viewer's id, switches which sections are visible, and then calls loadData. For the viewer's own
 * page, loadData fetches personal data with moment and album thumbnails. For another role, it
 * fetches personal detail with follow status plus a moment list. onResume refetches soul data
 * separately, and the inherited idle flag keeps the follow and settings requests from overlapping.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImageRecyAdapter;
import art.ailysee.android.adapter.RpgCircleAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.RoleMomentSettings;
import art.ailysee.android.bean.result.RolePersonal;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RoleSoulMine;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.databinding.ActivityRpgPersonalHomepageBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.CenteredImageSpan;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.SpanTextUtil;
import app.util.StatusBarUtils;
import app.util.UserActions;
import util.UserUtils;

import callback.ResultCallback;
import callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * RPG 主页 - 用户信息页面
 */
public class RpgPersonalHomepageActivity extends BaseActivity<ActivityRpgPersonalHomepageBinding> implements View.OnClickListener {

    /**
     * Id of the role whose page is shown; set only from the intent extra, so it stays at its
     * previous value (0 on first launch) when the extra is absent.
     */
    public long pageUserId;
    /**
     * The viewer's role id, read once in init; used for the isSelf comparison, as the acting id
     * for follow and detail requests, and to find the viewer's own entry in like lists.
     */
    public long selfUserId;
    public boolean isSelf;
    /**
     * Last successfully loaded page data, possibly null; the adoptive-person click does nothing
     * until it is set.
     */
    public RolePersonal personal;
    public RpgCircleAdapter circleAdapter;
    /**
     * Recreated for each thumbnail strip in loadData, so after a load that has both lists it holds
     * the album strip's adapter.
     */
    public ImageRecyAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inherited fields are assigned before super.onCreate so the base class already sees them
        // while it creates the page.
        statusBarColor = R.color.app_bg_green;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_white);
        StatusBarUtils.setTransparentStatusBar(currentActivity);
        // Read before handleIntent runs at the end of init, because isSelf is computed from it.
        selfUserId = UserUtils.getUserRoleId(currentActivity);

        binding.layBackC.setOnClickListener(this);

        binding.tvFriendsNum.setOnClickListener(this);
        binding.tvAdoptivePerson.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        binding.tvAllCircleList.setOnClickListener(this);
        binding.layCircle.setOnClickListener(this);
        binding.layMemorial.setOnClickListener(this);
        binding.layRights.setOnClickListener(this);
        binding.layFriends.setOnClickListener(this);

        // The status bar is made transparent and system windows are not fitted, so the back button
        // is pushed down manually; e.g. a 72px status bar plus 6dp at density 3 (18px) gives a
        // 90px top margin.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layBackC.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + DisplayUtils.dp2px(currentActivity, 6);

        binding.imvBack.setSelected(true);

        // Horizontal thumbnail strips for moments and album with 4dp gaps; their adapters are
        // attached only later, in the self branch of loadData.
        LinearLayoutManager momentLayoutManager = new LinearLayoutManager(currentActivity);
        momentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recListCircle.setLayoutManager(momentLayoutManager);
        binding.recListCircle.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(currentActivity, 4), false)); // item间距
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(currentActivity);
        albumLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recListMemorial.setLayoutManager(albumLayoutManager);
        binding.recListMemorial.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(currentActivity, 4), false)); // item间距

        LinearLayoutManager circleLayoutManager = new LinearLayoutManager(currentActivity);
        circleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recList.setLayoutManager(circleLayoutManager);
        circleAdapter = new RpgCircleAdapter();
        // Looks up the clicked moment by adapter position and opens its detail by id.
        circleAdapter.setOnItemClickListener((adapter, view, position) -> {
            RpgCircleBean.MomentListDTO momentListDTO = circleAdapter.getData().get(position);
            NavigationHelper.openRpgCircleDetail(currentActivity, momentListDTO.id);
        });
        // Screen width minus 92dp, split three ways with integer division; e.g. 1080px wide at
        // density 3: (1080 − 276) / 3 = 268px.
        int itemSpacing = (ScreenUtil.getScreenWidth() - DisplayUtils.dp2px(this, 92))
                / 3;
        circleAdapter.setItemSpacing(itemSpacing);
        circleAdapter.setCurrentRoleId(selfUserId);
        circleAdapter.setHideComments(true);
        binding.recList.setAdapter(circleAdapter);

        binding.layPersonality.setShowShare(true);

        // Called last, because the request callbacks that loadData triggers write to circleAdapter
        // and the views configured above.
        handleIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including after onNewIntent, so the personality block is refreshed
        // with the current isSelf and pageUserId whenever the page comes back to the front.
        ApiClient.getRoleSoulMine(isSelf, pageUserId, new ApiCallback.ResultObserver<BaseResultBean<RoleSoulMine>>(currentActivity) {
            public void onResult(BaseResultBean<RoleSoulMine> result) {
                if (result.isSuccess()) {
                    binding.layPersonality.bind(isSelf, pageUserId, result.data);
                } else {
                    handleResult(result);
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logInfo("onNewIntent");
        handleIntent(intent);
    }

    /**
     * Also the entry point for a reused instance, so the visibility switches and the reload all
     * repeat for the new id.
     */
    public void handleIntent(Intent intent) {
        if (null != intent && intent.hasExtra("intent_extra_data")) {
            pageUserId = intent.getLongExtra("intent_extra_data", 0L);
        }

        // e.g. selfUserId 42 and extra 42 give isSelf true: the buttons and thumbnail strips show,
        // while the user block, moment list and "all" link hide; extra 7 gives the reverse.
        isSelf = selfUserId == pageUserId;
        binding.layBtn.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        binding.layCircleAndMemorial.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        binding.layUser.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.recList.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        binding.tvAllCircleList.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        loadData();
    }

    public void loadData() {
        if (isSelf) {
            // Self branch: a single request; the thumbnail strips are filled only when the
            // response carries non-null lists.
            ApiClient.getRolePersonalSelf(pageUserId, new ApiCallback.ResultObserver<BaseResultBean<RolePersonal>>(currentActivity) {
                public void onResult(BaseResultBean<RolePersonal> result) {
                    if (result.isSuccess()) {
                        personal = result.data;
                        bindPersonalInfo();

                        if (null != result.data) {
                            // Both strips use 42dp square thumbnails.
                            int imgSize = DisplayUtils.dp2px(currentActivity, 42);
                            // 设置Moment图片的数据
                            if (null != result.data.moment_subset) {
                                // Each URL is wrapped in a bean carrying only imgUrl, which is the
                                // shape ImageRecyAdapter takes.
                                List<StringKeyValueBean> images = new ArrayList<>();
                                for (String item : result.data.moment_subset) {
                                    StringKeyValueBean bean = new StringKeyValueBean();
                                    bean.imgUrl = item;
                                    images.add(bean);
                                }

                                // A fresh adapter per load replaces whatever the strip showed
                                // before, so there is no stale data to clear.
                                imageAdapter = new ImageRecyAdapter();
                                imageAdapter.setSize(imgSize, imgSize, 6);
                                imageAdapter.setList(images);
                                binding.recListCircle.setAdapter(imageAdapter);
                            }

                            // 设置Album图片的数据
                            if (null != result.data.album_subset) {
                                List<StringKeyValueBean> images = new ArrayList<>();
                                for (String item : result.data.album_subset) {
                                    StringKeyValueBean bean = new StringKeyValueBean();
                                    bean.imgUrl = item;
                                    images.add(bean);
                                }

                                imageAdapter = new ImageRecyAdapter();
                                imageAdapter.setSize(imgSize, imgSize, 6);
                                imageAdapter.setList(images);
                                binding.recListMemorial.setAdapter(imageAdapter);
                            }
                        }
                    } else {
                        handleResult(result);
                    }
                }
            });
        } else {
            // Other-role branch: this detail request and the moment request below run
            // independently, and either may finish first.
            ApiClient.getRolePersonalDetail(selfUserId, pageUserId, new ApiCallback.ResultObserver<BaseResultBean<RolePersonal>>(currentActivity) {
                public void onResult(BaseResultBean<RolePersonal> result) {
                    if (result.isSuccess()) {
                        personal = result.data;
                        bindPersonalInfo();

                        // 更新关注状态和按钮
                        if (null != result.data) {
                            // Only follow_status 1 counts as followed; updateFriendButton reads
                            // the selected state, so it must run after this line.
                            binding.tvFollow.setSelected(result.data.follow_status == 1);
                            updateFriendButton();
                        }
                    } else {
                        handleResult(result);
                    }
                }
            });

            // 加载圈子详情
            ApiClient.getRpgCircleDetailOrPage(
                    false,
                    selfUserId,
                    pageUserId,
                    0,
                    1,
                    new ApiCallback.ResultObserver<BaseResultBean<RpgCircleBean>>(currentActivity) {
                        // Failures go to the inherited handleResult, as in the other requests on
                        // this page.
                        public void onResult(BaseResultBean<RpgCircleBean> result) {
                            if (result.isSuccess()) {
                                // 更新列表
                                if (circleAdapter.getData().size() > 0) {
                                    // Old items are cleared first, so a result with no moments
                                    // leaves the list empty instead of showing the previous role's
                                    // moments.
                                    circleAdapter.getData().clear();
                                    circleAdapter.notifyDataSetChanged();
                                }

                                int size = 0;
                                if (null != result.data && null != result.data.moment_list &&
                                        result.data.moment_list.size() > 0) {
                                    size = result.data.moment_list.size();
                                    circleAdapter.replaceData(result.data.moment_list);
                                }

                                // Overrides the visibility handleIntent set for other roles: the
                                // list is hidden when there are zero moments.
                                binding.recList.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                            } else {
                                handleResult(result);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Some click targets are hidden depending on isSelf (see handleIntent), but each case
        // still acts on pageUserId.
        switch (v.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                break;
            case R.id.lay_rights:
                requestMomentSettings();
                break;
            case R.id.tv_all_circle_list:
            case R.id.lay_circle:
                NavigationHelper.openRpgCircle(currentActivity, pageUserId, false);
                break;
            case R.id.lay_memorial:
                NavigationHelper.openRpgMemorial(currentActivity, pageUserId);
                break;
            case R.id.lay_friends:
            case R.id.tv_friends_num:
                NavigationHelper.openRpgTaFriends(currentActivity, pageUserId);
                break;
            case R.id.tv_follow:
                toggleFollow();
                break;
            case R.id.tv_adoptive_person:
                if (null != personal) {
                    // 跳转到TA的主人的主页
                    NavigationHelper.openRpgPersonalHomepageUser(currentActivity, personal.user_uid, pageUserId);
                }
                break;
            default:
                break;
        }
    }

    // 处理关注按钮的点击事件
    public void toggleFollow() {
        // idle doubles as a busy flag here: while a follow request is in flight it is false
        // and further taps are ignored. Both callbacks must set it back to true, or the button
        // stays dead for the rest of the page's life.
        if (!idle) {
            return;
        }

        idle = false;
        // The current selected state is passed in so followTarget knows which direction to go;
        // this method never changes the button itself, which is updated only when a type-6 event
        // for pageUserId reaches onMoonEvent.
        UserActions.followTarget(currentActivity, selfUserId, pageUserId, binding.tvFollow.isSelected(), true, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                idle = true;
            }

            @Override
            public void onFailure(Object error) {
                idle = true;
            }
        });
    }

    // 处理事件变更
    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event == null) {
            return;
        }

        // Follow change: applied only when the event's id is this page's role, then the button
        // text is rebuilt from the new state.
        if (event.businessType == 6) {  // 关注好友
            if (event.id == pageUserId) {
                binding.tvFollow.setSelected(event.flag);
                updateFriendButton();
            }
        } else if (event.businessType == 15) { // 点赞
            // Like change: only the moment list shown for other roles is touched.
            if (null == circleAdapter.getData()) {
                return;
            }

            // Stops at the first moment whose id matches; the return skips the rest of the list.
            for (RpgCircleBean.MomentListDTO data : circleAdapter.getData()) {
                if (data.id == event.id) { // 找到目标圈子
                    // 处理点赞状态
                    if (null == data.like_list) {
                        data.like_list = new ArrayList<>();
                    }

                    if (!event.flag) { // 取消点赞
                        // Removes only the viewer's first like; the break is also required,
                        // because continuing a for-each after remove would throw
                        // ConcurrentModificationException.
                        for (RpgCircleBean.MomentListDTO.LikeListDTO like : data.like_list) {
                            if (like.role_id == selfUserId) {
                                data.like_list.remove(like);
                                break;
                            }
                        }
                    } else { // 点赞
                        // The new like uses the viewer's locally stored name and avatar, so no
                        // refetch is needed to show it.
                        RpgCircleBean.MomentListDTO.LikeListDTO like = new RpgCircleBean.MomentListDTO.LikeListDTO(
                                selfUserId,
                                UserUtils.getUserName(currentActivity),
                                UserUtils.getUserAvatar(currentActivity)
                        );
                        data.like_list.add(like);
                    }
                    circleAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    // 请求隐私权限信息
    public void requestMomentSettings() {
        // Shares the idle flag with toggleFollow, so a settings request and a follow request never
        // run at the same time.
        if (!idle) {
            return;
        }
        idle = false;

        ApiClient.getRoleMomentSettings(pageUserId, new ApiCallback.ResultObserver<BaseResultBean<RoleMomentSettings>>(currentActivity) {
            public void onResult(BaseResultBean<RoleMomentSettings> result) {
                // Reset before any branching, so both success and error results release the flag.
                idle = true;
                if (result.isSuccess()) {
                    if (null != result.data) {
                        // 显示弹窗
                        PopupDialogs.showPermissionSettingsDialog(currentActivity, result.data, new SimpleCallback() {
                            @Override
                            public void onSuccess(Object data) {
                            }

                            @Override
                            public void onFailure(Object error) {
                            }
                        });
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Also released on transport errors, which do not reach onResult.
                idle = true;
            }
        });
    }

    // 绑定用户信息
    public void bindPersonalInfo() {
        if (null != personal) {
            if (null != personal.role_info) {
                // The same avatar fills both the background and the head image.
                ImageLoader2.loadImage(currentActivity, personal.role_info.avatar, binding.imvBg);
                ImageLoader2.loadImage(currentActivity, personal.role_info.avatar, binding.imvHead);

                binding.tvUserName.setText(personal.role_info.name);
                // Days since hatch_time go into a short unit string, which is then embedded in the
                // full sentence; only that unit part is highlighted in white over the grey #cccccc
                // base.
                String timeUnit = String.format(getString(R.string.str_rph_open_time_f), UserActions.daysSince(personal.role_info.hatch_time));
                String timeFull = String.format(getString(R.string.str_rph_open_time_f2), timeUnit);
                int color1 = getColorValue(R.color.color_cccccc);
                SpanTextUtil.setHighlightText(binding.tvOpenTime, color1, getResources().getColor(R.color.white_text), timeFull, timeUnit, true);

                // follow_count is highlighted the same way, using the yellow colour.
                String friendsNum = String.valueOf(personal.follow_count);
                String friendsNumFull = String.format(getString(R.string.str_rph_friends_num), friendsNum);
                SpanTextUtil.setHighlightText(binding.tvFriendsNum, color1, getResources().getColor(R.color.color_FFDF85), friendsNumFull, friendsNum, true);
            }
        }

        // The relation block appears only for another role that has a relation_desc; otherwise it
        // is hidden, including when the data failed to load.
        if (isSelf || null == personal || null == personal.relation_desc) {
            binding.layFit.setVisibility(View.GONE);
        } else {
            binding.layFit.setVisibility(View.VISIBLE);
            binding.tvFit.setText(personal.relation_desc.title);
            binding.tvFitD.setText(personal.relation_desc.detail);

            // Uses the cached current role if present; otherwise loads the last role
            // asynchronously and sets the name when it arrives, leaving the old text on failure.
            RoleRoleAll.RoleListDTO currentRole = UserActions.getCurrentRole(currentActivity);
            if (null != currentRole) {
                binding.tvNameRole.setText(currentRole.name);
            } else {
                UserActions.loadLastRole(currentActivity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                    @Override
                    public void onSuccess(RoleRoleAll.RoleListDTO data) {
                        binding.tvNameRole.setText(data.name);
                    }

                    @Override
                    public void onFailure(Object error) {
                    }
                });
            }
        }
    }

    // 更新关注按钮的状态
    public void updateFriendButton() {
        if (binding.tvFollow.isSelected()) {
            String name = getString(R.string.str_rtf_friends_delete);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_rpg_user_follow);
            // Bounds are set to the drawable's own minimum size, because an ImageSpan draws within
            // those bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // Two leading spaces: the first is covered by the icon span (range 0–1), and the
            // second gives the gap before the label.
            SpannableString spannableString = new SpannableString("  " + name);
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, 1);

            binding.tvFollow.setText(spannableString);
        } else {
            binding.tvFollow.setText(R.string.str_rtf_friends_add);
        }
    }
}
