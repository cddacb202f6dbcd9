/*
 * Runs the social actions on another user's artwork. The painter is always a second user made
 * through the endpoints. The screen's state is checked against the server's detail and list
 * answers, fetched as either user.
 */
package art.ailysee.android.ui.activity.aicreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.Artworks;
import art.ailysee.android.JobTestBase;
import util.UserUtils;

// Tall enough to show the comments under the artwork without scrolling.
@Config(qualifiers = "w400dp-h1800dp")
public class AiCreationDetailsActivityTest extends JobTestBase {

    /**
     * Fetched with the signed-in user's token, so is_liked and is_followed describe that user.
     */
    private JsonObject detail(long artwork) throws Exception {
        return call(UserUtils.getToken(top()), "GET", "creation/" + artwork + "/detail").getAsJsonObject();
    }

    @Test
    public void likeFollowCommentReplyAndDeleteMyComment() throws Exception {
        String painter = signInOther("13712000161");
        long artwork = Artworks.by(this, painter, "雪山下的小镇");
        signIn("13712000162");
        // The artwork is liked before the screen opens, so it starts at one like and the first tap
        // takes the like away.
        call(UserUtils.getToken(top()), "POST", "user/like", "creation_id", artwork);
        steps("start AiCreationDetailsActivity intent_extra_data=" + artwork + "L", "wait 1000");
        assertEquals("雪山下的小镇", text("@id/tv_create_desc"));
        assertEquals("1人喜欢", text("@id/tv_likes_top"));

        steps("tap @id/tv_likes_top", "wait 500");
        assertEquals("0人喜欢", text("@id/tv_likes_top"));
        // The server agrees with the screen after each toggle: first not liked, then liked again.
        assertFalse(detail(artwork).get("is_liked").getAsBoolean());
        steps("tap @id/tv_likes_top", "wait 500");
        assertTrue(detail(artwork).get("is_liked").getAsBoolean());

        steps("tap @id/tv_follow", "wait 500");
        assertEquals("已关注", text("@id/tv_follow"));
        // The painter has a new number, so this follow is their only fan.
        assertEquals("1 粉丝", text("@id/tv_fans_num"));
        assertTrue(detail(artwork).getAsJsonObject("creator").get("is_followed").getAsBoolean());

        steps("type @id/et_input 真好看", "tap @id/tv_publish", "wait 1000");
        assertEquals("评论成功", lastToast());
        assertEquals("真好看", text("@id/tv_content"));

        steps("tap @id/tv_reply", "type @id/et_input 谢谢", "tap @id/tv_publish", "wait 1000");
        // A reply shows as nickname, colon and text. The nickname comes from the last four digits
        // of 13712000162.
        assertTrue(shown("用户0162: 谢谢"));

        steps("tap @id/imv_delete", "wait 1000");
        assertFalse(shown("真好看"));
        // The list is read as the painter, so it confirms the comment is gone on the server and
        // not only on this screen.
        assertEquals(0, call(painter, "GET", "comment/list_by_creation", "creation_id", artwork, "page", 0, "size", 5)
                .getAsJsonObject().getAsJsonArray("comment_list").size());
    }

    @Test
    public void allRepliesOpenInTheBottomSheetWhereIReplyAndDeleteMine() throws Exception {
        String painter = signInOther("13712000163");
        long artwork = Artworks.by(this, painter, "秋天的枫叶");
        // One comment with three replies, so the details show the link to all three replies.
        call(painter, "POST", "comment/comment", "creation_id", artwork, "content", "我画的");
        long comment = call(painter, "GET", "comment/list_by_creation", "creation_id", artwork, "page", 0, "size", 5)
                .getAsJsonObject().getAsJsonArray("comment_list").get(0).getAsJsonObject().get("id").getAsLong();
        for (int i = 1; i <= 3; i++) {
            call(painter, "POST", "reply/reply", "comment_id", comment, "content", "补充" + i);
        }
        signIn("13712000164");
        steps("start AiCreationDetailsActivity intent_extra_data=" + artwork + "L", "wait 1000", "tap 查看全部3条回复", "wait 1000");
        assertTrue(shown("@id/recy_list_child"));
        assertTrue(shown("补充3"));
        // The reply input addresses the comment's author by nickname.
        assertEquals("回复@用户0163", ((EditText) phone.view("@id/et_input")).getHint().toString());

        steps("type @id/et_input 我也喜欢", "tap @id/tv_commit", "wait 1000");
        assertTrue(shown("我也喜欢"));
        // The total is 4: the painter's three replies plus the one just sent.
        assertEquals(4, call(painter, "GET", "reply/list_by_comment", "comment_id", comment, "page", 0, "size", 10)
                .getAsJsonObject().get("reply_total").getAsInt());

        steps("tap @id/imv_delete", "wait 1000");
        assertFalse(shown("我也喜欢"));
        // After deleting my reply, only the painter's three remain.
        assertEquals(3, call(painter, "GET", "reply/list_by_comment", "comment_id", comment, "page", 0, "size", 10)
                .getAsJsonObject().get("reply_total").getAsInt());
    }

    @Test
    public void aCommentOnAnArtworkItsPainterDeletedMeanwhileGetsTheServersAnswer() throws Exception {
        String painter = signInOther("13712000165");
        long artwork = Artworks.by(this, painter, "夜空中的鲸鱼");
        signIn("13712000166");
        steps("start AiCreationDetailsActivity intent_extra_data=" + artwork + "L", "wait 1000");
        // The artwork is deleted after the screen has loaded it, so the page still shows it when
        // the comment is sent.
        call(painter, "DELETE", "creation/" + artwork);

        steps("type @id/et_input 还在吗", "tap @id/tv_publish", "wait 1000");
        assertEquals("作品不存在", lastToast());
        // The failed comment leaves its text in the input, so it can be sent again.
        assertEquals("还在吗", text("@id/et_input"));
    }
}
