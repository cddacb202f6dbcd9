/*
 * Drives the trade password screen. One test requests an SMS code and enters a new six-digit
 * password twice to change it; the other shows that a short or mismatched password is refused on
 * the phone. Success is judged by the toast, the screen closing and the server's log line naming
 * the user's uid. Refusal is judged by the toast, the screen staying open and that line being
 * absent.
 */
package art.ailysee.android.ui.activity.my.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class PwdActivityTest extends JobTestBase {

    @Test
    public void theSmsCodeAndTheNewPasswordTwiceChangeIt() throws Exception {
        signIn("13800080041");
        steps("start PwdActivity", "wait 1000");
        assertEquals("验证码将发送至13800080041", ((TextView) phone.view("@id/tv_phone")).getText().toString());

        // The code is requested by the first tap before it is typed, and both password fields hold
        // the same six digits.
        steps("tap 获取验证码", "wait 1000", "type @id/et_code {sms 13800080041}", "type @id/et_set_pwd 246810",
                "type @id/et_confirm_pwd 246810", "tap @id/tv_submit", "wait 1000");
        assertEquals("保存成功", lastToast());
        // A null top activity means PwdActivity finished after the save.
        assertNull(top());
        assertTrue(serverLogged("trade password changed for uid " + UserUtils.getUserUid(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aShortOrMismatchedPasswordIsRefusedBeforeSending() throws Exception {
        signIn("13800080042");
        steps("start PwdActivity", "wait 1000", "type @id/et_code 123456", "type @id/et_set_pwd 12345",
                "type @id/et_confirm_pwd 12345", "tap @id/tv_submit");
        // Both fields agree here, so this toast comes from the length check alone.
        assertEquals("请输入6位数字密码", lastToast());

        steps("type @id/et_set_pwd 123456", "type @id/et_confirm_pwd 654321", "tap @id/tv_submit", "wait 500");
        assertEquals("两次输入的密码不一致", lastToast());
        assertEquals(PwdActivity.class, top().getClass());
        // The missing log line shows neither refused attempt reached the server.
        assertFalse(serverLogged("trade password changed for uid " + UserUtils.getUserUid(RuntimeEnvironment.getApplication())));
    }
}
