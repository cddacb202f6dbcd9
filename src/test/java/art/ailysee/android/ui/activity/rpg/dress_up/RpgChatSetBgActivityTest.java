/*
 * Checks choosing a chat background. openBackgrounds signs in with a pet that has a soul, opens
 * the background setting from its chat menu, and returns the pet's id. currentBackground uses that
 * id to read the server's current choice. An owned background is applied and the chat comes back.
 * One whose dress is not owned is refused with a toast.
 */
package art.ailysee.android.ui.activity.rpg.dress_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.rpg.RpgChatActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgChatSetBgActivityTest extends JobTestBase {

    @Test
    public void anOwnedBackgroundBecomesTheChatsBackground() throws Exception {
        long pet = openBackgrounds("13710100071");
        // Four backgrounds are listed, and 完成 stays disabled until one is tapped.
        assertEquals(4, ((ViewGroup) phone.view("@id/rec_list")).getChildCount());
        assertFalse(phone.view("完成").isEnabled());

        // Child index 1 is the second item, which the server then reports as background id 2.
        tapItem(1);
        assertTrue(phone.view("完成").isEnabled());
        steps("tap 完成", "wait 2000");
        assertEquals("设置成功", lastToast());
        assertTrue(top() instanceof RpgChatActivity);
        assertEquals(2, currentBackground(pet));
    }

    @Test
    public void oneNotOwnedAsksToBuyItsDressFirst() throws Exception {
        long pet = openBackgrounds("13710100072");
        tapItem(2);
        steps("tap 完成", "wait 1000");
        assertEquals("请先购买「婚纱」装扮，再使用这个背景", lastToast());
        assertTrue(top() instanceof RpgChatSetBgActivity);
        // The refused choice leaves the background at id 1.
        assertEquals(1, currentBackground(pet));
    }

    /** The background setting from the chat's menu (the pet has a soul of its own): the pet's id. */
    private long openBackgrounds(String phoneNumber) throws Exception {
        long pet = signInWithPet(phoneNumber, "背背");
        server.injectSoul(pet, "ENFP", null);
        openPetHome();
        steps("tap @id/imv_rpg_main_knapsack", "wait 3000");
        waitUntilShown("@id/tv_label");
        steps("back", "tap @id/imv_3_dot", "wait 500", "tap 设置背景", "wait 2000");
        waitUntilShown("@id/imv_img");
        assertTrue(top() instanceof RpgChatSetBgActivity);
        return pet;
    }

    /**
     * Clicks the child view at index directly, so only items the list has already laid out can be
     * reached; it then waits half a second.
     */
    private void tapItem(int index) throws Exception {
        ((ViewGroup) phone.view("@id/rec_list")).getChildAt(index).performClick();
        steps("wait 500");
    }

    private static int currentBackground(long pet) throws Exception {
        // Reads with the signed-in user's token, which the app keeps after signIn.
        return call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "GET", "role/dialog/background/current/" + pet)
                .getAsJsonObject().get("background_id").getAsInt();
    }
}
