package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FollowAndFansActivityTest extends JobTestBase {

    @Test
    public void aFanIsFollowedBackThenUnfollowed() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "user/follow", "followed_uid", u.myUid);

        steps("start MainActivity", "tap @id/rb_my", "wait 2000", "tap @id/lay_fans", "wait 2000");
        assertEquals("粉丝列表", text("@id/tv_title_text"));
        assertEquals(u.otherNickname, text("@id/tv_name"));
        assertEquals("回关", text("@id/tv_follow"));

        steps("tap @id/tv_follow", "wait 1000");
        assertEquals("互相关注", text("@id/tv_follow"));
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
}
