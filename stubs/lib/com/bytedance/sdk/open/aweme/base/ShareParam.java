// Plain stand-in for the unserved Douyin open SDK: extra share settings (the title).
package com.bytedance.sdk.open.aweme.base;

public class ShareParam {

    public TitleObject titleObject;
}
