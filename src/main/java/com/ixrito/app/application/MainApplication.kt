/*
 * Runs at process start, once the superclass has injected dependencies. It publishes the
 * application context through a companion property and configures the shared HttpApiClient_mtq_api
 * with the key and secret from BuildConfig. It starts the SDKs in aliInit right away only if the
 * policy flag is already stored.
 */
package com.ixrito.app.application

import android.content.Context
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams
import com.ixrito.BuildConfig
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.AliUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    companion object {
        // The getter is renamed on the JVM so that it does not clash with getAppContext() below.
        @get:JvmName("appContextValue")
        lateinit var appContext: Context
            /**
             * Only onCreate assigns it, so reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set

        fun getAppContext(): Context = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        HttpApiClient_mtq_api.getInstance().init(HttpClientBuilderParams().apply {
            appKey = BuildConfig.AlibabaAppKey
            appSecret = BuildConfig.AlibabaAppSecret
        })
        // Once the policy has been agreed to, the Aliyun SDKs start with the app; before that,
        // LaunchActivity starts them when the user agrees.
        if (SharedPreferencesUtil.isAgreePolicy()) {
            aliInit()
        }
    }

    /**
     * Each call runs all three starts again.
     */
    fun aliInit() {
        AliUtils.aliAnalyticsInit(this)
        AliUtils.initHa(this)
        AliUtils.initCloudChannel()
    }
}
