/*
 * Exercises phone-number login. The game entry at launch leads to login, and signing in with the
 * code the server sent continues into the game's guide. A session the server has ended sends the
 * my tab back to login. A malformed number is refused in the app, and the code button counts down
 * 60 seconds. Without the agreement tick, or with a wrong code, nobody is signed in. Login state
 * is read through UserUtils from the Robolectric application.
 */
package art.ailysee.android.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.rpg.RpgGuideActivity;
import util.UserUtils;

public class PhoneLoginActivityTest extends JobTestBase {
    /**
     * This is the application instance whose stored state UserUtils reads and writes for every
     * login assertion in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enteringTheGameAsksToSignInAndGoesOnWithTheCodeFromTheSms() throws Exception {
        // Marks use as already agreed before the launch, so the steps need no consent tap.
        UserUtils.setAgreeUse(app, true);
        steps("start", "wait 2500", "tap @id/lay_confirm_open");
        assertEquals(PhoneLoginActivity.class, top().getClass());

        // The code placeholder names the same number the code was asked for, so the code the
        // server sent for that number is typed.
        steps("type @id/et_phone 13800080001", "tap @id/imv_agree", "tap 获取验证码", "wait 1000",
                "type @id/et_code {sms 13800080001}", "tap @id/tv_login", "wait 2000");
        assertTrue(UserUtils.isAppLogin(app));
        assertFalse(UserUtils.getToken(app).isEmpty());
        assertTrue(serverLogged("signed in 13800080001 as uid " + UserUtils.getUserUid(app)));
        // The game's button is pressed again for the person: a new pet starts with the guide.
        assertEquals(RpgGuideActivity.class, top().getClass());
    }

    @Test
    public void aSessionTheServerEndedAsksToSignInAgain() throws Exception {
        signIn("13800080004");
        // The server ends the session straight through the API with the stored token, so the app
        // still believes it is signed in until its next request.
        call(UserUtils.getToken(app), "POST", "user/signOut");
        steps("start MainActivity", "tap @id/rb_my", "wait 1000");

        assertEquals(PhoneLoginActivity.class, top().getClass());
        assertFalse(UserUtils.isAppLogin(app));
    }

    @Test
    public void aMalformedNumberIsRefusedAndTheCodeButtonCountsDown() throws Exception {
        // The number has ten digits, one too few, and the log check below shows no code request
        // reached the server.
        steps("start PhoneLoginActivity", "type @id/et_phone 1380008000", "tap 获取验证码", "wait 500");
        assertEquals("请输入正确的手机号", lastToast());
        assertFalse(serverLogged("sms code for 1380008000:"));

        steps("type @id/et_phone 13800080002", "tap 获取验证码", "wait 1000");
        TextView getCode = (TextView) phone.view("@id/tv_get_code");
        assertTrue(serverLogged("sms code for 13800080002:"));
        assertFalse(getCode.isEnabled());
        // The label reads 59 after the one-second wait, so the countdown starts at 60 and drops
        // once per second.
        assertEquals("59秒后重新获取", getCode.getText().toString());

        // Sixty more seconds take the countdown past zero, which re-enables the button and
        // restores its label.
        steps("wait 60000");
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void withoutTheAgreementOrWithAWrongCodeNoOneIsSignedIn() throws Exception {
        // The agreement box is not ticked, so tapping login shows the agreement dialog instead of
        // checking the code.
        steps("start PhoneLoginActivity", "type @id/et_phone 13800080003", "tap 获取验证码", "wait 1000",
                "type @id/et_code 000000", "tap @id/tv_login");
        assertTrue(phone.view("请先阅读并同意《用户协议》和《隐私政策》").isShown());

        // After the dialog is dismissed and the box ticked, the code 000000 is sent and the server
        // refuses it, so the screen stays on login.
        steps("tap 确定", "tap @id/imv_agree", "tap @id/tv_login", "wait 1000");
        assertEquals("验证码错误，请重新输入", lastToast());
        assertEquals(PhoneLoginActivity.class, top().getClass());
        assertFalse(UserUtils.isAppLogin(app));
    }
}
