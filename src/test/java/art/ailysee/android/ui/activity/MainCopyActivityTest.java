/*
 * Checks the feed screen once another user has made an artwork. The test covers the
 * recommended-users header, following from it (confirmed through the follow endpoint) and opening
 * the artwork's details.
 */
package art.ailysee.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.Artworks;
import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.aicreation.AiCreationDetailsActivity;
import util.UserUtils;

@Config(qualifiers = "w400dp-h1200dp")
public class MainCopyActivityTest extends JobTestBase {

    @Test
    public void theFeedOpensTheNewestArtworkAndARecommendedUserIsFollowed() throws Exception {
        // The artwork exists before this phone signs in, so the feed already lists it. Its
        // painter's nickname is "用户" plus the number's last four digits, here "0201".
        Artworks.by(this, signInOther("13712000201"), "樱花树下的猫");
        signIn("13712000202");
        steps("start MainCopyActivity", "wait 1000");
        assertEquals("推荐关注", text("@id/tv_header_title"));

        steps("tap + 关注", "wait 500");
        assertEquals("已关注", text("@id/tv_follow"));
        String me = UserUtils.getToken(top());
        // The new follow is this user's only one, so the list has exactly one entry.
        assertEquals(1, call(me, "GET", "user/" + UserUtils.getUserUid(top()) + "/follow", "page", 0, "size", 10).getAsJsonArray().size());

        steps("tap ##", "wait 1000");
        assertTrue(top() instanceof AiCreationDetailsActivity);
        assertEquals("用户0201", text("@id/tv_name"));
    }
}
