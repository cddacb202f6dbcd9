/*
 * Robolectric tests of the map screen, where the pet's trip count on its first map decides whether
 * the next map unlocks. travels makes the trips through the endpoints as zero-second trips. Each
 * test then opens the pet home, taps the map button and checks the unlock, the progress texts and
 * where the map's buttons lead.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgMapActivityTest extends JobTestBase {

    @Test
    public void afterTenTravelsTheWalkUnlocksTheNextMapToTravelDrawAndBrowse() throws Exception {
        long pet = signInWithPet("13710100031", "旅旅");
        travels(pet, 10);
        openPetHome();
        steps("tap @id/imv_rpg_main_map", "wait 3000");
        waitUntilShown("@id/imv_go");
        assertTrue(top() instanceof RpgMapActivity);
        // After 10 trips, once the map screen has opened, the server reports 0 for
        // move_forward_count on the first listed map.
        assertEquals(0, call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "GET", "role/map/list", "role_id", pet)
                .getAsJsonArray().get(0).getAsJsonObject().get("move_forward_count").getAsInt());
        assertTrue(serverLogged("role " + pet + " unlocked map 2"));
        assertEquals("新地图云端森林已解锁", text("@id/tv_desc"));
        steps("tap @id/imv_share", "wait 1000");
        assertEquals("我解锁了新地图云端森林，快来一起旅行吧！", text("@id/tv_share_desc"));
        steps("back", "wait 500", "tap @id/tv_cancel");
        // With 10 of 10 trips done, 10 - 10 = 0 remain.
        assertEquals("旅行进度10/10，再旅行 0 次解锁新地图", text("@id/tv_city_desc"));

        steps("tap 云端森林", "wait 1000");
        assertEquals("云端森林", text("@id/tv_city_name"));
        // The new map starts at 0/10, with 10 to go.
        assertEquals("旅行进度0/10，再旅行 10 次解锁新地图", text("@id/tv_city_desc"));

        steps("tap @id/imv_draw_go", "wait 2000");
        assertTrue(top() instanceof RpgDrawActivity);
        assertEquals("云端森林", text("@id/tv_city_name"));
        steps("back", "wait 1000", "tap @id/imv_illustrated_handbook_go", "wait 2000");
        assertTrue(top() instanceof RpgIllustratedHandbookActivity);
        assertEquals("云端森林", text("@id/tv_title_text"));
        assertEquals("11", text("@id/tv_num"));
        steps("back", "wait 1000", "tap @id/imv_interaction", "wait 2000");
        assertTrue(top() instanceof RpgMainActivity);
        assertEquals("云端森林", text("@id/tv_current_map"));
    }

    @Test
    public void theNextMapStaysLockedUntilTheTravelsAreDone() throws Exception {
        long pet = signInWithPet("13710100032", "旅旅");
        travels(pet, 9);
        openPetHome();
        steps("tap @id/imv_rpg_main_map", "wait 3000");
        // The 9/10 text marks that the screen has loaded, because imv_go never comes here.
        waitUntilShown("9/10");
        assertFalse(serverLogged("role " + pet + " unlocked map 2"));
        assertFalse(shown("@id/imv_go"));
        assertEquals("旅行进度9/10，再旅行 1 次解锁新地图", text("@id/tv_city_desc"));

        steps("tap 云端森林", "wait 500");
        assertEquals("完成当前地图的旅行后解锁", lastToast());
        // Tapping the locked map leaves the first map selected.
        assertEquals("萌芽小镇", text("@id/tv_city_name"));

        steps("tap @id/lay_back_c", "wait 1000");
        assertTrue(top() instanceof RpgMainActivity);
    }

    /** The pet's travels to the first map's first place, each over at once. */
    private static void travels(long pet, int times) throws Exception {
        String token = UserUtils.getToken(RuntimeEnvironment.getApplication());
        server.setTravelSeconds(0);
        try {
            for (int i = 0; i < times; i++) {
                // Every trip goes to destination 101 with one photo. Unlike
                // RpgMainActivityTest.travelled, there is no status call in between.
                call(token, "POST", "role/travel/travel", "role_id", pet, "destination_id", 101, "count", 1);
                call(token, "GET", "role/travel/last_result", "role_id", pet);
            }
        } finally {
            // The trip time goes back to 10 even when a call throws.
            server.setTravelSeconds(10);
        }
    }
}
