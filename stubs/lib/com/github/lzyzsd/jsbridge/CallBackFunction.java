// Stand-in for the unserved JsBridge library: the callback that sends a handler's answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
