// Plain stand-in for the unserved QQ open SDK: a listener that ignores every result.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
