// Stands in for com.alibaba.ha.adapter.AliHaConfig of Aliyun's high-availability (HA) SDK (not
// served): the settings the app fills in before AliHaAdapter.start.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public boolean isAliyunos;
}
