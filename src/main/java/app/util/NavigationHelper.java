/*
 * Static helpers that start the app's screens by putting Bundle extras under shared keys such as
 * "intent_extra_data" and launching an Intent. They also route banner, notice and H5 link strings
 * to those screens, run a login hand-off, open notification settings and tear down WebViews. Most
 * open methods fill a Bundle and pass it to startActivityPlain, which goes through
 * startActivityWithFlags, or to startActivityWithOptions, which can require UserUtils.isAppLogin.
 * When login is required but missing, startLoginFlow stores the target Intent, a callback and a
 * createOrder flag in static PayStatusHolder fields and opens phone login; onLoginSuccess later
 * reads and clears the Intent and callback, so the two calls work as a pair. handleUrlNavigation
 * dispatches on a link-type string and a url token, and handleH5Navigation maps JsDataBean.toPage
 * onto the same helpers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import art.ailysee.android.bean.other.AiCreationTaskData;
import art.ailysee.android.bean.other.JsDataBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.LoginDataBean;
import art.ailysee.android.bean.result.RoleNotice;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.enums.MainTabPageIndexEnum;
import art.ailysee.android.ui.activity.MainActivity;
import art.ailysee.android.ui.activity.aicreation.AiCreationDetailsActivity;
import art.ailysee.android.ui.activity.aicreation.MyAiCreationDetailsActivity;
import art.ailysee.android.ui.activity.common.FollowAndFansActivity;
import art.ailysee.android.ui.activity.common.UnderMaintenanceActivity;
import art.ailysee.android.ui.activity.common.WebActivity;
import art.ailysee.android.ui.activity.login.PhoneLoginActivity;
import art.ailysee.android.ui.activity.login.WeChatLoginActivity;
import art.ailysee.android.ui.activity.my.AccountCancelActivity;
import art.ailysee.android.ui.activity.my.MemberCenterActivity;
import art.ailysee.android.ui.activity.my.MyInvitationActivity;
import art.ailysee.android.ui.activity.my.UserLikeActivity;
import art.ailysee.android.ui.activity.my.pwd.PwdActivity;
import art.ailysee.android.ui.activity.order.OrderPayStatusActivity;
import art.ailysee.android.ui.activity.rpg.RpgChatActivity;
import art.ailysee.android.ui.activity.rpg.RpgCircleActivity;
import art.ailysee.android.ui.activity.rpg.RpgCircleDetailActivity;
import art.ailysee.android.ui.activity.rpg.RpgDrawActivity;
import art.ailysee.android.ui.activity.rpg.RpgHasSoulActivity;
import art.ailysee.android.ui.activity.rpg.RpgIllustratedHandbookActivity;
import art.ailysee.android.ui.activity.rpg.RpgLayEggActivity;
import art.ailysee.android.ui.activity.rpg.RpgMainActivity;
import art.ailysee.android.ui.activity.rpg.RpgMapActivity;
import art.ailysee.android.ui.activity.rpg.RpgMemorialActivity;
import art.ailysee.android.ui.activity.rpg.RpgNotificationActivity;
import art.ailysee.android.ui.activity.rpg.RpgPersonalHomepageActivity;
import art.ailysee.android.ui.activity.rpg.RpgPersonalHomepageUserActivity;
import art.ailysee.android.ui.activity.rpg.RpgTaFriendsActivity;
import art.ailysee.android.ui.activity.rpg.dress_up.RpgDressUpActivity;
import art.ailysee.android.ui.activity.rpg.square.DynamicEditingActivity;
import art.ailysee.android.ui.activity.rpg.square.SquareListActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;

import api2.UrlBuilder;

import callback.SimpleCallback;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

import pay.PayStatusHolder;
import util.UserUtils;

public class NavigationHelper {

    // 打开聊天
    public static void openRpgChat(Activity activity, final long roleType, final String chatName, final String headImage) {
        if (activity == null) {
            return;
        }

        // The role type goes under "intent_extra_id" here, while most other RPG screens put their
        // id under "intent_extra_data", so each key's meaning depends on the target activity that
        // reads it.
        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_id", roleType);
        bundle.putString("intent_extra_data", chatName);
        bundle.putString("intent_extra_data2", headImage);
        startActivityPlain(activity, RpgChatActivity.class, bundle);
    }

    // 打开朋友圈
    public static void openRpgCircle(Activity activity, final long roleType, boolean isFinish) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleType);
        // isFinish only travels as an extra for RpgCircleActivity to read; this method never
        // finishes the caller itself, unlike the isFinish argument of startActivityWithLogin.
        bundle.putBoolean("intent_extra_data2", isFinish);
        startActivityPlain(activity, RpgCircleActivity.class, bundle);
    }

    // 打开圈子详情
    public static void openRpgCircleDetail(Activity activity, long momentId) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", momentId);
        startActivityPlain(activity, RpgCircleDetailActivity.class, bundle);
    }

    // 打开抽卡页面
    public static void openRpgDraw(Activity activity, long roleTypeId, int chooseCity) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleTypeId);
        // When reached through handleUrlNavigation, chooseCity is a DrawCityEnum city id chosen by
        // the link token.
        bundle.putInt("intent_extra_data2", chooseCity);
        startActivityPlain(activity, RpgDrawActivity.class, bundle);
    }

    // 打开换装
    public static void openRpgDressUp(Activity activity, long roleTypeId) {
        // There is no null check here; a null activity still reaches startActivityWithFlags, which
        // returns early on a null context.
        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleTypeId);
        startActivityPlain(activity, RpgDressUpActivity.class, bundle);
    }

    /**
     * Takes a Context rather than an Activity; for a non-Activity context, startActivityWithFlags
     * adds FLAG_ACTIVITY_NEW_TASK so the start can succeed.
     */
    public static void openRpgHasSoul(Context context, long id, String credit, String mbti, String sportId) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_id", id);
        bundle.putString("intent_extra_data", credit);
        bundle.putString("intent_extra_data2", mbti);
        bundle.putString("intent_extra_data3", sportId);
        startActivityPlain(context, RpgHasSoulActivity.class, bundle);
    }

    // 打开抽蛋页面
    public static void openRpgLayEgg(Activity activity, boolean isTokenMedal, boolean isFinish) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_extra_data", isTokenMedal);
        // Goes through startActivityWithLogin, which does no login check and finishes the caller
        // after starting the screen when isFinish is true.
        startActivityWithLogin(activity, RpgLayEggActivity.class, bundle, isFinish);
    }

    // 打开RPG首页
    public static void openRpgMain(Activity activity, boolean isFinish) {
        // Besides null, an activity that is finishing or already destroyed is also skipped, so a
        // late call from a closing screen starts nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        startActivityWithLogin(activity, RpgMainActivity.class, null, isFinish);
    }

    // 打开登录
    public static void openPhoneLogin(Activity activity, Bundle bundle, boolean isFinish) {
        // A null activity is stopped by startActivityWithOptions, so no guard is needed here.
        startActivityWithLogin(activity, PhoneLoginActivity.class, bundle, isFinish);
    }

    // 打开地图页
    public static void openRpgMap(Activity activity, long roleId, int mapId) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleId);
        bundle.putInt("intent_extra_data2", mapId);
        startActivityPlain(activity, RpgMapActivity.class, bundle);
    }

    public static void openRpgMemorial(Activity activity, long id) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", id);
        startActivityPlain(activity, RpgMemorialActivity.class, bundle);
    }


    // 打开系统消息
    public static void openRpgNotification(Activity activity, long roleId) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleId);
        startActivityPlain(activity, RpgNotificationActivity.class, bundle);
    }

    // 打开个人主页
    public static void openRpgPersonalHomepage(Activity activity, long roleId) {
        // A roleId of 0 is treated as "no role" and nothing opens; handleH5Navigation relies on
        // this when itemId is missing.
        if (activity == null || roleId == 0) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleId);
        startActivityPlain(activity, RpgPersonalHomepageActivity.class, bundle);
    }

    // 打开用户个人主页
    public static void openRpgPersonalHomepageUser(Activity activity, String userId, long roleId) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", userId);
        bundle.putLong("intent_extra_data2", roleId);
        startActivityPlain(activity, RpgPersonalHomepageUserActivity.class, bundle);
    }

    // 打开网页
    public static void openWebPage(Activity activity, Bundle bundle, String content, String title, long value, String type, boolean needLogin) {
        // A null or empty content aborts; content is the page address that WebActivity reads from
        // "intent_extra_data".
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }
        // A bundle passed in by the caller is reused and written into, so any extras it already
        // holds travel along with the URL.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("intent_extra_data", content);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("intent_extra_data_title", title);
        }
        // "right_text" and "intent_extra_data2" are always written; the openWebUrl path passes ""
        // and 0 for them.
        bundle.putString("right_text", type);
        bundle.putLong("intent_extra_data2", value);
        // needLogin decides whether WebActivity is shown at once or deferred behind the login
        // flow.
        startActivityWithOptions(activity, WebActivity.class, bundle, false, needLogin);
    }

    // 打开网页
    public static void openWebPage(Activity activity, String url, String title) {
        // Resolves through openWebUrl and then openWebUrlWithOptions with needLogin false, ending
        // in the full openWebPage with a fresh bundle.
        openWebUrl(activity, url, title);
    }

    // 打开朋友列表
    public static void openRpgTaFriends(Activity activity, long roleId) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleId);
        startActivityPlain(activity, RpgTaFriendsActivity.class, bundle);
    }

    // 打开角色图鉴
    public static void openRpgIllustratedHandbook(Activity activity, long roleTypeId, int soulId, String soulName) {
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", roleTypeId);
        bundle.putInt("intent_extra_data2", soulId);
        bundle.putString("intent_extra_data_title", soulName);
        startActivityPlain(activity, RpgIllustratedHandbookActivity.class, bundle);
    }

    // 打开点赞
    public static void openUserLike(Activity activity, final String roleId) {
        // There is no null guard here; a null activity is dropped later in startActivityWithFlags.
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", roleId);
        startActivityPlain(activity, UserLikeActivity.class, bundle);
    }

    // 打开维护页
    public static void openUnderMaintenance(Context context, String noticeContent) {
        // Takes a Context, so it can be started from non-Activity callers; FLAG_ACTIVITY_NEW_TASK
        // is then added downstream.
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", noticeContent);
        startActivityPlain(context, UnderMaintenanceActivity.class, bundle);
    }

    /**
     * Opens RPG main through openRpgMain and always finishes the calling activity.
     */
    public static void openRpgMainDefault(Activity activity) {
        openRpgMain(activity, true);
    }

    public static void openPlaceholderActivity(Activity activity) {
    }


    // 进入粉圈
    public static void openSquareList(Activity activity, boolean isFinish) {
        // Despite the helper's name, this path does no login check; isFinish decides whether the
        // caller closes.
        startActivityWithLogin(activity, SquareListActivity.class, null, isFinish);
    }

    // 动态编辑
    public static void openDynamicEditing(Context context, boolean isEdit, String content) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_extra_data", isEdit);
        bundle.putString("intent_extra_data2", content);
        startActivityPlain(context, DynamicEditingActivity.class, bundle);
    }

    // 关注和粉丝
    public static void openFollowAndFans(BaseActivity activity, final String userId, boolean isFollow) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", userId);
        bundle.putBoolean("intent_extra_data2", isFollow);
        startActivityPlain(activity, FollowAndFansActivity.class, bundle);
    }

    // 跳转到订单支付
    public static void openOrderPayStatus(Activity activity, OrderPayStatusParam payStatusParam) {
        // A null pay parameter opens nothing; the parameter goes under its own key
        // "intent_extra_data_pay" as a Serializable.
        if (activity == null || payStatusParam == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_data_pay", payStatusParam);
        startActivityPlain(activity, OrderPayStatusActivity.class, bundle);
    }

    // 跳转到会员中心
    public static void openMemberCenter(Activity activity) {
        // Login-gated: when the user is not logged in, this Intent is stored and phone login opens
        // instead, and onLoginSuccess starts it later.
        startActivityWithOptions(activity, MemberCenterActivity.class, null, false, true);
    }


    // 显示创作
    public static void openAiCreationDetails(Activity activity, long imageId) {
        // An imageId of 0 opens nothing; this detail screen needs no login.
        if (activity == null || imageId == 0) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", imageId);
        startActivityWithOptions(activity, AiCreationDetailsActivity.class, bundle, false, false);
    }

    // 显示自己的创作
    public static void openMyAiCreationDetails(Activity activity, long imageId, AiCreationTaskData task) {
        // Opens when at least one of imageId or task is present; each extra is written only when
        // present, so the target sees an absent key instead of 0 or null.
        if (activity == null || (imageId == 0 && task == null)) {
            return;
        }
        Bundle bundle = new Bundle();
        if (imageId != 0) {
            bundle.putLong("intent_extra_data", imageId);
        }
        if (task != null) {
            bundle.putSerializable("intent_extra_data2", task);
        }

        // Unlike openAiCreationDetails, this screen requires login.
        startActivityWithOptions(activity, MyAiCreationDetailsActivity.class, bundle, false, true);
    }

    // 打开系统浏览器
    public static void openInBrowser(Context context, String data) {
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }
        if (data.toLowerCase().startsWith("www")) { // 少http的头
            data = "https://" + data;
        }
        if (data.toLowerCase().startsWith("http")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(data);
            intent.setData(contentUrl);
            // The Intent is started only if some activity can handle ACTION_VIEW for the URI,
            // which avoids a start failure on devices with no browser; the user then picks one
            // from a chooser.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                LogUtils.logDefault("----- " + intent.resolveActivity(context.getPackageManager()).getClassName());
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        }
    }

    public static void openPlaceholder(Activity activity) {
    }


    public static void openPlaceholderWithIndex(Context context, final String content, int index) {
    }


    public static void openPlaceholderWithText(Context context, final String content) {
    }

    // 打开设置密码
    public static void openPwdDefault(Activity activity) {
        openPwd(activity, "");
    }

    // 打开设置密码
    public static void openPwd(Activity activity, final String phone) {
        // Requires login; without it, the password screen Intent is stored and started after
        // onLoginSuccess.
        startActivityWithOptions(activity, PwdActivity.class, null, false, true);
    }

    // 跳转底部导航
    public static void openMainTab(Context context, final int pageIndex) {
        Bundle bundle = new Bundle();
        // MainActivity reads the tab index from "intent_extra_data"; callers pass
        // MainTabPageIndexEnum indexes or the clamped H5 value.
        bundle.putInt("intent_extra_data", pageIndex);
        startActivityPlain(context, MainActivity.class, bundle);
    }

    public static void openRpgTab(Activity activity) {
        // This uses the same finishing and destroyed guard as openRpgMain before switching
        // MainActivity to the RPG tab.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        openMainTab(activity, MainTabPageIndexEnum.RPG.getIndex());
    }

    // 跳转首页
    public static void openRpgHome(Context context) {
        openMainTab(context, MainTabPageIndexEnum.HOME.getIndex());
    }

    // 打开邀请页面
    public static void openMyInvitation(Activity activity) {
        // Login-gated in the same way as openMemberCenter.
        startActivityWithOptions(activity, MyInvitationActivity.class, null, false, true);
    }

    // 微信登录
    public static void openWeChatLogin(Activity activity, Bundle bundle, boolean isFinish) {
        // There is no login check; isFinish only controls whether the caller is finished after
        // WeChat login opens.
        startActivityWithLogin(activity, WeChatLoginActivity.class, bundle, isFinish);
    }

    /**
     * 打开banner数据
     */
    public static void openBanner(BaseActivity activity, BannerImageBean banner) {
        // The banner is read before any guard, so a null banner throws a NullPointerException.
        // needLogin equal to 1 means login is required, and url_type selects the branch in
        // handleUrlNavigation.
        NavigationHelper.handleUrlNavigation(activity, banner.url, banner.needLogin == 1, banner.url_type, banner.name);
    }

    // 打开角色通知的链接，link_type为0时是外链，否则是内链
    public static void openRoleNotice(BaseActivity activity, RoleNotice notice) {
        if (activity == null || notice == null || TextUtils.isEmpty(notice.link_url)) {
            return;
        }
        BannerImageBean banner = new BannerImageBean();
        // link_type 0 maps to the external branch and any other value maps to the internal
        // "ANDROID" branch; only the type and url are copied, and the other banner fields keep
        // whatever a new BannerImageBean holds.
        banner.url_type = notice.link_type == 0 ? "EXTERNAL" : "ANDROID";
        banner.url = notice.link_url;
        openBanner(activity, banner);
    }

    /**
     * Starts the screen with hasLogin false, so there is no login check, and finishes the caller
     * when isFinish is true.
     */
    public static void startActivityWithLogin(Activity activity, Class<?> clz, Bundle bundle, boolean isFinish) {
        startActivityWithOptions(activity, clz, bundle, isFinish, false);
    }

    // 打开外部链接
    public static void openWebUrl(Activity activity, String url, String title) {
        openWebUrlWithOptions(activity, url, title, false);
    }

    // 打开外部链接
    public static void openWebUrlWithOptions(Activity activity, String url, String title, boolean needLogin) {
        // Uses a null bundle, value 0 and an empty type, so only the URL, the title and the login
        // requirement vary.
        openWebPage(activity, null, url, title, 0, "", needLogin);
    }

    // 判断打开内部链接 还是外部链接
    public static void handleUrlNavigation(BaseActivity activity, final String url, boolean hasLogin, String iPhone, String name) {

        // The iPhone argument carries the link type ("EXTERNAL", "ANDROID" or
        // "ANDROID_GAME_ONLY"); any other type, including null, does nothing.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }

        if ("EXTERNAL".equals(iPhone)) { // 外链
            // External links must start with "http" in any case; the URL is passed through
            // UrlBuilder.build before WebActivity opens it, and hasLogin becomes its login
            // requirement.
            if (url.toLowerCase().startsWith("http")) {
                openWebUrlWithOptions(activity, UrlBuilder.build(url, true, false), name, hasLogin);
            }

        } else if ("ANDROID".equals(iPhone)) { // 内链
            // Tokens that need no role are checked first, then http URLs, then RPG tokens that
            // read the current role id from UserUtils; an unrecognised token falls through and
            // does nothing.
            if ("aiCubs".equals(url)) {
                openRpgTab(activity);
            } else if ("invitation".equals(url)) {
                openMyInvitation(activity);
            } else if ("memberCenter".equals(url)) {
                openMemberCenter(activity);
            } else {
                if (url.toLowerCase().startsWith("http")) {
                    openWebUrlWithOptions(activity, UrlBuilder.build(url, true, false), name, hasLogin);

                } else if (url.equals("mainTab_my")) { // 我的
                    openMainTab(activity, MainTabPageIndexEnum.MY.getIndex());

                } else if (url.equals("friends-q")) { // 跳转某个ai朋友圈

                    // Here the circle opens with the finish extra set to true, while
                    // handleH5Navigation's "friends-q" passes false.
                    openRpgCircle(activity, UserUtils.getUserRoleId(activity), true);

                } else if (url.equals("cardPool")) {  // 抽卡
                    // "cardPool" and "cardPool_1" both open the draw screen on CITY_1.
                    openRpgDraw(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_1.getCityId());

                } else if (url.equals("cardPool_1")) {
                    openRpgDraw(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_1.getCityId());

                } else if (url.equals("cardPool_2")) {
                    openRpgDraw(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_2.getCityId());

                } else if (url.equals("cardPool_3")) {
                    openRpgDraw(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_3.getCityId());

                } else if (url.equals("cardPool_4")) {
                    openRpgDraw(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_4.getCityId());

                } else if (url.equals("map")) {
                    // Plain "map" passes map id 0, while "map_1" to "map_4" pass the matching
                    // DrawCityEnum city id.
                    openRpgMap(activity, UserUtils.getUserRoleId(activity), 0);

                } else if (url.equals("map_1")) {
                    openRpgMap(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_1.getCityId());

                } else if (url.equals("map_2")) {
                    openRpgMap(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_2.getCityId());

                } else if (url.equals("map_3")) {
                    openRpgMap(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_3.getCityId());

                } else if (url.equals("map_4")) {
                    openRpgMap(activity, UserUtils.getUserRoleId(activity), DrawCityEnum.CITY_4.getCityId());

                } else if (url.equals("soul-channeling")) { // 跳转聊天
                    // This posts an EventBus message instead of starting a screen, so whichever
                    // subscriber handles that event decides what happens.
                    EventBus.getDefault().post(new MessageEvent(13));

                } else if (url.equals("role-square-list")) { // 跳转圈子列表
                    openSquareList(activity, false);
                } else if (url.equals("role-store-dress")) { // 跳转换装
                    openRpgDressUp(activity, UserUtils.getUserRoleId(activity));
                }
            }
        } else if ("ANDROID_GAME_ONLY".equals(iPhone)) {
            // In this branch "aiCubs" goes to the home tab instead of the RPG tab, and only
            // "invitation" and http URLs are handled besides it.
            if ("aiCubs".equals(url)) {
                openRpgHome(activity);
            } else if ("invitation".equals(url)) {
                openMyInvitation(activity);
            } else {
                if (url.toLowerCase().startsWith("http")) {
                    openWebUrlWithOptions(activity, UrlBuilder.build(url, true, false), name, hasLogin);
                }
            }

        }
    }


    // 处理H5跳转
    public static void handleH5Navigation(BaseActivity activity, final JsDataBean data) {

        // A missing activity, a missing data object or an empty toPage stops here before anything
        // is logged.
        if (activity == null || data == null || TextUtils.isEmpty(data.toPage)) {
            return;
        }

        LogUtils.logDefault("h5NavigateTo:  " + GsonUtil.toJson(data));

        if (data.toPage.toLowerCase().startsWith("http")) {
            // Any http target is treated as an external link with no login requirement and an
            // empty title, so it still goes through UrlBuilder.
            handleUrlNavigation(activity, data.toPage, false, "EXTERNAL", "");

        } else if (data.toPage.equals("productDetail")) { // 绘画详情
            openAiCreationDetails(activity, data.itemId);

        } else if (data.toPage.equals("mainTab")) { // 跳转某个一级页面
            // The tab is clamped: tabIndex 2 maps to 0, values 0, 1, 3 and 4 pass through, and
            // anything negative or from 5 upward becomes 0. For example, 3 opens tab 3 and 7 opens
            // tab 0.
            int tabIndex = 0;
            if (data.tabIndex == 2) {
                tabIndex = 0;
            } else if (data.tabIndex >= 0 && data.tabIndex < 5) {
                tabIndex = data.tabIndex;
            }
            openMainTab(activity, tabIndex);

        } else if (data.toPage.equals("UserHome")) { // 跳转某个人的主页
            openPlaceholderWithIndex(activity, String.valueOf(data.itemId), 1);

        } else if (data.toPage.equals("AccountCancellation")) { // 注销账户
            // Account cancellation is login-gated and does not finish the current page.
            startActivityWithOptions(activity, AccountCancelActivity.class, null, false, true);

        } else if (data.toPage.equals("friends-q")) { // 跳转某个ai朋友圈
            NavigationHelper.openRpgCircle(activity, data.itemId, false);
        } else if (data.toPage.equals("friends-role")) { // 跳转角色主页
            // An itemId of 0 is rejected inside openRpgPersonalHomepage.
            openRpgPersonalHomepage(activity, data.itemId);
        } else if (data.toPage.equals("friends-human")) { // 跳转用户主页
            openRpgPersonalHomepageUser(activity, data.uid, data.itemId);
        } else if (data.toPage.equals("soulShare")) { // 分享
            // An analytics event is recorded before the share poster is shown.
            com.umeng.analytics.MobclickAgent.onEvent(activity, "soul_share_h5");
            ShareHelper.showRpgSoulPoster(activity, data.soul);

        } else if (data.toPage.equals("soul-chat")) { // 跳转聊天
            // "soul-chat" only closes the current activity, which returns the user to the screen
            // beneath it.
            activity.finish();
        } else if (data.toPage.equals("moment-detail")) { // 跳转朋友圈详情
            openRpgCircleDetail(activity, data.itemId);
        }
    }

    // 登录成功
    public static void onLoginSuccess(BaseActivity activity, LoginDataBean loginData) {
        if (activity == null || loginData == null) {
            return;
        }
        // Login data and the login flag are saved before the event is posted, so subscribers
        // reading UserUtils already see the logged-in state.
        UserUtils.saveLoginData(activity, loginData);
        UserUtils.setAppLogin(activity, true);
        EventBus.getDefault().post(new MessageEvent(2));

        // The callback and target Intent are copied and cleared before use, so a later login
        // cannot replay them.
        SimpleCallback loginCallback = PayStatusHolder.loginCallback;
        Intent targetIntent = PayStatusHolder.targetIntent;
        PayStatusHolder.loginCallback = null;
        PayStatusHolder.targetIntent = null;
        if (loginCallback != null) {
            loginCallback.onSuccess(null);
        }

        // In an order flow, the stored JS bridge callback gets the login info and the stored
        // target Intent is not started.
        if (PayStatusHolder.createOrder) {
            CallBackFunction callBackFunction = PayStatusHolder.callBackFunction;
            if (callBackFunction != null) {
                JsLoginBridge.respondLoginInfo(activity, callBackFunction, false);
            }
        } else {
            if (targetIntent != null) {
                activity.startActivity(targetIntent);
            }
        }
    }

    // 通知设置
    public static void openNotificationSettings(Context context) {
        // Any exception from building or starting the settings Intent is printed and swallowed;
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
                context.startActivity(intent);
            } else {
                // Below API 26 the same action is given as a string literal, with the package and
                // uid passed as extras.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package",context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startLoginFlow(Activity context, boolean isFinish, boolean createOrder, Intent intent, SimpleCallback callback, boolean showAccountsLogin) {
        // These statics overwrite any pending login hand-off; onLoginSuccess later consumes them.
        PayStatusHolder.createOrder = createOrder;
        PayStatusHolder.targetIntent = intent;
        PayStatusHolder.loginCallback = callback;

        Bundle bundle = new Bundle();
        // PhoneLoginActivity reads showAccountsLogin from "intent_extra_data", and isFinish may
        // close the caller.
        bundle.putBoolean("intent_extra_data", showAccountsLogin);
        openPhoneLogin(context, bundle, isFinish);
    }

    /**
     * Same as startLoginFlow with a null callback, so onLoginSuccess only starts the stored Intent
     * or answers the bridge.
     */
    public static void startLoginFlowWithoutCallback(Activity context, boolean isFinish, boolean createOrder, Intent intent, boolean showAccountsLogin) {
        startLoginFlow(context, isFinish, createOrder, intent, null, showAccountsLogin);
    }

    /**
     * Detaches the view from its parent, then stops loading, blanks the page, disables JavaScript,
     * clears history, clients and children, and destroys it last, because no method may be called
     * on a WebView after destroy.
     */
    public static void destroyWebView(WebView webview) {
        if (webview != null) {
            ViewParent viewParent = webview.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webview);
            }
            webview.stopLoading();
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.removeAllViews();
            webview.destroy();
        }
    }


    ////////////////////////////////////////////////   基础方法   ////////////////////////////////////////////////////////////////


    public static void startActivityWithOptions(final Activity activity, Class<?> clz, final Bundle extras, final boolean finish, boolean hasLogin) {
        if (activity == null || clz == null) {
            return;
        }

        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // When login is required and missing, the fully built Intent with its extras is handed to
        // the login flow with account login shown, and it starts after onLoginSuccess.
        if (hasLogin) {
            if (UserUtils.isAppLogin(activity)) {
                activity.startActivity(intent);
            } else {
                NavigationHelper.startLoginFlowWithoutCallback(activity, false, false, intent, true);
            }
        } else {
            activity.startActivity(intent);
        }

        // finish runs whether the target or the login screen was started.
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivityWithFlags(Context context, Class<?> clz, Bundle bundle, int intentFlag) {
        if (context == null || clz == null) {
            return;
        }

        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Only a positive flag is applied; startActivityPlain passes 0, so no flag is set on that
        // path.
        if (intentFlag > 0) {
            intent.setFlags(intentFlag);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; setFlags replaces rather than adds,
        // so an intentFlag set above is dropped on this path.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Starts with no flags, no login check and no finish.
     */
    public static void startActivityPlain(Context context, Class<?> clz, Bundle bundle) {
        startActivityWithFlags(context, clz, bundle, 0);
    }
}
