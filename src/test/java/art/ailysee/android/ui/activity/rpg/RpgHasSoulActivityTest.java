/*
 * Tests the screen a pet shows when a visitor gave it a soul through the web test. Keeping the
 * soul wakes the pet and opens the way to chat, while asking to wake up again opens the soul test
 * page and leaves the pet asleep. The helper injects an INFP soul credited to a visitor's phone
 * number, and the screen shows that number masked.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.common.WebActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgHasSoulActivityTest extends JobTestBase {

    @Test
    public void aSoulGivenByAVisitorIsKeptAndThePetWakesUp() throws Exception {
        long pet = petWithVisitorsSoul("13710100081");
        openPetHome();
        assertTrue(top() instanceof RpgHasSoulActivity);
        assertEquals("INFP", text("@id/tv_personality"));
        // Today's date is formatted at run time, so the soul must have been injected on the same
        // day the assertion runs.
        assertEquals("139****0001已于" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + "为它注入灵魂",
                text("@id/tv_soul_d"));

        steps("tap @id/tv_confirm_retention", "wait 2000");
        // The server logs that the soul was kept and the pet is now awake.
        assertTrue(serverLogged("role " + pet + " soul INFP kept, pet awake"));
        assertTrue(top() instanceof RpgPersonalHomepageActivity);
        steps("back", "wait 1000", "tap @id/imv_cancel", "tap @id/imv_rpg_main_knapsack", "wait 3000");
        // With the pet awake, the knapsack button on the pet's home now opens the chat.
        assertTrue(top() instanceof RpgChatActivity);
    }

    @Test
    public void wakingUpAgainOpensTheSoulTestAndKeepsThePetAsleep() throws Exception {
        long pet = petWithVisitorsSoul("13710100082");
        openPetHome();
        steps("tap @id/tv_wake_up_again", "wait 1000");
        assertTrue(top() instanceof WebActivity);
        String url = top().getIntent().getStringExtra("intent_extra_data");
        // The web page's URL comes from the intent extra and must be the server's soul test page
        // for this pet.
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/soul") && url.contains("role_id=" + pet));
        assertFalse(call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "POST", "role/soul/mine/" + pet)
                .getAsJsonObject().get("has_awake").getAsBoolean());
    }

    /** A signed-in user's pet whose soul another person gave it by the web soul test: the pet's id. */
    private long petWithVisitorsSoul(String phoneNumber) throws Exception {
        long pet = signInWithPet(phoneNumber, "魂魂");
        server.injectSoul(pet, "INFP", "13900000001");
        return pet;
    }
}
