package art.ailysee.android;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.Server;
import stubs.start.Device;

/**
 * A job as a person does it: the app boots from its manifest, the phone stand-in follows its
 * activity starts, and the server replacement answers on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static Server server;
    protected Device phone;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Device.stopServer();
    }

    @Before
    public void newPhone() {
        phone = new Device();
    }

    protected void steps(String... steps) throws Exception {
        phone.run(Arrays.asList(steps));
    }

    protected Activity top() {
        return phone.topActivity();
    }

    protected boolean serverLogged(String prefix) {
        return server.logLines().stream().anyMatch(line -> line.startsWith(prefix));
    }
}
