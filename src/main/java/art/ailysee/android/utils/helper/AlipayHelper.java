package art.ailysee.android.utils.helper;

import android.app.Activity;

import callback.SimpleCallback;

/**
 * 支付宝支付. This build links no Alipay SDK and billing is a stand-in, so no order is ever paid:
 * pay reports the not-paid outcome (onFailure) to the callback, and the caller then shows the
 * order's real status from the server.
 */
public class AlipayHelper {
    private final Activity activity;
    private SimpleCallback callback;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    /**
     * @param orderStr the signed order string from the server
     */
    public void pay(String orderStr) {
        if (callback == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Delivered after pay returns, as the payment result would be.
        activity.runOnUiThread(() -> callback.onFailure(null));
    }
}
