/*
 * Gathers stateless helpers for measuring text by display width, building JSON strings, formatting
 * timestamps, reading manifest metadata, resolving character roles from DBUtils data, building
 * styled SpannableStrings, and a few view and keyboard tasks. Nothing is cached between calls:
 * each lookup reloads its data from DBUtils or the package manager, and each sorter builds a
 * Chinese-locale Collator inside its comparator. Width counting runs through getCharTextCount,
 * which calcTextLength sums and getRealIndex walks to map a width back to a character index. The
 * cid and name lookups try custom characters for the work and group before the official role list,
 * and otherwise fall back to the text itself, cut after its last colon when it starts with
 * "combine:" or "diff:". getCSTDateTimeFromUTC takes whole seconds, while getCSTDateTimeFromUTC2
 * and date2TimeStamp work in milliseconds.
 */
package com.ixrito.app.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.ColorUtils
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.PropertyNamingStrategy
import com.alibaba.fastjson.serializer.SerializeConfig
import com.alibaba.fastjson.serializer.SerializerFeature
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Files
import com.ixrito.app.data.Interest
import com.ixrito.app.data.MemberDetailRank
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.reflect.KProperty1
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Utils {

    companion object {

        /**
         * Returns the display width of the text by summing getCharTextCount over its UTF-16 chars,
         * so "ab中" gives 1 + 1 + 2 = 4; null or empty text gives 0, and a character outside the
         * BMP counts twice because each of its two surrogate chars weighs 2.
         */
        @JvmStatic
        fun calcTextLength(cSequence: CharSequence?): Int {
            if (cSequence.isNullOrEmpty()) return 0
            var len = 0
            for (i in cSequence.indices) {
                val c = cSequence[i]
                len += getCharTextCount(c)
            }
            return len
        }

        /**
         * Serialises any object with fastjson, renaming properties to snake_case, so a property
         * userName is written as user_name; with circular reference detection disabled, an object
         * reached twice is written out in full each time rather than as a "$ref" marker.
         */
        @JvmStatic
        fun changeToSnakeCaseString(gsonString: Any?): String {
            // A fresh SerializeConfig is built on every call, so the snake-case strategy never
            // leaks into fastjson's global configuration.
            val sConfig = SerializeConfig()
            sConfig.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase
            return JSON.toJSONString(gsonString, sConfig, SerializerFeature.DisableCircularReferenceDetect)
        }

        /**
         * Reports whether the value is a String that Integer.parseInt accepts, for example "-12"
         * or "+7"; null, a non-String value (the cast fails), a decimal, or a number outside the
         * Int range all throw inside the try and yield false.
         */
        @JvmStatic
        fun checkInt(str: Any?): Boolean {
            return try {
                Integer.parseInt(str as String)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Builds a JSON object holding only pic0, and only when it is non-empty; a null argument,
         * a null pic0 or an empty pic0 all give "{}".
         */
        @JvmStatic
        fun getExtraFilesString(extraFiles: SingleFiles?): String {
            val file = JSONObject()
            extraFiles?.pic0?.let {
                if (it.isNotEmpty()) {
                    file.put("pic0", extraFiles.pic0)
                }
            }
            return file.toString()
        }

        /**
         * Builds a JSON object from pic0 to pic3 of the Files value, adding each key only when its
         * value is neither null nor empty, so a value with only pic0 and pic2 set gives
         * {"pic0":...,"pic2":...}, and a null argument gives "{}".
         */
        @JvmStatic
        fun getFilesString(files: Files?): String {
            val file = JSONObject()
            if (files != null && !TextUtils.isEmpty(files.pic0)) {
                file.put("pic0", files.pic0)
            }
            if (files != null && !TextUtils.isEmpty(files.pic1)) {
                file.put("pic1", files.pic1)
            }
            if (files != null && !TextUtils.isEmpty(files.pic2)) {
                file.put("pic2", files.pic2)
            }
            if (files != null && !TextUtils.isEmpty(files.pic3)) {
                file.put("pic3", files.pic3)
            }
            return file.toString()
        }

        /**
         * Writes the four counts aoma, qinma, fenshi and jianlou into a JSON object, each replaced
         * by 0 when null, so the four keys are always present; a null rankNum gives
         * {"aoma":0,"qinma":0,"fenshi":0,"jianlou":0}.
         */
        @JvmStatic
        fun getRankNum(rankNum: RankNums?): String {
            val rankNums = JSONObject()
            var aoma = rankNum?.aoma
            aoma = aoma ?: 0
            rankNums.put("aoma", aoma)
            var qinma = rankNum?.qinma
            qinma = qinma ?: 0
            rankNums.put("qinma", qinma)
            var fenshi = rankNum?.fenshi
            fenshi = fenshi ?: 0
            rankNums.put("fenshi", fenshi)
            var jianlou = rankNum?.jianlou
            jianlou = jianlou ?: 0
            rankNums.put("jianlou", jianlou)
            return rankNums.toString()
        }

        /**
         * Maps a width (as counted by calcTextLength) back to a char index: it returns the index
         * of the last character whose running width fits within index. For "a中b" and index 3, the
         * width reaches exactly 3 at i = 1, so 1 is returned; for index 2, the width jumps from 1
         * to 3 at i = 1, so 0 is returned.
         */
        @JvmStatic
        fun getRealIndex(cSequence: CharSequence?, index: Int): Int {
            if (cSequence.isNullOrEmpty()) return 0
            var len = 0
            for (i in cSequence.indices) {
                len += getCharTextCount(cSequence[i])
                if (len == index) {
                    return i
                } else if (len > index) {
                    // When even the first character's width exceeds index, this returns -1.
                    return i - 1
                }
            }
            // Reached only when index exceeds the width of the whole text, in which case the text
            // length is returned.
            return cSequence.length
        }

        /**
         * Reads the "CHANNEL" application meta-data value; "official" is returned when the value
         * is missing or empty, or when any exception occurs.
         */
        fun getChannel(): String {
            var testStr: String = "official"
            try {
                val pm = MainApplication.getAppContext().packageManager
                val ai = pm.getApplicationInfo(MainApplication.getAppContext().packageName, PackageManager.GET_META_DATA)

                // If the application has no meta-data bundle, the call on the null bundle throws
                // inside the try, and the default stays in place.
                ai.metaData.let { bundle ->
                    bundle.getString("CHANNEL")?.let {
                        testStr = it.ifEmpty { "official" }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return testStr
        }

        /**
         * Converts dp to pixels using the app's display metrics and truncates toward zero, so 10
         * dp at density 2.75 gives 27.5 and returns 27.
         */
        fun dip2px(dpValue: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, MainApplication.getAppContext().resources.displayMetrics).toInt()
        }

        /**
         * Matches the whole string against an optional sign, one or more digits and an optional
         * fraction, so "-3.5" and "+42" pass but "1.", ".5", "1e3" and "" do not.
         */
        fun checkPureNumber(str: String): Boolean {
            val pattern = "[-+]?\\d+(\\.\\d+)?".toRegex()
            return pattern.matches(str)
        }

        /**
         * True for chars in 0x20 to 0x7F (printable ASCII plus DEL) or 0xFF61 to 0xFFEE
         * (half-width forms); getCharTextCount gives these width 1.
         */
        fun isSBCCase(c: Char): Boolean {
            return (c.code in 0x0020..0x007F) || (c.code in 0xFF61 until 0xFFEF)
        }

        /**
         * True only for the basic CJK Unified Ideographs block, 0x4E00 to 0x9FA5; extension blocks
         * and CJK punctuation return false.
         */
        fun isChinese(c: Char): Boolean {
            return c.code in 0x4E00..0x9FA5
        }

        /**
         * Width used by calcTextLength and getRealIndex: 1 for chars accepted by isSBCCase and 2
         * for all others, including control chars such as '\n'.
         */
        fun getCharTextCount(c: Char) = if (isSBCCase(c)) 1 else 2


        /**
         * True only when a Context is given and the active network reports both isConnected and
         * the CONNECTED state; a null context or no active network gives false.
         */
        fun isNetConnection(mContext: Context?): Boolean {
            if (mContext != null) {
                val mConnectivityManager: ConnectivityManager = mContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo: NetworkInfo? = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    val available: Boolean = mNetworkInfo.isConnected
                    if (available) {
                        return mNetworkInfo.state == NetworkInfo.State.CONNECTED
                    }
                }
            }
            return false
        }

        /**
         * Resolves the application label through its string resource; when the label is not a
         * resource, labelRes is 0 and getString throws, so the catch returns an empty string.
         */
        fun getAppName(context: Context): String {
            val packageManager = context.packageManager
            return try {
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                val labelRes = packInfo.applicationInfo.labelRes
                context.resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Builds a new Gson on each call that maps Java field names to lower-case underscore
         * names, so a field userId is read from and written to user_id; getErrorResultDetail
         * depends on it.
         */
        fun getSnakeGson(): Gson {
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            return gson
        }

        /**
         * Turns a stored path into a full URL: null or empty gives null, anything starting with
         * "http" (including "https") is returned as is, and otherwise the base URL from
         * SharedPreferencesUtil is joined with a slash, so "img/a.png" becomes "<base>/img/a.png".
         */
        fun getOSSUrl(relativePath: String?): String? {
            if (relativePath.isNullOrEmpty()) return null
            return if (relativePath.startsWith("http")) relativePath
            else "${SharedPreferencesUtil.getOSSBaseUrl()}/${relativePath}"
        }

        /**
         * Builds "yyyy-MM-dd HH:00" for the next whole hour; at 14:37 the result ends in "15:00"
         * on the current date.
         */
        fun getDefaultStartTime(): String {
            val c = Calendar.getInstance()
            // The hour is advanced through Calendar, so 23:xx rolls over to 00 on the next date.
            c.add(Calendar.HOUR_OF_DAY, 1)
            // Holds the zero-padded hour of day, not a day of month.
            val day = digitComplement(c.get(Calendar.HOUR_OF_DAY).toString())
            val minuteString = "00"
            val year = c.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added before padding.
            val month = digitComplement((c.get(Calendar.MONTH) + 1).toString())
            val date = digitComplement(c.get(Calendar.DAY_OF_MONTH).toString())
            return "$year-$month-$date $day:$minuteString"
        }

        /**
         * Builds the same "yyyy-MM-dd HH:00" string as getDefaultStartTime, but one calendar day
         * later; at 14:37 it ends in "15:00" on tomorrow's date.
         */
        fun getDefaultEndTime(): String {
            val c = Calendar.getInstance()
            // The hour is advanced first and read before the day is added, so it comes from the
            // current time plus one hour.
            c.add(Calendar.HOUR_OF_DAY, 1)
            val day = digitComplement(c.get(Calendar.HOUR_OF_DAY).toString())
            val minuteString = "00"
            // Adding the day after the hour keeps the end 24 hours after the start even across
            // midnight: at 23:10 the hour rolls to 00 on tomorrow, and the date then moves one day
            // further.
            c.add(Calendar.DATE, 1)
            val year = c.get(Calendar.YEAR)
            val month = digitComplement((c.get(Calendar.MONTH) + 1).toString())
            val date = digitComplement(c.get(Calendar.DAY_OF_MONTH).toString())
            return "$year-$month-$date $day:$minuteString"
        }

        /**
         * Formats a timestamp given in seconds; multiplying before toLong keeps fractional seconds
         * as milliseconds, so 12.5 becomes 12500 ms. Null input, or any exception while
         * formatting, gives an empty string.
         */
        fun getCSTDateTimeFromUTC(timestampUTC: BigDecimal?, pattern: String): String {
            if (timestampUTC == null)
                return ""
            return try {
                val timestampCST = timestampUTC.multiply(BigDecimal(1000)).toLong()
                // Locale.CHINA affects only locale-dependent text such as month or weekday names;
                // no time zone is set, so the formatter uses the device's default zone.
                val sdf = SimpleDateFormat(pattern, Locale.CHINA)
                sdf.format(Date(timestampCST))
            } catch (e: Exception) {
                e.toString()
                ""
            }
        }

        /**
         * Float overload of the seconds formatter; the value goes through its decimal string into
         * BigDecimal, and toLong drops any fraction before scaling, so 12.5 becomes 12000 ms.
         */
        fun getCSTDateTimeFromUTC(timestampUTC: Float?, pattern: String): String {
            if (timestampUTC == null)
                return ""
            return try {
                val timestampCST = BigDecimal(timestampUTC.toString()).toLong() * 1000
                val sdf = SimpleDateFormat(pattern, Locale.CHINA)
                sdf.format(Date(timestampCST))
            } catch (e: Exception) {
                e.toString()
                ""
            }
        }

        /**
         * Seconds-based overload; the value is multiplied by 1000 for Date, which counts
         * milliseconds since the epoch.
         */
        fun getCSTDateTimeFromUTC(timestampUTC: Long?, pattern: String): String {
            if (timestampUTC == null)
                return ""
            return try {
                val sdf = SimpleDateFormat(pattern, Locale.CHINA)
                sdf.format(Date(timestampUTC * 1000))
            } catch (e: Exception) {
                e.toString()
                ""
            }
        }

        /**
         * Same formatting as the Long overload, but the value is already in milliseconds and is
         * passed to Date unscaled.
         */
        fun getCSTDateTimeFromUTC2(timestampUTC: Long?, pattern: String): String {
            if (timestampUTC == null)
                return ""
            return try {
                val sdf = SimpleDateFormat(pattern, Locale.CHINA)
                sdf.format(Date(timestampUTC))
            } catch (e: Exception) {
                e.toString()
                ""
            }
        }

        /**
         * Parses a date string with the given pattern and returns epoch milliseconds, the unit
         * getCSTDateTimeFromUTC2 accepts; null or empty text, an unparseable string or any
         * exception gives 0.
         */
        fun date2TimeStamp(date_str: String?, pattern: String): Long {
            if (date_str.isNullOrEmpty()) return 0
            try {
                val sdf = SimpleDateFormat(pattern, Locale.CHINA)
                return sdf.parse(date_str)?.time ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * Drains the iterator into a list, keeping the order in which the iterator yields the
         * keys.
         */
        private fun getJsonKeysArray(keys: Iterator<String>): MutableList<String> {
            val keysList = mutableListOf<String>()
            while (keys.hasNext()) {
                val key = keys.next()
                keysList.add(key)
            }
            return keysList
        }

        /**
         * Copies a JSONArray into a list of strings, converting each element with optString and
         * keeping the array order.
         */
        private fun getJsonValuesArray(values: JSONArray): MutableList<String> {
            val valuesList = mutableListOf<String>()
            val len = values.length()
            for (index in 0 until len) {
                val value = values.optString(index)
                valuesList.add(value)
            }
            return valuesList
        }

        fun getAllCity() : ArrayList<String> {
            return arrayListOf()
        }

        /**
         * Reads the "mainland" data from DBUtils, which the code treats as a JSON object whose
         * keys are the first-level divisions, and returns those keys; no data gives an empty list,
         * and malformed JSON throws JSONException.
         */
        fun getFirstDivisionsList(): List<String> {
            val cities = DBUtils.loadCities("mainland")
            val jsonObj = cities?.let {
                JSONObject(it)
            }
            return jsonObj?.let { getJsonKeysArray(it.keys()) }
                ?: emptyList()
        }

        /**
         * Returns the keys of the object stored under firstKey in the "mainland" data;
         * JSONObject.getJSONObject throws JSONException when that key is absent or its value is
         * not an object.
         */
        fun getSecondDivisionsList(firstKey: String): List<String> {
            val cities = DBUtils.loadCities("mainland")
            val jsonObj = cities?.let {
                JSONObject(it).getJSONObject(firstKey)
            }
            return jsonObj?.let { getJsonKeysArray(it.keys()) }
                ?: emptyList()
        }

        /**
         * Returns the strings in the array at firstKey, then secondKey, of the "mainland" data, so
         * the data is nested as object, then object, then array; either key missing throws
         * JSONException.
         */
        @Throws(IOException::class, JSONException::class)
        fun getThirdDivisionsList(firstKey: String, secondKey: String): List<String> {
            val cities = DBUtils.loadCities("mainland")
            val jsonArr = cities?.let {
                JSONObject(it).getJSONObject(firstKey).getJSONArray(secondKey)
            }
            return jsonArr?.let { getJsonValuesArray(it) }
                ?: emptyList()
        }

        /**
         * Same as getFirstDivisionsList but reads the "hmt" data set.
         */
        fun getFirstDivisionsListOthers(): List<String> {
            val cities = DBUtils.loadCities("hmt")
            val jsonObj = cities?.let {
                JSONObject(it)
            }
            return jsonObj?.let { getJsonKeysArray(it.keys()) }
                ?: emptyList()
        }

        /**
         * Same as getSecondDivisionsList but reads the "hmt" data set; an unknown firstKey throws
         * JSONException.
         */
        fun getSecondDivisionsListOthers(firstKey: String): List<String> {
            val cities = DBUtils.loadCities("hmt")
            val jsonObj = cities?.let {
                JSONObject(it).getJSONObject(firstKey)
            }
            return jsonObj?.let { getJsonKeysArray(it.keys()) }
                ?: emptyList()
        }

        /**
         * Splits on "|" and returns the second piece, so "A|B|C" gives "B" and "A|" gives ""; text
         * without "|" is returned unchanged.
         */
        fun getCityName(cityString: String): String {
            val cities = cityString.split("|")
            if (cities.size == 1) return cityString
            return cities[1]
        }

        /**
         * Formats a seconds timestamp with the pattern "yyyy-MM-dd' T 'HH:mm", whose quoted part
         * inserts a literal " T ", and places the result in the good_lastModified string resource;
         * null or 0 gives an empty string.
         */
        fun getUpdateTimeString(lastModified: Float?): String {
            if (lastModified == null || lastModified == 0F) return ""
            val dateString = getCSTDateTimeFromUTC(lastModified, "yyyy-MM-dd' T 'HH:mm")
            return String.format(MainApplication.getAppContext().getString(R.string.good_lastModified), dateString)
        }

        /**
         * Left-pads with zeros one at a time through recursion until the length reaches digit, so
         * "7" becomes "07" and "5" with digit 3 becomes "005"; strings already that long, and any
         * string when digit is 0 or less, are returned unchanged.
         */
        fun digitComplement(str: String, digit: Int = 2): String {
            if (str.length < digit)
                return digitComplement("0".plus(str), digit)
            return str
        }

        /**
         * Returns the official_issuer string resource for true and nonofficial_issuer for false.
         */
        fun isOfficial(type: Boolean): String {
            return if (type) MainApplication.getAppContext().getString(R.string.official_issuer) else MainApplication.getAppContext().getString(R.string.nonofficial_issuer)
        }

        /**
         * Picks a random HSL colour with an integer hue from 0 to 359, a saturation from 0.00 to
         * 0.99 in steps of 0.01 and a fixed lightness of 0.49, and returns the opaque ARGB int
         * from ColorUtils.
         */
        fun generateColor(): Int {
            val hsl = floatArrayOf((0 until 360).random().toFloat(), (0 until 100).random().div(100F), 0.49F)
            val red = ColorUtils.HSLToColor(hsl)
            return red
        }

        /**
         * Returns a new list in display order: admins and leaders (as isAdmin decides) in their
         * original order, then the remaining members sorted by nickname with a Chinese-locale
         * Collator (null nicknames compare as ""), then the entry flagged addAdmin, if any, at the
         * end. The input list is left unchanged.
         */
        fun sortListItemAllMembersName(list: ArrayList<MembersInfo>): ArrayList<MembersInfo> {
            val admin = mutableListOf<MembersInfo>()
            val member = mutableListOf<MembersInfo>()
            var addMembersBtn: MembersInfo? = null
            list.forEach {
                when {
                    // The addAdmin check comes first, so a flagged entry is never placed among
                    // admins or members; if several entries are flagged, only the last one is
                    // kept.
                    it.addAdmin -> addMembersBtn = it

                    isAdmin(it.role) -> admin.add(it)

                    else -> member.add(it)
                }
            }
            member.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1.nickname ?: "", o2.nickname ?: "")
            }
            val result = (admin + member) as ArrayList<MembersInfo>
            addMembersBtn?.let {
                result.add(it)
            }
            return result
        }

        /**
         * Sorts the list in place by nickname using a Chinese-locale Collator, treating null
         * nicknames as "" so they come first.
         */
        fun sortListItemMembersName(list: ArrayList<MembersInfo>) {
            list.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1.nickname ?: "", o2.nickname ?: "")
            }
        }

        /**
         * Sorts in place by worknameCn with a Chinese-locale Collator; null names compare as "".
         */
        fun sortListItemWork(list: MutableList<Interest>) {
            list.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1.worknameCn ?: "", o2.worknameCn ?: "")
            }
        }

        /**
         * Sorts characters in place by name with a Chinese-locale Collator; null names compare as
         * "".
         */
        fun sortListItemCharacterName(list: MutableList<com.ixrito.app.data.Character>) {
            list.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1.name ?: "", o2.name ?: "")
            }
        }

        /**
         * Sorts plain strings in place with a Chinese-locale Collator.
         */
        fun sortListItemName(list: MutableList<String>) {
            list.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1, o2)
            }
        }

        /**
         * Sorts in place by a String property found by name through readInstanceProperty; a null
         * value sorts as "". Every item must have a member with that name, or first throws
         * NoSuchElementException during the sort.
         */
        fun sortListItemName(list: ArrayList<*>, key: String) {
            // compares the property named by key on each item
            (list as ArrayList<Any>).sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(
                    readInstanceProperty<String?>(o1, key) ?: "",
                    readInstanceProperty<String?>(o2, key) ?: ""
                )
            }
        }

        /**
         * Sorts roles in place by name with a Chinese-locale Collator; unlike the other sorters,
         * name is passed to the collator without a null fallback.
         */
        fun sortRole(roleList: ArrayList<Role>) {
            roleList.sortWith { o1, o2 ->
                Collator.getInstance(Locale.CHINA).compare(o1.name, o2.name)
            }
        }

        /**
         * Resolves a display name to a cid: a custom character of the work and group with that
         * name gives its id; otherwise an official role with that name gives its cid, or "" when
         * that cid is null; with no match, a null or empty name gives "".
         */
        fun getCidFromChar(workname: String?, name: String?, groupId: String?): String {
            val customRole = DBUtils.loadCustomChar(workname, groupId)?.find {name == it.name }
            customRole?.let { return it.id }
            val res = DBUtils.loadCharacterRole(workname)?.find { name == it.name  }
            if (res == null) {
                if (name.isNullOrEmpty()) return ""
                // Prefixed names are cut after the last colon, so "combine:abc" gives "abc"; any
                // other unmatched name is returned as its own cid.
                return if (name.startsWith("combine:") || name.startsWith("diff:")) {
                    name.substringAfterLast(":")
                } else {
                    name
                }
            }
            return res.cid ?: ""
        }

        /**
         * Reverse of getCidFromChar: a custom character whose id equals cid gives its name, then
         * an official role whose cid matches gives its name; unmatched values fall back the same
         * way, so "diff:abc" gives "abc" and a plain unknown cid is returned unchanged.
         */
        fun getCharFromCid(workname: String?, cid: String?, groupId: String?): String {
            val customRole = DBUtils.loadCustomChar(workname, groupId)?.find { cid == it.id }
            customRole?.let { return it.name }
            val res = DBUtils.loadCharacterRole(workname)?.find { cid == it.cid }
            if (res == null) {
                if (cid.isNullOrEmpty()) return ""
                return if (cid.startsWith("combine:") || cid.startsWith("diff:")) {
                    cid.substringAfterLast(":")
                } else {
                    cid
                }
            }
            return res.name
        }

        /**
         * In-memory variant that searches only the given roles; when nothing matches it builds a
         * Role keeping the original cid, with the name cut after the last colon for "combine:" and
         * "diff:" values, and returns null for a null or empty cid.
         */
        fun getCharFromCid(roles: ArrayList<Role>?, cid: String?): Role? {
            val res = roles?.find { it.cid == cid }
            if (res == null) {
                if (cid.isNullOrEmpty()) return null
                val name = if (cid.startsWith("combine:") || cid.startsWith("diff:")) {
                    cid.substringAfterLast(":")
                } else {
                    cid
                }
                return Role(name=name, cid=cid)
            }
            return res
        }

        /**
         * Resolves each cid in order into a Role, loading the custom and official lists once up
         * front. A custom match gives a new Role with the custom name, id and quanpin; a
         * "combine:" or "diff:" value skips the official list and gets a Role named after its last
         * colon; otherwise the loaded official Role is added as is, or, failing that, a Role whose
         * name and cid both equal the input. A null list gives an empty result.
         */
        fun getCharsFromCid(workname: String?, chars: ArrayList<String>?, groupId: String?): ArrayList<Role> {
            val res = ArrayList<Role>()
            val customRoleList = DBUtils.loadCustomChar(workname, groupId)
            val roleList = DBUtils.loadCharacterRole(workname)
            chars?.forEach {
                val customRole = customRoleList?.find { cc ->
                    cc.id == it
                }
                if (customRole == null) {
                    val name = if (it.startsWith("combine:") || it.startsWith("diff:")) {
                        it.substringAfterLast(":")
                    } else {
                        val r = roleList?.find { rr -> it == rr.cid }
                        if (r != null) {
                            res.add(r)
                            // Returns from this lambda only, which skips adding the fallback Role
                            // for this cid and moves on to the next one.
                            return@forEach
                        }
                        it
                    }
                    res.add(Role(name=name, cid = it))
                } else {
                    res.add(Role(name=customRole.name, cid=customRole.id, quanpin=customRole.quanpin))
                }
            }
            return res
        }

        /**
         * Names of the Roles produced by getCharsFromCid, in the same order; an empty result is
         * returned as a fresh ArrayList.
         */
        fun getCharsNameFromCid(workname: String?, chars: ArrayList<String>?, groupId: String?): ArrayList<String> {
            return getCharsFromCid(workname, chars, groupId).map {
                it.name
            }.let {
                if (it.isEmpty()) arrayListOf()
                else it as ArrayList<String>
            }
        }

        /**
         * Returns the cids of the given roles that also appear among the official roles loaded for
         * the work, keeping the input order; null roles, no loaded list or no overlap give an
         * empty list.
         */
        fun getOfficialIds(roles: ArrayList<Role>?, workname: String?): ArrayList<String> {
            return DBUtils.loadCharacterRole(workname)?.mapNotNull { role ->
                role.cid
            }.let { cids ->
                roles?.filter { cids?.contains(it.cid) == true }?.mapNotNull { it.cid }
            }.let {
                if (it.isNullOrEmpty()) arrayListOf()
                else it as ArrayList<String>
            }
        }

        /**
         * Complement of getOfficialIds: cids absent from the loaded list. When nothing loads, every
         * non-null cid is returned.
         */
        fun getCustomIds(roles: ArrayList<Role>?, workname: String?): ArrayList<String> {
            val cids = DBUtils.loadCharacterRole(workname)?.mapNotNull {
                it.cid
            }
            // The != true test keeps a role both when its cid is absent and when no list was
            // loaded (cids is null), and mapNotNull then drops roles whose cid is null.
            return roles?.filter { cids?.contains(it.cid) != true }?.mapNotNull { it.cid }.let {
                if (it.isNullOrEmpty()) arrayListOf()
                else it as ArrayList<String>
            }
        }

        /**
         * Builds Roles carrying each entry's rank, in entry order. A character matching an
         * official cid adds a copy of every official role with that cid; otherwise a matching
         * custom id gives a new Role with the default colour; otherwise the raw character text (or
         * "" when null) becomes both name and cid.
         */
        fun createRoleList(workname: String?, characters: ArrayList<MemberDetailRank>, groupId: String?): ArrayList<Role> {
            val res = arrayListOf<Role>()
            val customCharList = DBUtils.loadCustomChar(workname, groupId)
            val roleList = DBUtils.loadCharacterRole(workname)
            val k = roleList?.map {
                it.cid
            }
            characters.forEach { characterName ->
                if (k?.contains(characterName.character) == true) {
                    roleList?.forEach { role->
                        if (role.cid == characterName.character) {
                            // The rank is written to the loaded official Role before it is copied,
                            // so the loaded object also keeps the rank of the last matching entry.
                            role.rank = characterName.rank
                            res.add(role.copy())
                        }
                    }
                } else {
                    val l = customCharList?.map {
                        it.id
                    }
                    // Custom ids are checked only after the official cids fail to match, so an id
                    // present in both lists resolves to the official role.
                    if (l?.contains(characterName.character) == true) {
                        customCharList.forEach { c ->
                            if (c.id == characterName.character)
                                res.add(Role(name=c.name, colors= CommonConstants.DEFAULT_COLOR, cid = c.id, rank=characterName.rank))
                        }
                    } else {
                        val s = characterName.character ?: ""
                        res.add(Role(name=s, colors= CommonConstants.DEFAULT_COLOR, cid = s, rank=characterName.rank))
                    }
                }
            }
            return res
        }

        /**
         * Maps Roles onto the official list: a known cid adds a copy of the official Role, and any
         * other Role is rebuilt with only its name, cid and the default colour, so fields such as
         * rank are dropped. A null list gives null, while an empty list gives an empty result.
         */
        fun createRoleList(workname: String?, characters: List<Role>?, needAdd: Boolean? = false): ArrayList<Role>? {
            if (characters != null) {
                val res = arrayListOf<Role>()
                val roleList = DBUtils.loadCharacterRole(workname)
                val k = roleList?.map {
                    it.cid
                }
                characters.forEach { characterName ->
                    if (k?.contains(characterName.cid) == true) {
                        roleList?.forEach { role->
                            if (role.cid == characterName.cid)
                                res.add(role.copy())
                        }
                    } else {
                        res.add(Role(name=characterName.name, colors= CommonConstants.DEFAULT_COLOR, cid = characterName.cid))
                    }
                }
                if (needAdd == true) {
                    // Appends a trailing Role whose first constructor argument is "ADD+MARK",
                    // after all the resolved roles.
                    res.add(Role("ADD+MARK"))
                }
                return res
            }
            return null
        }

        /**
         * True exactly when the id is 12 characters long.
         */
        fun isPuppet(userId: String): Boolean {
            return userId.length == 12
        }

        /**
         * Relaunches the app: the launch intent's component is wrapped by makeRestartActivityTask,
         * which clears the existing task, and the activity is started before the process exits, so
         * the new launch takes place in a fresh process. The !! throws when the package has no
         * launch intent.
         */
        fun triggerRebirth(context: Context) {
            val pm = context.packageManager
            val intent = pm.getLaunchIntentForPackage(context.packageName)!!
            val componentName = intent.component
            val mainIntent = Intent.makeRestartActivityTask(componentName)
            context.startActivity(mainIntent)
            // Ends the process at once; nothing after this call runs.
            Runtime.getRuntime().exit(0)
        }

        @Throws(JSONException::class)
        fun getErrorResultDetail(response: ApiResponse): NetworkError? {
            val obj = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            val typeNetworkError = object : TypeToken<NetworkError>() {}
            return getSnakeGson().fromJson(obj.toString(), typeNetworkError.type)
        }

        @Throws(IOException::class)
        fun getResultString(response: ApiResponse): String {
            val result: StringBuilder = StringBuilder()
            result.append("Response from backend server").append("\n").append("\n")
            result.append("ResultCode:").append("\n").append(response.code).append("\n").append("\n")
            if (response.code >= 300) {
                result.append("Error description:").append(response.headers.get("X-Ca-Error-Message")).append("\n").append("\n")
            }
            result.append("ResultBody:").append("\n").append(
                String(response.body, SdkConstant.CLOUDAPI_ENCODING)
            )
            return result.toString()
        }

        @Throws(IOException::class)
        fun getResultString(request: ApiRequest, response: ApiResponse): String {
            val result: StringBuilder = StringBuilder()
            result.append("Request").append("\n").append("path: " + request.path).append("\n").append("querys: " + request.querys).append("\n").append("body: " + request.body).append("\n").append("formParams: " + request.formParams).append("\n")
            result.append("Response from backend server").append("\n").append("\n")
            result.append("ResultCode:").append("\n").append(response.code).append("\n").append("\n")
            if (response.code >= 300) {
                result.append("Error description:").append(response.headers.get("X-Ca-Error-Message")).append("\n").append("\n")
            }
            result.append("ResultBody:").append("\n").append(
                String(response.body, SdkConstant.CLOUDAPI_ENCODING)
            )
            return result.toString()
        }

        /**
         * Finds the first member of the instance's class whose name equals propertyName and reads
         * it as a property. A missing name throws NoSuchElementException, and a name that matches
         * a function first fails the cast to KProperty1.
         */
        fun <R> readInstanceProperty(instance: Any, propertyName: String): R {
            // search the provided class instance for a property with corresponding name via reflection
            val property = instance::class.members.first { it ->
                it.name == propertyName
            } as KProperty1<Any, *>
            // cast the property result type to given
            return property.get(instance) as R
        }

        /**
         * Asks the input method manager to hide the keyboard for the view's window;
         * HIDE_NOT_ALWAYS leaves the keyboard up when the user opened it explicitly.
         */
        fun hideSoftKeyboard(context: Context, v: View) {
            val inputMethodMgr =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodMgr.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        /**
         * Requests the keyboard for the view with SHOW_IMPLICIT, which marks the request as
         * implicit rather than user-initiated; the view usually needs focus for the request to
         * take effect.
         */
        fun showSoftKeyboard(context: Context, v: View) {
            val inputMethodMgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Reads an activity meta-data value and returns it as a string. The context must be an
         * Activity, or the cast throws outside the caught exception type. It returns "" when the
         * activity has no meta-data bundle and null when the component is not found.
         */
        fun getActivityMetaData(context: Context, key: String): String? {
            try {
                val ai = context.packageManager
                    .getActivityInfo((context as Activity).componentName,
                        PackageManager.GET_META_DATA)
                var appKey: String? = ""
                ai.metaData?.let {
                    appKey = it.getString(key)
                    // Bundle.getString returns null for a value stored as an integer, so this
                    // retries with getInt; a key that is missing altogether ends as "0", because
                    // getInt defaults to 0.
                    if (appKey.isNullOrEmpty()) {
                        appKey = it.getInt(key).toString()
                    }
                } ?: let {
                    return ""
                }
                return appKey
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Reads an application meta-data value as an int and returns its string form, so a missing
         * key, or a value stored as text, gives "0"; an application without meta-data gives "",
         * and NameNotFoundException gives null.
         */
        fun getApplicationMetaData(context: Context, key: String): String? {
            try {
                val ai = context.packageManager
                    .getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA)
                var appKey: String? = ""
                ai.metaData?.let {
                    appKey = it.getInt(key).toString()
                } ?: let {
                    return ""
                }
                return appKey
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Reads the whole file and returns it in Base64 with the DEFAULT flag, which breaks the
         * output into lines of 76 characters and ends it with a newline.
         */
        fun imageToBase64Str(imgFile: String): String {
            val size: Int
            var buffer: ByteArray? = null
            try {
                val fis = FileInputStream(imgFile)
                // available() is taken as the file size, and one read fills the buffer. A failure
                // leaves buffer null, and an empty string is returned, which the callers report.
                size = fis.available()
                buffer = ByteArray(size)
                fis.read(buffer)
                fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return if (buffer == null) "" else Base64.encodeToString(buffer, Base64.DEFAULT)
        }

        @Throws(IOException::class)
        fun imageToBase64Str(imgUri: Uri): String {
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source: ImageDecoder.Source = ImageDecoder.createSource(MainApplication.getAppContext().contentResolver, imgUri)
                bitmap = ImageDecoder.decodeBitmap(source)
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(MainApplication.getAppContext().contentResolver, imgUri)
            }
            val output = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            val buffer = output.toByteArray()
            return Base64.encodeToString(buffer, Base64.DEFAULT)
        }

        /**
         * Styles a title around the first "*": the text before it black, the star red, and
         * everything after it medium grey at the size from getDp(11f). For "Name*note", "Name" is
         * black, "*" red and "note" grey. Text without a star is returned unstyled.
         */
        fun spannableTitle(text: String): SpannableString {
            if (text.contains("*") && text.isNotEmpty()) {
                val char = "*"
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_red)), startPos, startPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Same as spannableTitle, with the text before the first "*" also made bold.
         */
        fun spannableTitle2(text: String): SpannableString {
            if (text.contains("*") && text.isNotEmpty()) {
                val char = "*"
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(StyleSpan(Typeface.BOLD), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_red)), startPos, startPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Colours only the first "*" red and leaves the rest of the text as it is.
         */
        fun spannableCreateGroupTitle(text: String): SpannableString {
            if (text.contains("*") && text.isNotEmpty()) {
                val char = "*"
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_red)), startPos, startPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Splits at the first space: both sides turn medium grey, the part after it also gets the
         * getDp(11f) size, and the space itself is left unstyled. Text without a space is returned
         * unstyled.
         */
        fun spannableTitle2WithSpace2(text: String): SpannableString {
            if (text.contains(" ") && text.isNotEmpty()) {
                val char = " "
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Splits at the first space: the part before it is black and bold, the part after it is
         * medium grey at getDp(11f), and the space is left unstyled.
         */
        fun spannableTitle2WithSpace(text: String): SpannableString {
            if (text.contains(" ") && text.isNotEmpty()) {
                val char = " "
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(StyleSpan(Typeface.BOLD), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Splits at the first space into a bold black part and an orange part; despite the name,
         * no characters are removed.
         */
        fun spannableTrim(text: String): SpannableString {
            if (text.contains(" ") && text.isNotEmpty()) {
                val char = " "
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(StyleSpan(Typeface.BOLD), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Uses the first "(" and the first ")": the text before "(" is black, the range from "("
         * through ")" is medium grey at getDp(11f), and the text after ")" is red. For "Tag(3)x",
         * "Tag" is black, "(3)" grey and "x" red. Both characters must be present, or the text is
         * returned unstyled.
         */
        fun spannableGoodsTagsTitle(text: String): SpannableString {
            if (text.contains("(") && text.contains(")") && text.isNotEmpty()) {
                val char0 = "("
                val char1 = ")"
                val startPos0 = text.indexOf(char0)
                val startPos1 = text.indexOf(char1)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos0, startPos1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos0, startPos1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_red)), startPos1 + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Styles text that has exactly two runs of digits; any other count returns it unstyled.
         * For "A12 of 34", "A" is black, "12" orange, "of " black and "34" red to the end; the
         * single char right after the first run gets no colour span.
         */
        fun spannableShiLiang(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val pattern = "\\d+".toRegex()
                val numbers = pattern.findAll(text)
                if (numbers.count() != 2) {
                    return SpannableString(text)
                } else {
                    val digit0 = numbers.first().value
                    val digit1 = numbers.last().value
                    val startPos0 = text.indexOf(digit0)
                    val startPos1 = text.lastIndexOf(digit1)
                    val spannableTitle = SpannableString(text)
                    spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos0, startPos0 + digit0.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos0 + digit0.length + 1, startPos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_red)), startPos1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return spannableTitle
                }
            }
        }

        /**
         * Uses fixed offsets rather than a search: chars 0 and 1 are medium grey, chars 2 and 3
         * are unstyled, and everything from index 4 is black. The text is expected to be at least
         * four chars long.
         */
        fun spannableGoodDetail(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val startPos0 = 2
                val startPos1 = 4
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Splits at the first "起": the part before it is sized with getDp(17f), and from the
         * marker to the end with getDp(13f). The marker is expected to be present.
         */
        fun spannableGoodPrice(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val char = "起"
                val startPos = text.indexOf(char)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(17f)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(13f)), startPos, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Fixed offsets: the first four chars are orange; the char at index 4 is stretched ten
         * times horizontally by ScaleXSpan and coloured black along with the rest of the text. The
         * text is expected to have at least five chars.
         */
        fun spannableGoodDetailInfo(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val startPos0 = 4
                val startPos1 = 5
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ScaleXSpan(10f), startPos0, startPos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Same layout as spannableGoodDetailInfo, with a fourfold stretch at index 4; when isEdit
         * is true, the text from index 5 on becomes clickable and forwards taps to
         * onClickListener. Taps reach a ClickableSpan only when the TextView uses a movement
         * method such as LinkMovementMethod.
         */
        fun spannableGoodDetail2Info(text: String, isEdit: Boolean = false, onClickListener: View.OnClickListener? = null): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val startPos0 = 4
                val startPos1 = 5
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ScaleXSpan(4f), startPos0, startPos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (isEdit) spannableTitle.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener?.onClick(widget)
                    }
                }, startPos1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Styles a countdown laid out as a number, then "天", then three two-digit fields, each
         * followed by one unit char: the digits are orange and the four single chars at startPos,
         * +3, +6 and +7... more exactly at startPos, startPos+3 and startPos+6 are black at
         * getDp(11f), with the last two digits at +7 and +8. The text must reach at least startPos
         * + 9 chars.
         */
        fun spannableGoodDetailCountDown(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val tian = "天"
                val startPos = text.indexOf(tian)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos, startPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos, startPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos + 1, startPos + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos + 3, startPos + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 3, startPos + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos + 4, startPos + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), startPos + 6, startPos + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos + 6, startPos + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos + 7, startPos + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Splits at the first "h": the text before it is medium grey and the text from it on is
         * blue. The text is expected to contain "h".
         */
        fun spannableChangePhoneNote(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            } else {
                val startPos = text.indexOf("h")
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_blue)), startPos, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
        }

        /**
         * Requires both "(" and ")", but only the first "(" is used: the text before it is black
         * at getDp(13f), and everything from it on is medium grey at getDp(11f).
         */
        fun spannableRankDetailsTitle(text: String): SpannableString {
            if (text.contains("(") && text.contains(")") && text.isNotEmpty()) {
                val char0 = "("
                val startPos0 = text.indexOf(char0)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(13f)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Same as spannableRankDetailsTitle but splits at the last "(", so earlier parentheses
         * stay in the black, larger part.
         */
        fun spannableRankDetailsTitle2(text: String): SpannableString {
            if (text.contains("(") && text.contains(")") && text.isNotEmpty()) {
                val char0 = "("
                val startPos0 = text.lastIndexOf(char0)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(13f)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Text before the first "¥" is black, and the text from the "¥" to the end is orange;
         * without a "¥" the text is returned unstyled.
         */
        fun spannablePaymentPrice(text: String): SpannableString {
            if (text.isNotEmpty() && text.contains("¥")) {
                val char0 = "¥"
                val startPos0 = text.indexOf(char0)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_orange)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Sizes the text up to and including the first "月" with getDp(13f) and the rest with
         * getDp(15f); without the marker indexOf gives -1, the split falls at 0, and the whole
         * text uses the larger size.
         */
        fun spannableGroupDetailDate(text: String): SpannableString {
            if (text.isEmpty()) {
                return SpannableString(text)
            }
            val char0 = "月"
            val startPos0 = text.indexOf(char0) + 1
            val spannableTitle = SpannableString(text)
            spannableTitle.setSpan(AbsoluteSizeSpan(getDp(13f)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableTitle.setSpan(AbsoluteSizeSpan(getDp(15f)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableTitle
        }

        /**
         * The text up to and including the first "¥" is sized with getDp(11f) and the rest with
         * getDp(19f); for "¥99" the symbol is small and "99" large.
         */
        fun spannableRushPrice(text: String): SpannableString {
            if (text.isNotEmpty() && text.contains("¥")) {
                val char0 = "¥"
                val startPos0 = text.indexOf(char0) + 1
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(19f)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Splits at the first "(": the part before it is black at getDp(13f), and the part from
         * the parenthesis on is medium grey at getDp(11f).
         */
        fun spannableRushTitle(text: String): SpannableString {
            if (text.isNotEmpty() && text.contains("(")) {
                val char0 = "("
                val startPos0 = text.indexOf(char0)
                val spannableTitle = SpannableString(text)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(13f)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_black)), 0, startPos0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(AbsoluteSizeSpan(getDp(11f)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableTitle.setSpan(ForegroundColorSpan(toColorValue(R.color.ks_medium_grey)), startPos0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spannableTitle
            }
            return SpannableString(text)
        }

        /**
         * Copies through a Gson JSON round trip, so the result shares no mutable objects with src;
         * fields Gson skips, such as transient ones, are reset to their defaults, and classOfT
         * must be a type Gson can rebuild.
         */
        inline fun <reified T> deepCopy(src: Any, classOfT: Type): T {
            return Gson().fromJson(Gson().toJson(src), classOfT)
        }

        /**
         * Role checks nest: isLeader accepts only "leader", isAdmin also accepts "admin",
         * isInGroup adds "member", and isMember accepts "member" alone, so a leader or admin is
         * not a member here.
         */
        fun isLeader(role: String?): Boolean = role == "leader"

        fun isAdmin(role: String?): Boolean = role == "admin" || role == "leader"

        fun isMember(role: String?): Boolean = role == "member"

        fun isInGroup(role: String?): Boolean = role == "member" || role == "admin" || role == "leader"

        /**
         * Measures the view with UNSPECIFIED specs, so it reports the size it wants regardless of
         * its parent, and returns [width, height]; the measure call also overwrites the view's
         * stored measured size.
         */
        fun getViewSize(view: View): ArrayList<Int> {
            var w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            return arrayListOf(view.measuredWidth, view.measuredHeight)
        }

        /**
         * Draws the view into a new ARGB_8888 bitmap of its current laid-out size; the view must
         * already be laid out, since a zero width or height makes createBitmap throw.
         */
        fun viewToBitmap(v: View): Bitmap {
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            v.draw(c)
            return bmp
        }
    }
}
