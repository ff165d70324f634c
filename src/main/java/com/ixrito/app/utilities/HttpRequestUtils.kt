/*
 * Fetches the server's version manifest and brings local data in line with it. getNewVersion
 * passes the manifest's app section to the listener and then runs four update steps. updateWorks
 * and updateCities download missing or outdated JSON files into the app's files directory via
 * downLoadFile before recording them in the database. updateHotCities and updateHotTypes store
 * their lists as settings. All of this runs inside the API callback, and the first exception stops
 * the remaining steps and is reported through onFail.
 */
package com.ixrito.app.utilities

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.CommonFile
import com.ixrito.app.data.JsonCities
import com.ixrito.app.data.JsonHotCities
import com.ixrito.app.data.JsonTypes
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Setting
import com.ixrito.app.data.Work
import com.ixrito.app.data.WorkFile
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class HttpRequestUtils {
    companion object {
        fun getNewVersion(additionalCallback: NetworkResultListener? = null) {
            HttpApiClient_mtq_api.getInstance().getAllVersions(object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    additionalCallback?.onFail()
                }

                // onSuccess fires before the local updates, so if a later step throws, the same
                // listener also receives onFail.
                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        // Only 2xx responses are parsed; getJSONObject and getInt throw on a
                        // missing key, and the catch turns that into onFail.
                        if (response.code in 200..299) {
                            val dataJob = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")

                            additionalCallback?.onSuccess(dataJob.getJSONObject("app"))

                            updateWorks(dataJob.getJSONObject("works"))
                            updateCities(dataJob.getJSONObject("cities"))
                            updateHotCities(dataJob.getJSONObject("hot_cities"))
                            updateHotTypes(dataJob.getJSONObject("hot_types"))
                            val latestUserAgreement = dataJob.getInt("user_agreement")
                            SharedPreferencesUtil.saveLatestUserAgreementVer(latestUserAgreement.toString())
                        } else {
                            additionalCallback?.onFail()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        additionalCallback?.onFail()
                    }
                }
            })
        }

        @Throws(IOException::class)
        internal fun updateWorks(works: JSONObject) {
            val typeWorks = object : TypeToken<Map<String, Work>>() {}.type
            val worksData = Utils.getSnakeGson().fromJson<Map<String, Work>>(works.toString(), typeWorks)

            for (workMap in worksData) {
                val work = workMap.value
                val jsonFile = WorkFile(workMap.key, work.worknameCn, work.version)
                val savedFile = AppDatabase.instance.workFileDao().getFile(jsonFile.fileId)
                // A download is needed when there is no record, the location is blank, the stored
                // version is lower, or the file is gone; the checks short-circuit, so the location
                // is dereferenced only once it is known to be non-blank.
                if (savedFile == null ||
                    savedFile.location.isNullOrBlank() ||
                    savedFile.version < jsonFile.version || !(File(savedFile.location!!).exists())
                ) {
                    // The name joins id and version, so id tax at version 3 becomes
                    // filesDir/tax3.json, and a version bump yields a new path.
                    val fileName = MainApplication.appContext.filesDir.path + "/" + jsonFile.fileId + jsonFile.version + ".json"
                    // Downloading before the insert keeps the record pointing only at a fully
                    // written file; if the download throws, the old record stays and later works
                    // are not processed.
                    downLoadFile(work.fileUrl, fileName)
                    jsonFile.location = fileName
                    AppDatabase.instance.workFileDao().insert(jsonFile)
                    LogUtil.i(jsonFile.fileId + " updated!")
                    // The old file may share the new path; don't remove the fresh download
                    if (savedFile?.location != null && savedFile.location != fileName) {
                        // The superseded file is removed only after the new record has been saved.
                        File(savedFile.location!!).delete()
                    }
                } else {
                    // An up-to-date file still has its display name refreshed when only the name
                    // changed.
                    if (savedFile.workNameCn != jsonFile.workNameCn) {
                        savedFile.workNameCn = jsonFile.workNameCn
                        AppDatabase.instance.workFileDao().insert(savedFile)
                    }
                    LogUtil.i(savedFile.fileId + " is new!")
                }
            }
        }

        @Throws(IOException::class)
        internal fun updateCities(cities: JSONObject) {
            val typeCities = object : TypeToken<JsonCities>() {}.type
            val citiesData = Utils.getSnakeGson().fromJson<JsonCities>(cities.toString(), typeCities)

            val mainLand = AppDatabase.instance.commonFileDao().getFile("mainland")
            val hmt = AppDatabase.instance.commonFileDao().getFile("hmt")

            if (mainLand == null ||
                mainLand.filePath.isNullOrBlank() ||
                !File(mainLand.filePath!!).exists() ||
                mainLand.version < citiesData.version
            ) {
                // At version 5 this writes mainland_cities5.json; if this download throws, the hmt
                // check below never runs.
                val fileName = MainApplication.appContext.filesDir.path + "/mainland_cities" + citiesData.version + ".json"
                downLoadFile(citiesData.fileUrl, fileName)
                val mainLandNew = CommonFile("mainland", citiesData.version, fileName)
                AppDatabase.instance.commonFileDao().insert(mainLandNew)
                LogUtil.i("mainland_cities updated!")
                if (mainLand?.filePath != null && mainLand.filePath != fileName) {
                    File(mainLand.filePath!!).delete()
                }
            } else {
                LogUtil.i("mainland_cities is new!")
            }

            if (hmt == null ||
                hmt.filePath.isNullOrBlank() ||
                !File(hmt.filePath!!).exists() ||
                hmt.version < citiesData.versionHmt
            ) {
                val fileName = MainApplication.appContext.filesDir.path + "/hmt_cities" + citiesData.versionHmt + ".json"
                downLoadFile(citiesData.fileUrlHmt, fileName)
                val hmtNew = CommonFile("hmt", citiesData.versionHmt, fileName)
                AppDatabase.instance.commonFileDao().insert(hmtNew)
                LogUtil.i("hmt_cities updated!")
                if (hmt?.filePath != null && hmt.filePath != fileName) {
                    File(hmt.filePath!!).delete()
                }
            } else {
                LogUtil.i("hmt_cities is new!")
            }
        }

        /**
         * Saves the hot-city list under the key hot_cities with the manifest's version, without
         * comparing it to what is already stored.
         */
        internal fun updateHotCities(hotCities: JSONObject) {
            val typeCities = object : TypeToken<JsonHotCities>() {}.type
            val hotCityData = Utils.getSnakeGson().fromJson<JsonHotCities>(hotCities.toString(), typeCities)
            val hotCitiesNew = Setting("hot_cities", hotCityData.hotCities, hotCityData.version)
            AppDatabase.instance.settingDao().insert(hotCitiesNew)
        }

        internal fun updateHotTypes(hotTypes: JSONObject) {
            // Each key of hot_types becomes its own Setting named by that key, and all of them are
            // written in one insertAll call.
            val typeTypes = object : TypeToken<Map<String, JsonTypes>>() {}.type
            val hotTypeData = Utils.getSnakeGson().fromJson<Map<String, JsonTypes>>(hotTypes.toString(), typeTypes)

            val res: MutableList<Setting> = mutableListOf()
            for (hotTypeItem in hotTypeData) {
                val hotTypeNew = Setting(hotTypeItem.key, hotTypeItem.value.types, hotTypeItem.value.version)
                res.add(hotTypeNew)
            }
            AppDatabase.instance.settingDao().insertAll(res)
        }

        @Throws(IOException::class)
        private fun downLoadFile(link: String, path: String) {
            URL(link).openStream().use { input ->
                FileOutputStream(File(path)).use { output ->
                    input.copyTo(output)
                }
            }
        }
    }
}
