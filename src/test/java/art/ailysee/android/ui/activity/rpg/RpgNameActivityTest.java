/*
 * Robolectric tests of the naming screen. hatched sends all five hatch steps straight to the
 * endpoint, the same steps that the taps in RpgLayEggActivityTest send. The egg screen therefore
 * opens on a hatched egg, plays the hatching and leaves the naming screen on top. roleId reads the
 * first role the account holds, whose id appears in the server's log lines.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgNameActivityTest extends JobTestBase {

    /** Hatched on the last day: the egg screen plays the hatching and opens the naming. */
    private void hatched(String phoneNumber) throws Exception {
        signIn(phoneNumber);
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        // Steps 1 to 5 with choice 1 complete the hatch without any taps.
        for (int step = 1; step <= 5; step++) {
            call(token, "POST", "role/hatch/choose", "step", step, "choice", 1);
        }
        // 12 s covers the hatching that the egg test waits 10 s for.
        steps("start RpgLayEggActivity", "wait 12000");
        assertEquals(RpgNameActivity.class, top().getClass());
    }

    private long roleId() throws Exception {
        return call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "GET", "role/role/all").getAsJsonObject()
                .getAsJsonArray("role_list").get(0).getAsJsonObject().get("id").getAsLong();
    }

    @Test
    public void theNamedPetGreetsAndCanBeVisited() throws Exception {
        hatched("13909004001");
        steps("type @id/et_input 小星", "tap @id/imv_name_btn", "wait 2500");
        assertEquals("你好，我是小星", text("@id/tv_pixel_name"));
        assertTrue(serverLogged("role " + roleId() + " named \"小星\""));

        // Its home opens (a first visit shows the soul page over it).
        steps("tap @id/imv_visit", "wait 2000", "back", "wait 500");
        assertEquals(RpgMainActivity.class, top().getClass());
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        hatched("13909004002");
        steps("tap @id/imv_name_btn", "wait 500");
        assertEquals("请给萌宠取个名字", lastToast());
        // This is a prefix check, so no naming of any kind may be logged.
        assertFalse(serverLogged("role " + roleId() + " named"));
    }

    @Test
    public void theNameFieldTakesSevenLettersOrDigitsAtMost() throws Exception {
        hatched("13909004003");
        // Eight characters are typed and seven are kept.
        steps("type @id/et_input 一二三四五六七八");
        assertEquals("一二三四五六七", text("@id/et_input"));
        // The new text replaces the old, and because it holds a space, the field is left empty.
        steps("type @id/et_input 小 星");
        assertEquals("", text("@id/et_input"));
    }

    @Test
    public void theBirthMomentIsPublishedToItsCircle() throws Exception {
        hatched("13909004004");
        steps("type @id/et_input 豆豆", "tap @id/imv_name_btn", "wait 2500", "tap @id/imv_anniversary", "wait 2000");
        assertTrue(serverLogged("role " + roleId() + " published its birth moment"));
        assertEquals(RpgCircleActivity.class, top().getClass());
    }
}
