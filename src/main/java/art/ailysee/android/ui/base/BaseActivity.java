/*
 * Base for view-binding activities. onCreate records the class names, applies the status-bar
 * colour, registers with EventBus, inflates the binding class given as the generic argument by
 * reflection and sets it as content, creates the loading dialog, stamps the start time, wires the
 * shared title bar and then calls the subclass's init(). Subclasses tune this through public flags
 * read during onCreate and through overridable hooks that the title bar and lifecycle call. Touch
 * dispatch adds hiding the keyboard on taps outside the focused input and dropping down events
 * that ViewHelper reports as throttled.
 */
package art.ailysee.android.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.widget.BaseTitleBar;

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
import app.util.ScreenUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.util.UserActions;
import util.UserUtils;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements BaseInitializer {

    /**
     * Assigned by reflection in onCreate and cleared in onDestroy; stays null if the binding class
     * has no public static inflate(LayoutInflater) or the call throws.
     */
    public T binding;
    // 上下文对象
    public BaseActivity currentActivity = null;
    // 自定义标题栏
    public BaseTitleBar titleBar;
    /**
     * Filled by initTitleBar from the shared title bar; null, like the other title views, when the
     * layout has no view with id base_title_bar.
     */
    public ImageView imvLeftBack;
    public ImageView imvShare, imvCollect;
    public TextView tvTitle, tvRightText;
    // 显示加载提示款
    public LoadingDialog loadingDialog;
    // 状态栏颜色资源
    public int statusBarColor;
    public boolean statusBarDark = true;
    // 记录界面可见性
    public boolean resumed = true;
    public boolean idle = true;
    // 触摸时是否隐藏键盘
    public boolean hideKeyboardOnTouch = true;
    // 设置状态显示
    public boolean noStatusBar = false;
    // 给View增加状态栏边距
    public boolean fitsSystemWindows = true;
    // 包名=+类名
    public String className;
    // 类名
    public String simpleClassName;
    // 开始加载的时间
    public String startTime;
    // 界面参数集合
    public List<StringKeyValueBean> keyValueList = new ArrayList<>();
    // 请求计数
    public int requestCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        className = getClass().getName();
        simpleClassName = getClass().getSimpleName();
        logWithTag(className, "classSimpleName open= " + simpleClassName);

        // 设置状态栏颜色
        if (statusBarColor == 0) {
            // Resource ids are never 0, so 0 means no colour was chosen; a subclass field
            // initializer runs before onCreate, so a colour set there is already in place here.
            statusBarColor = R.color.color_statusbar_bg;
        }

        // 沉浸式逻辑
        if (!noStatusBar) {
            // Both status-bar calls are skipped when noStatusBar is true, leaving the window's
            // status bar as the theme sets it.
            StatusBarUtils.applyStatusBarMode(this, statusBarColor);
            StatusBarUtils.setLightStatusBar(this);
        }

        // Registration below is undone in onDestroy; EventBus accepts this subscriber because
        // onMoonEvent carries @Subscribe.
        currentActivity = this;
        // 只有注册了，才会收到msg
        EventBus.getDefault().register(this);

        // 将T中相应的Layout解析出来
        Type superClass = getClass().getGenericSuperclass();
        // This branch runs only when the direct superclass is BaseActivity parameterized with a
        // binding class; a subclass whose parent is not parameterized sees a plain Class, so no
        // binding is inflated and no content view is set.
        if (superClass instanceof ParameterizedType) { // 基类增加了泛型
            Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            try {
                // getMethod finds the public static inflate(LayoutInflater) that view binding
                // generates, and invoke takes a null receiver because the method is static.
                Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class);
                binding = (T) inflateMethod.invoke(null, getLayoutInflater());
                setContentView(binding.getRoot());

                // Must follow setContentView, because it reads the first child of
                // android.R.id.content, which is the binding root just set.
                applyFitsSystemWindows(fitsSystemWindows);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // The failure is only printed; onCreate goes on with binding null and no content
                // view.
                e.printStackTrace();
            }
        }

        // 初始加载提示界面
        loadingDialog = new LoadingDialog(this);
        // Also zeroes requestCount, so each created activity starts counting from 0.
        resetStartTime();

        // The title bar lookup needs the content view set; init() comes last so binding,
        // loadingDialog and title views are ready for it. Called through the interface: on a JVM
        // host a plain call resolves to FragmentActivity's private init() first.
        initTitleBar();
        ((BaseInitializer) this).init();
    }

    @Override
    public void onDestroy() {
        // dismissLoading dereferences loadingDialog, which onCreate creates before init runs.
        dismissLoading();
        super.onDestroy();
        // The check skips unregister when this instance is not held by the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancel();
        // Any access to binding after onDestroy sees null.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is true from construction until the first pause, then follows onPause and
        // onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The hook runs on every resume, including the first one after onCreate.
        onPageResumed();
    }

    /**
     * Returns true when isNetworkConnected passes; otherwise starts the login flow through
     * NavigationHelper and returns false so the caller can stop.
     */
    public boolean ensureNetwork() {
        if (!isNetworkConnected()) {
            NavigationHelper.startLoginFlowWithoutCallback(this, false,
                    true, null, true);
            return false;
        }
        return true;
    }

    /**
     * Keeps the framework title and the bar's text view in step; before initTitleBar finds tvTitle
     * only the framework title changes, and initTitleBar later copies it onto the bar.
     */
    @Override
    public void setTitle(int resourceId) {
        super.setTitle(resourceId);
        if (tvTitle != null) {
            tvTitle.setText(resourceId);
        }
    }

    @Override
    public void setTitle(CharSequence title1) {
        super.setTitle(title1);
        if (tvTitle != null) {
            tvTitle.setText(title1);
        }
    }

    /*** 设置内容根布局是否适配系统窗口 ***/
    private void applyFitsSystemWindows(boolean fitsSystemWindows) {
        // android.R.id.content is the frame setContentView fills, so child 0 is the binding root;
        // with no frame or no child the call does nothing.
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null) {
            View rootView = content.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    public void initTitleBar() {
        titleBar = findViewById(R.id.base_title_bar);
        // Without a base_title_bar view every title field stays null and no click listeners are
        // set.
        if (titleBar == null) return;
        imvLeftBack = titleBar.getImvLeftBack();
        tvTitle = titleBar.getTvTitle();
        imvShare = titleBar.getImvShare();
        imvCollect = titleBar.getImvCollect();
        tvRightText = titleBar.getTvRightText();
        // getTitle returns any title already set or the activity's label, and the bar receives it
        // only when it is non-empty.
        if (!TextUtils.isEmpty(getTitle())) {
            titleBar.setTitle(getTitle());
        }
        // Each listener drops its View argument and calls an overridable hook: back to
        // onBackClick, web close to onClose, collect to onCollect, share to onShare, right text to
        // onRightText.
        titleBar.setLayLeftBackClickListener(this::onLeftBackClick);
        titleBar.setImvWebCloseClickListener(this::onWebCloseClick);
        titleBar.setImvCollectClickListener(this::onCollectClick);
        titleBar.setImvShareClickListener(this::onShareClick);
        titleBar.setTvRightTextClickListener(this::onRightTextClick);
    }

    private void onLeftBackClick(View view) {
        onBackClick();
    }

    private void onWebCloseClick(View view) {
        onClose();
    }

    private void onCollectClick(View view) {
        onCollect();
    }

    private void onShareClick(View view) {
        onShare();
    }

    private void onRightTextClick(View view) {
        onRightText();
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * onCollect, onShare and onRightText do nothing until a subclass overrides them.
     */
    public void onCollect() {
    }

    public void onShare() {
    }

    public void onClose() {
        finish();
    }

    public void onRightText() {
    }

    /**
     * 检查登录状态
     */
    public boolean isNetworkConnected() {
        // The result is the login state from UserUtils.isAppLogin, which ensureNetwork uses as its
        // gate.
        return UserUtils.isAppLogin(this);
    }

    /**
     * 结果代码异常
     *
     * @param result 结果代码
     */
    public void handleResult(BaseResultBean result) {
        // Shorthand that always passes flag true.
        handleResultWithFlag(result, true);
    }

    public void handleResultWithFlag(BaseResultBean result, boolean flag) {
        UserActions.handleResultError(this, result, flag);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ScreenUtil.createScaledContext(base, 1f));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity, including those in setNavigationBarColor,
        // goes through ScreenUtil.scaleResources with the same factor 1f used for the base
        // context.
        return ScreenUtil.scaleResources(this, super.getResources(), 1f);
    }

    /**
     * 设置导航栏颜色
     */
    public void setNavigationBarColor(@ColorRes int color) {
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(color));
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
     * 获取当前页的开始时间
     */
    public void resetStartTime() {
        requestCount = 0;
        // Zeroes requestCount and stores the current time as text in the pattern year-month-day, a
        // literal T, then hour:minute:second.
        startTime = DateUtils.formatTimestamp("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis());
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
        // A bad resource id makes getString throw Resources.NotFoundException, which is printed
        // instead of propagating.
        try {
            loadingDialog.show(getString(resource));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字Toast消息提示
     */
    public void toast(@StringRes int message) {
        try {
            ToastUtils.show(this, getString(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字Toast消息提示
     */
    public void toastMessage(String message) {
        try {
            ToastUtils.show(this, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextView计算非空使用
     */
    public boolean toastIfEmpty(TextView tvText, int resId) {
        // Toasts and returns true only for a non-null view with empty text; a null view returns
        // false without a toast.
        if (tvText != null && TextUtils.isEmpty(tvText.getText())) {
            toast(resId);
            return true;
        }
        return false;
    }

    /**
     * TextView获取字符串
     */
    public String getTextString(TextView tvText) {
        // Returns null for a null view, so callers must check before using the string.
        if (tvText != null) {
            return tvText.getText().toString();
        }
        return null;
    }

    /**
     * 获取当前颜色
     */
    public int getColorValue(int colorValue) {
        return ViewHelper.getColorSafe(this, colorValue);
    }

    /**
     * 成功关闭加载对话框
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Subclasses that override this receive every MessageEvent posted on the default bus,
        // delivered on the main thread.
        if (messageEvent != null) {
            logWithTag(this.getClass().getName(), "onMoonEvent--messageEvent.businessType = " + messageEvent.businessType);
        }
    }

    /**
     * 页面显示后方法
     */
    public void onPageResumed() {
    }

    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard(IBinder token) {
        // A null token is ignored; HIDE_NOT_ALWAYS leaves a keyboard that was opened with
        // SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白处关闭键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hideKeyboardOnTouch) {
                View v = getCurrentFocus();
                // isTouchOutsideEditText returns false for a null or non-EditText focus, so v is
                // only dereferenced when it is an EditText.
                if (isTouchOutsideEditText(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
            // 拦截快速重复点击
            if (ViewHelper.isThrottled(0.3)) {
                // When ViewHelper.isThrottled(0.3) reports true the down event is consumed here
                // and no view sees it, though the keyboard check above has already run; later
                // events of the same gesture still reach super.
                logWithTag(simpleClassName, "dispatchTouchEvent ---> isFastDoubleClick");
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断触摸点是否在当前获得焦点的输入框之外
    public final boolean isTouchOutsideEditText(View mCurrentFocus, MotionEvent ev) {
        if (mCurrentFocus instanceof EditText) {
            int[] location = new int[]{0, 0};
            mCurrentFocus.getLocationInWindow(location);
            // Example: an input at window position (100, 200) sized 300 by 80 gives right 400 and
            // bottom 280.
            int left = location[0], top = location[1], bottom = top + mCurrentFocus.getHeight(), right = left + mCurrentFocus.getWidth();
            // Strict comparisons count the edges as outside: with the bounds above a touch at (50,
            // 250) or exactly at x 100 returns true, while (150, 250) returns false.
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }
}
