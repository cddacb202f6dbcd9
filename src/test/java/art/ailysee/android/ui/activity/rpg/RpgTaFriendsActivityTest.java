/*
 * Checks my friends list. My pet follows the other user's pet through the API, and the other pet
 * is given a soul. The list then shows the pet with its personality and a hobby. Tapping the
 * follow button toggles following, both on screen and on the server, which follows reads.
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
public class RpgTaFriendsActivityTest extends JobTestBase {

    @Test
    public void aFriendIsUnfollowedAndFollowedAgainFromMyList() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.myToken, "POST", "role/follow/follow", "follow_id", u.myPet, "followed_id", u.otherPet);
        // The INFP injected here is what tv_personality shows below.
        server.injectSoul(u.otherPet, "INFP", null);
        openPetHome();

        steps("tap @id/imv_rpg_main_friends", "wait 2000");
        assertEquals("我的好友", text("@id/tv_title_top"));
        assertEquals("小黑", text("@id/tv_name"));
        assertEquals("已是好友", text("@id/tv_follow"));
        // The friend's soul and the hobbies it brings (seed.json's soul.hobbies).
        assertEquals("INFP", text("@id/tv_personality"));
        assertEquals("旅行", text("@id/tv_label"));

        steps("tap @id/tv_follow", "wait 1000");
        assertEquals("加好友", text("@id/tv_follow"));
        // follows asks the server, so this proves the tap unfollowed the pet and did not just
        // change the label.
        assertFalse(follows(u));

        steps("tap @id/tv_follow", "wait 1000");
        assertEquals("已是好友", text("@id/tv_follow"));
        assertTrue(follows(u));
    }

    private static boolean follows(TwoUsers u) throws Exception {
        // A follow_status of 1 counts as following; any other value reads as not following.
        return call(u.myToken, "GET", "role/role/other", "role_id", u.myPet, "other_role_id", u.otherPet)
                .getAsJsonObject().get("follow_status").getAsInt() == 1;
    }
}
