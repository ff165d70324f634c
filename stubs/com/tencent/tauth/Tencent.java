// Stands in for com.tencent.tauth.Tencent of the Tencent QQ Open SDK (not served). Sign-in needs no
// QQ app: it completes at once with a local identity, the openid from the system property
// ixrito.qq.openid (default "local-qq-user") and the access token "qqtoken-" + openid, which the
// backend stand-in accepts. Shares report done. Results arrive on the main thread, as QQ's do.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    // The user's consent to QQ's privacy terms; the stand-in sends nothing that would need it.
    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    // Sign-in results go straight to the listener given to login, so no activity result is left.
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    public void setAccessToken(String token, String expiresIn) {
        qqToken.accessToken = token;
        qqToken.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        qqToken.openId = openId;
    }

    public String getOpenId() {
        return qqToken.openId;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    // Returns 0: sign-in went the normal way.
    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = System.getProperty("ixrito.qq.openid", "local-qq-user");
        Map<String, Object> response = new HashMap<>();
        response.put("ret", 0);
        response.put("msg", "");
        response.put("openid", openId);
        response.put("access_token", "qqtoken-" + openId);
        response.put("expires_in", "7776000");
        complete(listener, response);
        return 0;
    }

    public void logout(Context context) {
        qqToken.accessToken = null;
        qqToken.expiresIn = null;
        qqToken.openId = null;
    }

    /**
     * Unlike the SDK, which opens QQ with the share in params, params are ignored and nothing is
     * shown or sent; shareToQzone does the same.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, Map.of("ret", 0));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, Map.of("ret", 0));
    }

    // Shared with UserInfo and UnionInfo: hands the answer to the listener on the main thread.
    public static void complete(IUiListener listener, Map<String, ?> response) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject(response)));
    }
}
