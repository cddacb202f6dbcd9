/*
 * Per-item callback in a batch delete. Each result, whatever argument it carries, adds one success
 * or error to the shared ResultCountBean through AiCreationHelper, which calls a forwarder once
 * the batch is decided. The fields are public so those forwarders can read them.
 */
package app.util;

import art.ailysee.android.bean.other.ResultCountBean;

import callback.SimpleCallback;

import java.util.List;

public class CountingListener implements SimpleCallback {
    public final ResultCountBean bean;
    public final List list;
    public final SimpleCallback listener;

    public CountingListener(ResultCountBean bean, List list, SimpleCallback listener) {
        this.bean = bean;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onFailure(Object error) {
        AiCreationHelper.updateResultCountsAndNotify(this.bean, false, this.list, new ErrorForwarder(this));
    }

    @Override
    public void onSuccess(Object result) {
        AiCreationHelper.updateResultCountsAndNotify(this.bean, true, this.list, new SuccessForwarder(this));
    }
}
