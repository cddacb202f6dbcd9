// Plain stand-in for the unserved Douyin open SDK: the title of a share.
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {

    public String title;
}
