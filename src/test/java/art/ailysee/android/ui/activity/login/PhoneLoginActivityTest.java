package art.ailysee.android.ui.activity.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import art.ailysee.android.JobTestBase;
import util.UserUtils;

public class PhoneLoginActivityTest extends JobTestBase {

    @Test
    public void theCodeFromTheSmsSignsIn() throws Exception {
        signIn("13800138000");
        assertTrue(UserUtils.isAppLogin(RuntimeEnvironment.getApplication()));
        assertFalse(UserUtils.getToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
