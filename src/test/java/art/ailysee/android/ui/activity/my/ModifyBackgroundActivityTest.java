/*
 * Follows the avatar test's flow for the background picture. After saving, reopening the page must
 * show backgroundPath as the server address of background_<uid>_<number>.jpg, and the server log
 * must show that file being fetched.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class ModifyBackgroundActivityTest extends JobTestBase {

    @Test
    public void thePickedPhotoIsUploadedAndShownWhenOpenedAgain() throws Exception {
        File photo = picture("background.png");
        openSettings("13800080081");
        String uid = UserUtils.getUserUid(RuntimeEnvironment.getApplication());
        steps("gallery " + photo, "tap @id/lay_background_picture", "wait 500", "tap @id/imv_avatar", "wait 1000",
                "tap @id/ivPicture", "wait 1000");
        assertEquals(photo.getPath(), ((ModifyBackgroundActivity) top()).backgroundPath);

        steps("tap @id/tv_save", "wait 2000");
        assertEquals("设置成功", lastToast());
        steps("tap @id/lay_background_picture", "wait 1000");
        // Once the page is reopened, backgroundPath holds the server address of the upload, no
        // longer the local file.
        String shown = ((ModifyBackgroundActivity) top()).backgroundPath;
        assertTrue(shown, shown.matches(".*/files/background_" + uid + "_\\d+\\.jpg"));
        // Cutting off server.baseUrl() leaves the relative path in the form the server writes to
        // its log.
        assertTrue(serverLogged("GET " + shown.substring(server.baseUrl().length()) + " -> 200"));
    }
}
