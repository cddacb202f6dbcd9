/*
 * Opens a moment's detail from the feed, with another user's comment already on it, and checks the
 * author and the comment. It then likes the moment there and goes back to check that the feed
 * shows the like as well.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgCircleDetailActivityTest extends JobTestBase {

    @Test
    public void aMomentOpensWithItsCommentsAndALikeThereShowsInTheFeed() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "role/moment/comment", "role_id", u.otherPet, "moment_id", u.myMoment, "text", "你好呀");
        openPetHome();

        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap 我是小白，今天出生啦！请多多关照～", "wait 2000");
        assertEquals(RpgCircleDetailActivity.class, top().getClass());
        assertEquals("小白", text("@id/tv_name_create"));
        // The detail shows the commenter's name and the comment text on separate lines.
        assertTrue(shown(u.otherNickname + "：\n你好呀"));

        steps("tap @id/tv_liked_num", "wait 1000");
        assertEquals("1人觉得很赞", text("@id/tv_liked_num"));

        steps("back", "wait 1000");
        assertEquals(RpgCircleActivity.class, top().getClass());
        // The count shown in the feed after back proves the like made in the detail reaches the
        // feed.
        assertEquals("1人觉得很赞", text("@id/tv_liked_num"));
    }
}
