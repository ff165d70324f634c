/*
 * Groups HTTP connect and read timeouts, in milliseconds, with retry counts and intervals. These
 * are instance members, not companion constants, so reading them needs a HttpConstants instance.
 */
package com.ixrito.constants

class HttpConstants {
    /**
     * Readable everywhere, but private set means only this class can change it.
     */
    var HTTP_SO_RETRY: Int = 0
        private set

    var HTTP_SO_RETRY_MSG_GW: Int = 0
        private set

    /**
     * 10000 ms gives a 10 s connect timeout.
     */
    val HTTP_CONNECT_TIMEOUT: Int = 10000

    val HTTP_CONNECT_RETRY: Int = 3
    /**
     * Retry interval in milliseconds, 300 ms.
     */
    val HTTP_CONNECT_RETRY_INTERVAL: Int = 300

    /**
     * ReadTimeout 读取超时时间，单位毫秒
     * <p/>
     * 普通定义为20s
     */
    val HTTP_SO_TIMEOUT: Int = 20000

    /**
     * ReadTimeout 读取超时时间，单位毫秒
     * <p/>
     * 推流为15s
     */
    val HTTP_SO_TIMEOUT_PUSH: Int = 15000

    /**
     * ReadTimeout 读取超时时间，单位毫秒
     * <p/>
     * 定义为15s
     */
    val HTTP_SO_TIMEOUT_MSG_GW: Int = 15000

    val HTTP_SO_RETRY_SCN_TOKEN: Int = 1
    val HTTP_SO_RETRY_UNAVAILABLE: Int = 3 // 3次异常重试。
    val HTTP_SO_RETRY_INTERVAL: Int = 300
}
