// Plain stand-in for the unserved Douyin open SDK: receives what handleIntent reads from an intent.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    /**
     * The intent held no request or response that could be read.
     */
    void onErrorIntent(Intent intent);
}
