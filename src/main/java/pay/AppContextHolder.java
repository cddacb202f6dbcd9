package pay;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import art.ailysee.android.app.AppApplication;

/**
 * 页面管理器
 * Keeps the stack of live activities. AppApplication's lifecycle callbacks add each activity when
 * it is created and remove it when it is destroyed, so the last entry is the top activity.
 */
public class AppContextHolder {
    /**
     * getStatus values: the app is running, or exitApp has been called and the activities are
     * finishing.
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_EXITING = 1;

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private final List<Activity> activityStack = new ArrayList<>();
    private int status = STATUS_RUNNING;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
            status = STATUS_RUNNING;
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public synchronized Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * The top activity when one is alive, so dialogs and pickers can use it; otherwise the
     * application context.
     */
    public Context getContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : AppApplication.getStaticContext();
    }

    /**
     * Finishes every live activity of the given class. The list is copied first because finish
     * leads to removeActivity.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用: finishes every live activity, the caller's last. The process is left to the
     * system, so nothing is killed here.
     */
    public synchronized void exitApp(Activity activity) {
        status = STATUS_EXITING;
        for (Activity item : new ArrayList<>(activityStack)) {
            if (item != activity && !item.isFinishing()) {
                item.finish();
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * STATUS_EXITING from exitApp until the next activity is created, otherwise STATUS_RUNNING.
     */
    public int getStatus() {
        return status;
    }
}
