/*
 * Exercises the pets' moment feed, mostly through TwoUsers, whose fields give two users' tokens
 * and pets and a moment of the first user's pet. It covers which moments the feed and a single
 * pet's page list, paging by five, retrying a failed page, likes, comments with replies, and
 * sharing. The list is read straight from the activity's adapter. Likes and comments are checked
 * on the server through the moment detail endpoint, called with the first user's token.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.ui.activity.rpg.square.DynamicEditingActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgCircleActivityTest extends JobTestBase {

    @Test
    public void theFeedHoldsMineAndFollowedPetsMomentsAndOnePetsFeedOnlyItsOwn() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // Following the other user's pet is what puts its moments in the feed.
        call(u.myToken, "POST", "role/follow/follow", "follow_id", u.myPet, "followed_id", u.otherPet);
        openPetHome();

        steps("tap @id/imv_rpg_main_circle", "wait 2000");
        assertEquals("小白的朋友圈", text("@id/tv_user_name"));
        // The own pet's moment comes before the followed pet's.
        assertEquals(List.of("小白", "小黑"), authors());

        // The own pet's page, reached from its head image, lists only that pet's moments.
        steps("back", "wait 500", "tap @id/imv_user_head", "wait 2000", "tap @id/lay_circle", "wait 2000");
        assertEquals(RpgCircleActivity.class, top().getClass());
        assertEquals(List.of("小白"), authors());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextFiveMoments() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // After six travels the feed holds seven moments: the first page shows five and the next
        // page adds the other two.
        u.myPetTravels(6);
        openPetHome();

        steps("tap @id/imv_rpg_main_circle", "wait 2000");
        assertEquals(5, authors().size());

        RecyclerView list = (RecyclerView) phone.view("@id/rec_list");
        // Scrolling to the last item is what triggers loading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        steps("wait 2000");
        assertEquals(7, authors().size());
    }

    @Test
    public void aNextPageThatFailsIsLoadedAgainByATapOnTheListsEnd() throws Exception {
        TwoUsers u = new TwoUsers(this);
        u.myPetTravels(6);
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000");

        // failNext makes the next feed request fail, so the page loaded by scrolling fails and the
        // list end shows the fail view; a tap there loads the page again.
        server.failNext("GET role/moment/follow");
        // The scroll is repeated six times to make sure the list end is reached.
        for (int i = 0; i < 6; i++) {
            steps("scroll @id/rec_list down", "wait 300");
        }
        steps("wait 1000", "tap @id/load_more_load_fail_view", "wait 2000");
        assertEquals(7, authors().size());
    }

    @Test
    public void aMomentIsLikedAndUnliked() throws Exception {
        TwoUsers u = new TwoUsers(this);
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000");

        // The like toggles on the first moment in the list; the label and its selected state
        // update from the server's answer.
        steps("tap @id/tv_liked_num", "wait 1000");
        assertEquals("1人觉得很赞", text("@id/tv_liked_num"));
        assertTrue(phone.view("@id/tv_liked_num").isSelected());
        assertEquals(1, likes(u).size());
        // The server's like list then holds exactly one entry, whose role_id is the user's own
        // pet.
        assertEquals(u.myPet, likes(u).get(0).getAsJsonObject().get("role_id").getAsLong());

        steps("tap @id/tv_liked_num", "wait 1000");
        assertEquals("0人觉得很赞", text("@id/tv_liked_num"));
        assertEquals(0, likes(u).size());
    }

    @Test
    public void aCommentAndAReplyAreSentButAnEmptyOneIsRefused() throws Exception {
        TwoUsers u = new TwoUsers(this);
        call(u.otherToken, "POST", "role/moment/comment", "role_id", u.otherPet, "moment_id", u.myMoment, "text", "你好呀");
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_comment_num", "wait 500");

        // An empty field and a blank-only field are refused on the phone with different toasts;
        // the server's count staying at 1 shows neither was sent.
        steps("tap 发布", "wait 500");
        assertEquals("说点什么吧", lastToast());
        steps("type @id/et_input \"  \"", "tap 发布", "wait 1000");
        assertEquals("评论内容不能为空", lastToast());
        assertEquals(1, comments(u).size());

        steps("type @id/et_input 欢迎来玩", "tap 发布", "wait 1000");
        assertEquals("评论成功", lastToast());
        assertEquals("2条评论", text("@id/tv_comment_num"));

        // A tap on the other's comment replies to it.
        steps("tap " + u.otherNickname + "：你好呀", "wait 500");
        // The input's hint switches to the other user's nickname to mark the reply target.
        assertEquals("@" + u.otherNickname, ((android.widget.EditText) phone.view("@id/et_input")).getHint().toString());
        steps("type @id/et_input 谢谢", "tap 发布", "wait 1000");
        assertTrue(shown("回复 " + u.otherNickname + "：谢谢"));
        JsonArray comments = comments(u);
        assertEquals(3, comments.size());
        // The reply's to_comment_id must equal the id of the first comment, the other user's.
        assertEquals(comments.get(0).getAsJsonObject().get("id").getAsLong(),
                comments.get(2).getAsJsonObject().get("to_comment_id").getAsLong());
    }

    @Test
    public void aMomentIsSharedByItsLinkAndForwardedToTheSquare() throws Exception {
        TwoUsers u = new TwoUsers(this);
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_share", "wait 1000");

        steps("tap 复制链接", "wait 500");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the share path and this moment's id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("h5/share/moment?id=" + u.myMoment));

        steps("tap 转发到广场", "wait 1000");
        assertEquals(DynamicEditingActivity.class, top().getClass());
        // The editor opens with the moment's picture already set in its image view.
        assertNotNull(((ImageView) phone.view("@id/imv_img")).getDrawable());
    }

    /** The pets whose moments the list holds, in order. */
    private List<String> authors() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data directly, so the list shows what is loaded, not what is drawn
        // on screen.
        for (RpgCircleBean.MomentListDTO moment : ((RpgCircleActivity) top()).adapter.getData()) {
            names.add(moment.role_name);
        }
        return names;
    }

    private static JsonArray likes(TwoUsers u) throws Exception {
        // Likes and comments both come from one detail request per call, so each read reflects the
        // server's current state.
        return detail(u).get("like_list").getAsJsonArray();
    }

    private static JsonArray comments(TwoUsers u) throws Exception {
        return detail(u).get("comment_list").getAsJsonArray();
    }

    private static com.google.gson.JsonObject detail(TwoUsers u) throws Exception {
        // The server wraps the moment under a detail key inside the response data.
        JsonElement data = call(u.myToken, "GET", "role/moment/detail", "moment_id", u.myMoment);
        return data.getAsJsonObject().get("detail").getAsJsonObject();
    }
}
