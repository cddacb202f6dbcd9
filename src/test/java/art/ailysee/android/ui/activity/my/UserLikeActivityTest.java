/*
 * Checks that an artwork liked through the API by a second user is counted on that user's My tab,
 * is listed on the like screen and opens its detail. The painter signs in first so the artwork
 * belongs to another account, and the later sign-in makes every screen below run as the liker.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.Artworks;
import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.aicreation.AiCreationDetailsActivity;
import util.UserUtils;

// Tall enough to show the artwork's prompt under its picture.
@Config(qualifiers = "w400dp-h1000dp")
public class UserLikeActivityTest extends JobTestBase {

    @Test
    public void myLikedArtworksAreListedAndOpenTheirDetail() throws Exception {
        String painter = signInOther("13712000151");
        long artwork = Artworks.by(this, painter, "湖边的小木屋");
        signIn("13712000152");
        // The like is posted with the liker's token, so the like count on the My tab must read 1.
        call(UserUtils.getToken(top()), "POST", "user/like", "creation_id", artwork);

        steps("start MainActivity", "tap @id/rb_my", "wait 1000");
        assertEquals("1", text("@id/tv_likes"));
        steps("tap @id/lay_likes", "wait 1000");
        assertTrue(top() instanceof UserLikeActivity);
        // The list names the painter, and the expected name ends in the last four digits of the
        // painter's sign-in number.
        assertEquals("用户0151", text("@id/tv_name"));

        steps("tap @id/imv_img", "wait 1000");
        assertTrue(top() instanceof AiCreationDetailsActivity);
        assertEquals("湖边的小木屋", text("@id/tv_create_desc"));
    }
}
