/*
 * Base for view-binding fragments. onCreateView inflates the binding class given as the generic
 * argument by reflection, creates the loading dialog, resets the request counter and start time,
 * and calls the subclass's init() before returning the root view. onStart registers with EventBus
 * once per instance, tracked by registered, and onDestroy unregisters and releases the binding.
 * Helpers for toasts, loading, result errors and a login gate forward to shared utilities using
 * the host activity or context.
 */
package art.ailysee.android.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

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
import app.util.DateUtils;
import app.util.LoadingDialog;
import app.util.LogUtils;
import app.util.NavigationHelper;
import app.util.ToastUtils;
import app.util.UserActions;
import util.UserUtils;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements BaseInitializer {

    /**
     * Assigned in onCreateView and cleared in onDestroy; stays null when reflection finds no
     * matching inflate or the call throws.
     */
    public T binding;

    // 生命周期管理
    public boolean registered = false;
    // 显示加载提示款
    public LoadingDialog loadingDialog;
    public boolean cancelOnTouchOutside = true;
    public boolean fitsSystemWindows = true;
    // 开始加载的时间
    public String startTime;
    // 界面参数集合
    public List<StringKeyValueBean> keyValueList = new ArrayList<>();
    // 请求计数
    public int requestCount = 0;

    public String getDataArg() {
        Bundle arguments = getArguments();
        // Returns null when no arguments were set, and "" when arguments exist but hold no "_data"
        // value.
        return arguments != null ? arguments.getString("_data", "") : null;
    }

    /**
     * Replaces any existing arguments with a bundle holding only "_data"; call it before the
     * fragment is added, and chain on the returned instance.
     */
    public BaseFragment withData(String data) {
        Bundle args = new Bundle();
        args.putString("_data", data);
        setArguments(args);
        return this;
    }

    public boolean ensureNetwork() {
        // On failure the login flow starts from the host activity and false is returned so the
        // caller can stop.
        if (!isNetworkConnected()) {
            NavigationHelper.startLoginFlowWithoutCallback(getActivity(), false,
                    true, null, true);
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 将T中相应的Layout解析出来
        Type superClass = getClass().getGenericSuperclass();
        // Requires the direct superclass to be BaseFragment parameterized with a concrete binding
        // class; a deeper subclass without its own parameterization leaves binding null.
        if (superClass instanceof ParameterizedType) { // 基类增加了泛型
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                Method method = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
                // attachToParent is false because the fragment manager adds the returned root to
                // container itself.
                binding = (T) method.invoke(null, inflater, container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        loadingDialog = new LoadingDialog(getContext());
        // Each new view restarts requestCount at 0 and restamps startTime.
        resetStartTime();

        // init runs after binding and loadingDialog exist but before the root is returned to the
        // fragment manager.
        init();
        return binding.getRoot();
    }

    /**
     * 注销页面
     */
    @Override
    public void onDestroy() {
        // dismissLoading uses loadingDialog, which is created in onCreateView.
        dismissLoading();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancel();
        registered = false;
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; the flag keeps EventBus from seeing a
        // second register for the same instance.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    /**
     * 获取当前页的开始时间
     */
    public void resetStartTime() {
        requestCount = 0;
        // Stores the current time as text in the pattern year-month-day, a literal T, then
        // hour:minute:second.
        startTime = DateUtils.formatTimestamp("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * TextView计算非空使用
     */
    public boolean toastIfEmpty(TextView tvText, int resId) {
        // Toasts and returns true only for a non-null view with empty text; a null view returns
        // false.
        if (tvText != null && TextUtils.isEmpty(tvText.getText())) {
            toast(resId);
            return true;
        }
        return false;
    }

    public String getTextString(TextView tvText) {
        if (tvText != null) {
            return tvText.getText().toString();
        }
        return null;
    }

    public int getColorValue(int colorValue) {
        return ViewHelper.getColorSafe(getContext(), colorValue);
    }

    /**
     * 检查登录状态
     */
    public boolean isNetworkConnected() {
        // The result is the login state from UserUtils.isAppLogin, used by ensureNetwork as its
        // gate.
        return UserUtils.isAppLogin(getContext());
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Logs the subscriber class only; subclasses override it to act on events posted to the
        // default bus.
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
        // The host activity is passed as context, with flag forwarded unchanged; handleResult
        // always passes true.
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
     * 带文字资源的加载
     */
    public void showLoadingRes(@StringRes int resource) {
        try {
            // A bad resource id makes getString throw, and the exception is printed instead of
            // propagating.
            loadingDialog.show(getString(resource));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void toast(@StringRes int message) {
        try {
            // Exceptions from the lookup or the toast, such as a missing string, are caught and
            // printed.
            ToastUtils.show(getActivity(), getString(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字Toast消息提示
     */
    public void toastMessage(String message) {
        try {
            ToastUtils.show(getActivity(), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
