// Stands in for the event tracker of Aliyun's Mobile Analytics (MAN) SDK (not served): events built
// by MANHitBuilders are accepted and dropped.
package com.alibaba.sdk.android.man;

import java.util.Map;

public class MANTracker {
    public void send(Map<String, String> hit) {
    }
}
