// Stands in for com.alibaba.sdk.android.man.MANServiceProvider of Aliyun's Mobile Analytics (MAN)
// SDK (not served): hands out the one stand-in MANService.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService service = new MANService();

    public static MANService getService() {
        return service;
    }
}
