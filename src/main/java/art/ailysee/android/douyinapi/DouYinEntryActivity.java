/*
 * Receives the result intent the Douyin open SDK sends back to the app and parses it through a
 * DouYinOpenApi created in onCreate. The activity closes itself on a response of type 4 or when
 * the intent cannot be parsed.
 */
package art.ailysee.android.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    public DouYinOpenApi handler;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a response of type 4 finishes the activity; any other type leaves it open.
        if (baseResp.getType() == 4) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = DouYinOpenApiFactory.create(this);
        // Passing this routes the parsed result to onReq, onResp or onErrorIntent.
        handler.handleIntent(getIntent(), this);
    }

    @Override
    public void onErrorIntent(@Nullable Intent data) {
        // An intent the SDK cannot parse also ends the activity.
        finish();
    }
}
