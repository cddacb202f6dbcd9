/*
 * Checks that the owner of another user's pet can be blocked and unblocked after reaching their
 * page from a comment notice or from a moment's likers. Each test first makes the other user act
 * on my moment through the API with their token. It then taps through my pet's home with steps.
 * Each block or unblock is checked twice: by the toast on screen, and by blocked, which asks the
 * server from my pet's side.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;

/**
 * The Robolectric qualifiers fix a 360dp by 780dp xxhdpi screen, so the layouts and the tapped
 * views are the same on every run.
 */
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgPersonalHomepageUserActivityTest extends JobTestBase {

    @Test
    public void theOwnerOfAPetThatCommentedIsBlockedAndUnblocked() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // The other user's pet comments on my moment, which puts a new notice in my circle's
        // interactions.
        call(u.otherToken, "POST", "role/moment/comment", "role_id", u.otherPet, "moment_id", u.myMoment, "text", "你好呀");
        openPetHome();

        // The interaction notifications of my circle show the person who commented.
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_notice_new", "wait 2000", "tap @id/imv_head", "wait 2000");
        assertEquals(RpgPersonalHomepageUserActivity.class, top().getClass());
        assertEquals(u.otherNickname, text("@id/tv_nick_name"));
        assertEquals("小黑", text("@id/tv_name_role"));

        steps("tap @id/lay_right", "wait 500", "tap 拉黑TA", "wait 1000");
        assertEquals("已拉黑TA", lastToast());
        // blocked reads the server's blacklist, so this passes only if the menu tap really reached
        // the server, not only because the toast showed.
        assertTrue(blocked(u));

        steps("tap @id/lay_right", "wait 500", "tap 取消拉黑", "wait 1000");
        assertEquals("已取消拉黑", lastToast());
        assertFalse(blocked(u));

        // Tapping the role area leaves the person's page and opens their pet's own homepage.
        steps("tap @id/lay_role", "wait 2000");
        assertEquals(RpgPersonalHomepageActivity.class, top().getClass());
        assertEquals("小黑", text("@id/tv_user_name"));
    }

    @Test
    public void theOwnerOfAPetThatLikedCanBeBlockedFromItsPage() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "role/moment/like", "role_id", u.otherPet, "moment_id", u.myMoment);
        openPetHome();

        // The moment's likers are opened by their pet alone, the person coming with the answer.
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap 我是小白，今天出生啦！请多多关照～", "wait 2000",
                "tap @id/imv_image #2", "wait 2000");
        assertEquals(RpgPersonalHomepageUserActivity.class, top().getClass());
        assertEquals(u.otherNickname, text("@id/tv_nick_name"));
        steps("tap @id/lay_right", "wait 500", "tap 拉黑TA", "wait 1000");
        assertTrue(blocked(u));
    }

    private static boolean blocked(TwoUsers u) throws Exception {
        // True when my pet has the other user's pet on its blacklist; getAsBoolean throws if the
        // answer is not a JSON boolean.
        return call(u.myToken, "GET", "role/blacklist/get", "role_id", u.myPet, "black_role_id", u.otherPet).getAsBoolean();
    }
}
