/*
 * Validates the group-creation form held by GroupCreateAdapter, optionally uploads an avatar, then
 * submits the new group to the server. createGroup runs the checks. If an image path is set, it
 * goes on to getAvatarUrl, then uploadAvatar, then create. Otherwise it calls create directly. The
 * shared processDialog is shown when submission starts and is hidden or dismissed on every path
 * that ends the flow. Network callbacks post their UI work through runOnUiThread. On success the
 * group is saved locally and the detail screen opens.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.adapters.GroupCreateAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.Group
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityCreateGroup2Binding
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class CreateGroup2Activity : AbstractActivity() {

    private lateinit var binding: ActivityCreateGroup2Binding

    /**
     * Built at property initialisation with this passed twice. It owns the form state that
     * createGroup later reads through isAgreePolicy, getData and getImagePath.
     */
    private val groupCreateAdapter: GroupCreateAdapter =
        GroupCreateAdapter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroup2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.createGroupBack.setOnClickListener {
            finish()
        }

        // Removing the item animator stops RecyclerView from animating item changes in the form
        // list.
        binding.rvCreateGroup.itemAnimator = null
        binding.rvCreateGroup.adapter = groupCreateAdapter

        binding.create.setOnClickListener(ClickProxy(500L) {
            createGroup()
        })

    }

    // 提交创建
    private fun createGroup() {
        // The dialog is shown before validation, so each early return below must hide it again; a
        // newly added check has to do the same.
        processDialog.show()

        // The policy agreement is checked first. The toast text is the login_verify string with
        // the group_policy string formatted into it.
        val agree = groupCreateAdapter.isAgreePolicy()
        if (!agree) {
            processDialog.hide()
            val format = String.format(
                getString(R.string.login_verify),
                getString(R.string.group_policy)
            )
            format.showToast()
            return
        }

        // The checks below run in order, and the first failing one shows its toast and returns
        // without any network call.
        val group = groupCreateAdapter.getData()
        if (group.groupname.isEmpty()) {
            processDialog.hide()
            "请输入谷团名称".showToast()
            return
        }
        // The group number is optional: null or empty passes. Otherwise only a length below 6 is
        // rejected here, so "12345" fails and "123456" passes.
        if (group.qqGroupNumber != null && group.qqGroupNumber!!.isNotEmpty()) {
            if (group.qqGroupNumber!!.length < 6) {
                processDialog.hide()
                "QQ群号需要6-10位".showToast()
                return
            }
        }
        // A null tags object also fails, because the safe call yields null and isNullOrEmpty
        // treats that as empty.
        if (group.tags?.workname.isNullOrEmpty()) {
            processDialog.hide()
            "请选择作品".showToast()
            return
        }
        if (group.tags?.city.isNullOrEmpty()) {
            processDialog.hide()
            "请选择囤货地".showToast()
            return
        }

        // For GROUP_TYPES[1], shiliang must be set; both null and 0 are rejected.
        if (group.tags?.groupType == CommonConstants.GROUP_TYPES[1]) {
            if (group.shiliang == null) {
                processDialog.hide()
                "请先设置食量".showToast()
                return
            } else if (group.shiliang == 0) {
                processDialog.hide()
                "请先设置食量".showToast()
                return
            }
        }
        // For GROUP_TYPES[0], at least one of the four counts must be 1 or more, and null counts
        // as 0. For example, aoma=0, qinma=null, fenshi=2 passes because of fenshi.
        if (group.tags?.groupType == CommonConstants.GROUP_TYPES[0]) {
            if (group.rankNums == null) {
                processDialog.hide()
                "请先设置妈位".showToast()
                return
            } else {
                val rankNums = group.rankNums
                if ((rankNums!!.aoma ?: 0) < 1 && (rankNums.qinma ?: 0) < 1 &&
                    (rankNums.fenshi ?: 0) < 1 && (rankNums.jianlou ?: 0) < 1) {
                    processDialog.hide()
                    "请先设置妈位".showToast()
                    return
                }
            }
        }

        val path = groupCreateAdapter.getImagePath()
        if (!path.isNullOrEmpty()) {
            getAvatarUrl(path, group)
        } else {
            // Without an avatar, groupId is passed as "" rather than relying on the parameter
            // default of "1".
            create(groupId = "", group = group)
        }
    }

    // 1.获取头像上传地址
    private fun getAvatarUrl(path: String, group: Group) {
        // The response is expected to carry group_id at the top level and data.avatar.url plus
        // data.avatar.filename. All three are passed on to the upload step.
        HttpApiClient_mtq_api.getInstance().getCreateGroupAvatar(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    "get avatar url failed".showToast()
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code in 200..299) {
                        val str = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                        val jsonObject = JSONObject(str)
                        val groupId = jsonObject.optString("group_id", "")
                        val dataJson = jsonObject.optJSONObject("data")
                        val avatarObj = dataJson?.optJSONObject("avatar")
                        val url = avatarObj?.optString("url", "")
                        val file = avatarObj?.optString("filename", "")
                        // The server filename gets the local file's extension: filename "abc" with
                        // path "/x/p.jpg" gives "abc.jpg". If either value is missing, the check
                        // below stops the chain before this name is used.
                        val fileName = "$file.${File(path).extension}"
                        if (url.isNullOrEmpty() || file.isNullOrEmpty()) {
                            runOnUiThread {
                                "avatar url is null".showToast()
                                processDialog.dismiss()
                            }
                        } else {
                            uploadAvatar(group, url, fileName, path, groupId)
                        }
                    } else {
                        // A non-2xx status is shown to the user as its bare numeric code.
                        runOnUiThread {
                            response.code.toString().showToast()
                            processDialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        "get avatar url exception".showToast()
                        processDialog.dismiss()
                    }
                }
            }

        })

    }

    // 2.上传头像
    private fun uploadAvatar(group: Group, url: String, file: String, path: String, groupId: String) {
        // Uploads the local file at path to the returned url. The server filename and groupId are
        // only carried through to create.
        OKHttpUtils.uploadPic(url, path, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    "upload avatar failed".showToast()
                    processDialog.dismiss()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, so the response is closed at once. The status code is
                // still read afterwards to decide the next step.
                response.close()
                runOnUiThread {
                    if (response.code in 200..299) {
                        create(file, groupId, group)
                    } else {
                        response.code.toString().showToast()
                        processDialog.dismiss()
                    }
                }
            }

        })
    }

    // 3.请求创建
    private fun create(file:String?=null, groupId:String="1", group: Group) {
        // The id from the avatar step, or "", is set before sending. The files map {"avatar":
        // name} is attached only when an uploaded filename exists.
        group.groupId = groupId
        if (!file.isNullOrEmpty()) {
            val files = mapOf("avatar" to file)
            group.files = files
        }
        HttpApiClient_mtq_api.getInstance().create_group(group, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    "create group failed".showToast()
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // The body is decoded on the callback thread; parsing and all UI changes
                    // happen inside runOnUiThread.
                    val msg = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                    runOnUiThread {
                        try {
                        // The dialog is dismissed before the status is inspected, so the inner
                        // catch below only needs to show a toast.
                        processDialog.dismiss()
                        if (response.code in 200..299) {
                            // The server-issued id replaces whatever groupId was sent. If it is
                            // blank, nothing further happens and the screen stays open.
                            val id = JSONObject(msg).optString("group_id")
                            if (!id.isNullOrBlank()) {
                                group.groupId = id
                                group.role = "leader"

                                // The new id is stored in preferences, and the group is inserted
                                // into the local database with the leader role, before the detail
                                // screen opens.
                                SharedPreferencesUtil.saveGroupId(id)

                                AppDatabase.instance.groupDao().insert(group)

                                "创建成功".showToast()
                                // The intent is built with the application context but started
                                // from this activity, which then finishes so Back does not return
                                // to the form.
                                val intent = Intent(MainApplication.appContext, GroupDetailActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else if (response.code==403) {
                            // A 403 status leads to the real-name verification prompt instead of
                            // an error toast.
                            verified()
                        } else {
                            if (msg.isNotEmpty()) {
                                // For other statuses, the server's err_msg is shown. optString
                                // yields "" when the key is absent, and an empty body shows
                                // nothing.
                                val str = JSONObject(msg).optString("err_msg")
                                str.showToast()
                            }
                        }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "create group exception".showToast()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        "create group exception".showToast()
                        processDialog.dismiss()
                    }
                }
            }
        })
    }

    // 提示完成实名认证
    private fun verified() {
        // The button closes the dialog and opens VerifiedActivity. This screen stays open, so the
        // user can come back and submit again.
        SingleBtnWithContentDialog(this)
            .setContent("根据相关法规的要求，创建谷团需完善实名认证")
            .setBtnMaxWidth(true)
            .setTitle("温馨提示")
            .setBtnText("去认证")
            .setBtnClickListener {
                it.dismiss()
                val intent = Intent(this, VerifiedActivity::class.java)
                startActivity(intent)
            }.show()
    }

}
