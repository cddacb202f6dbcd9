// Stand-in for the unserved JsBridge library: a handler the page can call by name, answering through the callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
