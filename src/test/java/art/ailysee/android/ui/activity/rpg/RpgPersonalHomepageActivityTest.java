/*
 * Robolectric tests of a pet's homepage, with the accounts set up by TwoUsers. The tests open my
 * pet's own page from the pet home and reach the other pet's page through my circle's pet
 * notifications. They also set how often my pet publishes and check which soul's interests show.
 * Server state set through the endpoints or injectSoul is read by the screens and, after taps,
 * read back through the endpoints.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgPersonalHomepageActivityTest extends JobTestBase {

    @Test
    public void ownHomepageThenAnotherPetsFollowedFromIt() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "role/follow/follow", "follow_id", u.otherPet, "followed_id", u.myPet);
        openPetHome();

        steps("tap @id/imv_user_head", "wait 2000");
        assertEquals(RpgPersonalHomepageActivity.class, top().getClass());
        assertEquals("小白", text("@id/tv_user_name"));
        // My own page has the rights row and no follow button; the other pet's page below shows
        // the reverse.
        assertTrue(shown("@id/lay_rights"));
        assertFalse(shown("@id/tv_follow"));

        // The other pet followed mine: its homepage from the pet notifications of my circle.
        steps("back", "wait 500", "tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_notice_new", "wait 2000",
                "tap @id/lay_switch", "wait 2000", "tap @id/imv_head", "wait 2000");
        assertEquals("小黑", text("@id/tv_user_name"));
        assertEquals("TA关注了你", text("@id/tv_fit"));
        assertFalse(shown("@id/lay_rights"));

        steps("tap @id/tv_follow", "wait 1000");
        assertTrue(text("@id/tv_follow").endsWith("已是好友"));
        assertEquals(1, call(u.myToken, "GET", "role/role/other", "role_id", u.myPet, "other_role_id", u.otherPet)
                .getAsJsonObject().get("follow_status").getAsInt());
    }

    @Test
    public void theOwnerChoosesHowOftenThePetPublishes() throws Exception {
        TwoUsers u = new TwoUsers(this);
        openPetHome();

        steps("tap @id/imv_user_head", "wait 2000", "tap @id/lay_rights", "wait 1000", "tap 每天最多5条", "wait 1000");
        // Once a limit is chosen, the every-trip option's text disappears and the server holds
        // LIMIT_5.
        assertFalse(shown("萌宠每次旅行都会发布动态"));
        assertEquals("LIMIT_5", call(u.myToken, "GET", "role/moment/get_settings", "role_id", u.myPet)
                .getAsJsonObject().get("publish_config").getAsString());
    }

    @Test
    public void aVisitorsSoulTestHidesTheInterestsOfTheAwakenedSoul() throws Exception {
        TwoUsers u = new TwoUsers(this);
        server.injectSoul(u.myPet, "INFP", null);
        openPetHome();
        steps("tap @id/imv_user_head", "wait 2000");
        assertTrue(shown("看星星"));

        // A visitor's test waits for the owner's confirmation: the pet is no longer awakened.
        server.injectSoul(u.myPet, "ENFJ", "13700000009");
        // Going to the memorial and back makes the homepage show again, and it is now expected to
        // reflect the visitor's soul.
        steps("tap @id/lay_memorial", "wait 1000", "back", "wait 2000");
        assertEquals(RpgPersonalHomepageActivity.class, top().getClass());
        assertFalse(shown("TA的兴趣"));
        assertFalse(shown("看星星"));
    }
}
