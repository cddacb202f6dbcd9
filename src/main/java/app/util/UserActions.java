/*
 * Static helpers that wrap app API calls for screens: liking, commenting, following, deleting,
 * loading VIP, role, profile, banner and unread data, removing a role, paying for VIP, and
 * handling error results and logout. Most methods first check that the activity is non-null and
 * neither finishing nor destroyed. They then send an ApiClient request whose anonymous
 * ApiCallback.ResultCallback turns the BaseResultBean into onSuccess or onFailure on the caller's
 * optional callback, and failed replies also go to activity.handleResult. PayStatusHolder holds
 * the shared state: the current role, the cached share info and the pending WeChat order param are
 * written here and read later. Several flows chain: checkVip and unlockAiCreations go through
 * loadVipInfo, removeRole goes through loadRoleStatus, and getCurrentRole goes through
 * loadLastRole.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api2.ApiCallback;
import api2.ApiClient;
import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.DouYinShareInfo;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.PayInitWx;
import art.ailysee.android.bean.result.RoleHatchTime;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RoleRoleStatus;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.bean.result.VipCommodityList;
import art.ailysee.android.enums.MainTabPageIndexEnum;
import art.ailysee.android.enums.PayChannelEnum;
import art.ailysee.android.enums.RoleStatusEnum;
import art.ailysee.android.ui.activity.MainActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.helper.WxPayHelper;

import callback.ResultCallback;
import callback.SimpleCallback;

import pay.AppContextHolder;
import util.UserUtils;
import util.ViewHelper;
import pay.PayStatusHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserActions {

    /**
     * The request is sent only when the activity is alive and ensureNetwork passes; otherwise
     * nothing runs and callback is never called. Success reports onSuccess(null). A failed reply
     * reports failure and also goes to handleResult, and a transport error reports failure after
     * the base handler runs.
     */
    public static void updateVisibility(BaseActivity activity, boolean isPublic, long id, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.ensureNetwork()) {
            // isPublic is the like state before the toggle: a liked work is unliked.
            ApiClient.toggleCreationLike(id, !isPublic, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    /**
     * Unlike the write helpers, this has no network check, and when the activity is gone it
     * reports onFailure(null). A failed reply passes the whole bean to onFailure so the caller can
     * read its code.
     */
    public static void loadGameBanners(BaseActivity activity, String type, ResultCallback<List<BannerImageBean>> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ApiClient.getBannerImages(type, new ApiCallback.ResultCallback<BaseResultBean<List<BannerImageBean>>>(activity) {
                @Override
                public void onResult(BaseResultBean<List<BannerImageBean>> baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        if (callback != null) {
                            if (baseResultBean.data != null) {
                                // Only banners whose url_type equals ANDROID_GAME_ONLY are kept. A
                                // reply with none of them yields an empty list, while null data
                                // yields null.
                                List<BannerImageBean> adList = new ArrayList<>();
                                for (BannerImageBean b : baseResultBean.data) {
                                    if ("ANDROID_GAME_ONLY".equals(b.url_type)) {
                                        adList.add(b);
                                    }
                                }
                                callback.onSuccess(adList);
                            } else {
                                callback.onSuccess(null);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(baseResultBean);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFailure(null);
        }
    }

    /**
     * parentId, targetId, text and remark go to the request unchanged along with creationId. The
     * success toast always shows; sendEvent only decides whether event 8 is posted on the default
     * EventBus, which happens before the toast and the callback.
     */
    public static void postComment(BaseActivity activity, long creationId, long parentId, long targetId, String text, String remark, boolean sendEvent, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.ensureNetwork()) {
            ApiClient.postCreationComment(creationId, parentId, targetId, text, remark, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        if (sendEvent) {
                            EventBus.getDefault().post(new MessageEvent(8));
                        }
                        activity.toast(R.string.str_acd_comment_success);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    /**
     * Reports Boolean.TRUE only for a VIP user; a non-VIP user gets the guide dialog and callback
     * is never called. If the activity is alive but ensureNetwork inside loadVipInfo fails, or the
     * VIP reply has null data, neither callback method runs.
     */
    public static void checkVip(BaseActivity activity, ResultCallback<Boolean> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadVipInfo(activity, new ResultCallback<UserMeVip>() {
                @Override
                public void onSuccess(UserMeVip userMeVipBaseResultBean) {
                    if (userMeVipBaseResultBean.is_vip) {
                        if (callback != null) {
                            callback.onSuccess(Boolean.TRUE);
                        }
                    } else {
                        PopupDialogs.showGuideVipDialog(activity);
                    }
                }

                @Override
                public void onFailure(Object o) {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFailure(null);
        }
    }

    /**
     * Sends toggleRoleFollow with id and isDelete as given. On success, the optional event 8, the
     * delete-success toast and onSuccess(null) follow in that order.
     */
    public static void deleteItem(BaseActivity activity, boolean isDelete, long id, boolean sendEvent, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.ensureNetwork()) {
            ApiClient.toggleRoleFollow(id, isDelete, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        if (sendEvent) {
                            EventBus.getDefault().post(new MessageEvent(8));
                        }
                        activity.toast(R.string.str_del_success);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }
    }

    /**
     * type becomes UnlockAiCallback's key, and the VIP result decides between a direct download
     * and the download-original dialog.
     */
    public static void unlockAiCreations(BaseActivity activity, List<AiCreation> itemList, String type, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadVipInfo(activity, new UnlockAiCallback(activity, itemList, type, callback));
        } else if (callback != null) {
            callback.onFailure(null);
        }
    }

    /**
     * isFollow true is treated as currently followed: it shows the unfollow-success toast, and the
     * event carries the flipped value. For example, isFollow false gives the follow toast and
     * MessageEvent(6, other, true). An empty other skips the request entirely, and success always
     * passes Boolean.TRUE.
     */
    public static void followUser(BaseActivity activity, String other, boolean isFollow, boolean sendEvent, ResultCallback<Boolean> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !TextUtils.isEmpty(other) && activity.ensureNetwork()) {
            ApiClient.setUserFollow(other, isFollow, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        activity.toast(isFollow ? R.string.str_unFollow_s : R.string.str_follow_s);
                        MessageEvent messageEvent = new MessageEvent(6, other, !isFollow);
                        EventBus.getDefault().post(messageEvent);
                        if (callback != null) {
                            callback.onSuccess(Boolean.TRUE);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // The failure toast is chosen the same way as the success one: isFollow true
                    // picks the unfollow-failed text.
                    activity.toast(isFollow ? R.string.str_star_unFollow_fail : R.string.str_star_follow_fail);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }

    }

    /**
     * Same flow as followUser, but the request uses rid and a numeric targetId, and the posted
     * event carries targetId instead of a user id string.
     */
    public static void followTarget(BaseActivity activity, long rid, long targetId, boolean isFollow, boolean sendEvent, ResultCallback<Boolean> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.ensureNetwork()) {
            ApiClient.setFollowState(rid, targetId, isFollow, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        activity.toast(isFollow ? R.string.str_unFollow_s : R.string.str_follow_s);
                        MessageEvent messageEvent = new MessageEvent(6, targetId, !isFollow);
                        EventBus.getDefault().post(messageEvent);
                        if (callback != null) {
                            callback.onSuccess(Boolean.TRUE);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        activity.handleResult(baseResultBean);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    activity.toast(isFollow ? R.string.str_star_unFollow_fail : R.string.str_star_follow_fail);
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        }

    }

    /**
     * Counts calendar days inclusively. Both today and the given timestamp are cut to yyyy-MM-dd
     * and parsed back to millis, so the time of day is dropped. The same day gives a diff of 0 and
     * returns 1; the day before gives 86,400,000 ms, so 1 + 1 = 2. Empty input returns 0.
     */
    public static long daysSince(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return 0;
        }
        String now = DateUtils.formatDate("yyyy-MM-dd", new Date());
        long startMillis = DateUtils.parseToMillis(now, "yyyy-MM-dd");
        // dateTimeStr is read with the pattern yyyy-MM-dd'T'HH:mm:ss and only its date part is
        // kept.
        String date = DateUtils.convertDateFormat(dateTimeStr, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        long endMillis = DateUtils.parseToMillis(date, "yyyy-MM-dd");
        long diff = startMillis - endMillis;
        // The divisor is 86,400,000 and fits in an int. Division truncates toward zero, so a date
        // one day ahead gives -86,400,000 / 86,400,000 = -1 and returns 0.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays + 1;
    }

    /**
     * Returns the PayStatusHolder value when one is cached, otherwise a default built from string
     * resources. It returns null only when the activity is null, finishing or destroyed.
     */
    public static DouYinShareInfo getDouYinShareInfo(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            DouYinShareInfo shareInfo = PayStatusHolder.douYinShareInfo;
            if (shareInfo == null) {
                // 未缓存时异步加载，并先返回默认分享信息
                ApiClient.getDouyinShareInfo(new ApiCallback.ResultCallback<BaseResultBean<DouYinShareInfo>>(activity) {
                    @Override
                    public void onResult(BaseResultBean<DouYinShareInfo> bean) {
                        if (bean.isSuccess()) {
                            if (bean.data != null) {
                                PayStatusHolder.douYinShareInfo = bean.data;
                            }
                        }
                    }
                });
                // The default is built fresh on each call and is never stored, so the cache stays
                // empty until the request fills it.
                shareInfo = new DouYinShareInfo();
                shareInfo.setTopic(activity.getString(R.string.str_share_dy_topic));
                shareInfo.setContent(activity.getString(R.string.str_share_dy_content));
                shareInfo.setDy(activity.getString(R.string.str_share_dy_account));
                shareInfo.setXhs(activity.getString(R.string.str_share_xhs_account));
            }
            return shareInfo;
        }
        return null;
    }

    /**
     * 设置开放时间天数
     *
     * @param activity Activity
     * @param tvTime   tvTime
     * @param openTime 开放日期
     */
    public static void setOpenTimeText(BaseActivity activity, TextView tvTime, String openTime) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // tvTime must be non-null; the format string receives the long from daysSince, for
            // example 1 on the opening day itself.
            tvTime.setText(String.format(activity.getString(R.string.str_rc_open_time_f), daysSince(openTime)));
        }
    }

    public static void showHatchTime(BaseActivity activity, long roleId, TextView tvTime) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Fetches the role's hatch_time and shows it as an inclusive day count through
            // setOpenTimeText. A missing or empty value leaves the text untouched.
            ApiClient.getRoleHatchTime(roleId, new ApiCallback.ResultCallback<BaseResultBean<RoleHatchTime>>(activity) {
                @Override
                public void onResult(BaseResultBean<RoleHatchTime> bean) {
                    if (bean.isSuccess()) {
                        if (bean.data != null && !TextUtils.isEmpty(bean.data.hatch_time)) {
                            setOpenTimeText(activity, tvTime, bean.data.hatch_time);
                        }
                    } else {
                        activity.handleResult(bean);
                    }
                }
            });
        }
    }

    /**
     * Does nothing, and calls no callback, when the network is down. A successful reply with null
     * data and a failed reply both report onFailure(null); only the failed reply also goes to
     * handleResult.
     */
    public static void loadRoleStatus(BaseActivity activity, long roleId, ResultCallback<RoleRoleStatus> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.isNetworkConnected()) {
                ApiClient.getRoleStatus(roleId, new ApiCallback.ResultCallback<BaseResultBean<RoleRoleStatus>>(activity) {
                    @Override
                    public void onResult(BaseResultBean<RoleRoleStatus> bean) {
                        if (bean.isSuccess()) {
                            if (bean.data != null) {
                                if (callback != null) {
                                    callback.onSuccess(bean.data);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(null);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(null);
                            }
                            activity.handleResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                });
            }
        }
    }

    /**
     * 当前绑定角色detail
     */
    public static RoleRoleAll.RoleListDTO getCurrentRole(BaseActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // With no role held, loadLastRole starts, but it only fills
            // PayStatusHolder.currentRole when its reply arrives. The return below reads the
            // holder as it stands at call time, so a call that starts the load can return null.
            if (PayStatusHolder.currentRole == null) {
                loadLastRole(activity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                    @Override
                    public void onSuccess(RoleRoleAll.RoleListDTO roleListDTO) {
                        // loadLastRole has already set PayStatusHolder.currentRole, and this also
                        // stores it through UserUtils.
                        UserUtils.setCurrentRole(activity, roleListDTO);
                    }

                    // A failed load leaves currentRole null, so the next call starts the load
                    // again.
                    @Override
                    public void onFailure(Object o) {

                    }
                });
            }
            return PayStatusHolder.currentRole;
        } else {
            return null;
        }
    }

    /**
     * The last entry of role_list becomes the current role: with three roles, index 3 - 1 = 2 is
     * chosen. It is written to PayStatusHolder before callback.onSuccess, so callers reading the
     * holder already see it. A null or empty list reports failure and leaves the holder unchanged;
     * with no network there is no request and no callback.
     */
    public static void loadLastRole(BaseActivity activity, ResultCallback<RoleRoleAll.RoleListDTO> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.isNetworkConnected()) {
                ApiClient.getRoleAll(new ApiCallback.ResultCallback<BaseResultBean<RoleRoleAll>>(activity) {
                    @Override
                    public void onResult(BaseResultBean<RoleRoleAll> bean) {
                        if (bean.isSuccess()) {
                            if (bean.data != null && bean.data.role_list != null && bean.data.role_list.size() > 0) {
                                PayStatusHolder.currentRole = bean.data.role_list.get(bean.data.role_list.size() - 1);
                                if (callback != null) {
                                    callback.onSuccess(PayStatusHolder.currentRole);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(null);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(null);
                            }
                            activity.handleResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks the role status first and refuses removal with a toast while the status is TRAVEL.
     * Otherwise setRoleNotify is sent with type and rid. On success the dialog is closed if it is
     * showing, event 12 with removeType is posted unless removeType is 0, and the RPG main screen
     * opens. A failed status load does nothing.
     */
    public static void removeRole(BaseActivity activity, long rid, int type, int removeType, Dialog dialog) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.isNetworkConnected()) {
                loadRoleStatus(activity, rid, new ResultCallback<RoleRoleStatus>() {
                    @Override
                    public void onSuccess(RoleRoleStatus data) {
                        if (RoleStatusEnum.TRAVEL.getStatus().equals(data.status)) {
                            activity.toast(R.string.str_rm_travel_t);
                        } else {
                            ApiClient.setRoleNotify(type, rid, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                                @Override
                                public void onResult(BaseResultBean baseResultBean) {
                                    if (baseResultBean.isSuccess()) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        if (removeType != 0) {
                                            EventBus.getDefault().post(new MessageEvent(12, removeType));
                                        }
                                        NavigationHelper.openRpgMainDefault(activity);
                                    } else {
                                        activity.handleResult(baseResultBean);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Object o) {

                    }
                });
            }

        }
    }

    public static void removeRoleQuick(BaseActivity activity, long rid, int type) {
        // removeType 0 and a null dialog make removeRole skip both the event and the dismiss step.
        removeRole(activity, rid, type, 0, null);
    }

    public static void doNothing(String title) {

    }

    /**
     * The push registration id stays stored by UserUtils; no endpoint of this app's API takes it,
     * so it is only logged here.
     */
    public static void syncRegistrationId(String registrationId) {
        LogUtils.logMessage("syncRegistrationId", registrationId);
    }

    public static View createHtmlView(Activity activity, String htmlString, ViewGroup viewGroup, View tvContent) {
        // Returns whatever ViewHelper.bindContentView produces for htmlString and viewGroup; the
        // body tag string passed along carries a bgcolor attribute.
        tvContent = ViewHelper.bindContentView(activity, htmlString,
                viewGroup, tvContent, 1, "<body bgcolor=\"#232a2f\">", null);
        return tvContent;
    }

    /**
     * 加载会员信息
     *
     * @param activity Activity
     * @param callback ResultCallback
     */
    public static void loadVipInfo(BaseActivity activity, ResultCallback<UserMeVip> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Without network nothing further happens and callback is not called. The
            // dead-activity branch below, by contrast, reports onFailure(null).
            if (activity.ensureNetwork()) {
                ApiClient.getUserMeVip(new ApiCallback.ResultCallback<BaseResultBean<UserMeVip>>(activity) {
                    @Override
                    public void onResult(BaseResultBean<UserMeVip> userMeVipBaseResultBean) {
                        if (userMeVipBaseResultBean.isSuccess()) {
                            // A successful reply with null data reaches neither callback method.
                            if (callback != null && userMeVipBaseResultBean.data != null) {
                                callback.onSuccess(userMeVipBaseResultBean.data);
                            }
                        } else {
                            if (callback != null) {
                                // Failed replies pass the bean to onFailure, while transport
                                // errors below pass null.
                                callback.onFailure(userMeVipBaseResultBean);
                            }
                            activity.handleResult(userMeVipBaseResultBean);
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                });
            }
        } else if (callback != null) {
            callback.onFailure(null);
        }
    }

    public static void handleResultError(Activity activity, BaseResultBean baseResultBean, boolean showToast) {
        if (baseResultBean == null) return;
        // Toasts the error message only when showToast is true, the message is non-empty, and the
        // code is neither under-maintenance nor has-unpaid-order, because those two codes get
        // their own page or dialog below. Codes not listed in the switch stop after the toast.
        if (baseResultBean.code != BaseResultBean.CODE_UNDER_MAINTENANCE && baseResultBean.code != BaseResultBean.CODE_HAS_UNPAID_ORDER && showToast) {
            if (!TextUtils.isEmpty(baseResultBean.getErrorMessage())) {
                ToastUtils.show(activity, baseResultBean.getErrorMessage());
            }
        }
        switch (baseResultBean.code) {
            case BaseResultBean.CODE_NO_REAL_NAME_AUTH:
                NavigationHelper.openPlaceholder(activity);
                break;
            // No break: not-logged-in falls through to the blocked case, so both codes log out and
            // restart the login flow.
            case BaseResultBean.CODE_NOT_LOGGED_IN:
                // 鉴权失败
            case BaseResultBean.CODE_BLOCKED:
                logout(activity, true);
                break;
            case BaseResultBean.CODE_HAS_UNPAID_ORDER:
                PopupDialogs.showOrderExistDialog(activity);
                break;
            case BaseResultBean.CODE_UNDER_MAINTENANCE:
                NavigationHelper.openUnderMaintenance(activity, baseResultBean.getErrorMessage());
                break;
        }
    }

    /**
     * 常规用户退出
     */
    public static void logout(Activity activity, boolean open) {
        // With a stored token, a request is sent before the login data is cleared below, and its
        // reply is ignored.
        if (!TextUtils.isEmpty(UserUtils.getToken(activity))) {
            ApiClient.getRoleNoticeItems(new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onResult(BaseResultBean baseResultBean) {

                }
            });
        }
        // Clears the saved login data and the current role, closes MainActivity and reopens the
        // main tab at the HOME index, which returns the app to a logged-out home screen.
        UserUtils.saveLoginData(activity, null);
        UserUtils.setCurrentRole(activity, null);
        AppContextHolder.getInstance().finishActivity(MainActivity.class);
        NavigationHelper.openMainTab(activity, MainTabPageIndexEnum.HOME.getIndex());
        // open true also starts the login flow; handleResultError always passes true.
        if (open) {
            NavigationHelper.startLoginFlowWithoutCallback(activity, false, true, null, true);
        }
    }

    /**
     * initCallback runs only for a successful reply with data. Failed replies go to handleResult
     * and initCallback is not told.
     */
    public static void loadUserProfile(BaseActivity activity, String uid, ResultCallback<UserProfile> initCallback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ApiClient.getUserProfile(uid, new ApiCallback.ResultCallback<BaseResultBean<UserProfile>>(activity) {
                @Override
                public void onResult(BaseResultBean<UserProfile> baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        if (baseResultBean.data != null) {
                            if (initCallback != null) {
                                initCallback.onSuccess(baseResultBean.data);
                            }
                        }
                    } else {
                        activity.handleResult(baseResultBean);
                    }
                }
            });
        }
    }

    /**
     * Reports notification_unread_count from the RPG circle data of role rid. It needs network,
     * and like loadUserProfile it leaves callback uncalled when the reply fails.
     */
    public static void loadUnreadCount(BaseActivity activity, long rid, ResultCallback<Integer> callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity.isNetworkConnected()) {
            ApiClient.getRpgCircle(rid, new ApiCallback.ResultCallback<BaseResultBean<RpgCircleBean>>(activity) {
                @Override
                public void onResult(BaseResultBean<RpgCircleBean> bean) {
                    if (bean.isSuccess()) {
                        if (bean.data != null) {
                            if (callback != null) {
                                callback.onSuccess(bean.data.notification_unread_count);
                            }
                        }
                    } else {
                        activity.handleResult(bean);
                    }
                }
            });
        }
    }

    /**
     * Chooses the order endpoint by payType.channel: Alipay replies go to AlipayOrderCallback,
     * while WeChat replies are handled inline. payType must be non-null, and a channel matching
     * neither does nothing and never calls callback. A null commodity or a dead activity reports
     * onFailure(null).
     */
    public static void payVipCommodity(BaseActivity activity, VipCommodityList commodity, PayType payType, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && commodity != null) {
            if (PayChannelEnum.ALIPAY.getType().equals(payType.channel)) {
                // 支付宝
                ApiClient.createVipOrder(commodity.id, new AlipayOrderCallback(activity, activity, callback, commodity));
            } else if (PayChannelEnum.WECHAT.getType().equals(payType.channel)) {
                // 微信
                ApiClient.createWxVipOrder(commodity.id, new ApiCallback.ResultCallback<BaseResultBean<PayInitWx>>(activity) {
                    @Override
                    public void onResult(BaseResultBean<PayInitWx> bean) {
                        // The loading indicator is hidden first, so it closes on every reply,
                        // successful or not.
                        activity.dismissLoading();
                        if (bean.isSuccess()) {
                            if (bean.data != null) {
                                // Stored before pay, so it is in place when the pay flow
                                // returns.
                                PayStatusHolder.orderPayStatusParam = new OrderPayStatusParam(true, commodity.name, bean.data.purchase_order_id);
                                // Success is not reported to callback here; only failures are.
                                WxPayHelper helper = new WxPayHelper(activity);
                                helper.pay(bean.data);
                            }
                        } else {
                            // As with Alipay, codes 401 and 50002 skip the caller's failure
                            // callback but still reach handleResult.
                            if (bean.code != 401 && bean.code != 50002) {
                                if (callback != null) {
                                    callback.onFailure(null);
                                }
                            }
                            activity.handleResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        activity.dismissLoading();
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                    }
                });
            }
        } else if (callback != null) {
            callback.onFailure(null);
        }
    }
}
