/*
 * Checks what a signed-in person sees once the test server reports maintenance: the next server
 * request from the my tab opens UnderMaintenanceActivity with the server's notice text, and
 * pressing back does not leave it.
 */
package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import art.ailysee.android.JobTestBase;

public class UnderMaintenanceActivityTest extends JobTestBase {

    /**
     * JUnit runs this after every test, even a failing one, so the server's maintenance flag never
     * carries over into later tests.
     */
    @After
    public void maintenanceOver() {
        server.setMaintenance(false);
    }

    @Test
    public void aMaintenanceAnswerOpensThePageWithTheServersNoticeAndBackStaysThere() throws Exception {
        signIn("13800080051");
        steps("start MainActivity");
        // Maintenance is switched on only after MainActivity has started, so it is the tap on the
        // my tab that meets the maintenance answer.
        server.setMaintenance(true);
        steps("tap @id/rb_my", "wait 1000");

        assertEquals(UnderMaintenanceActivity.class, top().getClass());
        assertEquals("系统维护中，请稍后再试", ((TextView) phone.view("@id/tv_tips")).getText().toString());
        steps("back", "wait 300");
        assertEquals(UnderMaintenanceActivity.class, top().getClass());
    }
}
