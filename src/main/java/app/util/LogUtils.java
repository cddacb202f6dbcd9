/*
 * Logs at error level through android.util.Log behind a global on/off switch, and splits long
 * messages into numbered 1000-character pieces.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    /**
     * Process-wide switch read by every logMessage call; setEnabled changes it for all callers.
     */
    public static boolean enabled = true;

    public static void logDefault(String msg) {
        logMessage("devlog", msg);
    }

    //支持输出超过单条日志长度上限的内容
    public static void logMessage(String tag, String msg) {
        int logMaxLength = 1000;

        if (enabled) {
            // TextUtils.isEmpty is also true for null, so a null message logs the placeholder
            // text.
            if (TextUtils.isEmpty(msg)) {
                Log.e(tag, "msg is empty");
                return;
            }
            int strLength = msg.length();
            int start = 0;
            int end = logMaxLength;
            //能分割的份数
            int factor = strLength / logMaxLength;
            // A 2500-character message has factor 2: characters 0 to 999 go under "tag-> 0", 1000
            // to 1999 under "tag-> 1", and the remaining 500 under "tag-> 2".
            if (strLength > logMaxLength) {
                //打印前面能分割的log
                for (int i = 0; i < factor; i++) {
                    Log.e(tag + "-> " + i, msg.substring(start, end));
                    start = end;
                    end = end + logMaxLength;
                }
                //打印剩余log
                Log.e(tag + "-> " + factor, msg.substring(logMaxLength * factor, strLength));
            } else {
                Log.e(tag, msg);
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }
}
