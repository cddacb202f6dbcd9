package pay;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import art.ailysee.android.bean.other.DouYinShareInfo;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.result.RoleRoleAll;
import callback.SimpleCallback;

/**
 * Process-wide state shared between screens, plus the input limits of a few edit fields. The
 * values live only as long as the process.
 */
public class PayStatusHolder {
    /**
     * 萌宠名字只能输入中文、字母和数字
     */
    public static final String NAME_PATTERN = "[\\u4e00-\\u9fa5a-zA-Z0-9]+";
    /**
     * 邀请码只能输入字母和数字, at most FILTER_LIMIT characters
     */
    public static final String FILTER_PATTERN = "[a-zA-Z0-9]+";
    public static final int FILTER_LIMIT = 8;
    /**
     * AI创作描述的最大长度
     */
    public static final int MAX_INPUT_LENGTH = 500;

    /**
     * Status page of the order being paid with WeChat. It is stored before payment starts and
     * read when the pay result arrives as EventBus type 18 (paid) or 19 (not paid); screens clear
     * it before a new order.
     */
    public static OrderPayStatusParam orderPayStatusParam;

    /**
     * The last role of the signed-in user, or null until it is loaded or after logout.
     */
    public static RoleRoleAll.RoleListDTO currentRole;

    /**
     * Douyin share info from the splash; null until it has loaded.
     */
    public static DouYinShareInfo douYinShareInfo;

    /**
     * The last share poster as a data: URI (base64 PNG).
     */
    public static String pendingShareImage;

    /**
     * Set by startLoginFlow and used once the login succeeds: with createOrder the waiting web
     * page's JS callback is answered, otherwise targetIntent is started. loginCallback is called
     * either way.
     */
    public static boolean createOrder;
    public static Intent targetIntent;
    public static SimpleCallback loginCallback;
    public static CallBackFunction callBackFunction;
}
