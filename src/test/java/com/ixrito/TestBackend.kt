/*
 * Gives the tests one HTTP backend and direct access to it. url is computed once, when the object
 * is first touched: under the system-properties lock it reuses an address already stored there or
 * starts the server and stores its address. call sends one request and returns its status and
 * body; reset and sms use it to reach the backend's test hooks, and waitUntil polls a condition
 * while running the main looper.
 */
package com.ixrito

import android.os.Looper
import com.ixrito.backend.Backend
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Paths

/**
 * The backend stand-in (stubs/com/ixrito/backend) for the tests: one server for the whole test
 * JVM, started before the first application is created; the app reaches it through the
 * `ixrito.api.url` setting that stubs' HttpApiClient reads.
 */
object TestBackend {

    /**
     * Checking the property first lets another load of this object in the same JVM reuse the
     * running server instead of starting a second one.
     */
    val url: String = synchronized(System.getProperties()) {
        System.getProperty("ixrito.api.url") ?: Backend.start(0, Paths.get("stubs/com/ixrito/backend/data")).baseUrl()
            .also { System.setProperty("ixrito.api.url", it) }
    }

    fun call(method: String, path: String, form: Map<String, String> = emptyMap(), token: String? = null): Pair<Int, String> {
        val conn = URL(url + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        token?.let { conn.setRequestProperty("X_TOKEN", it) }
        if (form.isNotEmpty()) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
            // Only values are encoded, so keys must already be URL-safe; for example, action and
            // get_otp become action=get_otp.
            conn.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        val code = conn.responseCode
        // For status 400 and above, HttpURLConnection throws from inputStream, so such bodies come
        // from errorStream; no stream gives an empty body.
        val body = (if (code < 400) conn.inputStream else conn.errorStream)?.bufferedReader()?.readText() ?: ""
        return code to body
    }

    fun reset() = call("POST", "/__test/reset")

    /** FileProvider keeps the paths of the first test's data folder in a static cache. */
    fun clearFileProviderCache() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** The last SMS code the stand-in's gateway sent to [phone]. */
    fun sms(phone: String): String = JSONObject(call("GET", "/__test/sms?phone=$phone").second).getString("code")
}

/** Runs the main looper (and the clock) until [done] holds; the app's network calls run on other threads. */
fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // After timeoutMs (30 s by default), check throws IllegalStateException and the test
        // fails.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
