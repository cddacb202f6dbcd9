// Plain stand-in for the unserved Douyin open SDK: the kind of media a share carries.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
