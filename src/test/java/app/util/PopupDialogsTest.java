package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;

public class PopupDialogsTest extends JobTestBase {

    @Test
    public void theCustomizedGroupDialogSavesItsPictureOnALongPress() throws Exception {
        // Storage was allowed earlier on this phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("13712000241");
        steps("start MainActivity", "tap @id/rb_my", "wait 1000");
        // Nothing in the "my" tab offers it any more (its menu entry is gone): shown as that entry would.
        PopupDialogs.showCustomizedGroupDialog(top());
        steps("wait 500");
        assertTrue(shown("@id/imv_img"));

        phone.view("@id/imv_img").performLongClick();
        steps("wait 500");
        assertEquals("图片保存成功", lastToast());
    }
}
