/*
 * Stores and reads the signed-in user's local state through SpUtils: device and install
 * identifiers, push registration id, login token and flag, profile fields, the current role,
 * consent and video mute settings. Some setters also trigger side effects: writing a token resets
 * and reinitialises ApiCallback and may sync the push registration id, changing the login flag
 * posts an EventBus MessageEvent, and setting the role also updates PayStatusHolder. saveLoginData
 * ties these together for login and logout, and the registration id is only pushed to UserActions
 * while a non-empty token is stored.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import api2.ApiCallback;
import app.util.ScreenUtil;
import app.util.SpUtils;
import app.util.UserActions;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.LoginDataBean;
import art.ailysee.android.bean.result.RoleRoleAll;
import pay.PayStatusHolder;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {
    public static void setUuid(Context context, String uuid) {
        SpUtils.putString(context, SpUtils.KEY_UUID, uuid);
    }

    /**
     * A missing or empty id is replaced by a new one from ScreenUtil.createUuid, and the value is
     * written back on every call. After the first call the same id keeps being returned until the
     * stored key changes.
     */
    public static String getUuid(Context context) {
        String uuidInner = SpUtils.getString(context, SpUtils.KEY_UUID, "");
        if (TextUtils.isEmpty(uuidInner)) {
            uuidInner = ScreenUtil.createUuid();
        }
        setUuid(context, uuidInner);
        return uuidInner;
    }

    /**
     * The first non-empty value is cached under KEY_UNIQUE_ID, so later calls return it without
     * asking ScreenUtil for the device id again.
     */
    public static String getUniqueId(Context context) {
        String uniqueId = SpUtils.getString(context, SpUtils.KEY_UNIQUE_ID, "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = ScreenUtil.getDeviceId(context);
            if (TextUtils.isEmpty(uniqueId)) {
                //获取不到设备标识时，改用uuid替代
                uniqueId = UserUtils.getUuid(context);
            }
            setUniqueId(context, uniqueId);
        }
        return uniqueId;
    }

    public static void setUniqueId(Context context, String uniqueId) {
        SpUtils.putString(context, SpUtils.KEY_UNIQUE_ID, uniqueId);
    }

    /**
     * The id is stored in all cases but synced through UserActions only when a token is present;
     * setToken syncs it later once one is saved.
     */
    public static void setJpushRegistrationId(Context context, String jpushRegistrationId) {
        SpUtils.putString(context, SpUtils.KEY_JPUSH_REGISTRATION_ID, jpushRegistrationId);
        if (!TextUtils.isEmpty(UserUtils.getToken(context))) {
            UserActions.syncRegistrationId(jpushRegistrationId);
        }
    }

    public static String getJpushRegistrationId(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_JPUSH_REGISTRATION_ID, "");
    }

    /**
     * Writes and posts MessageEvent(1) only on a real change; setting false when the stored flag
     * is already false (the default) posts nothing.
     */
    public static void setAppLogin(Context context, boolean appLogin) {
        if (isAppLogin(context) != appLogin) {
            SpUtils.putBoolean(context, SpUtils.KEY_APP_LOGIN, appLogin);
            EventBus.getDefault().post(new MessageEvent(1));
        }
    }

    public static boolean isAppLogin(Context context) {
        return SpUtils.getBoolean(context, SpUtils.KEY_APP_LOGIN, false);
    }

    /**
     * Every write, including clearing with an empty string, resets and reinitialises ApiCallback
     * after the new token is stored, and the push registration id is resent only for a non-empty
     * token.
     */
    public static void setToken(Context context, String token) {
        SpUtils.putString(context, SpUtils.KEY_TOKEN, token);
        ApiCallback.reset();
        ApiCallback.init(context);
        if (!TextUtils.isEmpty(token)) {
            UserActions.syncRegistrationId(getJpushRegistrationId(context));
        }
    }

    public static String getToken(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_TOKEN, "");
    }

    public static void setUserUid(Context context, String uid) {
        SpUtils.putString(context, SpUtils.KEY_USER_UID, uid);
    }

    public static String getUserUid(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_USER_UID, "");
    }

    public static void setUserAvatar(Context context, String avatar) {
        SpUtils.putString(context, SpUtils.KEY_USER_AVATAR, avatar);
    }

    public static String getUserAvatar(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_USER_AVATAR, "");
    }

    public static void setUserName(Context context, String userName) {
        SpUtils.putString(context, SpUtils.KEY_USER_NAME, userName);
    }

    public static String getUserName(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_USER_NAME, "");
    }

    public static void setUserRoleId(Context context, long id) {
        SpUtils.putLong(context, SpUtils.KEY_USER_ROLE_ID, id);
    }

    public static long getUserRoleId(Context context) {
        return SpUtils.getLong(context, SpUtils.KEY_USER_ROLE_ID, 0L);
    }

    public static void setUserRoleName(Context context, String roleName) {
        SpUtils.putString(context, SpUtils.KEY_USER_ROLE_NAME, roleName);
    }

    public static String getUserRoleName(Context context) {
        return SpUtils.getString(context, SpUtils.KEY_USER_ROLE_NAME, "");
    }

    /**
     * A null context skips the stored id and name but still updates PayStatusHolder.currentRole; a
     * null role stores 0 and an empty name.
     */
    public static void setCurrentRole(Context context, RoleRoleAll.RoleListDTO roleListDTO) {
        if (context != null) {
            setUserRoleId(context, (roleListDTO != null) ? roleListDTO.id : 0L);
            setUserRoleName(context, (roleListDTO != null) ? roleListDTO.name : "");
        }
        PayStatusHolder.currentRole = roleListDTO;
    }

    public static void setAgreeUse(Context context, boolean agree) {
        SpUtils.putBoolean(context, SpUtils.KEY_AGREE_USE, agree);
    }

    public static boolean isAgreeUse(Context context) {
        return SpUtils.getBoolean(context, SpUtils.KEY_AGREE_USE, false);
    }

    /**
     * With a bean, it saves the token first (triggering the ApiCallback reset and push sync), then
     * the uid and the whole bean under KEY_LOGIN_DATA, without changing the login flag. With null,
     * it clears token and uid and sets the login flag to false, which posts the login event only
     * if the flag was true.
     */
    public static void saveLoginData(Context context, LoginDataBean bean) {
        if (bean != null) {
            setToken(context, bean.token);
            setUserUid(context, bean.uid);
            SpUtils.putObject(context, SpUtils.KEY_LOGIN_DATA, bean);
        } else {
            setToken(context, "");
            setUserUid(context, "");
            setAppLogin(context, false);
        }
    }

    public static void setVideoPlayerMute(Context context, boolean mute) {
        SpUtils.putBoolean(context, SpUtils.VIDEO_PLAYER_MUTE_STATUS, mute);
    }

    public static boolean isVideoPlayerMute(Context context) {
        return SpUtils.getBoolean(context, SpUtils.VIDEO_PLAYER_MUTE_STATUS, false);
    }
}
