// Stand-in for the unserved JsBridge library: the WebView subclass the app creates and lays out; handlers are only kept (no page-side bridge).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public final Map<String, BridgeHandler> handlers = new HashMap<>();

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }
}
