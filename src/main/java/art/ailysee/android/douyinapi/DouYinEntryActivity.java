package art.ailysee.android.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import douyinhandler.EventHandler;

import douyinmodel.BaseReq;
import douyinmodel.BaseResp;

import douyinfactory.DouyinApiFactory;

import douyinclient.DouyinShareApi;

/**
 * Has no UI of its own. It hands its launch intent to the share API and closes once a result
 * arrives.
 */
public class DouYinEntryActivity extends Activity implements EventHandler {

    public DouyinShareApi handler;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a response of type 4 finishes the activity. Any other type leaves it open.
        if (baseResp.getType() == 4) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = DouyinApiFactory.create(this);
        // Passing this routes the parsed result to onReq, onResp or onIntent.
        handler.handleIntent(getIntent(), this);
    }

    @Override
    public void onIntent(@Nullable Intent data) {
        finish();
    }
}
