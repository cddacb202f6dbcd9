package util;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Creates the app's web views. Each call gives a new view bound to the activity, so it goes away
 * with that activity; WebViewHelper does the settings.
 */
public class WebViewFactory {
    private static final WebViewFactory INSTANCE = new WebViewFactory();

    public static WebViewFactory getInstance() {
        return INSTANCE;
    }

    public BridgeWebView createWebView(Activity activity) {
        return new BridgeWebView(activity);
    }
}
