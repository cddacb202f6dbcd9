// Stand-in for the unserved JsBridge library: the client a BridgeWebView needs to keep; with no page-side bridge here it loads every address in the view.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
