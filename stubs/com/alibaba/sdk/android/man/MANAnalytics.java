// Stands in for com.alibaba.sdk.android.man.MANAnalytics of Aliyun's Mobile Analytics (MAN) SDK (not
// served): there is no analytics service on this machine, so each call is accepted and dropped.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    private final MANTracker defaultTracker = new MANTracker();

    public void setAppVersion(String appVersion) {
    }

    public void setChannel(String channel) {
    }

    public void init(Application application, Context context) {
    }

    public void userRegister(String account) {
    }

    public void updateUserAccount(String account, String userId) {
    }

    public MANTracker getDefaultTracker() {
        return defaultTracker;
    }
}
