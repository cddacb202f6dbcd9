// Plain stand-in for the unserved Douyin open SDK: Douyin is not installed here, so the api it makes never shares.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    public static void init(DouYinOpenConfig config) {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new StandInApi();
    }

    private static final class StandInApi implements DouYinOpenApi {

        @Override
        public boolean isAppInstalled() {
            return false;
        }

        @Override
        public boolean share(Share.Request request) {
            return false;
        }

        /**
         * No intent carries a Douyin result here, so every one is handed back as unreadable.
         */
        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            if (eventHandler != null) {
                eventHandler.onErrorIntent(intent);
            }
            return false;
        }
    }
}
