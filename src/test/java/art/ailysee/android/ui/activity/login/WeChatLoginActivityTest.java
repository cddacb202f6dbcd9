/*
 * Checks that WeChat login first asks for the agreement when the box is unticked, and once it is
 * ticked only shows a toast, staying on the screen with nobody signed in.
 */
package art.ailysee.android.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class WeChatLoginActivityTest extends JobTestBase {

    @Test
    public void itAsksForTheAgreementThenOnlyShowsItsToast() throws Exception {
        steps("start WeChatLoginActivity", "tap @id/lay_login");
        assertTrue(phone.view("请先阅读并同意《用户协议》和《隐私政策》").isShown());

        // The dialog is dismissed first, and then the box is ticked before the button is tapped
        // again.
        steps("tap 确定", "tap @id/imv_agree", "tap @id/lay_login", "wait 300");
        assertEquals("微信登录", lastToast());
        assertEquals(WeChatLoginActivity.class, top().getClass());
        assertFalse(UserUtils.isAppLogin(RuntimeEnvironment.getApplication()));
    }
}
