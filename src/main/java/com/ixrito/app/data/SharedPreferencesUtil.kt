/*
 * Keeps app-wide user state as key/value pairs in the application's default SharedPreferences:
 * tokens, consent flags, profile fields, search history, a notice time and agreement versions.
 * Each setting has a private key constant and a save/get pair in the companion object. Every call
 * fetches the preferences again through getSharedPreferences, so this class holds no cached
 * instance or other shared field. Writes use commit, so once a save returns, any later get sees
 * the new value. Getters fall back to null, false or 0 when a key has never been written.
 */
package com.ixrito.app.data

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixrito.app.application.MainApplication

/**
 * Holds no instance state; everything sits in the companion object and is called as
 * SharedPreferencesUtil.saveX or getX.
 */
class SharedPreferencesUtil {
    companion object {
        /** 用户访问令牌  */
        private const val ACCESS_TOKEN: String =
            "com.ixrito.preference.access_token"

        /** 用户是否同意政策  */
        private const val POLICY: String =
            "com.ixrito.preference.policy"

        /** 用户是否接收短信说明  */
        private const val SMS: String =
            "com.ixrito.preference.sms"

        /** 首页弹窗展示  */
        private const val SHOW_MAIN_ALERT: String =
            "com.ixrito.preference.show_main_alert"

        /** 是否接收推送消息  */
        private const val SHOW_INTEREST: String =
            "com.ixrito.preference.show_interest"

        /** 用户刷新令牌  */
        private const val REFRESH_TOKEN: String =
            "com.ixrito.preference.refresh_token"

        /** 日志点击牧场id  */
        private const val BARN_ID: String =
            "com.ixrito.preference.click_group_id"

        /** 日志点击大商品id  */
        private const val GOOD_ID: String =
            "com.ixrito.preference.click_good_id"

        /** 用户id  */
        private const val MY_ID: String =
            "com.ixrito.preference.my_id"

        /** 用户昵称  */
        private const val MY_NICKNAME: String =
            "com.ixrito.preference.my_nickname"

        /** 用户电话号码  */
        private const val MY_PHONE: String =
            "com.ixrito.preference.my_phone"

        /** OSSUrl  */
        private const val OSS_URL: String =
            "com.ixrito.preference.oss_url"

        /** 搜索历史记录  */
        private const val SEARCH_HISTORY: String =
            "com.ixrito.preference.search_history"

        /** 自定义字符  */
        private const val PUBLISH_CUSTOM_CHAR: String =
            "com.ixrito.preference.custom_char"

        /** APP更新通知  */
        private const val UPDATE_NOTICE_TIME: String =
            "com.ixrito.preference.update_notice_time"

        /** 用户同意协议的协议版本  */
        private const val AGREED_USER_AGREEMENT_VERSION: String =
            "com.ixrito.preference.agreed_user_agreement_version"

        /** 最新协议版本  */
        private const val LATEST_USER_AGREEMENT_VERSION: String =
            "com.ixrito.preference.latest_user_agreement_version"

        /**
         * Resolves the default preferences file from the application context on each call, so
         * every save and get depends on MainApplication.getAppContext() returning a usable
         * context.
         */
        private fun getSharedPreferences(): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext())
        }

        /**
         * Passing null removes the key, so getAccessToken returns null afterwards; this is how a
         * stored token can be cleared.
         */
        fun saveAccessToken(token: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(ACCESS_TOKEN, token)
            // commit writes to disk before returning, so the calling thread waits for the write.
            editor.commit()
        }

        /**
         * JvmStatic lets Java callers write SharedPreferencesUtil.getAccessToken() instead of
         * going through Companion.
         */
        @JvmStatic
        fun getAccessToken(): String? {
            return getSharedPreferences().getString(
                ACCESS_TOKEN,
                null
            )
        }

        fun saveAgreePolicy(agree: Boolean) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putBoolean(POLICY, agree)
            editor.commit()
        }

        /**
         * Returns false until saveAgreePolicy(true) has been committed, so a fresh install reads
         * as not agreed.
         */
        fun isAgreePolicy(): Boolean {
            return getSharedPreferences().getBoolean(
                POLICY,
                false
            )
        }

        fun saveSms(agree: Boolean) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putBoolean(SMS, agree)
            editor.commit()
        }

        /**
         * Returns false on a fresh install, the same as an explicit saveSms(false).
         */
        fun isSms(): Boolean {
            return getSharedPreferences().getBoolean(
                SMS,
                false
            )
        }

        /**
         * Stores a plain Int, so the last value saved replaces any earlier one.
         */
        fun setMainAlertVer(verCode: Int) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putInt(SHOW_MAIN_ALERT, verCode)
            editor.commit()
        }

        /**
         * Returns 0 when nothing has been saved, so a fresh install reads as version 0.
         */
        fun getMainAlertVer(): Int {
            return getSharedPreferences().getInt(
                SHOW_MAIN_ALERT,
                0
            )
        }

        fun saveInterest(agree: Boolean) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putBoolean(SHOW_INTEREST, agree)
            editor.commit()
        }

        /**
         * Returns false on a fresh install, the same as an explicit saveInterest(false).
         */
        fun isInterest(): Boolean {
            return getSharedPreferences().getBoolean(
                SHOW_INTEREST,
                false
            )
        }

        /**
         * Same rule as saveAccessToken: null removes the key, and getRefreshToken then returns
         * null.
         */
        fun saveRefreshToken(token: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(REFRESH_TOKEN, token)
            editor.commit()
        }

        @JvmStatic
        fun getRefreshToken(): String? {
            return getSharedPreferences().getString(
                REFRESH_TOKEN,
                null
            )
        }

        /**
         * Written under the key held in BARN_ID, which getGroupId reads back.
         */
        fun saveGroupId(groupId: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(BARN_ID, groupId)
            editor.commit()
        }

        /**
         * Returns null until saveGroupId has stored a non-null value.
         */
        fun getGroupId(): String? {
            return getSharedPreferences().getString(
                BARN_ID,
                null
            )
        }

        fun saveGoodId(goodId: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(GOOD_ID, goodId)
            editor.commit()
        }

        /**
         * Returns null until saveGoodId has stored a non-null value.
         */
        fun getGoodId(): String? {
            return getSharedPreferences().getString(
                GOOD_ID,
                null
            )
        }

        fun saveMyId(userId: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(MY_ID, userId)
            editor.commit()
        }

        /**
         * Returns null until saveMyId has stored a non-null value, so callers must handle a
         * missing id.
         */
        fun getMyId(): String? {
            return getSharedPreferences().getString(
                MY_ID,
                null
            )
        }

        fun saveMyNickName(nickName: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(MY_NICKNAME, nickName)
            editor.commit()
        }

        fun getMyNickName(): String? {
            return getSharedPreferences().getString(
                MY_NICKNAME,
                null
            )
        }

        /**
         * Written under MY_PHONE, the key getMyPhone reads; a null argument removes the stored
         * value.
         */
        fun saveMyPhone(nickName: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(MY_PHONE, nickName)
            editor.commit()
        }

        fun getMyPhone(): String? {
            return getSharedPreferences().getString(
                MY_PHONE,
                null
            )
        }

        fun saveOSSBaseUrl(ossUrl: String?) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(OSS_URL, ossUrl)
            editor.commit()
        }

        fun getOSSBaseUrl(): String? {
            return getSharedPreferences().getString(
                OSS_URL,
                null
            )
        }

        /**
         * Replaces the whole stored set. SharedPreferences keeps no order, so saving {"tea",
         * "milk"} may read back as {"milk", "tea"}.
         */
        fun saveHistory(history: Set<String>) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putStringSet(SEARCH_HISTORY, history)
            editor.commit()
        }

        /**
         * Returns null when no history was ever saved. The returned set must not be modified in
         * place; copy it, edit the copy, then pass it to saveHistory.
         */
        fun getHistory(): Set<String>? {
            return getSharedPreferences().getStringSet(
                SEARCH_HISTORY,
                null
            )
        }

        /**
         * Replaces the whole stored set under PUBLISH_CUSTOM_CHAR and keeps no order, like
         * saveHistory.
         */
        fun saveCustomChar(history: Set<String>) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putStringSet(PUBLISH_CUSTOM_CHAR, history)
            editor.commit()
        }

        /**
         * Returns null when nothing has been saved. As with getHistory, copy the returned set
         * before editing it.
         */
        fun getCustomChar(): Set<String>? {
            return getSharedPreferences().getStringSet(
                PUBLISH_CUSTOM_CHAR,
                null
            )
        }

        /**
         * Overwrites the stored Long; getNotice returns this exact value.
         */
        fun saveNotice(time: Long) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putLong(UPDATE_NOTICE_TIME, time)
            editor.commit()
        }

        /**
         * Returns 0 when saveNotice has never run, so a fresh install reads as time 0.
         */
        fun getNotice(): Long {
            return getSharedPreferences().getLong(
                UPDATE_NOTICE_TIME,
                0
            )
        }

        /**
         * ver is non-null, so this method can overwrite the stored version but cannot remove it.
         */
        fun saveAgreedUserAgreementVer(ver: String) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(
                AGREED_USER_AGREEMENT_VERSION,
                ver
            )
            editor.commit()
        }

        /**
         * Returns null until an agreement version has been saved.
         */
        fun getAgreedUserAgreementVer(): String? {
            return getSharedPreferences().getString(
                AGREED_USER_AGREEMENT_VERSION,
                null
            )
        }

        /**
         * Same overwrite-only rule as saveAgreedUserAgreementVer, but under a separate key, so the
         * two versions are stored independently.
         */
        fun saveLatestUserAgreementVer(ver: String) {
            val pref = getSharedPreferences()
            val editor = pref.edit()
            editor.putString(
                LATEST_USER_AGREEMENT_VERSION,
                ver
            )
            editor.commit()
        }

        /**
         * Returns null until saved, so on a fresh install both agreement-version getters return
         * null.
         */
        fun getLatestUserAgreementVer(): String? {
            return getSharedPreferences().getString(
                LATEST_USER_AGREEMENT_VERSION,
                null
            )
        }
    }
}
