/*
 * Computes a Base64-encoded HMAC-SHA256 signature over a canonical text built from an OkHttp
 * Request. sign builds the text with buildSignString, then keys the MAC with the secret.
 * buildSignString joins the method, selected headers, the caller's nonce and the resource from
 * buildResource. The resource is the encoded path plus the query and form body parameters, merged
 * and sorted by name, so the same request always yields the same text.
 */
package com.ixrito.app.utilities

import android.text.TextUtils
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Request
import okio.Buffer
import org.apache.commons.codec.binary.Base64

/**
 * 签名
 */
object SignUtils {

    /**
     * URL间隔符，用于拼接参数
     */
    private const val SPE3 = "&"
    /**
     * 值间隔符，拼接key = value
     */
    private const val SPE4 = "="
    /**
     * 路径与参数间隔符
     */
    private const val SPE5 = "?"
    /**
     * 编码类型
     */
    private const val ENCODING = "UTF-8"
    /**
     * 算法类型
     */
    private const val HMAC_SHA256 = "HmacSHA256"

    /**
     * 按照指定顺序构造 stringBuild (stringTobeSigned)
     * @param request
     * @param nonce
     */
    private fun buildSignString(request: Request, nonce: String): String {
        val method = request.method
        val accept = request.headers?.get("accept") ?: ""
        val contentMD5 = request.headers?.get("content-md5") ?: ""
        val contentType = request.headers?.get("content-type") ?: ""
        val date = request.headers?.get("date") ?: ""
        val xCaKey = request.headers?.get("x-ca-key") ?: ""
        // Missing headers become empty lines, so each field keeps its fixed position. The nonce
        // comes from the argument rather than from a header.
        var stringBuilder = "$method\n$accept\n$contentMD5\n$contentType\n$date\nx-ca-key:$xCaKey\nx-ca-nonce:${nonce}\n"
        // The stage line appears only when that header is present and non-empty.
        if (!request.headers?.get("x-ca-stage").isNullOrEmpty()) {
            val xCaStage = request.headers?.get("x-ca-stage") ?: ""
            stringBuilder += "x-ca-stage:$xCaStage\n"
        }
        val xCaTimestamp = request.headers?.get("x-ca-timestamp") ?: ""
        stringBuilder += "x-ca-timestamp:$xCaTimestamp\n"
        stringBuilder += buildResource(request.url.encodedPath, request)
        return stringBuilder
    }

    /**
     * 构建resource
     * @param path String
     * @param request Request
     * @return String
     */
    private fun buildResource(path: String, request: Request): String {
        val headers = LinkedHashMap<String, String>()
        // For a repeated query name, queryParameter gives only its first value.
        request.url?.queryParameterNames?.forEach { name ->
            request.url?.queryParameter(name)?.let { value ->
                headers[name] = value
            } ?: run {
                headers[name] = ""
            }
        }
        val parameters = LinkedHashMap<String, String>()
        try {
            val body = request.body
            val buffer = Buffer()
            body?.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            // Pairs are split on '='. "a=1" keeps a with value 1 and "c=" keeps c with an empty
            // value, while "a" or "a=b=c" are dropped. Names and values are URL-decoded.
            for (keyValue in bodyString.split("&")) {
                val kv = keyValue.split("=")
                if (kv.size == 2) parameters[URLDecoder.decode(kv[0], "utf-8")] = URLDecoder.decode(kv[1], "utf-8")
            }
        } catch (e: Exception) {
            // A failure while reading or decoding the body leaves parameters holding whatever was
            // parsed so far.
            e.printStackTrace()
        }
        val sb = StringBuilder()
        if (!path.isNullOrEmpty()) sb.append(path)
        val sortMap = TreeMap<String?, String?>()
        for (key in headers.keys) sortMap.put(key, headers[key])
        // Body parameters are added after query ones, so a name found in both takes the body
        // value. The TreeMap sorts the names.
        for (key in parameters.keys) sortMap.put(key, parameters[key])
        val sbParam = StringBuilder()
        var isFirst = true
        for (key in sortMap.keys) {
            if (!isFirst) sbParam.append(SPE3) else isFirst = false
            sbParam.append(key)
            // Empty values are written as the bare name. For example, path /v1/x, query b=2 and
            // body a=1&c= give /v1/x?a=1&b=2&c.
            if (!TextUtils.isEmpty(sortMap[key])) {
                sbParam.append(SPE4).append(sortMap[key])
            }
        }
        if (sbParam.isNotEmpty()) sb.append(SPE5).append(sbParam)
        return sb.toString()
    }

    /**
     * 签名并输出为Base64字符串
     * @param secret
     * @param request
     * @param nonce
     * @return
     */
    fun sign(secret: String, request: Request, nonce: String): String {
        val stringToSign = buildSignString(request, nonce)
        var signature_base64_str = ""
        try {
            val hmacSha256 = Mac.getInstance(HMAC_SHA256)
            val key_bytes = secret.toByteArray(Charset.forName(ENCODING))
            hmacSha256.init(SecretKeySpec(key_bytes, 0, key_bytes.size, HMAC_SHA256))
            val source_bytes: ByteArray = stringToSign.toByteArray(charset(ENCODING))
            val signData: ByteArray = hmacSha256.doFinal(source_bytes)
            val signBase64: ByteArray? = Base64.encodeBase64(signData)
            signature_base64_str = String(signBase64!!, StandardCharsets.UTF_8)
        } catch (ignored: Exception) { }
        // When any step above throws, the exception is swallowed and the initial empty string is
        // returned.
        return signature_base64_str
    }

}
