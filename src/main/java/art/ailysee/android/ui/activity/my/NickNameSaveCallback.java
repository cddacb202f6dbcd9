/*
 * Handles the nickname update reply: on success it shows a toast and closes NickNameActivity, and
 * otherwise it passes the result to handleResult.
 */
package art.ailysee.android.ui.activity.my;

import android.content.Context;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;

import api2.ApiCallback;

public class NickNameSaveCallback extends ApiCallback.ResultCallback<BaseResultBean> {

    public final NickNameActivity activity;

    public NickNameSaveCallback(NickNameActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResultBean baseResultBean) {
        if (baseResultBean.isSuccess()) {
            activity.currentActivity.toast(R.string.str_set_s);
            activity.finish();
        } else {
            activity.currentActivity.handleResult(baseResultBean);
        }
    }
}
