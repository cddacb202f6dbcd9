/*
 * Puts InputMethodManager and ClipboardManager calls behind null checks, so a missing view,
 * activity or system service makes each call return quietly instead of crashing. showSoftInput and
 * copyText only forward to showKeyboard and copyWithTitle, copyText supplying a fixed tip.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard show/hide for an EditText, and copying text to the clipboard with a toast.
 */
public class KeyboardUtils {

    /** 弹出软键盘 */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is taken first because the input method serves the view that holds input focus; an
        // EditText that cannot take focus would get no keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may decline, so a visible keyboard is not
            // guaranteed.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    /** 隐藏软键盘 */
    public static void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token identifies whose keyboard to close; flags 0 hides it however it was
            // opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** 复制文字到剪贴板 */
    public static void copyText(Activity activity, String text) {
        copyWithTitle(activity, text, "复制成功");
    }

    /**
     * 复制文字到剪贴板，并以 tip 提示
     */
    public static void copyWithTitle(Activity activity, String text, String tip) {
        if (activity == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is null; the toast appears only after the clipboard service was
            // obtained and the text set.
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtils.show(activity, tip);
        }
    }
}
