/*
 * Robolectric tests of the egg-hatching screen, run against the test server. eggReceived signs a
 * number in, posts hatch step 1 with choice 2 through the endpoint, starts RpgLayEggActivity and
 * returns the uid that the server's log lines name. Each test then drives the screen with step
 * scripts and checks its texts, toasts and the server log. The hatch step time is changed only
 * inside a try whose finally puts it back to 0.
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
public class RpgLayEggActivityTest extends JobTestBase {

    /** Signed in with the egg (choice 2) received: the screen a person comes to from the eggs. */
    private String eggReceived(String phoneNumber) throws Exception {
        signIn(phoneNumber);
        call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "POST", "role/hatch/choose", "step", 1, "choice", 2);
        steps("start RpgLayEggActivity", "wait 1000");
        return UserUtils.getUserUid(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachDaysChoiceIsSentAndTheHatchedPetGoesToItsNaming() throws Exception {
        String uid = eggReceived("13909003001");
        assertEquals("第1天：选一种方式陪伴蛋蛋吧", text("@id/tv_interaction_t"));
        steps("tap @id/imv_select_egg");
        assertEquals("蛋蛋静静地躺着，好像在听你说话", text("@id/tv_task_value"));

        String[] nextDays = {"第2天：蛋蛋想和你一起玩", "第3天：蛋蛋开始有小情绪了", "第4天：蛋蛋就要破壳了"};
        // Days 1 to 4 send hatch steps 2 to 5, because step 1 was the egg itself. After day 1, for
        // example, the log must name step 2 and the title must be nextDays[0]. Day 4 has no next
        // title, because the egg hatches instead.
        for (int day = 1; day <= 4; day++) {
            steps("tap @id/lay_main", "wait 1000", "tap @id/tv_cancel", "wait 3000");
            assertTrue(serverLogged("hatch step " + (day + 1) + " choice 1 for uid " + uid));
            if (day < 4) {
                assertEquals(nextDays[day - 1], text("@id/tv_interaction_t"));
            }
        }
        assertTrue(shown("@id/imv_select_egg_success"));
        // The hatching plays out within this 10 s wait, and the naming screen must then be on top.
        steps("wait 10000");
        assertEquals(RpgNameActivity.class, top().getClass());
    }

    @Test
    public void beforeTheDayIsOverTheChosenCompanyStaysAndNoOtherIsOffered() throws Exception {
        eggReceived("13909003002");
        // 24 * 3600 = 86400 s keeps the next step closed for the rest of the test. The server
        // outlives a single test, so the finally restores 0.
        server.setHatchStepSeconds(24 * 3600);
        try {
            steps("tap @id/lay_main", "wait 1000", "tap @id/tv_cancel", "wait 3000");
            assertEquals("今天的陪伴已完成，明天再来看看它吧", text("@id/tv_interaction_t"));
            assertFalse(shown("@id/rec_item_sign"));

            steps("tap @id/lay_content");
            assertEquals("今天已经陪伴过蛋蛋啦", lastToast());
        } finally {
            server.setHatchStepSeconds(0);
        }
    }

    @Test
    public void theDiaryShowsTheDaysSoFar() throws Exception {
        eggReceived("13909003003");
        steps("tap @id/imv_sign_diary", "wait 500");
        assertEquals("1/8", text("@id/tv_index"));
    }

    @Test
    public void theSignInBookCountsTheDaysAndKeepsTheGiftUntilTheFifth() throws Exception {
        eggReceived("13909003004");
        steps("tap @id/lay_main", "wait 1000", "tap @id/tv_cancel", "wait 3000", "tap @id/imv_rpg_book", "wait 1000");
        assertEquals("已连续签到1天", text("@id/tv_sign_num"));
        // Only one day is signed, so the gift stays disabled, whereas the named pet in
        // RpgMainActivityTest shows five days and claims it.
        assertFalse(phone.view("@id/imv_sign_gift_full").isEnabled());
    }
}
