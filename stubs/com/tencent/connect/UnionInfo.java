// Stands in for com.tencent.connect.UnionInfo of the Tencent QQ Open SDK (not served): answers the
// signed-in identity's ids; its unionid is derived from the openid.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * No request is made, unlike the SDK, which fetches the unionid from QQ.
     */
    public void getUnionId(IUiListener listener) {
        Map<String, Object> response = new HashMap<>();
        response.put("client_id", token.appId);
        response.put("openid", token.openId);
        response.put("unionid", "union-" + token.openId);
        Tencent.complete(listener, response);
    }
}
