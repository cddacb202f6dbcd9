/*
 * Checks changing the avatar from settings. The gallery step offers a picture to the picker, and
 * the picked file's path ends up in avatarPath. Saving uploads it and returns to settings, which
 * fetches the user info again and loads the uploaded avatar_<uid>_<number>.jpg from the server. If
 * the picked file is deleted before saving, the loading dialog must not stay open.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class ModifyAvatarActivityTest extends JobTestBase {

    @Test
    public void thePickedPhotoIsUploadedAndShownBackInSettings() throws Exception {
        File photo = picture("avatar.png");
        openSettings("13800080071");
        String uid = UserUtils.getUserUid(RuntimeEnvironment.getApplication());
        steps("gallery " + photo, "tap @id/lay_head", "wait 500", "tap @id/imv_avatar", "wait 1000", "tap @id/ivPicture", "wait 1000");
        // The path kept by the activity is the picked file's own path, unchanged.
        assertEquals(photo.getPath(), ((ModifyAvatarActivity) top()).avatarPath);

        steps("tap @id/tv_save", "wait 2000");
        assertEquals("设置成功", lastToast());
        assertEquals(SettingActivity.class, top().getClass());
        assertTrue(serverLogged("GET user/" + uid + "/info"));
        // The number in the uploaded file's name varies, so the log is matched with a regex rather
        // than compared exactly.
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("GET files/avatar_" + uid + "_\\d+\\.jpg -> 200")));
    }

    @Test
    public void aPickedPhotoDeletedBeforeSavingLeavesTheScreenUsable() throws Exception {
        File photo = picture("avatar-gone.png");
        openSettings("13800080072");
        steps("gallery " + photo, "tap @id/lay_head", "wait 500", "tap @id/imv_avatar", "wait 1000", "tap @id/ivPicture", "wait 1000");
        // delete returning true proves the file was there, so saving afterwards has no file to
        // upload.
        assertTrue(new File(((ModifyAvatarActivity) top()).avatarPath).delete());

        steps("tap @id/tv_save", "wait 2000");
        // The dialog opened for the save must be dismissed after the failed upload, or the screen
        // would stay blocked.
        assertFalse(((ModifyAvatarActivity) top()).loadingDialog.isShowing());
    }
}
