/*
 * Receives the batch verdict and re-checks its CountingListener's shared counts, so the caller's
 * listener is chosen by those counts, not by which method ran.
 */
package app.util;

import callback.SimpleCallback;

public class ErrorForwarder implements SimpleCallback {


    public final CountingListener outer;

    public ErrorForwarder(CountingListener outer) {
        this.outer = outer;
    }
    @Override
    public void onFailure(Object error) {
        AiCreationHelper.checkResultCountsAndNotify(this.outer.bean, this.outer.list, this.outer.listener);

    }

    @Override
    public void onSuccess(Object result) {
        AiCreationHelper.checkResultCountsAndNotify(this.outer.bean, this.outer.list, this.outer.listener);

    }
}
