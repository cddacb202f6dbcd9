// Plain stand-in for the unserved Douyin open SDK: the share calls the app makes.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {

    boolean isAppInstalled();

    boolean share(Share.Request request);

    /**
     * Reads a result intent and passes it to eventHandler.
     */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);
}
