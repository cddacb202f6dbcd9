// Plain stand-in for the unserved QQ open SDK: a failed QQ call (never produced here).
package com.tencent.tauth;

public class UiError {
}
