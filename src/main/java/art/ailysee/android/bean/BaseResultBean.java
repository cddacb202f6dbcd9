/*
 * Generic wrapper for server responses: a numeric code, a typed data payload, and an error message
 * that may arrive under either of two field names. Code 0 means success, and the other constants
 * name failure codes that callers compare against.
 */
package art.ailysee.android.bean;

import android.text.TextUtils;

public class BaseResultBean<T> {
    private static final int CODE_SUCCESS = 0;
    /**
     * 系统错误
     */
    public static final int CODE_ERR = -10000;
    /**
     * 没有登录
     */
    public static final int CODE_NOT_LOGGED_IN = 401;
    /**
     * 当前处于系统维护中
     */
    public static final int CODE_UNDER_MAINTENANCE = 505;
    public static final int CODE_DOWNLOAD_COMPLETE_APK = 1002;

    /**
     * 账号被禁用
     */
    public static final int CODE_BLOCKED = 50002;
    /**
     * 用户未实名
     */
    public static final int CODE_NO_REAL_NAME_AUTH = 50003;
    /**
     * 存在未支付订单
     */
    public static final int CODE_HAS_UNPAID_ORDER = 50005;
    /**
     * 账户未开通
     */
    public static final int CODE_TRADING_ACCOUNT_NOT_OPENED = 60002;


    public int code;
    public T data;
    private String errorMessage;
    private String error_message;

    public boolean isSuccess(){
        return code == CODE_SUCCESS;
    }

    public int getCodeSuccess(){
        return CODE_SUCCESS;
    }

    /**
     * Prefers error_message and falls back to errorMessage when it is null or empty. For example,
     * error_message "" with errorMessage "busy" gives "busy".
     */
    public String getErrorMessage(){
        return TextUtils.isEmpty(error_message) ? errorMessage : error_message;
    }

}
