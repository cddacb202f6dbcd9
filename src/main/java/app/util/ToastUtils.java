/*
 * Shows centered toasts with a custom layout, replacing any earlier one through the shared static
 * toast field. show cancels the current toast, builds a new one from custom_toast_view and records
 * the time in lastShowTime; the resource variants look up the string and go through show. Every
 * entry point is synchronized on the class, so concurrent calls do not interleave on the shared
 * field.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import art.ailysee.android.R;

public class ToastUtils {

    public static final String TAG = "ToastUtil";
    public static final int LONG_DELAY_MS = 3500;
    /**
     * Durations in milliseconds; show compares SHORT_DELAY_MS against the time since lastShowTime.
     */
    public static final int SHORT_DELAY_MS = 2000;
    public static Toast toast;
    public static long lastShowTime;

    /**
     * 取消
     */
    public synchronized static void cancel() {
        if (null != toast) {
            toast.cancel();
        }
        // Clearing the field after cancel makes the next show build a fresh Toast.
        toast = null;
    }

    /**
     * 显示字符串资源对应的 toast
     */
    public synchronized static void showResource(Context context, @StringRes int resId) {
        if (null != context) {
            String text = context.getResources().getString(resId);
            show(context, text);
        }
    }

    public synchronized static void showToast(Context context, @StringRes int resId) {
        showResource(context, resId);
    }

    /**
     * 显示自定义样式的 toast
     */
    public synchronized static void show(Context context, String msg) {
        cancel();
        // A null context or empty message returns after the cancel, so such a call still dismisses
        // the current toast.
        if (null == context || TextUtils.isEmpty(msg)) {
            return;
        }
        if (null == toast) {
            toast = new Toast(context);
            // Inflated with a null parent, so layout params on the layout's root view are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_view, null);
            TextView textView = view.findViewById(R.id.custom_toast_tv);
            textView.setText(msg);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            TextView textView = toast.getView().findViewById(R.id.custom_toast_tv);
            if (System.currentTimeMillis() - lastShowTime > SHORT_DELAY_MS) {
                textView.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                lastShowTime = System.currentTimeMillis();
            } else {
                //直接改变Toast的提示文本
                textView.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                lastShowTime = System.currentTimeMillis();
            }
        }
    }
}
