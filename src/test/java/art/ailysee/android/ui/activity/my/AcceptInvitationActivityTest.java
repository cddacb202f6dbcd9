/*
 * Checks entering an invitation code. Another account's code, fetched through the API, makes that
 * account my inviter: its SIGN_UP reward list then shows my masked number, and the entry
 * disappears from the my tab. An empty code is stopped in the app before any request. A code the
 * server does not know gets the server's error, and the screen stays open.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;

public class AcceptInvitationActivityTest extends JobTestBase {

    @Test
    public void someoneElsesCodeMakesThemMyInviterAndTheEntryGoes() throws Exception {
        // inviter holds the second account's token and is used only for direct API calls; the app
        // itself then signs in as the invitee.
        String inviter = signInOther("13712000111");
        String code = call(inviter, "GET", "user/invitation/get_code").getAsJsonObject().get("code").getAsString();
        signIn("13712000112");
        steps("start MainActivity", "tap @id/rb_my", "wait 1000", "tap @id/tv_accept_invitation", "wait 500");

        steps("type @id/et_code " + code, "tap @id/tv_accept_invitation", "wait 1000");
        assertEquals("设置成功", lastToast());
        assertTrue(top() instanceof MainActivity);
        // The invitee's number 13712000112 appears masked as its first three digits, four stars
        // and its last four.
        assertTrue(call(inviter, "GET", "user/invitation/list_reward", "type", "SIGN_UP", "page", 0, "size", 10)
                .toString().contains("137****0112"));
        assertFalse(shown("@id/tv_accept_invitation"));
    }

    @Test
    public void anEmptyCodeIsRefusedByTheAppAndAnUnknownOneByTheServer() throws Exception {
        signIn("13712000113");
        // The log already holds the sign-in's lines, so its size is noted here and only the lines
        // added after the tap are searched.
        int logged = server.logLines().size();
        steps("start AcceptInvitationActivity", "tap @id/tv_accept_invitation");
        assertEquals("请输入邀请码", lastToast());
        assertFalse(server.logLines().subList(logged, server.logLines().size()).stream()
                .anyMatch(line -> line.startsWith("POST user/invitation/set_inviter")));

        // ZZZZZZ stands for a code the server does not know.
        steps("type @id/et_code ZZZZZZ", "tap @id/tv_accept_invitation", "wait 1000");
        assertEquals("邀请码不存在", lastToast());
        assertTrue(top() instanceof AcceptInvitationActivity);
    }
}
