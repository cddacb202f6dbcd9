// Plain stand-in for the unserved QQ open SDK: a listener that ignores every result.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {
}
