/*
 * Tests the chat with a pet that has a soul: free text and a suggested topic, rating the pet's
 * replies, the menu's report and background entries, and loading older messages by pulling down.
 * Each test signs in with a new pet and gives it a soul on the server. It then opens the chat from
 * the pet's home and closes the first-visit hint with back. A reply is found by the quote of the
 * user's message that it contains.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.rpg.dress_up.RpgChatSetBgActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgChatActivityTest extends JobTestBase {

    @Test
    public void chatsWithThePetAboutAnythingAndATopicAndRatesItsReply() throws Exception {
        long pet = openChat("13710100061");
        assertEquals("主人你好呀～我是聊聊，想和我聊点什么？", text("@id/tv_chatcontent"));

        steps("type @id/et_sendmessage 你好呀", "tap 发送", "wait 3000");
        // The pet's reply quotes the message inside Chinese quotation marks, so the test waits for
        // that quoted text.
        waitUntilShown("“你好呀”");
        assertTrue(shown("你好呀"));
        assertTrue(shown("“你好呀”"));
        // The suggested topic's text is tapped to send it and is then used to find the reply that
        // quotes it.
        String topic = text("@id/tv_label");
        steps("tap " + topic, "wait 3000");
        waitUntilShown("“" + topic);
        // The topic went to this pet's dialog receive endpoint, and the logged line must end in ->
        // 0.
        assertTrue(serverLogged("POST role/soul/dialog/receive/" + pet + " -> 0"));
        String reply = replyTo(topic);

        // A long press on the pet's reply opens its feedback choices.
        phone.view(reply).performLongClick();
        steps("wait 500", "tap @id/tv_like", "wait 1000");
        assertEquals("反馈成功", lastToast());
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("chat feedback LIKE on message \\d+")));

        steps("tap @id/imv_3_dot", "wait 500", "tap 举报", "wait 500");
        assertEquals("举报已提交，我们会尽快处理", lastToast());
        steps("tap @id/imv_3_dot", "wait 500", "tap 设置背景", "wait 2000");
        assertTrue(top() instanceof RpgChatSetBgActivity);
    }

    @Test
    public void onlyThePetsRepliesTakeFeedback() throws Exception {
        openChat("13710100062");
        steps("type @id/et_sendmessage 今天好冷", "tap 发送", "wait 3000");
        waitUntilShown("“今天好冷");
        phone.view("今天好冷").performLongClick();
        steps("wait 500");
        // A long press on the user's own message offers no dislike choice; the pet's reply, below,
        // does.
        assertFalse(shown("@id/tv_not_like"));

        phone.view(replyTo("今天好冷")).performLongClick();
        steps("wait 500", "tap @id/tv_not_like", "wait 1000");
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("chat feedback NOT_LIKE on message \\d+")));
    }

    @Test
    public void pullingDownLoadsTheOlderMessages() throws Exception {
        long pet = petWithSoul("13710100063");
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            // Twelve messages are posted through the API before the chat opens, so the history is
            // longer than the first page the list loads.
            call(token, "POST", "role/soul/dialog/receive/" + pet, "role_id", pet, "content", "第" + i + "句", "type", "NORMAL");
        }
        openPetHome();
        steps("tap @id/imv_rpg_main_knapsack", "wait 3000");
        waitUntilShown("@id/tv_label");
        steps("back");
        RecyclerView list = (RecyclerView) phone.view("@id/rec_list_chat");
        // The first page holds 20 items, and one pull adds 5 more, reaching back to the greeting.
        assertEquals(20, list.getAdapter().getItemCount());

        // The refresh listener is read by reflection from SwipeRefreshLayout's mListener field and
        // called directly, in place of a pull gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(phone.view("@id/lay_refresh"), "mListener");
        pull.onRefresh();
        steps("wait 2000");
        assertEquals(25, list.getAdapter().getItemCount());
        // The greeting is the oldest message, so it appears only once the list is scrolled to its
        // top.
        list.scrollToPosition(0);
        steps("wait 500");
        assertTrue(shown("主人你好呀～我是聊聊，想和我聊点什么？"));
    }

    /** A signed-in user's pet with a soul of its own (the web soul test done by its owner): its id. */
    private long petWithSoul(String phoneNumber) throws Exception {
        long pet = signInWithPet(phoneNumber, "聊聊");
        // The null argument leaves the soul without a visitor's number, unlike the visitor case in
        // the soul screen's test.
        server.injectSoul(pet, "INFP", null);
        return pet;
    }

    /** The chat opened from the pet's home, its first-visit hint closed: the pet's id. */
    private long openChat(String phoneNumber) throws Exception {
        long pet = petWithSoul(phoneNumber);
        openPetHome();
        steps("tap @id/imv_rpg_main_knapsack", "wait 3000");
        waitUntilShown("@id/tv_label");
        assertTrue(top() instanceof RpgChatActivity);
        steps("back");
        return pet;
    }

    /** The pet's reply on the screen that quotes the message. */
    private String replyTo(String message) {
        String text = ((android.widget.TextView) phone.view("“" + message)).getText().toString();
        // A reply must name the pet, which sets it apart from the user's own message holding the
        // same text.
        assertTrue(text.contains("聊聊"));
        return text;
    }
}
