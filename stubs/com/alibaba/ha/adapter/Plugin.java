// Stands in for com.alibaba.ha.adapter.Plugin of Aliyun's high-availability (HA) SDK (not served).
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
