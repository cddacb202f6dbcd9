/*
 * Checks which screen the game entry opens for each kind of player. Signed out, it goes to phone
 * login and then to the guide. With an egg being hatched, it opens the egg screen. With a named
 * pet, it opens the pet's home. tapTheGame starts the app, accepts the agreement and taps the
 * game's open button.
 */
package art.ailysee.android.ui.fragment.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.login.PhoneLoginActivity;
import art.ailysee.android.ui.activity.rpg.RpgGuideActivity;
import art.ailysee.android.ui.activity.rpg.RpgLayEggActivity;
import art.ailysee.android.ui.activity.rpg.RpgMainActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgFragmentTest extends JobTestBase {

    private void tapTheGame() throws Exception {
        // Waits three seconds after agreeing before tapping the game's open button.
        steps("start", "tap 同意", "wait 3000", "tap @id/lay_confirm_open", "wait 2000");
    }

    @Test
    public void signedOutTheGameAsksToSignInFirstThenANewPlayerGetsTheGuide() throws Exception {
        tapTheGame();
        assertEquals(PhoneLoginActivity.class, top().getClass());

        steps("type @id/et_phone 13909001001", "tap @id/imv_agree", "tap 获取验证码", "wait 1000",
                "type @id/et_code {sms 13909001001}", "tap @id/tv_login", "wait 2000");
        assertEquals(RpgGuideActivity.class, top().getClass());
        // After login, the guide opens and the app has asked the server for hatch info.
        assertTrue(serverLogged("GET role/hatch/info"));
    }

    @Test
    public void anEggBeingHatchedOpensTheEggScreen() throws Exception {
        signIn("13909001002");
        // Choosing step 1 on the server starts a hatch before the game is opened.
        call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "POST", "role/hatch/choose", "step", 1, "choice", 3);
        tapTheGame();
        assertEquals(RpgLayEggActivity.class, top().getClass());
    }

    @Test
    public void aNamedPetOpensItsHome() throws Exception {
        signIn("13909001003");
        namedPet(UserUtils.getToken(RuntimeEnvironment.getApplication()), "阿福");
        tapTheGame();
        // Its home opens, with the soul page over it on a first visit.
        steps("back", "wait 500");
        assertEquals(RpgMainActivity.class, top().getClass());
    }
}
