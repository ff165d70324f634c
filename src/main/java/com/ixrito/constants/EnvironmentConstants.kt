/*
 * Holds compile-time constants for the API host and the web pages the app opens.
 */
package com.ixrito.constants

class EnvironmentConstants {
    companion object {
        /**
         * Host name only, with no scheme or path.
         */
        const val HOST = "api.candyhub.example"

        /**
         * 用户协议URL
         */
        const val USER_AGREEMENT_URL = "http://www.candyhub.example/articles/userAgreement.html"

        /**
         * The agreement URLs here and on the next line use plain http, while the privacy,
         * cancellation and official URLs use https.
         */
        const val GROUP_AGREEMENT_URL = "http://www.candyhub.example/articles/groupAgreement.html"

        const val USER_AGREEMENT_TIPS_URL = "http://www.candyhub.example/articles/userAgreementTips.html"

        /**
         * 隐私协议URL
         */
        const val PRIVACY_POLICY_URL = "https://www.candyhub.example/articles/privacyPolicy.html"

        /**
         * 注销协议URL
         */
        const val USER_DEL_AGREEMENT_URL = "https://www.candyhub.example/articles/cancellationAgreement.html"

        /**
         * 官网
         */
        const val OFFICIAL_URL = "https://www.candyhub.example/"

        const val GT_INFO_URL = "https://www.candyhub.example/articles/info.html"
    }
}
