// Plain stand-in for the unserved Umeng SDK (no analytics service here): every call does nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
