package art.ailysee.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import stubs.server.Server;
import stubs.start.Device;
import util.UserUtils;

/**
 * A job as a person does it: the app boots from its manifest, the phone stand-in follows its
 * activity starts, and the server replacement answers on 127.0.0.1. The server keeps its state
 * across tests and classes: each test signs in with a phone number of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static Server server;
    protected Device phone;

    /** One server for all the test classes: the app keeps its API client (and base URL) in statics. */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Device.startServer();
        }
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

    /** The code the server "sent" by SMS to the phone number, from its log (waits up to 5 s for it). */
    protected static String smsCode(String phoneNumber) throws InterruptedException {
        String prefix = "sms code for " + phoneNumber + ": ";
        String code = null;
        for (int tries = 0; code == null && tries < 500; tries++) {
            Thread.sleep(tries == 0 ? 0 : 10);
            for (String line : server.logLines()) {
                if (line.startsWith(prefix)) {
                    code = line.substring(prefix.length()).trim();
                }
            }
        }
        return code;
    }

    /** The text of the last toast (the app's toasts carry it in their own view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_tv)).getText().toString();
    }

    /** The text a visible view shows. */
    protected String text(String target) {
        return ((TextView) phone.view(target)).getText().toString();
    }

    /** Whether a person sees the view (by id or text) on the screen. */
    protected boolean shown(String target) {
        try {
            phone.view(target);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Lets the phone's clock run until the view is on the screen (up to about 5 s), for answers still on their way. */
    protected void waitUntilShown(String target) throws Exception {
        for (int i = 0; i < 50 && !shown(target); i++) {
            Thread.sleep(20);
            steps("wait 100");
        }
    }

    /** A small picture file (PNG), as a photo on the phone (see the start's "gallery" step). */
    protected static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Speckled, so that the file has the size of a photo (pickers leave out files under 1 KB).
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                bitmap.setPixel(x, y, Color.rgb(51 + random.nextInt(40), 136 + random.nextInt(40), 204));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Signed in, then Settings from the "my" tab, as a person gets there. */
    protected void openSettings(String phoneNumber) throws Exception {
        signIn(phoneNumber);
        steps("start MainActivity", "tap @id/rb_my", "wait 1000", "tap @id/imv_set", "wait 1000");
    }

    /** Signs in on the login screen as a person does: number, agreement, code from the SMS. */
    protected void signIn(String phoneNumber) throws Exception {
        steps("start PhoneLoginActivity", "type @id/et_phone " + phoneNumber, "tap @id/imv_agree",
                "tap 获取验证码", "wait 1000");
        steps("type @id/et_code " + smsCode(phoneNumber), "tap @id/tv_login", "wait 2000");
    }

    /**
     * A call as another phone makes it, through the same endpoints as the app (a JSON body, or the
     * query for GET; the login token in the header): the answer's "data", failing on an error code.
     */
    protected static JsonElement call(String token, String method, String path, Object... keysAndValues) throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.append(query.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        boolean get = method.equals("GET");
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path + (get ? query : "")).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        if (!get) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            http.getOutputStream().write(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) {
                throw new AssertionError(method + " " + path + ": " + answer);
            }
            return answer.get("data");
        }
    }

    /** Another user signed in by SMS code through the endpoints (not through this phone): its token. */
    protected static String signInOther(String phoneNumber) throws Exception {
        call(null, "POST", "user/auth/send_verification_code", "mobile", phoneNumber);
        return call(null, "POST", "user/auth/sign_in", "mobile", phoneNumber, "verification_code", smsCode(phoneNumber))
                .getAsJsonObject().get("token").getAsString();
    }

    /** The user's pet hatched (five steps) and named through the endpoints: its role id. */
    protected static long namedPet(String token, String name) throws Exception {
        for (int step = 1; step <= 5; step++) {
            call(token, "POST", "role/hatch/choose", "step", step, "choice", 1);
        }
        long id = call(token, "GET", "role/role/all").getAsJsonObject().getAsJsonArray("role_list").get(0)
                .getAsJsonObject().get("id").getAsLong();
        call(token, "POST", "role/role/set_name", "role_id", id, "name", name);
        return id;
    }

    /** Signed in on this phone with a pet hatched and named (through the endpoints): the pet's id. */
    protected long signInWithPet(String phoneNumber, String name) throws Exception {
        signIn(phoneNumber);
        return namedPet(UserUtils.getToken(RuntimeEnvironment.getApplication()), name);
    }

    /** The pet's home from the pet tab, past what its first visit shows (the soul test page, the adolescent-mode dialog). */
    protected void openPetHome() throws Exception {
        long souls = server.logLines().stream().filter(line -> line.startsWith("POST role/soul/mine/")).count();
        steps("start MainActivity", "tap @id/lay_confirm_open", "wait 2000");
        for (int i = 0; i < 50 && server.logLines().stream().filter(line -> line.startsWith("POST role/soul/mine/")).count() == souls; i++) {
            steps("wait 100");
        }
        steps("wait 1000");
        if (top().getClass().getSimpleName().equals("WebActivity")) {
            steps("back", "wait 1000");
        }
        if (shown("@id/tv_adolescent_mode_go")) {
            steps("tap @id/imv_cancel");
        }
    }
}
