/*
 * Drives the share boards as a person does. One test covers the invitation board, whose targets
 * report when their app is missing. The others open a moment's board through a birth moment
 * published via the endpoints. Results are read from toasts, the clipboard, the screen and the
 * server log.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api2.UrlBuilder;
import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.rpg.square.DynamicEditingActivity;
import util.UserUtils;

// Wide enough for the whole row of share targets, as a person scrolls to them.
@Config(qualifiers = "w900dp-h1000dp")
public class ShareHelperTest extends JobTestBase {

    @Before
    public void storageAllowed() {
        // Storage was allowed earlier on this phone (the targets save the picture first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** My pet's birth moment, its share board open. */
    private long openMomentShare(String phoneNumber) throws Exception {
        // The pet is hatched and named through the endpoints, and the publish call then gives it a
        // birth moment.
        long pet = signInWithPet(phoneNumber, "分分");
        String me = UserUtils.getToken(top());
        call(me, "POST", "role/moment/publish_born", "role_id", pet);
        // Page 0 of size 1 holds the pet's newest moment, which is the birth moment just
        // published.
        long moment = call(me, "GET", "role/moment/role", "role_id", pet, "page", 0, "size", 1).getAsJsonObject()
                .getAsJsonArray("moment_list").get(0).getAsJsonObject().get("id").getAsLong();
        steps("start RpgCircleDetailActivity intent_extra_data=" + moment + "L", "wait 1000", "tap @id/tv_share", "wait 500");
        return moment;
    }

    @Test
    public void eachTargetOfTheInvitationBoardAnswersAsItsAppIsMissingOrThere() throws Exception {
        signIn("13712000231");
        steps("start MyInvitationActivity", "wait 1000", "tap 复制邀请链接", "wait 500");
        // This phone has no share apps installed, so each app target answers with a "not
        // installed" toast.
        steps("tap 微信");
        assertEquals("未安装微信", lastToast());
        steps("tap 朋友圈");
        assertEquals("未安装微信", lastToast());
        steps("tap 抖音");
        assertEquals("未安装抖音", lastToast());
        steps("tap QQ", "wait 500");
        assertEquals("未安装QQ", lastToast());
        // This target copies the text to the clipboard instead of asking for an app.
        steps("tap 小红书", "wait 500");
        assertEquals("文案已复制，粘贴即可发布", lastToast());

        // The poster is saved to storage, which works because of the permission granted before
        // each test.
        steps("tap 分享海报", "wait 500", "tap 保存图片", "wait 500");
        assertEquals("图片保存成功", lastToast());
    }

    @Test
    public void aMomentsLinkIsCopiedAndItIsForwardedToTheSquareAsAPicture() throws Exception {
        long moment = openMomentShare("13712000232");
        steps("tap 复制链接");
        ClipboardManager clipboard = (ClipboardManager) top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the URL that UrlBuilder builds for this moment's id.
        assertEquals(UrlBuilder.getMomentShareUrl(moment), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        steps("tap 转发到广场", "wait 1000");
        assertTrue(top() instanceof DynamicEditingActivity);
        steps("tap @id/tv_save", "wait 2000");
        String uid = UserUtils.getUserUid(top());
        // Saving uploads the picture under a name of the form square_<uid>_<digits>.<ext>. A
        // second log line shows the square post published by the same uid.
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("upload \\d+ bytes -> files/square_" + uid + "_\\d+\\.\\w+")));
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("square post \\d+ published by uid " + uid + " .*")));
    }

    @Test
    public void aMomentsLongImageCarriesTheQrCodeAndIsForwardedToo() throws Exception {
        openMomentShare("13712000233");
        // The long image carries a caption and a QR code, and the test checks both on the screen.
        steps("tap 生成长图", "wait 1000");
        assertEquals("长按识别二维码，一起养萌宠", text("@id/tv_share_desc"));
        assertTrue(shown("@id/imv_qr"));

        steps("tap 转发到广场", "wait 1000");
        assertTrue(top() instanceof DynamicEditingActivity);
    }
}
