/*
 * Checks the My tab: the counts of likes, follows and fans built up through the API, the banner
 * and the tasks, and saving the official group's QR code to the gallery.
 */
package art.ailysee.android.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;
import art.ailysee.android.ui.activity.my.MyInvitationActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MyFragmentTest extends JobTestBase {

    @Test
    public void myTabShowsMyCountsBannerAndTasks() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // Each user follows the other, so my follow and fan counts are both 1; my like on creation
        // 1 makes my likes 1.
        call(u.otherToken, "POST", "user/follow", "followed_uid", u.myUid);
        call(u.myToken, "POST", "user/follow", "followed_uid", u.otherUid);
        call(u.myToken, "POST", "user/like", "creation_id", 1);

        steps("start MainActivity", "tap @id/rb_my", "wait 2000");
        assertEquals("ID：" + u.myUid, text("@id/tv_id"));
        assertEquals("1", text("@id/tv_likes"));
        assertEquals("1", text("@id/tv_follow"));
        assertEquals("1", text("@id/tv_fans"));
        assertTrue(shown("今日已分享0次"));
        assertTrue(shown("加入官方社群"));

        steps("tap @id/imv_image", "wait 2000");
        assertEquals(MyInvitationActivity.class, top().getClass());
    }

    @Test
    public void theOfficialGroupsQrCodeIsSavedToTheGallery() throws Exception {
        // Only the sign-in the constructor performs is needed, so the object is not kept.
        new TwoUsers(this);
        // Storage was allowed on this phone before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        steps("start MainActivity", "tap @id/rb_my", "wait 2000", "tap 一键进群", "wait 2000");
        // The QQ image must have a loaded drawable.
        assertNotNull(((ImageView) phone.view("@id/imv_qq")).getDrawable());

        steps("tap 加入微信群", "wait 1000");
        assertEquals("二维码已保存到相册", lastToast());
        // Saving the QR code inserts one row through the content resolver, as recorded by the
        // shadow.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size());
    }
}
