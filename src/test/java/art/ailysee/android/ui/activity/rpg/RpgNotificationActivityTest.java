/*
 * Robolectric test of the notification screen. The other user likes and comments on my moment and
 * has their pet follow mine, all through the endpoints. My pet home's circle then shows three new
 * messages. The interaction list holds the person's like and comment, and the pet list reached by
 * lay_switch holds the follow.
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
public class RpgNotificationActivityTest extends JobTestBase {

    @Test
    public void peoplesAndPetsNotificationsAreListedThenCountedAsRead() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "role/moment/like", "role_id", u.otherPet, "moment_id", u.myMoment);
        call(u.otherToken, "POST", "role/moment/comment", "role_id", u.otherPet, "moment_id", u.myMoment, "text", "你好呀");
        call(u.otherToken, "POST", "role/follow/follow", "follow_id", u.otherPet, "followed_id", u.myPet);
        openPetHome();

        steps("tap @id/imv_rpg_main_circle", "wait 2000");
        assertEquals("3条新消息", text("@id/tv_notice_new"));

        steps("tap @id/tv_notice_new", "wait 2000");
        assertEquals("互动消息", text("@id/tv_title_top"));
        assertEquals(u.otherNickname, text("@id/tv_name"));
        assertTrue(shown("你好呀"));
        assertTrue(shown("赞了你"));
        // A pet's follow is not among the people's notifications.
        assertFalse(shown("关注了你"));

        steps("tap @id/lay_switch", "wait 2000");
        assertEquals("萌宠消息", text("@id/tv_title_top"));
        assertEquals("小黑", text("@id/tv_name"));
        assertTrue(shown("关注了你"));

        steps("back", "wait 1000");
        // Back on the circle the new count is gone, because the notifications have been read.
        assertFalse(shown("@id/tv_notice_new"));
    }
}
