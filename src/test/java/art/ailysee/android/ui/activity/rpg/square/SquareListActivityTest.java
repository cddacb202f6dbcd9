/*
 * Checks the square list: topic tabs, the banner, newest-first order, scrolling back to the top,
 * filtering by topic, and opening a post's image. publish posts as another user through the API
 * and is also used by the other square tests. posts reads the list adapter's data, and firstShown
 * reads the staggered grid's first visible position.
 */
package art.ailysee.android.ui.activity.rpg.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;
import art.ailysee.android.adapter.SquareListAdapter;
import art.ailysee.android.bean.result.RoleSquareListItem;
import art.ailysee.android.ui.activity.common.WebActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SquareListActivityTest extends JobTestBase {

    @Test
    public void postsByTopicWithTheBannerAndBackToTop() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // Eight travel posts make the list long enough to scroll away from the top.
        for (int i = 1; i <= 8; i++) {
            publish(u.otherToken, u.otherNickname + "的旅行" + i, "#旅行打卡");
        }
        publish(u.otherToken, u.otherNickname + "穿新衣", "#穿搭分享");
        openPetHome();

        steps("tap @id/imv_topic_square", "wait 2000");
        assertTrue(shown("推荐") && shown("萌宠日常") && shown("旅行打卡") && shown("穿搭分享"));
        assertTrue(shown("@id/lay_banner"));
        // The clothes post was published last, so it comes first.
        assertEquals(u.otherNickname + "穿新衣", posts().get(0).content);

        // Back to the top after scrolling down.
        RecyclerView list = (RecyclerView) phone.view("@id/rec_list");
        // Scrolls to the last post, so the first visible position moves past 0.
        list.scrollToPosition(posts().size() - 1);
        steps("wait 500");
        assertTrue(firstShown(list) > 0);
        steps("tap @id/imv_to_top", "wait 500");
        assertEquals(0, firstShown(list));

        steps("tap 穿搭分享", "wait 1500");
        assertEquals(u.otherNickname + "穿新衣", posts().get(0).content);
        // Every post under the 穿搭分享 tab must carry that label.
        for (RoleSquareListItem post : posts()) {
            assertTrue(post.labels.contains("#穿搭分享"));
        }

        steps("tap @id/imv_image", "wait 1000");
        assertEquals(WebActivity.class, top().getClass());
    }

    /** A post with one image, as another phone publishes it. */
    static void publish(String token, String content, String label) throws Exception {
        // Sends the label as a one-element list, and one 512 by 512 image served by the test
        // server.
        call(token, "POST", "role/square/publish", "content", content, "labels", List.of(label),
                "images", List.of(Map.of("image_url", server.baseUrl() + "files/post.png", "width", 512, "height", 512)));
    }

    /** The posts of the topic shown. */
    private List<RoleSquareListItem> posts() {
        return ((SquareListAdapter) ((RecyclerView) phone.view("@id/rec_list")).getAdapter()).getData();
    }

    private static int firstShown(RecyclerView list) {
        // Passing null lets the layout manager create the array; index 0 holds the first span's
        // first visible position.
        return ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
    }
}
