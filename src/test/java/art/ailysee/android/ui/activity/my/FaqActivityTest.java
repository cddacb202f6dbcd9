/*
 * Checks the FAQ screen on a 400 by 1000 dp screen. Tapping a group shows its questions and
 * tapping it again hides them. Tapping a question shows its answer. A long press on the group
 * picture saves it once storage permission is granted.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;

@Config(qualifiers = "w400dp-h1000dp")
public class FaqActivityTest extends JobTestBase {

    @Test
    public void aGroupOpensToItsQuestionsAndAQuestionToItsAnswer() throws Exception {
        steps("start FaqActivity");
        assertTrue(shown("会员与支付"));
        assertFalse(shown("如何登录？"));

        steps("tap 账号相关");
        assertTrue(shown("如何登录？"));
        steps("tap 如何登录？");
        assertTrue(shown("在登录页输入手机号并获取验证码，即可登录。"));
        steps("tap 账号相关");
        assertFalse(shown("如何登录？"));
    }

    @Test
    public void aLongPressOnTheGroupPictureSavesIt() throws Exception {
        // Storage was allowed earlier on this phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        steps("start FaqActivity");
        // The long click is made straight on the view rather than through steps, and the save
        // toast is awaited afterwards.
        phone.view("@id/imv_img").performLongClick();
        steps("wait 500");
        assertEquals("二维码保存成功", lastToast());
    }
}
