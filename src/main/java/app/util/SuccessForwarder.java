/*
 * Same role as ErrorForwarder: both methods re-check the shared counts of their CountingListener
 * and notify its caller's listener from those counts alone.
 */
package app.util;

import callback.SimpleCallback;

public class SuccessForwarder implements SimpleCallback {
    public SuccessForwarder(CountingListener outer) {
        this.outer = outer;
    }

    public final CountingListener outer;

    @Override
    public void onSuccess(Object result) {
        AiCreationHelper.checkResultCountsAndNotify(this.outer.bean, this.outer.list, this.outer.listener);
    }

    @Override
    public void onFailure(Object error) {
        AiCreationHelper.checkResultCountsAndNotify(this.outer.bean, this.outer.list, this.outer.listener);


    }
}
