/*
 * Tests the card draw screen: single and ten-card draws use up the count, a locked map's pack
 * cannot be drawn, an empty count offers travel, and the game channel refuses to sell draws. Draw
 * requests are counted by prefix in the server log before and after a tap. An unchanged count
 * proves the phone sent no draw.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgDrawActivityTest extends JobTestBase {

    @Test
    public void drawsOneThenTenCardsUntilNoneAreLeft() throws Exception {
        long pet = signInWithPet("13710100001", "抽抽");
        openPetHome();
        openDraw("tap @id/imv_draw");
        // A new pet starts with eleven draws on the first pack.
        assertEquals("11", text("@id/tv_remaining_times"));

        draw("@id/imv_rpg_draw_btn_1");
        assertTrue(top() instanceof RpgDrawApiActivity);
        assertTrue(serverLogged("role " + pet + " drew 1 from pack 1, 10 left"));
        steps("tap @id/lay_back_c", "wait 1000");
        assertEquals("10", text("@id/tv_remaining_times"));

        draw("@id/imv_rpg_draw_btn_10");
        assertTrue(top() instanceof RpgDrawApiActivity);
        // Ten of the ten left after the single draw leave 0.
        assertTrue(serverLogged("role " + pet + " drew 10 from pack 1, 0 left"));
        steps("tap @id/tv_cancel", "tap @id/lay_back_c", "wait 1000");
        assertEquals("0", text("@id/tv_remaining_times"));

        int draws = logged("POST role/draw/draw");
        steps("tap @id/imv_rpg_draw_btn_1", "wait 1000");
        assertTrue(shown("抽卡次数不足，去旅行可以获得更多次数"));
        // With 0 left the refusal appears and no draw request goes out.
        assertEquals(draws, logged("POST role/draw/draw"));
    }

    @Test
    public void aPackOfALockedMapCannotBeDrawn() throws Exception {
        signInWithPet("13710100002", "抽抽");
        openPetHome();
        openDraw("tap @id/imv_draw");
        steps("tap 云端森林卡包", "wait 1000");
        assertEquals("云端森林", text("@id/tv_city_name"));
        // For a locked map the remaining count is not shown at all.
        assertFalse(shown("@id/tv_remaining_times"));

        int draws = logged("POST role/draw/draw");
        steps("tap @id/imv_rpg_draw_btn_1", "wait 1000");
        // The locked map is refused on the phone with a toast, and the log count shows no request
        // was sent.
        assertEquals("该城市尚未解锁", lastToast());
        assertEquals(draws, logged("POST role/draw/draw"));
    }

    @Test
    public void withNoDrawsLeftGoTravelSetsTheMapAndGoesHome() throws Exception {
        signInWithPet("13710100003", "抽抽");
        openPetHome();
        openDraw("tap @id/imv_draw");
        draw("@id/imv_rpg_draw_btn_10");
        steps("tap @id/tv_cancel", "tap @id/lay_back_c", "wait 1000");
        // One ten-card draw from eleven leaves 1, short of another ten.
        assertEquals("1", text("@id/tv_remaining_times"));

        int mapSets = logged("POST role/map/current/set/1 -> 0");
        // With too few draws left, the ten-card button brings a prompt whose lay_cancel choice
        // sets map 1 as current and returns to the pet's home.
        steps("tap @id/imv_rpg_draw_btn_10", "wait 1000", "tap @id/lay_cancel", "wait 2000");
        assertTrue(top() instanceof RpgMainActivity);
        assertEquals(mapSets + 1, logged("POST role/map/current/set/1 -> 0"));
    }

    @Test
    public void onTheGameChannelBuyingDrawsOffersTheFullAppInstead() throws Exception {
        // Robolectric's package manager shadow rewrites the app's UMENG_CHANNEL meta-data before
        // sign-in, so the app runs as the game channel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "android_game");
        long pet = signInWithPet("13710100004", "抽抽");
        // The draw screen as the app's "cardPool" link opens it (the game channel's hub greets with its own dialog).
        openDraw("start RpgDrawActivity intent_extra_data=" + pet + "L");
        steps("tap @id/lay_remaining_times_all", "wait 1000");
        assertTrue(shown("当前版本暂不支持购买抽卡次数，请下载完整版App"));
        // No pay button appears, so nothing can be bought on this channel.
        assertFalse(shown("@id/tv_confirm_pay"));
    }

    /** The draw screen, its packs loaded. */
    private void openDraw(String step) throws Exception {
        // Waiting for the first pack's name makes sure the packs are loaded before any tap.
        steps(step, "wait 2000");
        waitUntilShown("萌芽小镇卡包");
    }

    /** A draw and its result screen, once its cards are turned. */
    private void draw(String button) throws Exception {
        steps("tap " + button, "wait 3000");
        waitUntilShown("@id/imv_rpg_draw_btn_share");
        // The extra wait gives the cards time to turn over.
        steps("wait 1000");
    }

    private static int logged(String prefix) {
        // Counts log lines by prefix, so callers compare counts taken before and after an action.
        return (int) server.logLines().stream().filter(line -> line.startsWith(prefix)).count();
    }
}
