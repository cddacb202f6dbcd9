/*
 * Robolectric tests of the memorial's share poster. TwoUsers sets up the accounts, and
 * myPetTravels makes the trips whose photos fill the memorial. Each test goes from the pet home to
 * the homepage, the memorial and share mode, then picks photos through tapCheckbox, which walks
 * the current window's view tree for visible imv_select boxes in tree order.
 */
package art.ailysee.android.ui.activity.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.R;
import art.ailysee.android.TwoUsers;
import art.ailysee.android.ui.activity.rpg.square.DynamicEditingActivity;

@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RpgMemorialActivityTest extends JobTestBase {

    @Test
    public void twoPhotosMakeAPosterThatIsForwardedToTheSquare() throws Exception {
        TwoUsers u = new TwoUsers(this);
        u.myPetTravels(2);
        openPetHome();

        steps("tap @id/imv_user_head", "wait 2000", "tap @id/lay_memorial", "wait 2000", "tap @id/imv_share", "wait 500");
        tapCheckbox(0);
        tapCheckbox(1);
        // Two trips give 4 photos here, and three trips give 6 in the next test.
        assertEquals("共4张，已选2张", text("@id/tv_select_num"));

        steps("tap @id/imv_ok", "wait 1000");
        assertEquals("小白", text("@id/tv_name"));
        assertEquals("这是我家萌宠的旅行回忆", text("@id/tv_share_desc"));
        assertEquals(2, ((ViewGroup) phone.view("@id/rec_list")).getChildCount());

        steps("tap 转发到广场", "wait 1000");
        assertEquals(DynamicEditingActivity.class, top().getClass());
        // The editor's second extra is the poster's file, whose name holds the pet id, a number
        // and one digit.
        assertTrue(top().getIntent().getStringExtra("intent_extra_data2").matches(".*/files/travel_" + u.myPet + "_\\d+_\\d\\.png"));
    }

    @Test
    public void aPosterNeedsOneToFourPhotos() throws Exception {
        TwoUsers u = new TwoUsers(this);
        u.myPetTravels(3);
        openPetHome();
        steps("tap @id/imv_user_head", "wait 2000", "tap @id/lay_memorial", "wait 2000", "tap @id/imv_share", "wait 500");

        steps("tap @id/imv_ok", "wait 500");
        assertEquals("请选择要分享的图片", lastToast());

        // Five taps are made: the fifth is refused with a toast, so 4 of the 6 stay selected.
        for (int i = 0; i < 5; i++) {
            tapCheckbox(i);
        }
        assertEquals("最多选择4张", lastToast());
        assertEquals("共6张，已选4张", text("@id/tv_select_num"));
    }

    /** A tap on the n-th photo's check box. */
    private void tapCheckbox(int n) throws Exception {
        List<View> boxes = new ArrayList<>();
        collect(top().getWindow().getDecorView(), boxes);
        // n counts visible boxes only, so with fewer than n + 1 boxes on screen, get throws.
        boxes.get(n).performClick();
        steps("wait 300");
    }

    private static void collect(View view, List<View> into) {
        // isShown skips boxes that are hidden or that sit inside hidden parents.
        if (view.getId() == R.id.imv_select && view.isShown()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
