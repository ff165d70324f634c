/*
 * Writes to Android logcat only in debug builds, tagging each entry with the app-name string
 * resource and prefixing a level marker plus the calling class, method and thread. Every public
 * method checks LOG first, then reads MainApplication.appContext and builds the text via
 * getMetaInfo. The Throwable overloads hand the exception on to Log, so its stack trace is printed
 * too.
 */
package com.ixrito.app.utilities

import android.util.Log
import com.ixrito.BuildConfig
import com.ixrito.R
import com.ixrito.app.application.MainApplication

class LogUtil {

    companion object {
        /**
         * Fixed at build time; when false each method returns at once, without reading the context
         * or walking the stack.
         */
        private val LOG = BuildConfig.DEBUG

        fun v(message: String) {
            if (LOG) {
                Log.v(MainApplication.appContext.getString(R.string.app_name),
                      "[VERBOSE!]" + getMetaInfo() + message)
            }
        }

        fun v(message: String, e: Throwable) {
            if (LOG) {
                Log.v(MainApplication.appContext.getString(R.string.app_name),
                      "[VERBOSE!]" + getMetaInfo() + message, e)
            }
        }

        fun d(message: String) {
            if (LOG) {
                Log.d(MainApplication.appContext.getString(R.string.app_name),
                      "[DEBUG!]" + getMetaInfo() + message)
            }
        }

        fun d(message: String, e: Throwable) {
            if (LOG) {
                Log.d(MainApplication.appContext.getString(R.string.app_name),
                      "[DEBUG!]" + getMetaInfo() + message, e)
            }
        }

        /**
         * Only this method gets a static bridge, so Java callers can write LogUtil.i without going
         * through Companion.
         */
        @JvmStatic
        fun i(message: String) {
            if (LOG) {
                Log.i(MainApplication.appContext.getString(R.string.app_name),
                      "[INFO!]" + getMetaInfo() + message)
            }
        }

        fun i(message: String, e: Throwable) {
            if (LOG) {
                Log.i(MainApplication.appContext.getString(R.string.app_name),
                      "[INFO!]" + getMetaInfo() + message, e)
            }
        }

        fun w(message: String) {
            if (LOG) {
                Log.w(MainApplication.appContext.getString(R.string.app_name),
                      "[WARN!]" + getMetaInfo() + message)
            }
        }

        fun w(message: String, e: Throwable) {
            if (LOG) {
                Log.w(MainApplication.appContext.getString(R.string.app_name),
                      "[WARN!]" + getMetaInfo() + message, e)
            }
        }

        fun e(message: String) {
            if (LOG) {
                Log.e(MainApplication.appContext.getString(R.string.app_name),
                      "[ERROR!]" + getMetaInfo() + message)
            }
        }

        fun e(message: String, e: Throwable) {
            if (LOG) {
                Log.e(MainApplication.appContext.getString(R.string.app_name),
                      "[ERROR!]" + getMetaInfo() + message, e)
            }
        }

        private fun getMetaInfo() : String{
            // Index 4 counts on a fixed call depth between here and the code that called a public
            // log method, so adding a wrapper layer or calling getMetaInfo from another place
            // reads a different frame.
            val element = Thread.currentThread().stackTrace[4]
            val threadName = Thread.currentThread().name
            var className = element.className
            // Keeps only the simple name, e.g. "com.ixrito.app.Foo" becomes "Foo"; with no dot
            // lastIndexOf gives -1 and the whole name is kept.
            className = className.substring(className.lastIndexOf(".") + 1)
            val methodName = element.methodName
            // For example, a call from MainActivity.onCreate on the UI thread yields
            // "[MainActivity.onCreate#main]".
            return "[$className.$methodName#$threadName]"
        }
    }
}
