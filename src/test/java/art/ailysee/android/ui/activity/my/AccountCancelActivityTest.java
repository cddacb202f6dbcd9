/*
 * Checks the account cancellation screen. Confirming shows the success toast, signs out and
 * returns to MainActivity on the rpg tab. Dismissing the confirmation with its other button leaves
 * both the screen and the login in place.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;
import util.UserUtils;

public class AccountCancelActivityTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void confirmingSignsOutWithTheSuccessToast() throws Exception {
        signIn("13800080031");
        steps("start AccountCancelActivity", "tap @id/tv_next", "tap 确定", "wait 1000");

        assertEquals("注销成功", lastToast());
        assertFalse(UserUtils.isAppLogin(app));
        assertEquals(MainActivity.class, top().getClass());
        // The rpg tab is checked, which is the same tab a sign-out from settings lands on.
        assertTrue(((RadioButton) phone.view("@id/rb_rpg")).isChecked());
    }

    @Test
    public void cancellingTheConfirmationKeepsTheAccount() throws Exception {
        signIn("13800080032");
        // This taps the dialog's cancel button, so nothing is sent and the person stays signed in.
        steps("start AccountCancelActivity", "tap @id/tv_next", "tap 取消", "wait 300");

        assertEquals(AccountCancelActivity.class, top().getClass());
        assertTrue(UserUtils.isAppLogin(app));
    }
}
