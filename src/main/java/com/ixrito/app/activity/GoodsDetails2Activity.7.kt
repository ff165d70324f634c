package com.ixrito.app.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodPic
import com.ixrito.app.data.Group
import com.ixrito.app.data.Pic
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

@AndroidEntryPoint
class GoodsDetails2Activity : Hilt_GoodsDetails2Activity(), GoodsDetail2ClickListener {


    private var goodPic: GoodPic? = null
    private var isPublish: Boolean = false
    private var mGood: Good? = null
    private var mGroup: Group? = null
    private lateinit var mHybridLauncher: ActivityResultLauncher<Intent>

    private fun preUploadPic(good: Good) {
        var extraIndex = ""
        // Builds a comma-separated list of extras indices, e.g. 3 extras gives "0,1,2" and no
        // extras gives "". The server uses it to return one filename and URL per index.
        good.extras?.size.let {
            it?.let {
                for (i in 0 until it) {
                    extraIndex += if (i != it - 1) {
                        "$i,"
                    } else {
                        "$i"
                    }
                }
            }
        }
        val id: String? = good.goodId
        //获取上传签名接口
        HttpApiClient_mtq_api.getInstance()
            .pre_upload(extraIndex, id, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("发布失败！")
                        processDialog.dismiss()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    LogUtil.d(Utils.getResultString(response))
                    // Codes of 300 and above are failures. Below that the body must hold good_id,
                    // filenames and upload_urls, or the JSON getters throw on this callback
                    // thread.
                    if (response.code >= 300) {
                        runOnUiThread {
                            processDialog.dismiss()
                            showToast("发布失败！")
                        }
                    } else {
                        //解析签名信息数据
                        val result = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // A new GoodPic is made on every call, replacing the pictures from any
                        // earlier attempt.
                        goodPic = GoodPic(result.getString("good_id"))
                        //goodId,fileName,FileUrl
                        val jsonFileName = result.getJSONObject("filenames")
                        val jsonUploadUrl = result.getJSONObject("upload_urls")
                        //extra fileName,fileUrl
                        val jsonExtraFileName = jsonFileName.getJSONObject("extras")
                        val jsonExtraUploadUrl = jsonUploadUrl.getJSONObject("extras")

                        //创建头图数组
                        val headPic: ArrayList<Pic> = arrayListOf()
                        // 上传头图
                        //第一张
                        val pic0 = good.files?.pic0
                        // A path starting with "/" is a local file that still needs uploading.
                        // Anything else is taken as an existing remote image.
                        if (pic0?.startsWith("/") == true) {
                            val fileName = jsonFileName.getString("pic0")
                            // The server-issued name is kept and the local file's extension is
                            // appended, e.g. "abc" plus "photo.jpg" gives "abc.jpg". good.files is
                            // rewritten before upload, so the published goods refer to the new
                            // name.
                            val newFileName = "$fileName." + File(pic0).extension
                            good.files?.pic0 = newFileName
                            val fileUrl = jsonUploadUrl.getString("pic0")
                            headPic.add(
                                Pic(0, newFileName, fileUrl, pic0)
                            )
                            goodPic?.headPic = headPic
                        } else {
                            // An existing URL loses its query string, which leaves the stored path
                            // without any signing parameters.
                            good.files?.pic0 = good.files?.pic0?.substringBefore("?") ?: ""
                        }
                        //第二张
                        val pic1 = good.files?.pic1
                        if (pic1?.startsWith("/") == true) {

                            val fileName = jsonFileName.getString("pic1")
                            val newFileName = "$fileName." + File(pic1).extension
                            good.files?.pic1 = newFileName
                            val fileUrl = jsonUploadUrl.getString("pic1")
                            headPic.add(
                                Pic(1, newFileName, fileUrl, pic1)
                            )
                            goodPic?.headPic = headPic
                        } else {
                            good.files?.pic1 = good.files?.pic1?.substringBefore("?") ?: ""
                        }
                        // 上传角标图
                        //创建角标图数组
                        val extraPic = arrayListOf<Pic>()
                        // Each key is an extras index from the server response and is parsed with
                        // toInt(), so a non-numeric key throws here. A key past the end of
                        // good.extras makes get() throw, since the list is not checked.
                        jsonExtraFileName.keys().forEach { key ->
                            val picPath = good.extras?.get(key.toInt())?.files?.pic0
                            if (picPath?.startsWith("/") == true) {
                                val fileName =
                                    jsonExtraFileName.getJSONObject(key).getString("pic0")
                                val newFileName = "$fileName." + File(picPath).extension
                                val fileUrl = jsonExtraUploadUrl.getString(key)
                                extraPic.add(
                                    Pic(
                                        key.toInt(),
                                        newFileName,
                                        fileUrl,
                                        picPath
                                    )
                                )
                            } else if (good.extras?.get(key.toInt())?.files != null) {
                                // An existing extra image loses its query string the same way. An
                                // extra without files is left unchanged.
                                val picPath: String =
                                    good.extras?.get(key.toInt())?.files?.pic0?.substringBefore("?")
                                        ?: ""
                                good.extras?.get(key.toInt())?.files?.pic0 = picPath
                            }
                        }
                        goodPic?.extraPic = extraPic
                        // Only local files (paths starting with "/") are added to the lists, so
                        // allPic counts real uploads. With 1 new head image and 2 new extra
                        // images, allPic is 3 and publish runs after the third callback.
                        val allPic = headPic.size + extraPic.size

                        // With nothing to upload, publish runs at once. Otherwise the upload
                        // callbacks decide when it runs.
                        if (allPic == 0) {
                            publish(good)
                        } else {
                            uploadAllPic(allPic, good)
                        }
                    }

                }
            })
    }

    private fun uploadAllPic(
        allPic: Int,
        good: Good
    ) {
        // Shared count of finished uploads for both loops. Callbacks can arrive on different
        // threads and the increment is not synchronized, so concurrent callbacks may lose a count
        // and publish never runs.
        var index = 0
        val action = "更新"
        goodPic?.headPic?.forEach { pic ->
            if (pic.picPath != null) {
                OKHttpUtils.uploadPic(pic, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        // This callback runs even for a non-2xx HTTP status, so a rejected upload
                        // still counts toward publishing.
                        index++
                        if (index == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }
        goodPic?.extraPic?.forEach { pic ->
            if (pic.picPath != null) {
                OKHttpUtils.uploadPic(pic, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        index++
                        good.extras?.forEach { tokuten ->
                            if (pic.picPath == tokuten.files?.pic0) {
                                // Extras are matched back by their local path, so two extras
                                // sharing one file path both get this picName.
                                tokuten.files?.pic0 = pic.picName
                            }
                        }
                        if (index == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }

    }

    private fun publish(good: Good) {
        HttpApiClient_mtq_api.getInstance().createOrEditGoods(good, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    showToast("请稍后重试")
                    //收回dialog
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))
                    // Only 2xx counts as success. The analytics event fires right away, without
                    // waiting for the posted UI work.
                    if (response.code in 200..299) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            processDialog.dismiss()
                            // When isPublish is set, success closes the screen. Otherwise the
                            // details are reloaded so the edited goods show.
                            if (isPublish) {
                                showToast("发布成功")
                                finish()
                            } else {
                                //刷新详情页信息
                                goodsDetailViewModel.getGoods()
                            }
                        }
                        AliUtils.aliAnalyticsEvent("goods_edit")
                    } else {
                        val jsonObject = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // If err_msg is empty, a generic message is shown. If the key is missing,
                        // getString throws and the catch below only dismisses the dialog.
                        val errMsg: String =
                            jsonObject.getString("err_msg").takeIf { !it.isNullOrEmpty() }
                                ?: "出了一些问题请稍后重试"
                        runOnUiThread {
                            processDialog.dismiss()
                            //刷新详情页信息
                            goodsDetailViewModel.getGoods()
                            LayoutUtils.showErrorMessage(this@GoodsDetails2Activity, errMsg)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        processDialog.dismiss()
                    }
                }
            }
        })
    }

    private fun onLineupRankClick() {
        // The lineup opens when openLineup is true or the user's role is admin, leader or member.
        // With no group loaded, every check fails and the toast is shown.
        if (mGroup?.openLineup != true && mGroup?.role != "admin" && mGroup?.role != "leader" && mGroup?.role != "member") {
            showToast("请先加入谷团～")
            return
        }
        val intent = Intent(
            this,
            GoodsHybrid2Activity::class.java
        )
        intent.putExtra("groupId", mGroup?.groupId)
        intent.putExtra("groupName", mGroup?.groupname)
        intent.putExtra("title", mGood?.title)
        intent.putExtra("isAdmin", groupDetailViewModel.isAdmin())
        // The goods are passed as Serializable, so Good must stay Serializable for this extra.
        intent.putExtra("good", mGood as Serializable?)
        mHybridLauncher.launch(intent)
    }
}
