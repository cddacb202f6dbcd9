/*
 * Answers web-page bridge calls with JSON built by GsonUtil: a success flag, the logged-in user's
 * details, or an empty token. respondLoginInfo either replies at once with the token, uid, nick
 * and avatar, or, when asked to, stores the callback in PayStatusHolder and starts the login flow
 * without replying.
 */
package app.util;

import android.app.Activity;

import art.ailysee.android.utils.GsonUtil;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import pay.PayStatusHolder;
import util.UserUtils;

public class JsLoginBridge {

    public static void respondSuccess(CallBackFunction callBackFunction, boolean isSuccess) {
        if (callBackFunction != null) {
            Map<String, Boolean> hashMap = new HashMap<>();
            hashMap.put("isSuccess", isSuccess);
            callBackFunction.onCallBack(GsonUtil.toJson(hashMap));
        }
    }

    public static void respondLoginInfo(Activity activity,  CallBackFunction callBackFunction, boolean autoStartLogin) {
        LogUtils.logDefault("--------------1");
        // A null activity or callback returns without any reply.
        if (activity == null || callBackFunction == null) return;
        LogUtils.logDefault("--------------2");
        if (UserUtils.isAppLogin(activity)) {
            Map<String, Object> data = new HashMap<>();
            data.put("token", UserUtils.getToken(activity));
            data.put("uid", UserUtils.getUserUid(activity));
            data.put("nick", UserUtils.getUserName(activity));
            data.put("avatar", UserUtils.getUserAvatar(activity));
            respond(callBackFunction, data);
            LogUtils.logDefault("--------------3");
            return;
        }
        LogUtils.logDefault("--------------4");
        if (autoStartLogin) {
            // The callback is stored in a static holder before login starts; no reply is sent from
            // this method.
            PayStatusHolder.callBackFunction = callBackFunction;
            NavigationHelper.startLoginFlowWithoutCallback(activity, false, true, null, true);
        } else {
            Map<String, String> result = new HashMap<>();
            // When no one is logged in and auto-login is off, the reply carries an empty token,
            // e.g. {"token":""}.
            result.put("token", "");
            respond(callBackFunction, result);
        }
    }

    public static void respond(CallBackFunction callBackFunction, Object o) {
        // A null payload sends nothing, so the page gets no reply.
        if (callBackFunction == null || o == null) return;
        callBackFunction.onCallBack(GsonUtil.toJson(o));
    }
}
