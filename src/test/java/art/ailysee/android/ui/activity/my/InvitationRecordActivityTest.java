/*
 * Checks the invitation record. After a second account accepts my code through the API, the
 * sign-up tab lists that account's masked number with a 10-energy reward, and the activity-reward
 * tab shows the empty text.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class InvitationRecordActivityTest extends JobTestBase {

    @Test
    public void theSignUpTabListsWhomIInvitedAndTheVipTabIsEmpty() throws Exception {
        signIn("13712000121");
        String code = call(UserUtils.getToken(top()), "GET", "user/invitation/get_code").getAsJsonObject().get("code").getAsString();
        // The second account takes my code as its inviter straight through the API, so only the
        // record screen is driven through the UI.
        call(signInOther("13712000122"), "POST", "user/invitation/set_inviter", "code", code);

        steps("start MyInvitationActivity", "wait 1000", "tap 邀请记录", "wait 1000");
        assertTrue(top() instanceof InvitationRecordActivity);
        assertEquals("137****0122", text("@id/tv_invitee"));
        assertTrue(shown("+10能量"));

        steps("tap 活动奖励", "wait 1000");
        assertEquals("暂无数据", text("@id/tv_empty"));
    }
}
