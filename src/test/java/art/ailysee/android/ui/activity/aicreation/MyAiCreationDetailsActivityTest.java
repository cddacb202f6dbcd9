/*
 * Checks the download choices on the owner's artwork screen. A download with the watermark fetches
 * the image and saves it to the album. A download without it leads a user who is not a member to
 * the member center.
 */
package art.ailysee.android.ui.activity.aicreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.Artworks;
import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.my.MemberCenterActivity;
import util.UserUtils;

@Config(qualifiers = "w400dp-h1200dp")
public class MyAiCreationDetailsActivityTest extends JobTestBase {

    @Test
    public void myArtworkDownloadsWithTheWatermarkAndWithoutItOnlyForAMember() throws Exception {
        // Storage was allowed earlier on this phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("13712000191");
        // The artwork is made with the signed-in user's own token, so the details screen is the
        // owner's.
        long artwork = Artworks.by(this, UserUtils.getToken(top()), "海边的日落");
        steps("start MyAiCreationDetailsActivity intent_extra_data=" + artwork + "L", "wait 1000");
        assertEquals("海边的日落", text("@id/tv_create_desc"));

        steps("tap @id/tv_download", "wait 1000", "tap 带水印下载", "wait 2000");
        // The watermarked download fetches the artwork's PNG from the server's files.
        assertTrue(serverLogged("GET files/creation_" + artwork + ".png"));
        assertEquals("已保存到相册", lastToast());

        // This user is not a member, so the no-watermark choice opens the member center instead of
        // downloading.
        steps("tap @id/tv_download", "wait 1000", "tap 无水印下载", "wait 1000");
        assertTrue(top() instanceof MemberCenterActivity);
    }
}
