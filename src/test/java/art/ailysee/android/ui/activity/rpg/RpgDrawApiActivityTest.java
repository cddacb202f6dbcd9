/*
 * Tests the draw result screen: drawing again from it, sharing a card, completing the first pack's
 * set, which leads to the handbook, and handling a user short of draws. The draw helper polls the
 * server log for the draw line with the expected count left, up to fifty waits of 100 ms. Only
 * then does it wait for the result screen.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgDrawApiActivityTest extends JobTestBase {

    @Test
    public void theResultDrawsAgainSharesItsCardAndAFullSetLeadsToTheHandbook() throws Exception {
        long pet = signInWithPet("13710100011", "抽抽");
        openPetHome();
        steps("tap @id/imv_draw", "wait 2000");
        waitUntilShown("萌芽小镇卡包");
        // From eleven, the first single draw leaves 10.
        draw(pet, "@id/imv_rpg_draw_btn_1", 10);
        assertTrue(top() instanceof RpgDrawApiActivity);
        assertTrue(shown("@id/tv_name"));

        steps("tap @id/imv_rpg_draw_btn_share", "wait 1000");
        assertEquals("我在萌芽小镇抽到了一张新卡片，快来看看吧！", text("@id/tv_share_desc"));
        assertTrue(shown("转发到广场"));
        steps("back", "wait 500");

        // Single draws leaving 9 down to 2 are eight more, nine in all, matching the nine cards
        // the handbook then reports as unlocked.
        for (int left = 9; left >= 2; left--) {
            draw(pet, "@id/imv_rpg_draw_btn_1", left);
        }
        waitUntilShown("@id/tv_desc");
        // Completing the set changes the result screen's text to the congratulation shown here.
        assertEquals("恭喜集齐萌芽小镇的全部卡片", text("@id/tv_desc"));

        steps("tap @id/imv_go", "wait 2000");
        assertTrue(top() instanceof RpgIllustratedHandbookActivity);
        assertEquals("9", text("@id/tv_num"));
        assertEquals("9", text("@id/tv_unlock"));
    }

    @Test
    public void drawingTenAgainWithFewerLeftAsksToTravelOrBuy() throws Exception {
        long pet = signInWithPet("13710100012", "抽抽");
        openPetHome();
        steps("tap @id/imv_draw", "wait 2000");
        waitUntilShown("萌芽小镇卡包");
        // One ten-card draw from eleven leaves 1.
        draw(pet, "@id/imv_rpg_draw_btn_10", 1);
        waitUntilShown("@id/tv_cancel");
        steps("tap @id/tv_cancel");
        int draws = logged("POST role/draw/draw");

        steps("tap @id/imv_rpg_draw_btn_1", "wait 1000");
        assertTrue(shown("抽卡次数不足，去旅行可以获得更多次数"));
        // The single-draw button is refused here without any request reaching the server.
        assertEquals(draws, logged("POST role/draw/draw"));

        // lay_ok chooses to buy, which opens the payment sheet at ¥6.00.
        steps("tap @id/lay_ok", "wait 1000");
        waitUntilShown("@id/tv_confirm_pay");
        assertEquals("¥6.00", text("@id/tv_amount"));
    }

    /** A draw, on the server and then on the screen, its cards turned. */
    private void draw(long pet, String button, int left) throws Exception {
        steps("tap " + button, "wait 1000");
        // Stops as soon as the draw line appears, after at most fifty 100 ms waits.
        for (int i = 0; i < 50 && !drew(pet, left); i++) {
            steps("wait 100");
        }
        // The message names the expected count left when the draw never shows in the log.
        assertTrue("a draw leaving " + left, drew(pet, left));
        steps("wait 2000");
        waitUntilShown("@id/imv_rpg_draw_btn_share");
    }

    private static boolean drew(long pet, int left) {
        // Matches any number drawn from pack 1 by this pet, as long as the count left is the one
        // given.
        return server.logLines().stream().anyMatch(line -> line.matches("role " + pet + " drew \\d+ from pack 1, " + left + " left"));
    }

    private static int logged(String prefix) {
        return (int) server.logLines().stream().filter(line -> line.startsWith(prefix)).count();
    }
}
