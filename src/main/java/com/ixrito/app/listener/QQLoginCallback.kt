/*
 * QQ login callbacks: success supplies an access token and nickname, and failure carries no data.
 */
package com.ixrito.app.listener

interface QQLoginCallback {

    fun qqLoginSuccess(qqAccessToken: String, qqNickName: String)

    fun qqLoginFailed()
}
