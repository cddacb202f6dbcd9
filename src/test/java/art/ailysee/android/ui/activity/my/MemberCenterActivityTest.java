/*
 * Checks buying a membership. Buying is refused until the agreement is ticked, and the payment
 * sheet then shows the chosen card and its price. Confirming makes the server log an unpaid order
 * before OrderPayStatusActivity opens. With WeChat chosen the same order path ends on the status
 * screen showing a failed payment. The log patterns show the payment method is ALIPAY unless
 * WeChat is tapped.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.order.OrderPayStatusActivity;

public class MemberCenterActivityTest extends JobTestBase {

    @Test
    public void buyingTheChosenCommodityNeedsTheTickAndLeavesAnUnpaidOrder() throws Exception {
        signIn("13712000131");
        steps("start MyInvitationActivity", "wait 1000", "tap @id/imv_go_member_center", "wait 1000");
        assertEquals("暂未开通会员", text("@id/tv_member_date"));

        steps("tap 年卡会员", "tap 立即开通");
        assertEquals("请先阅读并同意《会员服务协议》", lastToast());
        // Without the tick the payment sheet never opens, so its confirm button is not shown.
        assertFalse(shown("@id/tv_confirm_pay"));

        steps("tap @id/imv_agree", "tap 立即开通", "wait 500");
        assertEquals("开通年卡会员", text("@id/tv_vip_title"));
        assertEquals("¥128", text("@id/tv_amount"));
        steps("tap @id/tv_confirm_pay", "wait 2000");
        // The regex accepts any order number, but the card, price 128.0, method ALIPAY and unpaid
        // state must match exactly.
        assertTrue(server.logLines().stream()
                .anyMatch(line -> line.matches("order \\d+ created: VIP \"年卡会员\" 128.0 via ALIPAY \\(stays unpaid\\)")));
        assertTrue(top() instanceof OrderPayStatusActivity);
    }

    @Test
    public void aWechatPaymentEndsOnTheSameStatusScreen() throws Exception {
        signIn("13712000132");
        // No card is tapped, so the order is for the default monthly card at 12.0, paid through
        // WECHAT.
        steps("start MemberCenterActivity", "wait 1000", "tap @id/imv_agree", "tap 立即开通", "wait 500",
                "tap 微信支付", "tap @id/tv_confirm_pay", "wait 2000");
        assertTrue(server.logLines().stream()
                .anyMatch(line -> line.matches("order \\d+ created: VIP \"月卡会员\" 12.0 via WECHAT \\(stays unpaid\\)")));
        assertTrue(top() instanceof OrderPayStatusActivity);
        assertEquals("支付失败", text("@id/tv_pay_status"));
    }
}
