// Plain stand-in for the unserved Douyin open SDK: a request passed to an event handler.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
