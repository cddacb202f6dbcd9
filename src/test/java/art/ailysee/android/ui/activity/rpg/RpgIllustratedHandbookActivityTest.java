/*
 * Tests the card handbook of the first map, reached from the map screen. One test draws a card
 * through the API, then finds it in the handbook, opens its details and share text, and goes to
 * its place. Going there sets the current map, which the log count confirms. The other test checks
 * that with no card held, a tap opens no details.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgIllustratedHandbookActivityTest extends JobTestBase {

    @Test
    public void theMapsHandbookShowsTheCardsHeldTheirDetailsAndLeadsToTheirPlace() throws Exception {
        long pet = signInWithPet("13710100041", "图图");
        // A single draw from pack 1 on the server returns a card list, and its first entry gives
        // the card's name and id.
        JsonObject drawn = call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "POST", "role/draw/draw", "role_id", pet, "pack_id", 1, "count", 1)
                .getAsJsonObject().getAsJsonArray("card_list").get(0).getAsJsonObject();
        String card = drawn.get("card_name").getAsString();
        openPetHome();
        steps("tap @id/imv_rpg_main_map", "wait 2000", "tap @id/imv_illustrated_handbook_go", "wait 2000");
        waitUntilShown("@id/tv_title");
        assertTrue(top() instanceof RpgIllustratedHandbookActivity);
        assertEquals("萌芽小镇", text("@id/tv_title_text"));
        assertEquals("9", text("@id/tv_num"));
        // The handbook counts nine cards and one unlocked, the one just drawn.
        assertEquals("1", text("@id/tv_unlock"));

        ((RecyclerView) phone.view("@id/rec_list")).scrollToPosition(drawn.get("card_id").getAsInt() - 1);
        steps("wait 500", "tap " + card, "wait 1000");
        assertEquals(card, text("@id/tv_name"));
        steps("tap @id/imv_interaction_share", "wait 1000");
        assertEquals("我在萌芽小镇抽到了一张新卡片，快来看看吧！", text("@id/tv_share_desc"));
        steps("back", "wait 500");

        int mapSets = logged("POST role/map/current/set/1 -> 0");
        steps("tap @id/imv_interaction_go", "wait 2000");
        // Going to the card's place logs one more setting of map 1 as current.
        assertEquals(mapSets + 1, logged("POST role/map/current/set/1 -> 0"));
        assertTrue(top() instanceof RpgMainActivity);
        waitUntilShown("@id/lay_ok");
        // The prompt on the pet's home names the card's place and starts stating a cost on its
        // next line.
        assertTrue(text("@id/tv_title").startsWith("去" + card + "逛逛\n将消耗"));
    }

    @Test
    public void aCardNotHeldOpensNoDetails() throws Exception {
        signInWithPet("13710100042", "图图");
        openPetHome();
        steps("tap @id/imv_rpg_main_map", "wait 2000", "tap @id/imv_illustrated_handbook_go", "wait 2000");
        waitUntilShown("@id/tv_title");
        assertEquals("0", text("@id/tv_unlock"));
        steps("tap @id/tv_title", "wait 500");
        // With nothing held, the go button from the details never appears.
        assertFalse(shown("@id/imv_interaction_go"));
    }

    private static int logged(String prefix) {
        // Counts log lines by prefix, so callers compare counts taken before and after an action.
        return (int) server.logLines().stream().filter(line -> line.startsWith(prefix)).count();
    }
}
