package art.ailysee.android.ui.activity.rpg.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;
import art.ailysee.android.ui.activity.rpg.RpgPersonalHomepageUserActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DynamicDetailActivityTest extends JobTestBase {

    @Test
    public void aPostIsLikedUnlikedReportedAndShared() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // The nickname makes the content distinct, so postId can find this post by its text.
        String content = u.otherNickname + "的广场动态";
        // Uses the square list test's publisher, which posts one topic and one image.
        SquareListActivityTest.publish(u.otherToken, content, "#萌宠日常");
        long id = postId(u, content);
        openPetHome();

        steps("tap @id/imv_topic_square", "wait 2000", "tap #萌宠日常 " + content, "wait 2000");
        assertEquals(DynamicDetailActivity.class, top().getClass());
        assertEquals(content, text("@id/tv_content"));
        assertEquals(u.otherNickname, text("@id/tv_name"));

        // The like button toggles: the first tap sets like_mark and the count to 1, and the second
        // tap clears both.
        steps("tap @id/tv_liked_num", "wait 1000");
        assertEquals("1", text("@id/tv_liked_num"));
        assertTrue(post(u, id).get("like_mark").getAsBoolean());
        steps("tap @id/tv_liked_num", "wait 1000");
        assertEquals("0", text("@id/tv_liked_num"));
        assertFalse(post(u, id).get("like_mark").getAsBoolean());

        steps("tap @id/imv_3_dot", "wait 500", "tap @id/tv_report", "wait 1000");
        assertEquals("举报已提交，我们会尽快处理", lastToast());
        // The report is checked in the server log, keyed by the post's id and my uid.
        assertTrue(serverLogged("square post " + id + " reported by uid " + u.myUid));

        steps("tap @id/imv_share_bottom", "wait 1000", "tap 复制链接", "wait 500");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the copied link is checked: the share path with this post's id, whatever
        // base comes before it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("h5/share/square?id=" + id));

        // Back closes the share sheet, then the author's avatar opens their personal page, which
        // shows their pet 小黑.
        steps("back", "wait 500", "tap @id/imv_head", "wait 2000");
        assertEquals(RpgPersonalHomepageUserActivity.class, top().getClass());
        assertEquals("小黑", text("@id/tv_name_role"));
    }

    private static long postId(TwoUsers u, String content) throws Exception {
        // Only page 0 is searched; if no post there has this content, an AssertionError names the
        // content.
        for (JsonElement post : call(u.myToken, "GET", "role/square/list", "page_no", 0).getAsJsonArray()) {
            if (post.getAsJsonObject().get("content").getAsString().equals(content)) {
                return post.getAsJsonObject().get("square_id").getAsLong();
            }
        }
        throw new AssertionError("no post " + content);
    }

    private static JsonObject post(TwoUsers u, long id) throws Exception {
        // The detail is fetched with my token, so like_mark reflects my own like.
        return call(u.myToken, "GET", "role/square/detail/" + id).getAsJsonObject();
    }
}
