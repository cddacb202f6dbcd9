/*
 * Starting from settings, checks that the about page's two legal links open WebActivity with the
 * expected title and an address carrying hasNav=true. It also checks that cancelling the account
 * there only confirms with a toast, leaving the person signed in. assertPage compares against the
 * shadow's last requested address, so no page has to be fetched.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.common.WebActivity;
import util.UserUtils;

public class AboutUsActivityTest extends JobTestBase {

    @Test
    public void theTwoLegalPagesOpenWithTheirTitles() throws Exception {
        openSettings("13800080021");
        steps("tap @id/lay_about_us", "tap @id/lay_yhxy", "wait 500");
        assertPage("用户协议", "h5/agreement?hasNav=true");

        // Back returns to the about page before the second link is tapped.
        steps("back", "wait 300", "tap @id/lay_yszc", "wait 500");
        assertPage("隐私政策", "h5/privacy?hasNav=true");
    }

    @Test
    public void cancellingTheAccountHereOnlyConfirmsWithAToast() throws Exception {
        openSettings("13800080022");
        steps("tap @id/lay_about_us", "tap @id/lay_cancellation_user", "tap 确定", "wait 300");

        assertEquals("注销申请已提交", lastToast());
        assertEquals(AboutUsActivity.class, top().getClass());
        assertTrue(UserUtils.isAppLogin(RuntimeEnvironment.getApplication()));
    }

    /**
     * Casts top(), so it must be called while WebActivity is in front, and path is joined to
     * server.baseUrl() without a separator.
     */
    private void assertPage(String title, String path) {
        WebActivity web = (WebActivity) top();
        assertEquals(title, web.tvTitle.getText().toString());
        assertEquals(server.baseUrl() + path, shadowOf(web.webView).getLastLoadedUrl());
    }
}
