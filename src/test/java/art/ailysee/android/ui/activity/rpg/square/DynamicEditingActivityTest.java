/*
 * Checks publishing a moment from my circle's share menu to the square. It covers topic selection
 * with a cap of three, adding a custom topic, and the checks that stop a post with no topic or a
 * custom topic with no name. The post is read back from the server through newestPost, and strings
 * turns its labels into a list.
 */
package art.ailysee.android.ui.activity.rpg.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.TwoUsers;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DynamicEditingActivityTest extends JobTestBase {

    @Test
    public void aMomentIsPublishedToTheSquareWithThreeTopicsOneOfThemMyOwn() throws Exception {
        TwoUsers u = new TwoUsers(this);
        // Adding my uid gives the custom topic a name of its own for each user.
        String topic = "小白日记" + u.myUid;
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_share", "wait 1000", "tap 转发到广场", "wait 1000");
        assertEquals(DynamicEditingActivity.class, top().getClass());
        // 萌宠日常 is already selected when the screen opens, so the count reads 1/3.
        assertEquals("选择话题（1/3）", text("@id/tv_topic_f"));

        steps("type @id/et_input 小白出生啦", "tap #旅行打卡", "tap #穿搭分享", "tap #抽卡欧气", "wait 300");
        // Two taps fill the cap of three; the third extra tap is refused with this toast.
        assertEquals("最多选择3个话题", lastToast());
        assertEquals("选择话题（3/3）", text("@id/tv_topic_f"));

        // Tapping 穿搭分享 again frees a slot for the custom topic, so the post carries 萌宠日常, 旅行打卡 and
        // the custom topic, in that order.
        steps("tap @id/tv_add_custom", "wait 500", "type @id/et_input " + topic, "tap 确定", "wait 500",
                "tap #穿搭分享", "tap #" + topic, "tap @id/tv_save", "wait 3000");
        assertEquals(SquareListActivity.class, top().getClass());
        assertTrue(shown(topic));

        JsonObject post = newestPost(u);
        assertEquals("小白出生啦", post.get("content").getAsString());
        assertEquals(List.of("#萌宠日常", "#旅行打卡", "#" + topic), strings(post.get("labels")));
        // The shared image is stored as a file whose name contains my uid.
        assertTrue(post.getAsJsonArray("images").get(0).getAsJsonObject().get("image_url").getAsString()
                .contains("files/square_" + u.myUid + "_"));
    }

    @Test
    public void aPostNeedsATopicAndACustomTopicAName() throws Exception {
        TwoUsers u = new TwoUsers(this);
        openPetHome();
        steps("tap @id/imv_rpg_main_circle", "wait 2000", "tap @id/tv_share", "wait 1000", "tap 转发到广场", "wait 1000");

        // Tapping the preselected topic clears it, leaving no topic selected.
        steps("tap #萌宠日常", "tap @id/tv_save", "wait 500");
        assertEquals("请至少选择一个话题", lastToast());
        assertEquals(DynamicEditingActivity.class, top().getClass());

        // Confirming the custom topic dialog with an empty name is refused.
        steps("tap @id/tv_add_custom", "wait 500", "tap 确定", "wait 300");
        assertEquals("请输入话题名称", lastToast());
    }

    private static JsonObject newestPost(TwoUsers u) throws Exception {
        // Takes the first entry of page 0 as the newest post.
        return call(u.myToken, "GET", "role/square/list", "page_no", 0).getAsJsonArray().get(0).getAsJsonObject();
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        // Each element must be a JSON string, or getAsString throws.
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsString());
        }
        return list;
    }
}
