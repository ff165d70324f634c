// Stands in for com.alibaba.sdk.android.man.MANHitBuilders of Aliyun's Mobile Analytics (MAN) SDK
// (not served): a custom event is its name and properties as a map.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {
    public static class MANCustomHitBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventName) {
            hit.put("eventName", eventName);
        }

        public void setProperty(String name, String value) {
            hit.put(name, value);
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
