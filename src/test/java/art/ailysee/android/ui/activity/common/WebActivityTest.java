/*
 * Drives WebActivity against the test server's h5 pages and fills in what Robolectric's WebView
 * does not do. loadPage reads the last requested address itself and fires the load callbacks.
 * pullDown feeds a made-up drag to the swipe container and finishes the spinner's animation by
 * hand. The tests cover the title bar, pull-to-refresh following isCanRefresh, and the page
 * bridge's getLoginInfo and saveImage handlers. Those handlers are taken from the webView's
 * handlers map and called directly, with a lambda that stores the reply in a one-element array.
 */
package art.ailysee.android.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.login.PhoneLoginActivity;
import util.UserUtils;

public class WebActivityTest extends JobTestBase {

    /** The web engine's part, which Robolectric's WebView lacks: fetch the page asked for and report it loaded. */
    private String loadPage() throws Exception {
        // The shadow only records which address the activity asked for and fetches nothing, so the
        // page is read below through a plain URL stream. top() must be a WebActivity here, or the
        // cast throws.
        ShadowWebView web = shadowOf(((WebActivity) top()).webView);
        String html;
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            // The bytes are decoded as UTF-8 so that the Chinese text the tests search for
            // compares correctly.
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Runs the WebView client's success callbacks, so the activity reacts as if the page had
        // really finished loading.
        web.performSuccessfulPageLoadClientCallbacks();
        steps("wait 100");
        return html;
    }

    /** A finger pulling the page down, then the frame that ends the spinner's drop (Robolectric draws no frames). */
    private void pullDown() throws Exception {
        View swipe = phone.view("@id/swipe_container");
        // Every event in the gesture shares the down time t, and the event times step by 10 ms.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        // Each of the ten moves adds 80 px, so move i is at y = 100 + i*80 and the last one, i=10,
        // reaches y=900, the same point as the UP event.
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, 100 + i * 80, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, 900, 0));
        // The spinner's drop animation never finishes without drawn frames. So each
        // CircleImageView child that still has an animation attached gets its onAnimationEnd
        // called by reflection, which lets the pull complete.
        for (int i = 0; i < ((ViewGroup) swipe).getChildCount(); i++) {
            View child = ((ViewGroup) swipe).getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView") && child.getAnimation() != null) {
                ReflectionHelpers.callInstanceMethod(child, "onAnimationEnd");
            }
        }
        steps("wait 100");
    }

    @Test
    public void theMemberAgreementLoadsFromTheServerUnderItsTitleBar() throws Exception {
        // Opens the agreement through the member center's link, so the address and title come from
        // the app rather than from the test.
        signIn("13712000221");
        steps("start MemberCenterActivity", "wait 1000", "tap 会员服务协议", "wait 500");
        assertTrue(top() instanceof WebActivity);
        assertTrue(shown("@id/base_title_bar"));
        assertEquals("会员服务协议", text("@id/tv_title_text"));
        assertTrue(loadPage().contains("<title>艾丽斯</title>"));
        assertTrue(serverLogged("GET  -> 200"));
    }

    @Test
    public void withoutTheFlagInTheAddressThereIsNoTitleBar() throws Exception {
        // The address has no hasNav parameter, unlike the ones the about page opens, so no title
        // bar should appear.
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/agreement", "wait 500");
        assertTrue(loadPage().contains("用户协议"));
        assertFalse(shown("@id/base_title_bar"));
    }

    @Test
    public void pullingDownReloadsAPageThatAllowsIt() throws Exception {
        // isCanRefresh=true goes in as a second extra, and a single pull must then call reload
        // exactly once on the shadow.
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/notice/2 isCanRefresh=true", "wait 500");
        loadPage();
        pullDown();
        assertEquals(1, shadowOf(((WebActivity) top()).webView).getReloadInvocations());
    }

    @Test
    public void pullingDownDoesNothingOnAPageThatDoesNotAllowIt() throws Exception {
        // This is the same page without isCanRefresh, so the same pull must leave the reload count
        // at 0.
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/notice/2", "wait 500");
        loadPage();
        pullDown();
        assertEquals(0, shadowOf(((WebActivity) top()).webView).getReloadInvocations());
    }

    @Test
    public void thePagesLoginCallAnswersWithTheSignedInUser() throws Exception {
        signIn("13712000222");
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/activity", "wait 500");
        // The reply reaches the test through a callback, and a lambda can only capture effectively
        // final locals, so it writes into this one-element array.
        String[] answer = new String[1];
        ((WebActivity) top()).webView.handlers.get("getLoginInfo").handler("{}", data -> answer[0] = data);
        // The reply is JSON text, and the test checks it for the uid and token that UserUtils has
        // stored, each written as a quoted string.
        assertTrue(answer[0].contains("\"uid\":\"" + UserUtils.getUserUid(top()) + "\""));
        assertTrue(answer[0].contains("\"token\":\"" + UserUtils.getToken(top()) + "\""));
    }

    @Test
    public void signedOutAForcedLoginCallOpensTheLoginAndIsAnsweredAfterIt() throws Exception {
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/activity", "wait 500");
        // The page is opened while signed out. With forceLogin true the handler opens
        // PhoneLoginActivity instead of answering, and answer[0] is filled only after the login
        // below.
        String[] answer = new String[1];
        ((WebActivity) top()).webView.handlers.get("getLoginInfo").handler("{\"forceLogin\":true}", data -> answer[0] = data);
        steps("wait 500");
        assertTrue(top() instanceof PhoneLoginActivity);

        steps("type @id/et_phone 13712000223", "tap @id/imv_agree", "tap 获取验证码", "wait 1000");
        // smsCode asks the test side for the code the server sent to this number, so the login
        // succeeds.
        steps("type @id/et_code " + smsCode("13712000223"), "tap @id/tv_login", "wait 2000");
        assertTrue(answer[0].contains("\"uid\":\"" + UserUtils.getUserUid(top()) + "\""));
    }

    @Test
    public void aPictureThatIsNoPictureIsAnsweredAsNotSaved() throws Exception {
        steps("start WebActivity intent_extra_data=" + server.baseUrl() + "h5/activity", "wait 500");
        // The data URL carries a one-character base64 body that is not a picture, and the handler
        // must answer with exactly isSuccess false.
        String[] answer = new String[1];
        ((WebActivity) top()).webView.handlers.get("saveImage").handler("{\"imageUrl\":\"data:image/png;base64,A\"}", data -> answer[0] = data);
        assertEquals("{\"isSuccess\":false}", answer[0]);
    }
}
