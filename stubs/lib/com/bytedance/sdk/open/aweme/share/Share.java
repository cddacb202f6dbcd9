// Plain stand-in for the unserved Douyin open SDK: the share request the app fills in.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;

import java.util.ArrayList;

public class Share {

    public static class Request {

        public ArrayList<String> mHashTagList;
        public MediaContent mMediaContent;
        public ShareParam shareParam;
        /**
         * Set when shareParam is used.
         */
        public boolean newShare;
    }
}
