/*
 * Reads and writes app settings in a single SharedPreferences file, and stores Serializable
 * objects there as Base64 text. Every accessor goes through getPrefs, which substitutes the
 * application's static context when given null and opens the file named by getSpName. Writes use
 * commit, so each put blocks until the change is written. putObject and getObject pair Java
 * serialization with Base64, so an object round-trips through a string entry under the same key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import art.ailysee.android.app.AppApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SpUtils {

    /**
     * Used only as the suffix in getSpName, so the file is named "app_sp_app_sp_guangzi"; changing
     * it starts an empty file.
     */
    public static final String SP_NAME = "app_sp_guangzi";
    /**
     * The key constants name entries in that one file, and changing a key's value leaves data
     * saved under the old name unread.
     */
    public static final String KEY_AGREE_USE = "key_agree_use";
    public static final String KEY_APP_LOGIN = "key_app_login";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_LOGIN_DATA = "key_login_data";
    public static final String KEY_USER_UID = "key_user_uid";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_USER_AVATAR = "key_user_avatar";
    public static final String KEY_OPEN_ACCOUNT_GUIDE = "key_open_account_guide";
    public static final String KEY_USER_ROLE_ID = "key_user_role_id";
    public static final String KEY_USER_ROLE_NAME = "key_user_role_name";
    public static final String KEY_IS_FIRST_OPEN = "key_is_first_open";
    public static final String KEY_RPG_ANNOUNCEMENT_NEW = "key_rpg_announcement_new";
    public static final String KEY_RPG_GUIDANCE_TIPS = "key_rpg_guidance_tips";
    public static final String KEY_RPG_SOUL_TIPS = "key_rpg_soul_tips";
    public static final String KEY_RPG_SOUL_PLAYING_TIPS = "key_rpg_soul_playing_tips";
    public static final String KEY_SHOW_RPG_SET_BG_GUIDE_POP = "key_show_rpg_set_bg_guide_pop";
    public static final String KEY_RPG_TRAVEL_DATE = "key_rpg_travel_date";
    public static final String KEY_UUID = "key_uuid";
    //    极光推送
    public static final String KEY_JPUSH_REGISTRATION_ID = "key_jpush_registration_id";
    public static final String KEY_UPDATE_TIME = "key_update_time";
    public static final String KEY_UPDATE_VERSION = "key_update_version";
    public static final String KEY_UNIQUE_ID = "key_unique_id";

    public static final String VIDEO_PLAYER_MUTE_STATUS = "video_player_mute_status";
    public static final String KEY_ADOLESCENT_MODE_OPENED = "key_adolescent_mode_opened";
    public static final String KEY_ADOLESCENT_MODE_OPENED_DATE = "key_adolescent_mode_opened_date";//青少年打开模式 日期
    public static final String KEY_GUIDE_FULL_APP_OBTAIN_POP = "key_guide_full_app_obtain_pop";
    public static final String KEY_GUIDE_FULL_APP_OBTAIN_POP_NEW = "key_guide_full_app_obtain_pop_new";

    public static SharedPreferences getPrefs(Context context) {
        if (context != null) {
            // MODE_MULTI_PROCESS has the framework check the file on disk for changes even when
            // this process already has it loaded.
            return context.getSharedPreferences(getSpName(context), Context.MODE_MULTI_PROCESS);
        } else {
            return AppApplication.getStaticContext().getSharedPreferences(getSpName(AppApplication.getStaticContext()), Context.MODE_MULTI_PROCESS);
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putBoolean(key, value);
        // commit writes synchronously on the calling thread; its boolean result is not used here.
        edit.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static String getSpName(Context context) {
        // The context is ignored, so the name is always the same constant.
        return "app_sp_" + SP_NAME;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    // 存储序列化的数据
    public static void putObject(Context context, String key, Object obj) {
        // A null obj also fails this check and throws. A serialization error is only printed, and
        // the value already stored under the key stays in place.
        if (!(obj instanceof Serializable)) {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(obj);
            // Base64 turns the serialized bytes into text, the only form a string entry can hold.
            String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences prefs = getPrefs(context);
            prefs.edit().putString(key, objBase64).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 获取保存的Object对象
    public static Object getObject(Context context, String key) {
        Object result = null;
        try {
            SharedPreferences prefs = getPrefs(context);
            // A missing key and an empty stored string both give null.
            String wordBase64 = prefs.getString(key, "");
            if (wordBase64.equals("")) {
                return null;
            }
            byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream in = new ObjectInputStream(bais);
            // readObject returns a plain Object, so the caller casts it to the type it stored.
            result = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
