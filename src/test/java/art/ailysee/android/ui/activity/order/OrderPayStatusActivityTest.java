/*
 * Follows two orders that the test server leaves unpaid through to the pay status screen: a pack
 * of draws bought from the draw screen, and a VIP membership bought from the member centre. Each
 * test checks the failure status and its reason, then closes the screen. It then checks that the
 * screen it returns to shows nothing was gained.
 */
package art.ailysee.android.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.my.MemberCenterActivity;
import art.ailysee.android.ui.activity.rpg.RpgDrawActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class OrderPayStatusActivityTest extends JobTestBase {

    @Test
    public void aBoughtDrawPackStaysUnpaidAndTheStatusScreenSaysSo() throws Exception {
        signInWithPet("13710100021", "买买");
        openPetHome();
        steps("tap @id/imv_draw", "wait 2000");
        waitUntilShown("萌芽小镇卡包");
        // Tapping the remaining-draws area opens the purchase choices, which the wait for the 30
        // option confirms.
        steps("tap @id/lay_remaining_times_all", "wait 1000");
        waitUntilShown("30");
        assertEquals("¥6.00", text("@id/tv_amount"));

        steps("tap 30", "tap 支付宝支付", "tap @id/tv_confirm_pay", "wait 2000");
        waitUntilShown("失败原因：订单未支付");
        // The regex pins the order line the server writes: any numeric order id, the DRAW kind,
        // the pack title, the amount 15.0 and the Alipay channel, with the order left unpaid.
        assertTrue(server.logLines().stream()
                .anyMatch(line -> line.matches("order \\d+ created: DRAW \"30 次抽卡\" 15.0 via ALIPAY \\(stays unpaid\\)")));
        assertTrue(top() instanceof OrderPayStatusActivity);
        assertEquals("支付失败", text("@id/tv_pay_status"));
        assertEquals("失败原因：订单未支付", text("@id/tv_pay_fail_reason"));

        steps("tap @id/tv_close", "wait 1000");
        assertTrue(top() instanceof RpgDrawActivity);
        // Eleven is the count a new pet starts with on the draw screen, so the unpaid pack added
        // no draws.
        assertEquals("11", text("@id/tv_remaining_times"));
    }

    @Test
    public void theVipOrdersStatusIsTheServersAndAfterClosingTheUserIsNoMember() throws Exception {
        signIn("13712000141");
        steps("start MemberCenterActivity", "wait 1000", "tap @id/imv_agree", "tap 立即开通", "wait 500",
                "tap @id/tv_confirm_pay", "wait 2000");
        assertTrue(top() instanceof OrderPayStatusActivity);
        // The logged GET of vip/purchase/check_result shows the status came from the server.
        assertTrue(serverLogged("GET vip/purchase/check_result"));
        assertEquals("支付失败", text("@id/tv_pay_status"));
        assertEquals("失败原因：订单未支付", text("@id/tv_pay_fail_reason"));
        // With the payment failed, the link to creation stays hidden.
        assertFalse(shown("@id/tv_go_creation"));

        steps("tap 关闭", "wait 1000");
        assertTrue(top() instanceof MemberCenterActivity);
        // After closing, the member centre still shows no membership and still offers to open one.
        assertEquals("暂未开通会员", text("@id/tv_member_date"));
        assertEquals("立即开通", text("@id/tv_open_now"));
    }
}
