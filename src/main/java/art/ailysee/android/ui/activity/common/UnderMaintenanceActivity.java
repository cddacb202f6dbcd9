/*
 * Shows a maintenance notice whose text comes from a string extra, both at start and when a later
 * intent reaches the running instance. The back key is ignored here, and onClick finishes the
 * activity only for the view with id tv_close.
 */
package art.ailysee.android.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityUnderMaintenanceBinding;
import art.ailysee.android.ui.base.BaseActivity;

import app.util.StatusBarUtils;

public class UnderMaintenanceActivity extends BaseActivity<ActivityUnderMaintenanceBinding>
        implements View.OnClickListener {

    public String content;

    public void parseIntent(Intent intent) {
        if (null != intent) {
            // Without the extra, content keeps its previous value, so a later intent with no text
            // leaves the shown notice unchanged.
            if (intent.hasExtra("intent_extra_data")) {
                content = intent.getStringExtra("intent_extra_data");
            }
        }
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_2b2b2b);
        StatusBarUtils.setTransparentStatusBar(this);
        logInfo("initEventAndData");
        parseIntent(getIntent());
        binding.tvTips.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.tv_close){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logInfo("onNewIntent");
        parseIntent(intent);
        // Refreshes the text view with the content from the newly delivered intent.
        binding.tvTips.setText(content);
    }

    @Override
    public void onBackPressed() {
        // 维护期间禁止返回
    }
}
