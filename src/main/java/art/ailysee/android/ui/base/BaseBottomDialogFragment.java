/*
 * Base for bottom-anchored dialog fragments built on view binding. onCreateDialog makes a
 * titleless themed dialog, onCreateView inflates the binding class given as the generic argument
 * by reflection, creates the loading dialog and calls init() before returning the root, and
 * onStart registers with EventBus and pins the window to the bottom at full width. The registered
 * flag pairs the onStart registration with the unregister in onDestroy. String data goes in
 * through withData and comes back through getDataArg under the same argument key.
 */
package art.ailysee.android.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.StringKeyValueBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.LoadingDialog;
import app.util.LogUtils;
import app.util.NavigationHelper;
import app.util.ToastUtils;
import app.util.UserActions;
import util.UserUtils;

public abstract class BaseBottomDialogFragment<T extends ViewBinding> extends DialogFragment implements BaseInitializer {

    public T binding;
    /**
     * Set by the first onStart and cleared in onDestroy, so repeated starts register only once.
     */
    public boolean registered = false;
    // 显示加载提示款
    public LoadingDialog loadingDialog;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created, for example in
     * a subclass field initializer.
     */
    public boolean cancelOnTouchOutside = true;
    // 界面参数集合
    public List<StringKeyValueBean> keyValueList = new ArrayList<>();
    // 请求计数
    public int requestCount = 0;
    public boolean fitsSystemWindows = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getActivity supplies the context, so the fragment must be attached when the dialog is
        // built.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme_Anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 将T中相应的Layout解析出来
        Type superClass = getClass().getGenericSuperclass();
        // Requires the direct superclass to be BaseBottomDialogFragment parameterized with a
        // concrete binding class; otherwise binding stays null.
        if (superClass instanceof ParameterizedType) { // 基类增加了泛型
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                // The three-argument inflate is passed false for attach, so the root is not added
                // to container and the fragment places the returned view itself.
                Method method = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
                binding = (T) method.invoke(null, inflater, container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        loadingDialog = new LoadingDialog(getContext());
        // init runs before the root is returned, so binding and loadingDialog exist but the view
        // is not yet attached to the window.
        init();
        return binding.getRoot();
    }

    /**
     * 注销页面
     */
    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancel();
        // Clearing the flag keeps it matching the bus state after unregistering.
        registered = false;
        binding = null;
    }

    /**
     * Runs each time the dialog becomes visible; the window is bottom-aligned, full width, and as
     * tall as the display less 50dp, so on a 2000px display where 50dp is 150px the height is
     * 1850px.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The flag stops a second register on later starts, which EventBus would reject for an
        // already registered subscriber.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        //获取 Window
        Window window = getDialog().getWindow();
        //获取 LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        //底部显示
        params.gravity = android.view.Gravity.BOTTOM;
        //宽度填充屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度
        params.height = getResources().getDisplayMetrics().heightPixels - DisplayUtils.dpToPx(getContext(), 50.0F);
        //设置属性
        window.setAttributes(params);
    }

    public String getDataArg() {
        Bundle arguments = getArguments();
        // Returns null when no arguments were set, and "" when arguments exist but hold no "_data"
        // value.
        return arguments != null ? arguments.getString("_data", "") : null;
    }

    /**
     * Replaces any existing arguments with a new bundle holding only "_data", and returns this so
     * it can be chained after construction.
     */
    public BaseBottomDialogFragment withData(String data) {
        Bundle args = new Bundle();
        args.putString("_data", data);
        setArguments(args);
        return this;
    }

    public boolean ensureNetwork() {
        if (!isNetworkConnected()) {
            // The login flow starts from the host activity, so this needs the fragment to be
            // attached.
            NavigationHelper.startLoginFlowWithoutCallback(getActivity(), false,
                    true, null, true);
            return false;
        }
        return true;
    }

    /**
     * TextView计算非空使用
     */
    public boolean toastIfEmpty(TextView tvText, int resId) {
        if (tvText != null && TextUtils.isEmpty(tvText.getText())) {
            // Uses the resource-id toast here, where the activity and plain fragment bases resolve
            // the string first.
            showToastRes(resId);
            return true;
        }
        return false;
    }

    /**
     * TextView获取字符串
     */
    public String getTextString(TextView tvText) {
        if (tvText != null) {
            return tvText.getText().toString();
        }
        return null;
    }

    /**
     * 获取当前颜色
     */
    public int getColorValue(int colorValue) {
        return ViewHelper.getColorSafe(getContext(), colorValue);
    }

    /**
     * 检查登录状态
     */
    public boolean isNetworkConnected() {
        // The result is the login state from UserUtils.isAppLogin for the fragment's context.
        return UserUtils.isAppLogin(getContext());
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Logs the subscriber class only; subclasses override it to act on events.
        logWithTag(this.getClass().getName(), "onMoonEvent--");
    }

    /**
     * 结果代码异常
     *
     * @param result 结果代码
     */
    public void handleResult(BaseResultBean result) {
        handleResultWithFlag(result, true);
    }

    public void handleResultWithFlag(BaseResultBean result, boolean flag) {
        UserActions.handleResultError(getActivity(), result, flag);
    }

    /**
     * 打印信息
     */
    public void logInfo(String msg) {
        LogUtils.logDefault(msg);
    }

    /**
     * 打印信息带Tag标志
     */
    public void logWithTag(String tag, String msg) {
        LogUtils.logMessage(tag, msg);
    }

    /**
     * 不带文字内容的加载
     */
    public void showLoading() {
        showLoadingWithMessage(null);
    }

    /**
     * 带文字内容的加载
     */
    public void showLoadingWithMessage(String message) {
        loadingDialog.show(message);
    }

    /**
     * 成功关闭加载对话框
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 文字Toast消息提示
     */
    public void toast(String message) {
        ToastUtils.show(getActivity(), message);
    }

    /**
     * 文字Toast消息提示
     */
    public void showToastRes(int messageResId) {
        ToastUtils.showResource(getActivity(), messageResId);
    }
}
