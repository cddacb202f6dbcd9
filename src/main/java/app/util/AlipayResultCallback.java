/*
 * Receives the Alipay payment outcome from AlipayHelper and finishes the order flow. Each outcome
 * first goes to the caller's callback held by the owning AlipayOrderCallback, if that callback is
 * set. It then opens the order pay status page, built from the commodity name and the
 * purchase_order_id in the order reply kept in bean.
 */
package app.util;

import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.result.PayInit;

import callback.SimpleCallback;

public class AlipayResultCallback implements SimpleCallback {
    /**
     * Raw type, so data must be cast to PayInit when read; it is the reply whose data was checked
     * non-null before payment began.
     */
    public final BaseResultBean bean;
    public final AlipayOrderCallback orderCallback;

    public AlipayResultCallback(AlipayOrderCallback alipayOrderCallback, BaseResultBean baseResultBean) {
        this.orderCallback = alipayOrderCallback;
        this.bean = baseResultBean;
    }

    @Override
    public void onFailure(Object obj) {
        SimpleCallback simpleCallback = this.orderCallback.callback;
        if (simpleCallback != null) {
            simpleCallback.onFailure(null);
        }
        AlipayOrderCallback alipayOrderCallback = this.orderCallback;
        NavigationHelper.openOrderPayStatus(alipayOrderCallback.activity, new OrderPayStatusParam(true, alipayOrderCallback.commodity.name, ((PayInit) this.bean.data).purchase_order_id));
    }

    @Override
    public void onSuccess(Object obj) {
        SimpleCallback simpleCallback = this.orderCallback.callback;
        if (simpleCallback != null) {
            simpleCallback.onSuccess(null);
        }
        AlipayOrderCallback alipayOrderCallback = this.orderCallback;
        NavigationHelper.openOrderPayStatus(alipayOrderCallback.activity, new OrderPayStatusParam(true, alipayOrderCallback.commodity.name, ((PayInit) this.bean.data).purchase_order_id));
    }
}
