package art.ailysee.android.utils.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.PayInitWx;

/**
 * 微信支付. The WeChat result reaches the screens as EventBus type 18 (paid) or 19 (not paid),
 * and they open the status of the order stored in PayStatusHolder. Billing is a stand-in in this
 * build, so no order is ever paid: pay posts type 19.
 */
public class WxPayHelper {
    private final Activity activity;

    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param order the WeChat prepay order from the server
     */
    public void pay(PayInitWx order) {
        if (order == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Posted after pay returns, as the payment result would be.
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new MessageEvent(19)));
    }
}
