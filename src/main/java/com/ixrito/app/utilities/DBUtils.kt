/*
 * Static lookups over the AppDatabase singleton's DAOs and a few files whose paths it stores.
 * Blank keys and missing rows are turned into empty strings, empty lists, null or a fallback
 * value. Some lookups chain: loadCharacterRole gets a path with getWorkFile and parses the JSON
 * there. getBasicType falls back to the "default_type" setting.
 */
package com.ixrito.app.utilities

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tags
import com.ixrito.app.data.User
import com.ixrito.app.data.WorkFile
import org.json.JSONObject
import java.io.File
import java.io.IOException

class DBUtils {
    companion object {
        fun getWorkFiles(): List<WorkFile> {
            return AppDatabase.getInstance().workFileDao().getWorkFiles()
        }

        /**
         * A blank name returns "". A name with no stored id is returned unchanged, so "abc" with
         * no match gives "abc".
         */
        fun getInnerId(cn: String?): String? {
            if (cn.isNullOrBlank()) return ""
            val id = AppDatabase.getInstance().workFileDao().getWorkId(cn)
            return if (id.isNullOrBlank()) cn else id
        }

        /**
         * Same fallback rule: a blank key gives "", and a key with no stored name is returned as
         * is.
         */
        fun getWorkName(keyName:String?): String?{
            if(keyName.isNullOrBlank()) return ""
            val workname  = AppDatabase.getInstance().workFileDao().getWorkName(keyName)
            return if(workname.isNullOrBlank()) keyName else workname
        }

        /**
         * Uses the work name stored on tags. Null tags or a blank workname give "".
         */
        fun getWorkName(tags: Tags?): String? {
            return if (tags == null || tags.workname.isNullOrBlank()) ""
            else getWorkName(tags.workname)
        }

        /**
         * Returns the stored file path for the work, or "" for a blank key. The DAO result itself
         * may be null.
         */
        fun getWorkFile(keyName:String?): String? {
            if(keyName.isNullOrBlank()) return ""
            return AppDatabase.getInstance().workFileDao().getWorkFile(keyName)
        }

        /**
         * Falls back to the default_type setting when the name is blank, when no setting row
         * exists, or when its list is null or empty.
         */
        fun getBasicType(workName: String?): List<String> {
            if (workName.isNullOrBlank())
                return getDefaultType()
            val res = AppDatabase.getInstance().settingDao().getSetting(workName) ?: return getDefaultType()
            val listType = res.listSettings
            return if (listType.isNullOrEmpty()) getDefaultType()
            else listType
        }

        fun loadCustomChar(workname: String?, groupId: String?): ArrayList<CustomCharacter> {
            if (workname.isNullOrBlank() || groupId.isNullOrBlank()) return arrayListOf()
            val chars = AppDatabase.getInstance().customCharacterDao().getGroupCustomCharacters(workname,groupId)
            // A non-empty result is cast to ArrayList rather than copied.
            return if (chars.isNullOrEmpty()) arrayListOf()else chars as ArrayList
        }

        fun saveCustomCharacter(character: CustomCharacter?) {
            if(character == null) return
            AppDatabase.getInstance().customCharacterDao().insert(character)
        }

        /**
         * Parses the work's file as JSON and maps its "characters" array to Role objects with the
         * snake-case Gson. A blank name, no file path, no "characters" key or a parse failure each
         * give an empty list.
         */
        fun loadCharacterRole(workname: String?): ArrayList<Role> {
            if(workname.isNullOrBlank()) return  arrayListOf()
            val fileLocation = getWorkFile(workname)
            if(fileLocation.isNullOrBlank()) return arrayListOf()
            val jsonObj = JSONObject(File(fileLocation).readText())
            if (!jsonObj.has("characters")) return arrayListOf()
            val charactersArray = jsonObj.getJSONArray("characters")
            val roleListType = object : TypeToken<ArrayList<Role>>() {}.type
            val list: ArrayList<Role> = try {
                Utils.getSnakeGson().fromJson<Any>(charactersArray.toString(), roleListType) as ArrayList<Role>
            } catch (e: Exception) {
                arrayListOf()
            }
            return list
        }

        @Throws(IOException::class)
        fun loadCities(division:String): String? {
            // Returns null when there is no record for the division or its path is null. Otherwise
            // the whole file is read as text.
            val citiesRecord = AppDatabase.getInstance().commonFileDao().getFile(division)?:return null
            return citiesRecord.filePath?.let { File(it).readText() }
        }

        fun getMyInfo() : User? {
            // Returns null when SharedPreferencesUtil has no stored id.
            return SharedPreferencesUtil.getMyId()?.let { AppDatabase.getInstance().userDao().getUserInfo(it) }
        }

        /**
         * Returns an empty list when the default_type row or its list is missing.
         */
        private fun getDefaultType(): List<String> {
            val setting =  AppDatabase.getInstance().settingDao().getSetting("default_type")
            if (setting == null) return arrayListOf()
            return setting.listSettings ?: arrayListOf()
        }

        /**
         * Unlike getBasicType, there is no fallback: this returns null when the hot_cities row is
         * missing or its list is null.
         */
        fun getHotCities(): List<String>? {
            val record = AppDatabase.getInstance().settingDao().getSetting("hot_cities")?:return null
            return record.listSettings
        }
    }

}
