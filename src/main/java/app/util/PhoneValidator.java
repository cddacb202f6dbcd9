package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneValidator {
    /**
     * Mainland China mobile numbers: 11 digits, starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
