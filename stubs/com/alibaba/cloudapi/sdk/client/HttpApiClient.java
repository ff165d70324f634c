// Stands in for com.alibaba.cloudapi.sdk.client.HttpApiClient of Aliyun's API Gateway Android SDK
// (not served): the served OkHttp3Client of sdk-core-java under the name the app extends. The system
// property ixrito.api.url (e.g. http://127.0.0.1:8080) replaces the scheme, host and port that
// the app's init sets, so the app reaches the backend stand-in on this machine.
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.net.URI;

public class HttpApiClient extends OkHttp3Client {
    @Override
    public void init(HttpClientBuilderParams params) {
        String url = System.getProperty("ixrito.api.url");
        if (url != null) {
            URI uri = URI.create(url);
            // OkHttp3Client builds each URL as scheme + host + path, so the host carries the port.
            params.setScheme(Scheme.valueOf(uri.getScheme().toUpperCase()));
            // Only the scheme and host:port come from the property; any path in it is dropped.
            params.setHost(uri.getAuthority());
        }
        super.init(params);
    }
}
