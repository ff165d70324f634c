/*
 * Backs the user's own profile screen. It keeps the cached profile in myInfo, seeded from the
 * local database, and wraps the server calls that read or change profile fields. Each network
 * method passes an ApiCallback to the shared HttpApiClient_mtq_api instance, so results come back
 * later through the listener the caller supplied. Only updateMyInfo writes local state: it posts
 * the parsed User, saves fields to SharedPreferencesUtil, updates userRepository and replaces the
 * stored addresses. The set* helpers only format a User for display and make no network calls.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.AddresseeRepository
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.data.UserRepository
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import javax.inject.Inject
import org.json.JSONObject

class MineViewModel @Inject constructor(private val userRepository: UserRepository
                                        ,private val addresseeRepository: AddresseeRepository
) : ViewModel() {

    /**
     * Filled synchronously from DBUtils.getMyInfo() when the view model is built, so observers see
     * the cached profile before any updateMyInfo response arrives.
     */
    val myInfo=MutableLiveData<User>().apply {
        value= DBUtils.getMyInfo()
    }

    /**
     * The listener defaults to null, so callers can refresh without waiting on the result.
     * Transport failures report "fail" and parsing or storage errors report "Exception", which
     * lets a listener tell the two apart.
     */
    fun updateMyInfo(listener: NetworkResultWithDataListener? =null) {
        HttpApiClient_mtq_api.getInstance().get_myself(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                listener?.onFail("fail")
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING));
                    // The status code is not checked here, so an error body without a "data"
                    // object throws at this call and ends in the catch with "Exception".
                    var obj = data.getJSONObject("data")
                    var myInfoType = object : TypeToken<User>() {}.type
                    val myInfoNew: User = Utils.getSnakeGson().fromJson(obj.toString(), myInfoType)
                    // postValue is used because it may be called off the main thread. The listener
                    // hears onSuccess before the preference, user and address writes below run.
                    myInfo.postValue(myInfoNew)
                    listener?.onSuccess(myInfoNew)

                    SharedPreferencesUtil.saveMyId(myInfoNew.userId)
                    SharedPreferencesUtil.saveMyPhone(myInfoNew.phoneNumber)
                    SharedPreferencesUtil.saveMyNickName(myInfoNew.nickname)
                    SharedPreferencesUtil.saveOSSBaseUrl(myInfoNew.ossBaseUrl)


                    userRepository.updateMyInfo(myInfoNew)


                    // The addresses come from the same "data" object. A missing "addresses" array
                    // throws after the preferences and user row are already saved, and the old
                    // addresses are left in place.
                    var addresseeType = object : TypeToken<ArrayList<Addressee>>() {}.type
                    val addresseeArray: ArrayList<Addressee>  =Utils.getSnakeGson().fromJson(obj.getJSONArray("addresses").toString(), addresseeType)
                    // Deleting before inserting replaces the stored list as a whole, so an empty
                    // server array leaves no addresses locally. The delete only runs after parsing
                    // succeeds.
                    addresseeRepository.deleteAllAddress()
                    addresseeRepository.insertAll(addresseeArray)

                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFail("Exception")
                }
            }
        })
    }


    fun updatePersonalizedRecommendation(personalizedRecommendation:Boolean,listener:NetworkResultWithDataListener?) {
        HttpApiClient_mtq_api.getInstance().updatePersonalizedRecommendation(personalizedRecommendation, object :
            ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                listener?.onFail("fail")
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                LogUtil.d(Utils.getResultString(request, response))

                // Only codes 200 to 299 count as success, so 204 succeeds and 304 goes to the
                // error branch. onSuccess always receives an empty string, not the response.
                if (response.code in 200..299){
                    listener?.onSuccess("")
                } else {
                    // A non-JSON error body is read as an empty object. A JSON body without
                    // "err_msg" gives onFail an empty string.
                    val data = try { JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)) } catch (e: Exception) { JSONObject() }
                    listener?.onFail(data.optString("err_msg",""))
                }

            }
        })
    }



    /**
     * Sends select unchanged to saveInterest. Results are reported the same way as in
     * updatePersonalizedRecommendation.
     */
    fun updateInterest(select:String, listener:NetworkResultWithDataListener?) {
        HttpApiClient_mtq_api.getInstance().saveInterest(select, object :
            ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                listener?.onFail("fail")
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                LogUtil.d(Utils.getResultString(request, response))

                if (response.code in 200..299){
                    listener?.onSuccess("")
                } else {
                    // Same handling as updatePersonalizedRecommendation: a non-JSON body is read
                    // as an empty object, and a missing "err_msg" gives an empty string.
                    val data = try { JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)) } catch (e: Exception) { JSONObject() }
                    listener?.onFail(data.optString("err_msg",""))
                }

            }
        })
    }










    /**
     * The nickname wins whenever it is non-null and not "", even if it is only spaces. A null user
     * or null username gives the fixed label. An empty username falls back to appUserId, and !!
     * throws if that is null. For example, nickname "" with username "bob" returns "bob".
     */
    fun setName(user: User?):String{
        return when {
            user?.nickname != null&& user.nickname !="" -> {
                user.nickname!!
            }
            user?.username == null -> {
                "用户"
            }
            user.username == "" -> {
                user.appUserId!!
            }
            else ->{
                user.username!!
            }
        }
    }
    /**
     * Returns the localized common_uid prefix followed by appUserNum. A null user gives the prefix
     * alone.
     */
    fun setUID(user: User?):String{
        return StringBuilder().apply {
            append(MainApplication.getAppContext().getString(R.string.common_uid))
            if (user!=null) {
                append(user.appUserNum)
            }
        }.toString()
    }

    fun setPhone(user: User): String {

        val phone = user.phoneNumber
        // Only numbers of exactly 11 characters are masked: the first three are kept, then four
        // asterisks, then everything from index 8. For example, "12345678901" becomes
        // "123****901". Any other non-blank length returns "".
        if (phone == null || phone.isBlank()) {
            //没有手机号
            return MainApplication.getAppContext().getString(R.string.edit_no_phone_message)
        } else if (10 < phone.length && phone.length < 12) {
            //正常展示手机号
            val phone = phone.substring(0, 3) + "****" + phone.substring(8)
            return phone
        } else {
            //错误展示
            return ""
        }
    }


    /**
     * On 2xx the raw ApiResponse is passed to onSuccess. Otherwise getString("err_msg") throws if
     * the body is not JSON or lacks that key, and the catch then calls onFail(null). A null
     * message therefore means a transport failure or an unreadable error body, while a string is
     * the server's own message.
     */
    fun updateNickName(nickname:String, networkResultListener: NetworkResultWithDataListener) {
        HttpApiClient_mtq_api.getInstance().updateNickname(nickname,object :ApiCallback{
            override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
                e.printStackTrace()
                networkResultListener.onFail(null)
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code in 200..299){
                        networkResultListener.onSuccess(response)
                    } else {
                        val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                        var message=data.getString("err_msg")
                        networkResultListener.onFail(message)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    networkResultListener.onFail(null)
                }

            }

        })
    }

    /**
     * Follows the same result rules as updateNickName, but calls the updateQQ endpoint.
     */
    fun updateQQ(qq:String, networkResultListener: NetworkResultWithDataListener) {
        HttpApiClient_mtq_api.getInstance().updateQQ(qq,object :ApiCallback{
            override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
                e.printStackTrace()
                networkResultListener.onFail(null)
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code in 200..299){
                        networkResultListener.onSuccess(response)
                    } else {
                        val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                        var message=data.getString("err_msg")
                        networkResultListener.onFail(message)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    networkResultListener.onFail(null)
                }

            }

        })
    }


    /**
     * The body is parsed before the status code is checked, so a non-JSON body fails even on 2xx.
     * On success optString passes the "data" field as text, or "" if it is absent.
     * NetworkResultListener.onFail takes no reason.
     */
    fun getAvatar(networkResultListener: NetworkResultListener) {
        HttpApiClient_mtq_api.getInstance().getAvatar(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                networkResultListener.onFail()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    if (response.code in 200..299) {
                        networkResultListener.onSuccess(data.optString("data"))
                    } else {
                        networkResultListener.onFail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener.onFail()
                }

            }
        })
    }


    fun setAvatar(base64File: String, networkResultListener: NetworkResultListener) {
        // The base64 image is sent as "jpg" with the fixed arguments "user" and "myself".
        HttpApiClient_mtq_api.getInstance().uploadAvatar("user", "myself", "jpg", base64File, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                networkResultListener.onFail()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // The status code is not examined, so onSuccess receives every response that
                    // arrives, including error codes, and the caller must check response.code
                    // itself.
                    networkResultListener.onSuccess(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener.onFail()
                }

            }

        })
    }





}
