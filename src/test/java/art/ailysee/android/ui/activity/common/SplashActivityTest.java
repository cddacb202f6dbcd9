/*
 * Checks the splash screen's first and later launches. The first launch shows a consent dialog,
 * whose answers decide what is stored and whether the app goes on. Later launches skip the dialog
 * and wait a delay. In both cases the app waits for an answered update check before opening
 * MainActivity. Maintenance mode on the shared server makes those checks fail.
 */
package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.MainActivity;
import util.UserUtils;

public class SplashActivityTest extends JobTestBase {

    @Test
    public void agreeingSavesConsentChecksForUpdateAndOpensTheGameTab() throws Exception {
        // A new phone has no stored consent, so the dialog is shown.
        steps("start");
        assertEquals(SplashActivity.class, top().getClass());
        assertFalse(UserUtils.isAgreeUse(top()));

        steps("tap 同意", "wait 3000");
        assertEquals(MainActivity.class, top().getClass());
        assertTrue(((RadioButton) phone.view("@id/rb_rpg")).isChecked());
        assertTrue(UserUtils.isAgreeUse(top()));
        // Agreeing also triggers the version check, and the server logs it.
        assertTrue(serverLogged("GET sys/app/get_version"));
    }

    @Test
    public void agreeingWhileTheUpdateCheckFailsGoesOnOnceOneIsAnswered() throws Exception {
        // The server is shared across tests and classes, so maintenance is turned off in finally
        // even if the assertion fails.
        server.setMaintenance(true);
        try {
            steps("start", "tap 同意", "wait 1000");
            assertEquals(SplashActivity.class, top().getClass());
        } finally {
            server.setMaintenance(false);
        }
        // Once maintenance is off, a later check is answered and the splash goes on by itself.
        steps("wait 2500");
        assertEquals(MainActivity.class, top().getClass());
    }

    @Test
    public void decliningClosesTheApp() throws Exception {
        steps("start", "tap 不同意");
        // Declining leaves no activity open and stores no consent.
        assertNull(top());
        assertFalse(UserUtils.isAgreeUse(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theAgreementLinkOpensItsPage() throws Exception {
        steps("start", "tap 《用户协议》");
        assertEquals(WebActivity.class, top().getClass());
    }

    @Test
    public void aSecondLaunchSkipsTheDialogAndGoesOnAfterTheDelay() throws Exception {
        // Consent stored beforehand makes this launch skip the dialog.
        UserUtils.setAgreeUse(RuntimeEnvironment.getApplication(), true);
        steps("start");
        assertEquals(SplashActivity.class, top().getClass());

        // The wait outlasts the launch delay, so the splash has handed over to MainActivity.
        steps("wait 2500");
        assertEquals(MainActivity.class, top().getClass());
    }

    @Test
    public void aSecondLaunchWhoseUpdateChecksFailGoesOnOnceOneIsAnswered() throws Exception {
        UserUtils.setAgreeUse(RuntimeEnvironment.getApplication(), true);
        server.setMaintenance(true);
        try {
            // Even past the delay, the splash stays while every update check fails.
            steps("start", "wait 2500");
            assertEquals(SplashActivity.class, top().getClass());
        } finally {
            server.setMaintenance(false);
        }
        steps("wait 2500");
        assertEquals(MainActivity.class, top().getClass());
    }

    @Test
    public void leavingASecondLaunchWithinTheDelayOpensNothingAfterIt() throws Exception {
        UserUtils.setAgreeUse(RuntimeEnvironment.getApplication(), true);
        // Going back within the delay leaves nothing open, and the delay's end opens no activity.
        steps("start", "wait 500", "back", "wait 2500");
        assertNull(top());
    }
}
