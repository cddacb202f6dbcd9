/*
 * Checks another user's profile. Following from it updates the button, the fan count and the
 * server, and its collections entry opens.
 */
package art.ailysee.android.ui.activity.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.common.CollectionsActivity;
import util.UserUtils;

public class UserProfileActivityTest extends JobTestBase {

    @Test
    public void anotherUsersProfileIsFollowedAndItsCollectionsOpen() throws Exception {
        String other = signInOther("13712000211");
        // Signing in again with the other user's token gives back that user's uid.
        String otherUid = call(other, "POST", "user/app/signIn", "accessToken", other).getAsJsonObject().get("uid").getAsString();
        signIn("13712000212");
        // The uid goes to the profile screen as a string extra.
        steps("start UserProfileActivity intent_extra_data:string=" + otherUid, "wait 1000");
        assertEquals("用户0211", text("@id/tv_nick_name"));
        assertEquals("0", text("@id/tv_fans"));

        steps("tap 关注", "wait 500");
        assertEquals("已关注", text("@id/tvFollowUser"));
        assertEquals("1", text("@id/tv_fans"));
        assertTrue(call(UserUtils.getToken(top()), "GET", "user/" + otherUid + "/info").getAsJsonObject().get("is_follow").getAsBoolean());

        steps("tap @id/lay_collection", "wait 1000");
        assertTrue(top() instanceof CollectionsActivity);
    }
}
