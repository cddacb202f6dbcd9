// Plain stand-in for the unserved Douyin open SDK: the client key the SDK is set up with (not kept: nothing is shared here).
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public DouYinOpenConfig(String clientKey) {
    }
}
