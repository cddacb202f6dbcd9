/*
 * Checks the fans and follow lists opened from the "my" tab. Follows are set up through the
 * endpoints, and each tap on the button is checked against the server's follow list.
 */
package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FollowAndFansActivityTest extends JobTestBase {

    @Test
    public void aFanIsFollowedBackThenUnfollowed() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // The other user follows me first, so my fans list has one entry that offers a follow
        // back.
        call(u.otherToken, "POST", "user/follow", "followed_uid", u.myUid);

        steps("start MainActivity", "tap @id/rb_my", "wait 2000", "tap @id/lay_fans", "wait 2000");
        assertEquals("粉丝列表", text("@id/tv_title_text"));
        assertEquals(u.otherNickname, text("@id/tv_name"));
        assertEquals("回关", text("@id/tv_follow"));

        steps("tap @id/tv_follow", "wait 1000");
        assertEquals("互相关注", text("@id/tv_follow"));
        // After the follow back, my follow list on the server has one entry, and it is empty again
        // after the second tap.
        assertEquals(1, call(u.myToken, "GET", "user/" + u.myUid + "/follow").getAsJsonArray().size());

        steps("tap @id/tv_follow", "wait 1000");
        assertEquals("回关", text("@id/tv_follow"));
        assertEquals(0, call(u.myToken, "GET", "user/" + u.myUid + "/follow").getAsJsonArray().size());
    }

    @Test
    public void theFollowListShowsWhomIFollow() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.myToken, "POST", "user/follow", "followed_uid", u.otherUid);

        steps("start MainActivity", "tap @id/rb_my", "wait 2000", "tap @id/lay_follow", "wait 2000");
        assertEquals(u.otherNickname, text("@id/tv_name"));
        assertEquals("已关注", text("@id/tv_follow"));
    }

    @Test
    @Config(qualifiers = "+h560dp")
    public void aPageOfFansThatFailedIsLoadedAgainByATapOnTheListsEnd() throws Exception {
        signIn("13721002000");
        String myUid = UserUtils.getUserUid(top());
        // Eleven fans with numbers from 13721002001 to 13721002011. The last one's nickname is
        // therefore 用户2011.
        for (int i = 1; i <= 11; i++) {
            call(signInOther(String.valueOf(13721002000L + i)), "POST", "user/follow", "followed_uid", myUid);
        }
        steps("start MainActivity", "tap @id/rb_my", "wait 2000", "tap @id/lay_fans", "wait 2000");

        // Only the next request for my fans fails, so the retry tap gets a real answer.
        server.failNext("GET user/" + myUid + "/followed");
        steps("scroll @id/rec_list down", "wait 1000", "tap @id/load_more_load_fail_view", "wait 1000");
        assertTrue(shown("用户2011"));
    }
}
