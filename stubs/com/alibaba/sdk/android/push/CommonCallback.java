// Stands in for com.alibaba.sdk.android.push.CommonCallback of Aliyun's push SDK (not served). Java,
// because the app overrides onFailed both with String and with String? parameters.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
