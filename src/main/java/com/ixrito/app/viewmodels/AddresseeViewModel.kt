/*
 * Keeps a local addressee store and a remote list in step. getAddressee downloads the list,
 * replaces every local row with it and posts the stored rows to addresseeList. The add, delete and
 * default-changing methods each build the complete list and upload it as one JSON array through
 * saveAddressee. The caller's callback receives the upload result. Only delete and update also
 * write to the local store first; add leaves it unchanged.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.AddresseeRepository
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import javax.inject.Inject

import org.json.JSONObject

class AddresseeViewModel @Inject constructor(
    private val addresseeRepository: AddresseeRepository
) : ViewModel() {

    /**
     * Set only from getAddressee's response, through postValue, which may be called off the main
     * thread.
     */
    val addresseeList = MutableLiveData<ArrayList<Addressee>>()

    // Fetches the addressees from the server and replaces the local copies with them
    fun getAddressee() {
        val apiCallback = object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val str = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                    val jsonObject = JSONObject(str)
                    // If the body is not JSON or has no "data" array, this throws into the catch,
                    // so nothing is posted and the local store is left as it was.
                    val dataArray = jsonObject.getJSONArray("data")

                    val type = object : TypeToken<ArrayList<Addressee>>() {}.type
                    val dataList: ArrayList<Addressee> =
                        Utils.getSnakeGson().fromJson<ArrayList<Addressee>>(dataArray.toString(), type)

                    // Deleting before inserting drops local rows that the server no longer
                    // returns.
                    addresseeRepository.deleteAllAddress()
                    addresseeRepository.insertAll(dataList)
                    // Reads back from the repository, so observers see the stored rows.
                    addresseeList.postValue(addresseeRepository.getAllAddress() as ArrayList<Addressee>)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val httpApiClient = HttpApiClient_mtq_api.getInstance()
        httpApiClient.getAddressee(apiCallback)
    }

    fun getAddresseeById(id: Int): Addressee {
        return addresseeRepository.getAddress(id.toString())
    }

    fun getDefaultAddressee(): Addressee? = addresseeRepository.getDefaultAddress()

    fun getAllAddressee(): List<Addressee> = addresseeRepository.getAllAddress()

    // Replaces the addressee with the given id by the new one and uploads the whole list
    fun addAddressee(id: Int, address: Addressee, callback: ApiCallback){
        val newList = arrayListOf<Addressee>()
        getAllAddressee().forEach {
            // When the new addressee is default, this clears the flag on the loaded copies, so the
            // upload holds one default; those copies are not saved locally.
            if(address.isDefault && it.isDefault){
                it.isDefault = false
            }
            // Example: with ids 1, 2, 3 and id 2, row 2 is dropped and the new one is appended; an
            // id not in the list keeps all three rows.
            if(id != it.addresseeId){
                newList.add(it)
            }
        }
        newList.add(address)
        val addresseeStr = Gson().toJson(newList)
        val httpApiClient = HttpApiClient_mtq_api.getInstance()
        httpApiClient.saveAddressee(addresseeStr, callback)
    }

    fun delAddressee(id: Int, callback: ApiCallback){
        // The local delete is done before the upload and does not wait on its result.
        addresseeRepository.deleteAddress(id.toString())
        val addresseeStr = Gson().toJson(getAllAddressee())
        val httpApiClient = HttpApiClient_mtq_api.getInstance()
        httpApiClient.saveAddressee(addresseeStr, callback)
    }

    // Makes the addressee with the given id the only default one
    fun updateAddressee(id: Int, callback: ApiCallback){
        val newList = arrayListOf<Addressee>()
        getAllAddressee().forEach {
            // Example: with ids 1, 2, 3 and id 2, only row 2 becomes default; an unknown id leaves
            // none default.
            it.isDefault = id == it.addresseeId
            newList.add(it)
        }
        addresseeRepository.updateAll(newList)

        val addresseeStr = Gson().toJson(newList)
        val httpApiClient = HttpApiClient_mtq_api.getInstance()
        httpApiClient.saveAddressee(addresseeStr, callback)
    }


}
