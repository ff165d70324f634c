/*
 * Wraps the Alibaba mobile analytics, crash-reporting and cloud-push SDKs behind static calls on a
 * companion object. Analytics setup sets the version and channel before calling init. The later
 * register, login and event calls each fetch the service again from MANServiceProvider. Crash
 * reporting adds its plugin to the adapter and then starts it with an inline config. Push setup
 * initialises the push factory with the application context, registers without waiting for the
 * result and logs only the outcome, then makes sure the notification channels exist.
 */
package com.ixrito.app.utilities

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.AliHaConfig
import com.alibaba.ha.adapter.Plugin
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.ixrito.BuildConfig
import com.ixrito.R
import com.ixrito.app.application.MainApplication

class AliUtils {
    companion object {
        /**
         * Version and channel are set on the analytics object before init runs. The version is a
         * fixed literal here, not read from the build config.
         */
        fun aliAnalyticsInit(app: Application) {
            val manService = MANServiceProvider.getService()
            manService.getMANAnalytics().setAppVersion("1.2.3.6")
            manService.getMANAnalytics().setChannel(Utils.getChannel())
            manService.getMANAnalytics().init(app, app.applicationContext)
        }

        fun aliAnalyticsRegister(account: String) {
            val manService = MANServiceProvider.getService()
            manService.getMANAnalytics().userRegister(account)
        }

        /**
         * Records the account as a registration as well, then links the account name to the given
         * id.
         */
        fun aliAnalyticsLogin(account: String, id: String) {
            val manService = MANServiceProvider.getService()
            manService.getMANAnalytics().userRegister(account)
            manService.getMANAnalytics().updateUserAccount(
                account,
                id
            )
        }

        /**
         * Only a String or a List adds properties; any other type, including null, sends the event
         * with just its name. A String becomes prop1. The list ["a", 2, null] becomes prop1="a",
         * prop2="2", prop3="null", because each item goes through toString.
         */
        fun aliAnalyticsEvent(eventName: String, props: Any? = null) {
            val hitBuilder = MANHitBuilders.MANCustomHitBuilder(eventName)
            when (props) {
                is String -> {
                    hitBuilder.setProperty(
                        "prop1",
                        props
                    )
                }
                is List<*> -> {
                    if (props.isNotEmpty()) {
                        props.forEachIndexed { index, item ->
                            hitBuilder.setProperty(
                                "prop" + (index + 1),
                                item.toString()
                            )
                        }
                    }
                }
            }
            // The built hit goes to the default tracker of the service that aliAnalyticsInit
            // configured.
            val manService = MANServiceProvider.getService()
            manService.getMANAnalytics().defaultTracker.send(hitBuilder.build())
        }

        /**
         * Adds the crash reporter plugin first, then starts the adapter with the config. The
         * config takes both the Application and MainApplication.appContext.
         */
        fun initHa(app: Application) {
            //异常崩溃
            AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter)
            AliHaAdapter.getInstance().start(AliHaConfig().apply {
                // 配置当前应用AppKey
                appKey = "YOUR_APP_KEY"

                // 配置应用版本
                appVersion = "1.2.3.6"

                // 配置请求签名
                appSecret = "YOUR_APP_SECRET"

                // 设置当前应用的设备渠道
                channel = "mqc_test"

                // 配置当前账户昵称
                userNick = null

                // 配置当前设备Application上下文
                application = app

                // 配置当前设备Context上下文
                context = MainApplication.appContext

                // 配置是否为YunOS设备
                isAliyunos = false
            })
        }

        /**
         * Initialises the factory with the application context before asking it for the push
         * service used below.
         */
        fun initCloudChannel() {
            PushServiceFactory.init(MainApplication.appContext)
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.setNotificationSmallIcon(R.drawable.ic_push)
            // The push log level is raised to 2 only in debug builds.
            if (BuildConfig.DEBUG)
                pushService.setLogLevel(2)
            // Registration reports back through the callback. Both outcomes are only logged, so a
            // failure does not stop the code that follows.
            pushService.register(MainApplication.appContext, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    LogUtil.d("init cloudchannel success")
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    LogUtil.d("init cloudchannel failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
                }
            })
            // Channels are created right after register is called, without waiting for its
            // callback.
            createNotificationChannel()
        }


        /**
         * Makes channels with ids "1", "2" and "3" unless they already exist, by first removing
         * any ids found among the manager's current channels. For example, if only "2" exists,
         * channels "1" and "3" are created, named "notification channel1" and "notification
         * channel3".
         */
        private fun createNotificationChannel() {
            // 通知渠道的id
            val needToCreateChannels = arrayListOf("1", "2", "3")
            // 用户可以看到的通知渠道的描述
            val description = "notification description"
            // Every channel created here uses high importance, with lights and vibration turned on
            // below.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mNotificationManager = MainApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //获取所有渠道
            val notificationChannels = mNotificationManager.notificationChannels
            for (channel in notificationChannels) {
                if (needToCreateChannels.contains(channel.id)) {
                    needToCreateChannels.remove(channel.id)
                }
            }
            // 只创建尚不存在的渠道
            needToCreateChannels.forEach { chanel ->
                val name = "notification channel"
                val mChannel = NotificationChannel(chanel, name + chanel, importance)
                mChannel.description = description
                mChannel.enableLights(true)
                //指示灯颜色
                mChannel.lightColor = Color.RED
                //是否会震动
                mChannel.enableVibration(true)
                //震动的模式
                mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                mNotificationManager.createNotificationChannel(mChannel)


            }
        }
    }
}
