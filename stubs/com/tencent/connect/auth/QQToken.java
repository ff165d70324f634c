// Stands in for com.tencent.connect.auth.QQToken of the Tencent QQ Open SDK (not served): the
// signed-in QQ identity that Tencent holds and UserInfo/UnionInfo answer for.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String accessToken;
    public String expiresIn;
    public String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
