// Stands in for com.alibaba.sdk.android.push.CloudPushService of Aliyun's push SDK (not served):
// there is no push channel on this machine, so registering and binding succeed at once.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    public void setNotificationSmallIcon(int iconId) {
    }

    public void setLogLevel(int logLevel) {
    }

    public void register(Context context, CommonCallback callback) {
        callback.onSuccess("success");
    }

    public void bindAccount(String account, CommonCallback callback) {
        callback.onSuccess("success");
    }
}
