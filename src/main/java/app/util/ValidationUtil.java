/*
 * Input checks for text views and strings: emptiness after trimming, with a ToastUtils message
 * when a required field is blank, plus character filtering and trimmed-text helpers.
 */
package app.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * @desc 数据验证
 */
public final class ValidationUtil {

    /**
     * 确定不为空
     *
     * @param editText          文本输入控件
     * @param emptyResToastInfo 资源ID
     * @return true:可输入不为空 false：输入内容不存在
     */
    public static boolean checkNotEmpty(final TextView editText, @StringRes int emptyResToastInfo) {
        // Whitespace-only input counts as empty; editText must not be null, unlike in isEmptyText.
        String editString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(editString)) {
            return true;
        }
        // The resource message is shown only when the check fails.
        ToastUtils.showResource(editText.getContext(), emptyResToastInfo);
        return false;
    }

    public static boolean checkNotEmpty(final TextView editText, String emptyResToastInfo) {
        String editString = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(editString)) {
            return true;
        }
        ToastUtils.show(editText.getContext(), emptyResToastInfo);
        return false;
    }

    /**
     * 检查TextView是否为空
     *
     * @param textView 检测的View
     * @return true 为空 false 不为空
     */
    public static boolean isEmptyText(EditText textView) {
        // A null view counts as empty, so callers need no separate null check.
        if (textView == null) {
            return true;
        }
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }


    /**
     * 检查TextView是否为空
     *
     * @param textView 检测的View
     * @return true 为空 false 不为空
     */
    public static boolean isEmptyView(TextView textView) {
        if (textView == null) {
            return true;
        }
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }


    /**
     * 去除字母和数字以外的所有字符
     */
    public static String removeNonAlphanumeric(String content) throws PatternSyntaxException {
        String regex = "[^a-zA-Z0-9]";//只保留字母和数字
        Pattern p = Pattern.compile(regex);
        // Example: " a-b_9 " becomes "ab9", since spaces are removed along with other
        // non-alphanumerics and trim has nothing left to remove.
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }

    public static int getLength(String content) {
        // Counts UTF-16 units, so a character outside the basic plane counts as 2; null throws.
        return content.length();
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isBlank(String str) {
        // Null and whitespace-only strings are both blank; e.g. "  " gives true.
        return (str == null || str.trim().length() == 0);
    }


}
