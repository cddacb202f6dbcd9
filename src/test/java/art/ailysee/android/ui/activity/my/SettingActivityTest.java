/*
 * Checks the settings screen. Signing out clears the login and token, tells the server, and lands
 * on the rpg tab, after which the my tab asks for login again. The version row reports up to date,
 * and once 1.1.0 is offered it opens the prompt every time, even after that version was ignored.
 * Adolescent mode is turned on from its dialog and its flag is stored in preferences.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;
import art.ailysee.android.ui.activity.common.UpdatePrompterActivity;
import art.ailysee.android.ui.activity.login.PhoneLoginActivity;
import art.ailysee.android.widget.FormNormal;
import app.util.SpUtils;
import util.UserUtils;

public class SettingActivityTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the offered version back to 1.0.0 after each test, because the version test changes it.
     */
    @After
    public void noNewerVersion() {
        server.setLatestVersion("1.0.0");
    }

    @Test
    public void signingOutClearsTheLoginAndGatedActionsAskAgain() throws Exception {
        openSettings("13800080011");
        steps("tap @id/tv_logout", "tap 确定", "wait 1000");

        assertEquals(MainActivity.class, top().getClass());
        assertTrue(((RadioButton) phone.view("@id/rb_rpg")).isChecked());
        assertFalse(UserUtils.isAppLogin(app));
        assertTrue(UserUtils.getToken(app).isEmpty());
        assertTrue(serverLogged("POST user/signOut"));
        steps("tap @id/rb_my", "wait 500");
        assertEquals(PhoneLoginActivity.class, top().getClass());
    }

    @Test
    public void theVersionRowChecksAgainEvenForAnIgnoredVersion() throws Exception {
        openSettings("13800080012");
        steps("tap @id/lay_version", "wait 1000");
        assertEquals("已是最新版本", lastToast());

        // The newer version is offered only after the first check, so that check sees none.
        server.setLatestVersion("1.1.0");
        steps("tap @id/lay_version", "wait 1000");
        assertEquals(UpdatePrompterActivity.class, top().getClass());
        steps("tap 忽略此版本", "wait 500");
        assertEquals("1.1.0", SpUtils.getString(app, "key_update_version", ""));
        // Ignoring stores 1.1.0, yet the row still shows both the current and the newer version.
        assertEquals("v1.0.0（存在新版本：v1.1.0）", ((FormNormal) phone.view("@id/lay_version")).getText());

        // Unlike the launch check in UpdatePrompterActivityTest, tapping the row opens the prompt
        // again for the version already ignored.
        steps("tap @id/lay_version", "wait 1000");
        assertEquals(UpdatePrompterActivity.class, top().getClass());
        steps("tap 忽略此版本", "wait 500");
    }

    @Test
    public void adolescentModeIsTurnedOnFromItsDialog() throws Exception {
        openSettings("13800080013");
        steps("tap @id/lay_adolescent_mode", "tap 开启青少年模式", "wait 300");

        assertEquals("青少年模式已开启", lastToast());
        assertEquals("已开启", ((FormNormal) phone.view("@id/lay_adolescent_mode")).getText());
        // The dialog stores the opened state as a boolean preference, so it is read back with
        // false as the default.
        assertTrue(SpUtils.getBoolean(app, "key_adolescent_mode_opened", false));
    }
}
