/*
 * Shows the outcome of an order payment. The payment parameters arrive as a serializable intent
 * extra, and each time the screen resumes the order is fetched by id and the icon, text and
 * buttons switch between a success and a failure layout. parseIntent must run before
 * loadOrderStatus, because the request reads payParam.orderId and the rendering reads
 * payParam.buyVip and vipTitle. onNewIntent replaces payParam, and the following onResume reloads
 * with it. Button clicks either close the screen or navigate onward.
 */
package art.ailysee.android.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import api2.ApiCallback;
import api2.ApiClient;

import app.util.NavigationHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.result.ResultOrder;
import art.ailysee.android.databinding.ActivityOrderPayStatusBinding;
import art.ailysee.android.enums.MainTabPageIndexEnum;
import art.ailysee.android.enums.OrderStatusEnum;
import art.ailysee.android.ui.base.BaseActivity;

public class OrderPayStatusActivity extends BaseActivity<ActivityOrderPayStatusBinding> implements View.OnClickListener {

    /**
     * Assigned only from the intent extra, so it stays null if no intent ever carried that extra.
     */
    public OrderPayStatusParam payParam;
    /**
     * Holds the latest order returned by the server and is replaced on each successful load that
     * has non-null data.
     */
    public ResultOrder order;

    @Override
    public void init() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);
        // With a transparent status bar the content draws beneath it, so the title bar's top
        // margin is set to the status bar height to push it down.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.baseTitleBar.getLayoutParams();
        lp.topMargin = ScreenUtil.getStatusBarHeight(currentActivity);

        parseIntent(getIntent());

        binding.tvToPay.setOnClickListener(this);
        binding.tvClose.setOnClickListener(this);
        binding.tvFreeExtension.setOnClickListener(this);
        binding.tvGoCreation.setOnClickListener(this);
        binding.tvPayCompleted.setOnClickListener(this);
    }

    /**
     * A null intent, or one without the extra, leaves the previous payParam in place.
     */
    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 解析参数
        if (intent.hasExtra("intent_extra_data_pay")) {
            payParam = (OrderPayStatusParam) intent.getSerializableExtra("intent_extra_data_pay");
        }
    }

    public void loadOrderStatus() {
        // The loading indicator is shown only while statusBarDark is true, and clearing it means
        // later reloads in this activity skip the indicator.
        if (statusBarDark) {
            statusBarDark = false;
            showLoading();
        }
        ApiClient.getOrderResult(payParam.orderId, new ApiCallback.ResultCallback<BaseResultBean<ResultOrder>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<ResultOrder> result) {
                dismissLoading();
                if (result.isSuccess()) {
                    // A successful response with no data leaves the screen as it was, apart from
                    // the dismissed loader.
                    if (result.data == null) return;
                    order = result.data;

                    // Success is judged by the status string ending with the pay-success status
                    // value, not by equality.
                    boolean paySuccessChecked = order.status.endsWith(OrderStatusEnum.PAY_SUCCESS.getStatus());

                    binding.imvPayStatus.setImageResource(paySuccessChecked ? R.drawable.ic_pay_success : R.drawable.ic_pay_fail);
                    binding.tvPayStatus.setText(paySuccessChecked ? R.string.str_ops_pay_succ : R.string.str_ops_pay_fail);

                    // On success, the text names payParam.vipTitle in a VIP or non-VIP format
                    // chosen by buyVip. On failure, the server message fills the reason format,
                    // and an empty message leaves the reason text unchanged.
                    if (paySuccessChecked || !TextUtils.isEmpty(order.message)) {
                        binding.tvPayFailReason.setText(String.format(getString(paySuccessChecked ? (payParam.buyVip ? R.string.str_ops_pay_succ_f : R.string.str_rdu_pay_succ_f) : R.string.str_ops_pay_fail_reason), paySuccessChecked ? payParam.vipTitle : order.message));
                    }

                    // VIP purchases show the invitation and creation buttons after success, while
                    // other purchases show a single completion button. All of these are hidden on
                    // failure.
                    if (payParam.buyVip) {
                        binding.tvFreeExtension.setVisibility(paySuccessChecked ? View.VISIBLE : View.GONE);
                        binding.tvGoCreation.setVisibility(paySuccessChecked ? View.VISIBLE : View.GONE);
                    } else {
                        binding.tvPayCompleted.setVisibility(paySuccessChecked ? View.VISIBLE : View.GONE);
                    }

                    binding.tvToPay.setVisibility(paySuccessChecked ? View.GONE : View.VISIBLE);
                    binding.tvClose.setVisibility(paySuccessChecked ? View.GONE : View.VISIBLE);

                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base callback's error handling before hiding the loader.
                super.onError(e);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
            case R.id.tv_pay_completed:
            // The pay button only closes this screen, like close and completed.
            case R.id.tv_to_pay:
                finish();
                break;
            case R.id.tv_free_extension:
                NavigationHelper.openMyInvitation(currentActivity);
                finish();
                break;
            // Unlike the other buttons, this one opens the home tab without finishing this
            // activity.
            case R.id.tv_go_creation:
                NavigationHelper.openMainTab(currentActivity, MainTabPageIndexEnum.HOME.getIndex());
                break;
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status is fetched again whenever the screen comes back to
        // the foreground.
        loadOrderStatus();
    }
}
