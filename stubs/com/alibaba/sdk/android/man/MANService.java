// Stands in for com.alibaba.sdk.android.man.MANService of Aliyun's Mobile Analytics (MAN) SDK (not
// served).
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
