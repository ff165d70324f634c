// Stands in for com.tencent.connect.UserInfo of the Tencent QQ Open SDK (not served): answers the
// signed-in identity's profile, its nickname from the system property ixrito.qq.nickname.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /**
     * No request is made, unlike the SDK, which fetches the profile from QQ.
     */
    public void getUserInfo(IUiListener listener) {
        Map<String, Object> response = new HashMap<>();
        response.put("ret", 0);
        response.put("msg", "");
        response.put("nickname", System.getProperty("ixrito.qq.nickname", "QQ用户"));
        Tencent.complete(listener, response);
    }
}
