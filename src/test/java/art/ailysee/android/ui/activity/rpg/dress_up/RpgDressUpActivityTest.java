/*
 * Checks the pet dress-up store: wearing clothes and a pendant, tapping clothes already worn, an
 * unpaid purchase, and the game channel's refusal to sell. Each test signs in with a named pet,
 * opens the store and taps list children through tapItem. Results are checked against the server
 * as well as the screen. appearance reads the first pet's appearance from the role list. logged
 * counts the server log lines that start with a prefix, to show whether a request was sent.
 */
package art.ailysee.android.ui.activity.rpg.dress_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.order.OrderPayStatusActivity;
import util.UserUtils;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgDressUpActivityTest extends JobTestBase {

    @Test
    public void dressesThePetUpAndTakesAPendantOff() throws Exception {
        signInWithPet("13710100051", "美美");
        openPetHome();
        steps("tap @id/imv_rpg_dress_up", "wait 2000");
        waitUntilShown("学生校服");
        assertEquals("学生校服", text("@id/tv_name"));
        // The school uniform is worn from the start, so its button reads 已穿戴.
        assertEquals("已穿戴", text("@id/tv_buy"));

        tapItem("@id/rec_list", 1);
        assertEquals("睡衣", text("@id/tv_name"));
        steps("tap 穿戴", "wait 1000");
        assertEquals("穿戴成功", lastToast());
        assertEquals("已穿戴", text("@id/tv_buy"));
        // appearance takes role_list's first entry, which here is the pet this test created.
        assertEquals("睡衣", appearance().get("clothes").getAsString());

        // Tab index 5 is the pendant tab, as the title check below confirms.
        tapItem("@id/rec_tab", 5);
        assertEquals("挂件", text("@id/tv_title_text"));
        assertEquals("兔子", text("@id/tv_name"));
        steps("tap 穿戴", "wait 1000");
        assertEquals("兔子", appearance().getAsJsonObject("equipment").get("pet").getAsString());
        assertEquals("卸下", text("@id/tv_buy"));
        steps("tap 卸下", "wait 1000");
        assertEquals("已卸下", lastToast());
        // Taking the pendant off removes the pet key from equipment instead of leaving it empty.
        assertFalse(appearance().getAsJsonObject("equipment").has("pet"));
    }

    @Test
    public void clothesBeingWornAreNotTakenOff() throws Exception {
        signInWithPet("13710100052", "美美");
        openPetHome();
        steps("tap @id/imv_rpg_dress_up", "wait 2000");
        waitUntilShown("学生校服");
        // Counts take-off requests before the tap, so any request the tap sends would raise the
        // count.
        int offs = logged("POST role/store/dress/off");
        steps("tap 已穿戴", "wait 1000");
        assertEquals("已穿戴", text("@id/tv_buy"));
        assertEquals(offs, logged("POST role/store/dress/off"));
    }

    @Test
    public void aBoughtDressStaysUnpaidAndTheStatusScreenSaysSo() throws Exception {
        signInWithPet("13710100053", "美美");
        openPetHome();
        steps("tap @id/imv_rpg_dress_up", "wait 2000");
        waitUntilShown("学生校服");
        tapItem("@id/rec_list", 3);
        assertEquals("巫女服", text("@id/tv_name"));
        assertEquals("¥6.00", text("@id/tv_buy"));

        steps("tap ¥6.00", "wait 500");
        // The dialog title joins price, item and refund note with newlines, and the double newline
        // makes the blank line.
        assertEquals("¥6.00\n购买「巫女服」\n\n虚拟商品购买后不支持退款", text("@id/tv_title"));
        steps("tap 确认购买", "wait 1000", "tap 微信支付", "tap @id/tv_confirm_pay", "wait 2000");
        // The regex accepts any order number; the order stays unpaid, so the status screen reports
        // failure.
        assertTrue(server.logLines().stream()
                .anyMatch(line -> line.matches("order \\d+ created: DRESS \"巫女服\" 6.0 via WECHAT \\(stays unpaid\\)")));
        assertTrue(top() instanceof OrderPayStatusActivity);
        assertEquals("失败原因：订单未支付", text("@id/tv_pay_fail_reason"));

        steps("tap @id/tv_close", "wait 1000");
        // With the order unpaid, the price shows again after closing.
        assertEquals("¥6.00", text("@id/tv_buy"));
    }

    @Test
    public void onTheGameChannelBuyingADressOffersTheFullAppInstead() throws Exception {
        // The UMENG_CHANNEL meta-data is set in the shadow package info before sign-in and before
        // the store is opened.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "android_game");
        long pet = signInWithPet("13710100054", "美美");
        // The store as the app's "role-store-dress" link opens it (the game channel's hub greets with its own dialog).
        steps("start RpgDressUpActivity intent_extra_data=" + pet + "L", "wait 2000");
        waitUntilShown("学生校服");
        tapItem("@id/rec_list", 3);
        steps("tap @id/tv_buy", "wait 500");
        assertTrue(shown("当前版本暂不支持购买装扮，请下载完整版App"));
        // The purchase dialog must not appear in place of the notice.
        assertFalse(shown("确认购买"));
    }

    /**
     * Clicks the child at index of the given list, then waits a second for the screen to update.
     */
    private void tapItem(String list, int index) throws Exception {
        ((ViewGroup) phone.view(list)).getChildAt(index).performClick();
        steps("wait 1000");
    }

    private static JsonObject appearance() throws Exception {
        return call(UserUtils.getToken(RuntimeEnvironment.getApplication()), "GET", "role/role/all").getAsJsonObject()
                .getAsJsonArray("role_list").get(0).getAsJsonObject().getAsJsonObject("appearance");
    }

    private static int logged(String prefix) {
        // For example, with prefix "POST role/store/dress/off" it counts every take-off request
        // logged so far.
        return (int) server.logLines().stream().filter(line -> line.startsWith(prefix)).count();
    }
}
