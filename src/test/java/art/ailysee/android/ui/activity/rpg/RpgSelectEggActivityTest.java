/*
 * Checks the egg-picking step of hatching. After the guide, a picked egg is sent to the server and
 * the egg-laying screen follows. With no egg picked, nothing is sent. Back asks for confirmation
 * before leaving. Each test signs in with a different phone number.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgSelectEggActivityTest extends JobTestBase {

    @Test
    public void afterTheGuideThePickedEggIsReceivedAndHatchingBegins() throws Exception {
        signIn("13909002001");
        steps("start RpgGuideActivity", "wait 3500");
        assertTrue(shown("每一颗蛋都在等待它的主人。"));
        // At 3.5 seconds the guide's line is shown but the start button is not yet; the next step
        // waits 4 more seconds before tapping it.
        assertFalse(shown("开始"));

        steps("wait 4000", "tap 开始", "wait 1000", "tap 蛋2", "tap 领取", "wait 1000");
        String uid = UserUtils.getUserUid(RuntimeEnvironment.getApplication());
        // The log line pairs step 1 with choice 2, matching the tapped 蛋2, for the uid the app
        // stored at sign-in.
        assertTrue(serverLogged("hatch step 1 choice 2 for uid " + uid));

        steps("tap @id/tv_cancel", "wait 1000");
        assertEquals(RpgLayEggActivity.class, top().getClass());
    }

    @Test
    public void withNoEggPickedNothingIsReceived() throws Exception {
        signIn("13909002002");
        steps("start RpgSelectEggActivity", "tap 领取", "wait 500");
        assertEquals("请先选择一颗蛋", lastToast());
        String uid = UserUtils.getUserUid(RuntimeEnvironment.getApplication());
        // If receiving with no pick fell back to the first egg, this choice 1 line would be
        // logged.
        assertFalse(serverLogged("hatch step 1 choice 1 for uid " + uid));
    }

    @Test
    public void backAsksBeforeLeavingTheEggs() throws Exception {
        signIn("13909002003");
        steps("start RpgSelectEggActivity", "back");
        assertEquals(RpgSelectEggActivity.class, top().getClass());
        assertTrue(shown("确定放弃选择吗？"));

        steps("tap @id/lay_ok");
        // top() can be null once the activity has finished, so it is checked before reading the
        // class.
        assertNotEquals(RpgSelectEggActivity.class, top() == null ? null : top().getClass());
    }
}
