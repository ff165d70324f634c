// Stands in for com.alibaba.ha.adapter.AliHaAdapter of Aliyun's high-availability (HA) SDK (not
// served): there is no crash-report service on this machine, so plugins and start are accepted.
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter instance = new AliHaAdapter();

    public static AliHaAdapter getInstance() {
        return instance;
    }

    public void addPlugin(Plugin plugin) {
    }

    public void start(AliHaConfig config) {
    }
}
