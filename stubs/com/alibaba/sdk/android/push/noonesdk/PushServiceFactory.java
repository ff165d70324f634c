// Stands in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory of Aliyun's push SDK (not
// served): hands out the one stand-in CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
