// Plain stand-in for the unserved QQ open SDK: the result listener of a QQ share.
package com.tencent.tauth;

public interface IUiListener {
}
