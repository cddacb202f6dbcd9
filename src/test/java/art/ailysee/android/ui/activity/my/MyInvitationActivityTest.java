/*
 * Checks the invitation page. It shows my code as the server returns it, the share board copies a
 * text with the share URL and the code to the clipboard, and the poster carries the code. Saving
 * the poster still succeeds when storage is denied.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.annotation.Config;

import api2.UrlBuilder;
import art.ailysee.android.JobTestBase;
import util.UserUtils;

// Wide enough for the whole row of share targets, as a person scrolls to them.
@Config(qualifiers = "w900dp-h600dp")
public class MyInvitationActivityTest extends JobTestBase {

    @Test
    public void theInvitationShowsMyCodeAndItsShareBoardCopiesTheLinkAndMakesThePoster() throws Exception {
        signIn("13712000101");
        steps("start MainActivity", "tap @id/rb_my", "wait 1000", "tap 邀请好友", "wait 1000");
        assertTrue(top() instanceof MyInvitationActivity);
        String code = call(UserUtils.getToken(top()), "GET", "user/invitation/get_code").getAsJsonObject().get("code").getAsString();
        // The page shows the code with spaces in it, so they are removed before comparing.
        assertEquals(code, text("@id/tv_invitation_code").replace(" ", ""));

        steps("tap 复制邀请链接", "wait 500", "tap 复制链接");
        ClipboardManager clipboard = (ClipboardManager) top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected clipboard text is built from UrlBuilder.getShareUrl() and the server's
        // code, so a change to either format breaks this check.
        assertEquals("快来和我一起养萌宠吧！下载链接：" + UrlBuilder.getShareUrl() + " 邀请码：" + code,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        steps("tap 分享海报", "wait 500");
        assertEquals("邀请码：" + code + "\n扫码下载，一起领养萌宠", text("@id/tv_share_desc"));
    }

    @Test
    public void thePosterIsSavedToThePhotosWithStorageDenied() throws Exception {
        signIn("13712000102");
        // Permission is denied the same way as in the artwork download test: the app's prompt is
        // allowed, the system request denied, and the follow-up refused.
        steps("start MyInvitationActivity", "wait 1000", "tap 复制邀请链接", "wait 500", "tap 分享海报", "wait 1000",
                "tap 保存图片", "wait 1000", "tap 允许", "deny", "tap 拒绝", "wait 1000");
        assertEquals("图片保存成功", lastToast());
    }
}
