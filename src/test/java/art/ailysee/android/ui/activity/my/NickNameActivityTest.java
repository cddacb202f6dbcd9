/*
 * Checks nickname editing. A cleared field is refused with a toast. A new name saves and returns
 * to settings, then shows on the my tab after going back to MainActivity.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;

public class NickNameActivityTest extends JobTestBase {

    @Test
    public void anEmptyNameIsRefusedAndTheNewOneShowsOnTheMyTab() throws Exception {
        openSettings("13800080061");
        steps("tap @id/lay_nickname", "tap @id/imv_clear", "tap @id/tv_save", "wait 300");
        assertEquals("请输入昵称", lastToast());

        steps("type @id/et_input 小满", "tap @id/tv_save", "wait 1000");
        assertEquals("设置成功", lastToast());
        assertEquals(SettingActivity.class, top().getClass());
        // Going back from settings must reach MainActivity, whose my tab is checked for the new
        // name.
        steps("back", "wait 1000");
        assertEquals(MainActivity.class, top().getClass());
        assertEquals("小满", ((TextView) phone.view("@id/tv_nick_name")).getText().toString());
    }
}
