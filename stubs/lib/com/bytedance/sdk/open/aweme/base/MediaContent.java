// Plain stand-in for the unserved Douyin open SDK: the media of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {

    public IMediaObject mMediaObject;
}
