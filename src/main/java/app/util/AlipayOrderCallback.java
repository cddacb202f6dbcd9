/*
 * Handles the server's reply to an Alipay VIP order request. It hides the loading indicator, and
 * on a successful reply with data it gives the order string to AlipayHelper; the payment outcome
 * comes back through AlipayResultCallback. The activity, caller callback and commodity are public
 * fields because AlipayResultCallback reads them after payment. Most failed replies and all
 * transport errors are reported as failure to the caller's optional callback.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.PayInit;
import art.ailysee.android.bean.result.VipCommodityList;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.helper.AlipayHelper;

import callback.SimpleCallback;

import api2.ApiCallback;

public class AlipayOrderCallback extends ApiCallback.ResultCallback<BaseResultBean<PayInit>> {
    public final BaseActivity activity;
    public final SimpleCallback callback;
    public final VipCommodityList commodity;

    @Override
    public void onResult(BaseResultBean<PayInit> baseResultBean) {
        this.activity.dismissLoading();
        if (baseResultBean.isSuccess()) {
            if (baseResultBean.data != null) {
                AlipayHelper alipayHelper = new AlipayHelper(this.activity);
                // Set before pay. The bean is kept so purchase_order_id can be read after
                // payment.
                alipayHelper.setCallback(new AlipayResultCallback(this, baseResultBean));
                // An empty order_str ends the flow without a message: no payment starts and the
                // caller's callback is never called.
                if (!TextUtils.isEmpty(baseResultBean.data.order_str)) {
                    alipayHelper.pay(baseResultBean.data.order_str);
                    return;
                }
                return;
            }
            return;
        }
        // For codes 401 and 50002 the caller's failure callback is skipped, but handleResult below
        // still runs for every failed reply.
        if (baseResultBean.code != 401 && baseResultBean.code != 50002) {
            SimpleCallback simpleCallback = this.callback;
            if (simpleCallback != null) {
                simpleCallback.onFailure(null);
            }
        }
        this.activity.handleResult(baseResultBean);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.activity.dismissLoading();
        SimpleCallback simpleCallback = this.callback;
        if (simpleCallback != null) {
            simpleCallback.onFailure(null);
        }
    }

    /**
     * context goes to the base callback; payVipCommodity passes the same activity as both context
     * and baseActivity.
     */
    public AlipayOrderCallback(Context context, BaseActivity baseActivity, SimpleCallback simpleCallback, VipCommodityList vipCommodityList) {
        super(context);
        this.activity = baseActivity;
        this.callback = simpleCallback;
        this.commodity = vipCommodityList;
    }
}
