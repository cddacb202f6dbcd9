/*
 * Checks the update prompt at first launch: with the server offering 1.1.0, going past the start
 * dialog opens UpdatePrompterActivity titled with that version, and ignoring it returns to
 * MainActivity with the version stored under key_update_version.
 */
package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;
import app.util.SpUtils;

public class UpdatePrompterActivityTest extends JobTestBase {

    /**
     * Puts the server's offered version back to 1.0.0 after every test, so other tests are not
     * shown the prompt.
     */
    @After
    public void noNewerVersion() {
        server.setLatestVersion("1.0.0");
    }

    @Test
    public void aNewerVersionIsOfferedAtLaunchAndIgnoringItGoesOn() throws Exception {
        // This is set before "start", so the launch's own version check already sees the newer
        // version.
        server.setLatestVersion("1.1.0");
        steps("start", "tap 同意", "wait 3000");
        assertEquals(UpdatePrompterActivity.class, top().getClass());
        assertEquals("v1.1.0", ((TextView) phone.view("@id/tv_title")).getText().toString());

        // The home's own check on coming back asks no more about the ignored version.
        steps("tap 忽略此版本", "wait 1000");
        assertEquals(MainActivity.class, top().getClass());
        assertEquals("1.1.0", SpUtils.getString(RuntimeEnvironment.getApplication(), "key_update_version", ""));
    }
}
