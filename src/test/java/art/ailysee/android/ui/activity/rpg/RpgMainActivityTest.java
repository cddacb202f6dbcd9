/*
 * Robolectric tests of the pet's home screen and the screens it leads to, run against the test
 * server. home signs in with a named pet and opens the home past the first-visit pages. travelled,
 * firstDestination and mapName act through the endpoints with the current account's token.
 * finished and count read the server's log to check what the UI caused. The server is reached from
 * static methods and outlives each test, so travel time changes are always undone in a finally.
 * MediaStoreRows stands in for the media store so that a screenshot row can be inserted.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.List;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.common.WebActivity;
import art.ailysee.android.ui.activity.my.MyInvitationActivity;
import art.ailysee.android.ui.activity.rpg.dress_up.RpgDressUpActivity;
import art.ailysee.android.ui.activity.rpg.square.DynamicEditingActivity;
import art.ailysee.android.ui.activity.rpg.square.SquareListActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgMainActivityTest extends JobTestBase {

    /**
     * The token is read on every call, so the static helpers act for whichever account the current
     * test signed in.
     */
    private static String token() {
        return UserUtils.getToken(RuntimeEnvironment.getApplication());
    }

    /** Signed in with a named pet, at its home from the pet tab: the pet's id. */
    private long home(String phoneNumber) throws Exception {
        long roleId = signInWithPet(phoneNumber, "小星");
        openHome();
        return roleId;
    }

    /** The home from the pet tab, past what a first visit shows: the soul test page, the adolescent-mode dialog. */
    private void openHome() throws Exception {
        steps("start MainActivity", "tap @id/lay_confirm_open");
        // This polls up to 40 × 250 ms = 10 s for the soul test page; if the page never comes, the
        // loop just ends and the back below still runs.
        for (int i = 0; i < 40 && !(top() instanceof WebActivity); i++) {
            steps("wait 250");
        }
        // Back leaves the soul page and imv_cancel closes the dialog, so each test starts with the
        // home itself on top.
        steps("back", "wait 500", "tap @id/imv_cancel", "wait 300");
    }

    /**
     * The travel bubble comes for about 11 s and goes for 1 s, by an animation: Robolectric's
     * free-running frames would play it whole within one step, so the frames wait for the clock
     * while a person waits for the bubble.
     */
    private void tapTheTravelBubble() throws Exception {
        ShadowChoreographer.setPaused(true);
        try {
            // With frames held, this waits up to 50 × 100 ms = 5 s until the bubble's text is
            // shown.
            for (int i = 0; i < 50 && !shown("@id/tv_task_value"); i++) {
                steps("wait 100");
            }
            steps("tap @id/tv_task_value", "wait 100");
        } finally {
            // Frames resume in the finally, so a failed wait cannot leave later steps with
            // animations stopped.
            ShadowChoreographer.setPaused(false);
        }
        // With frames running again, this wait lets the tap's result play.
        steps("wait 100");
    }

    private static long firstDestination(long roleId) throws Exception {
        // This throws if the server lists no enabled destination.
        return call(token(), "GET", "role/travel/list_enable", "role_id", roleId).getAsJsonObject()
                .getAsJsonArray("destination_list").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** Trips made through the endpoints (as on another phone of the owner), each back at once and its photos seen. */
    private static void travelled(long roleId, int trips, int photos) throws Exception {
        // Zero-second trips let each loop turn finish its trip at once. Afterwards 10 is put back,
        // which is the trip time that the tests waiting 11 or 12 s for a return rely on.
        server.setTravelSeconds(0);
        try {
            long destination = firstDestination(roleId);
            for (int i = 0; i < trips; i++) {
                call(token(), "POST", "role/travel/travel", "role_id", roleId, "destination_id", destination, "count", photos);
                call(token(), "GET", "role/role/status", "role_id", roleId);
                call(token(), "GET", "role/travel/last_result", "role_id", roleId);
            }
        } finally {
            server.setTravelSeconds(10);
        }
    }

    private static String mapName(long roleId, int mapId) throws Exception {
        for (JsonElement map : call(token(), "GET", "role/map/list", "role_id", roleId).getAsJsonArray()) {
            if (map.getAsJsonObject().get("map_id").getAsInt() == mapId) {
                return map.getAsJsonObject().get("map_name").getAsString();
            }
        }
        // When no map has that id, this returns null, and a step built from it then reads "tap
        // null".
        return null;
    }

    // ---- The pet's home

    @Test
    public void theHomeShowsThePetItsEnergyDrawsAndMapFromTheServer() throws Exception {
        long roleId = home("13909005001");
        assertEquals("小星", text("@id/tv_user_name"));
        // 30/50 is the new pet's energy; the energy changes expected in later tests are counted
        // from it.
        assertEquals("30/50", text("@id/tv_energy"));
        assertEquals(mapName(roleId, 1), text("@id/tv_current_map"));
        // The expected draw count is the sum of counts over every held pack, or 0 when pack_list
        // is empty.
        int draws = 0;
        for (JsonElement pack : call(token(), "GET", "role/draw/list_pack_hold", "role_id", roleId).getAsJsonObject().getAsJsonArray("pack_list")) {
            draws += pack.getAsJsonObject().get("count").getAsInt();
        }
        assertEquals(String.valueOf(draws), text("@id/tv_draw_num"));
        // No trip has been made yet, so there is no countdown.
        assertFalse(shown("@id/tv_start_task_time"));
    }

    @Test
    public void aPetAwayShowsTheTimeTillItIsBackThenItsPhotos() throws Exception {
        long roleId = signInWithPet("13909005002", "小星");
        // The trip starts through the endpoint before the home opens, so the home must show a trip
        // already under way.
        call(token(), "POST", "role/travel/travel", "role_id", roleId, "destination_id", firstDestination(roleId), "count", 2);
        openHome();
        assertTrue(text("@id/tv_start_task_time").endsWith("后可出发"));
        assertFalse(shown("@id/tv_current_map"));

        // 11 s passes the 10 s trip, so the server logs it finished with 2 photos and the returned
        // trip's dialog shows.
        steps("wait 11000");
        assertTrue(finished(roleId, 2));
        assertEquals("互动回顾", text("@id/tv_title"));
    }

    // ---- Travelling

    @Test
    public void thePetTravelsToTheBubblesPlaceForItsEnergy() throws Exception {
        long roleId = home("13909005003");
        tapTheTravelBubble();
        assertTrue(text("@id/tv_title").endsWith("将消耗1点能量"));

        // The plane flies off, then a notice of one more draw shows for 2 s.
        steps("tap @id/lay_ok", "wait 4000");
        assertTrue(serverLogged("role " + roleId + " travels to "));
        // 30 - 6 = 24: the expected readings fit one energy per photo, and the bubble's trip comes
        // back with 6 photos in theTravelPhotosComeBackAndOneGoesToTheSquare.
        assertEquals("24/50", text("@id/tv_energy"));
        assertTrue(text("@id/tv_start_task_time").endsWith("后可出发"));
    }

    @Test
    public void moreThanSixPhotosAtOnceAreRefused() throws Exception {
        long roleId = home("13909005004");
        tapTheTravelBubble();
        // lay_cancel leads to the count field. 7 is over the limit, so only the toast comes and no
        // trip is logged.
        steps("tap @id/lay_cancel", "wait 300", "type @id/et_input 7", "tap 确定");
        assertEquals("一次最多拍6张照片", lastToast());
        assertFalse(serverLogged("role " + roleId + " travels to "));

        steps("type @id/et_input 2", "tap 确定", "wait 4000");
        assertTrue(serverLogged("role " + roleId + " travels to "));
        // 2 photos give 30 - 2 = 28.
        assertEquals("28/50", text("@id/tv_energy"));
    }

    @Test
    public void withTooLittleEnergyTheEnergyEmptyDialogComes() throws Exception {
        long roleId = signInWithPet("13909005005", "小星");
        // 5 trips × 6 photos use up the 30 energy, which the 0/50 below checks.
        travelled(roleId, 5, 6);
        openHome();
        assertEquals("0/50", text("@id/tv_energy"));

        tapTheTravelBubble();
        steps("tap @id/lay_ok", "wait 300");
        assertEquals("能量不足，分享给好友可以获得能量", text("@id/tv_title"));

        // Two backs return to the home so the bubble can be tapped again.
        steps("back", "wait 300", "back", "wait 300");
        tapTheTravelBubble();
        steps("tap @id/lay_cancel", "wait 300", "type @id/et_input 1", "tap 确定", "wait 300");
        assertEquals("能量不足，分享给好友可以获得能量", text("@id/tv_title"));
        // Neither refused path adds to the five trips that travelled made.
        assertEquals(5, count("role " + roleId + " travels to "));
    }

    /** Whether the server brought the pet back from a trip with that many photos. */
    private static boolean finished(long roleId, int photos) {
        // This matches the server's own line for a trip's end, so a trip that returns with another
        // photo count does not match.
        return server.logLines().stream().anyMatch(line -> line.startsWith("travel ")
                && line.contains(" of role " + roleId + " finished: " + photos + " photos"));
    }

    private static int count(String prefix) {
        // Lines are matched by their start only, so a prefix naming one role counts every line
        // that begins with it.
        return (int) server.logLines().stream().filter(line -> line.startsWith(prefix)).count();
    }

    // ---- Sharing an invite for energy

    @Test
    public void sharingAnInviteGivesEnergyThoughQqIsNotInstalled() throws Exception {
        long roleId = signInWithPet("13909005006", "小星");
        travelled(roleId, 5, 6);
        openHome();
        tapTheTravelBubble();
        // The first lay_ok takes the offer and meets the energy dialog; the second one shares.
        steps("tap @id/lay_ok", "wait 300", "tap @id/lay_ok", "wait 1000");
        assertEquals("未安装QQ", lastToast());
        // The toast shows the share app is missing, yet the server still grants 5 energy for the
        // day's first share.
        assertTrue(serverLogged("share 1 today: role " + roleId + " energy -> 5"));
        steps("back", "wait 300");
        assertEquals("5/50", text("@id/tv_energy"));
    }

    // ---- The travel photos

    @Test
    public void theTravelPhotosComeBackAndOneGoesToTheSquare() throws Exception {
        long roleId = home("13909005007");
        tapTheTravelBubble();
        // 2 s plus 9 s passes the 10 s trip, and the bubble's trip comes back with 6 photos.
        steps("tap @id/lay_ok", "wait 2000", "wait 9000");
        assertTrue(finished(roleId, 6));
        assertEquals("互动回顾", text("@id/tv_title"));

        steps("tap @id/lay_ok", "wait 1500");
        assertEquals("这是我家萌宠的旅行回忆", text("@id/tv_share_desc"));
        steps("tap 微信", "wait 300");
        assertEquals("未安装微信", lastToast());
        steps("tap 转发到广场", "wait 1500");
        assertEquals(DynamicEditingActivity.class, top().getClass());
    }

    @Test
    public void unpublishedPhotosLeadToTheMemorialsPublishedOnesToTheCircle() throws Exception {
        long roleId = signInWithPet("13909005008", "小星");
        // With publishing off, the dialog of the returned pet leads to its memorials; with EVERY,
        // it leads to its circle.
        call(token(), "POST", "role/moment/update_publish_config", "role_id", roleId, "publish_config", "NO");
        call(token(), "POST", "role/travel/travel", "role_id", roleId, "destination_id", firstDestination(roleId), "count", 1);
        openHome();
        steps("wait 11000", "tap @id/lay_cancel", "wait 1500");
        assertEquals(RpgMemorialActivity.class, top().getClass());

        steps("back", "wait 500");
        call(token(), "POST", "role/moment/update_publish_config", "role_id", roleId, "publish_config", "EVERY");
        call(token(), "POST", "role/travel/travel", "role_id", roleId, "destination_id", firstDestination(roleId), "count", 1);
        // The second trip starts after the first one has been seen, and the home is started afresh
        // to pick it up; 12 s covers the 10 s trip.
        steps("start RpgMainActivity", "wait 12000", "tap @id/lay_cancel", "wait 1500");
        assertEquals(RpgCircleActivity.class, top().getClass());
    }

    // ---- Maps

    @Test
    public void theCurrentMapSwitchesToAnUnlockedOneButNotToALockedOne() throws Exception {
        long roleId = signInWithPet("13909005009", "小星");
        // 10 one-photo trips use 10 of the 30 energy. Map 2 is then unlocked by its endpoint,
        // while map 3 stays locked.
        travelled(roleId, 10, 1);
        call(token(), "POST", "role/map/unlock/2", "role_id", roleId);
        openHome();

        steps("tap @id/lay_current_map", "wait 500", "tap " + mapName(roleId, 3), "wait 500");
        assertEquals("该城市尚未解锁", lastToast());
        // The app refuses the locked map itself, so the server never logs map 3 being set as
        // current.
        assertFalse(serverLogged("POST role/map/current/set/3 -> 0"));

        steps("tap " + mapName(roleId, 2), "wait 1000");
        assertEquals(mapName(roleId, 2), text("@id/tv_current_map"));
    }

    // ---- The soul

    @Test
    public void withoutASoulTheKnapsackOpensTheSoulTest() throws Exception {
        home("13909005010");
        steps("tap @id/imv_rpg_main_knapsack", "wait 1000");
        assertEquals(WebActivity.class, top().getClass());
    }

    @Test
    public void aSoulFromAVisitorWaitsForTheOwnersWord() throws Exception {
        long roleId = home("13909005011");
        // A visitor's number as the third argument sends the knapsack to the soul confirmation,
        // while null sends it to the chat in the next test.
        server.injectSoul(roleId, "INFP", "13700000001");
        steps("tap @id/imv_rpg_main_knapsack", "wait 1000");
        assertEquals(RpgHasSoulActivity.class, top().getClass());
    }

    @Test
    public void anAwakePetIsTalkedTo() throws Exception {
        long roleId = home("13909005012");
        server.injectSoul(roleId, "ENFJ", null);
        steps("tap @id/imv_rpg_main_knapsack", "wait 1000");
        assertEquals(RpgChatActivity.class, top().getClass());
    }

    // ---- Announcements

    @Test
    public void announcementsOpenTheirLinks() throws Exception {
        home("13909005013");
        // The new mark shows until the announcements are opened once.
        assertTrue(shown("@id/tv_announcement_new"));
        steps("tap @id/imv_announcement", "wait 1000");
        assertFalse(shown("@id/tv_announcement_new"));
        steps("tap @id/imv_btn", "wait 1000");
        assertEquals(RpgMapActivity.class, top().getClass());

        steps("back", "wait 500", "back", "wait 300", "tap @id/imv_announcement", "wait 1000");
        // The tab list's children are taken directly and the second one is clicked, which needs at
        // least two announcements.
        List<android.view.View> tabs = new ArrayList<>();
        android.view.ViewGroup list = (android.view.ViewGroup) phone.view("@id/rec_btn");
        for (int i = 0; i < list.getChildCount(); i++) {
            tabs.add(list.getChildAt(i));
        }
        tabs.get(1).performClick();
        steps("wait 300", "tap @id/imv_btn", "wait 1000");
        assertEquals(WebActivity.class, top().getClass());
    }

    // ---- A screenshot

    /** The phone's media store, as far as a screenshot goes: rows inserted, their observers told, the newest read back. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Rows are kept newest first, because insert puts each one at index 0 and query returns
         * them in that order.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(0, values);
            // The row id is the row count after the insert, so the first row gets 1; the observers
            // are told of that row's uri.
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection and sort order are ignored, so every row comes back. Each column is read
            // from the row's ContentValues and is null if it was never put.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aScreenshotOfTheHomeOffersItsSharePoster() throws Exception {
        // The provider and the read permission are set up before the home opens.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home("13909005014");

        ContentValues shot = new ContentValues();
        shot.put(MediaStore.Images.ImageColumns.DATA, "/storage/emulated/0/Pictures/Screenshots/Screenshot_home.png");
        // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, hence the division by 1000.
        shot.put(MediaStore.Images.ImageColumns.DATE_TAKEN, ShadowSystem.currentTimeMillis());
        shot.put(MediaStore.Images.ImageColumns.DATE_ADDED, ShadowSystem.currentTimeMillis() / 1000);
        // This is a full screen width: at w360dp and xxhdpi, 360 × 3 = 1080 pixels.
        shot.put(MediaStore.Images.ImageColumns.WIDTH, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        // Within this wait the home is expected to have read the row and shown its share poster.
        steps("wait 1000");
        assertEquals("扫码一起来玩", text("@id/tv_share_desc"));
        assertTrue(shown("转发到广场"));
    }

    // ---- The other buttons

    @Test
    public void theOtherButtonsOpenTheirScreens() throws Exception {
        home("13909005015");
        // Each pair is a button's id and the screen it opens. The loop returns to the home after
        // each one, so the next tap lands there.
        Object[][] buttons = {
                {"@id/imv_user_head", RpgPersonalHomepageActivity.class},
                {"@id/imv_topic_square", SquareListActivity.class},
                {"@id/imv_rpg_dress_up", RpgDressUpActivity.class},
                {"@id/imv_draw", RpgDrawActivity.class},
                {"@id/imv_rpg_main_friends", RpgTaFriendsActivity.class},
                {"@id/imv_rpg_main_map", RpgMapActivity.class},
                {"@id/imv_rpg_main_circle", RpgCircleActivity.class},
        };
        for (Object[] button : buttons) {
            steps("tap " + button[0], "wait 1500");
            // The id is the failure message, so it names the button whose screen was wrong.
            assertEquals(button[0].toString(), button[1], top().getClass());
            steps("back", "wait 1000");
            assertEquals(RpgMainActivity.class, top().getClass());
        }
        steps("tap @id/imv_invite", "wait 300", "tap @id/lay_ok", "wait 1000");
        assertEquals(MyInvitationActivity.class, top().getClass());
        // lay_back_c leaves the home itself.
        steps("back", "wait 1000", "tap @id/lay_back_c", "wait 500");
        assertFalse(top() instanceof RpgMainActivity);
    }

    // ---- The sign-in book's gift

    @Test
    public void theFifthDaysGiftIsClaimedOnce() throws Exception {
        long roleId = home("13909005016");
        // Opening the book on the fifth day claims the gift, giving 30 + 10 = 40 energy.
        steps("tap @id/imv_rpg_book", "wait 1000");
        assertEquals("已连续签到5天", text("@id/tv_sign_num"));
        assertEquals("领取成功", lastToast());
        assertTrue(serverLogged("check-in award: role " + roleId + " energy -> 40"));
        steps("back", "wait 300");
        assertEquals("40/50", text("@id/tv_energy"));

        steps("tap @id/imv_rpg_book", "wait 1000");
        assertFalse(phone.view("@id/imv_sign_gift_full").isEnabled());
        // When the book is opened again, the gift is disabled, and the server log holds exactly
        // one award line for the role.
        assertEquals(1, count("check-in award: role " + roleId));
    }
}
