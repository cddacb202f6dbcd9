package art.ailysee.android;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.Server;
import stubs.start.Device;

/**
 * A job as a person does it: the app boots from its manifest, the phone stand-in follows its
 * activity starts, and the server replacement answers on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static Server server;
    protected Device phone;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Device.stopServer();
    }

    @Before
    public void newPhone() {
        phone = new Device();
    }

    protected void steps(String... steps) throws Exception {
        phone.run(Arrays.asList(steps));
    }

    protected Activity top() {
        return phone.topActivity();
    }

    protected boolean serverLogged(String prefix) {
        return server.logLines().stream().anyMatch(line -> line.startsWith(prefix));
    }

    /** The code the server "sent" by SMS to the phone number, from its log. */
    protected static String smsCode(String phoneNumber) {
        String prefix = "sms code for " + phoneNumber + ": ";
        String code = null;
        for (String line : server.logLines()) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length()).trim();
            }
        }
        return code;
    }

    /** Signs in on the login screen as a person does: number, agreement, code from the SMS. */
    protected void signIn(String phoneNumber) throws Exception {
        steps("start PhoneLoginActivity", "type @id/et_phone " + phoneNumber, "tap @id/imv_agree",
                "tap 获取验证码", "wait 1000");
        steps("type @id/et_code " + smsCode(phoneNumber), "tap @id/tv_login", "wait 2000");
    }
}
