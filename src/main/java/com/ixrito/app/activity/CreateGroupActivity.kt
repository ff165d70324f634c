/*
 * Collects the settings for a new group from the screen and creates it on the server, with an
 * optional avatar uploaded first. The create button checks the name and the optional QQ number,
 * then takes one of two paths. If no image path was picked, it calls create() directly. Otherwise
 * getAvatarUrl fetches an upload URL and filename, uploadAvatar sends the file, and create() then
 * runs with the returned group id and the suffixed filename. imgPath is shared between the photo
 * picker and the create button, and createdGroup is shared between create() and its response
 * callback, which stores the group locally and opens the detail screen on success.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView.OnItemClickListener

import com.alibaba.cloudapi.sdk.constant.SdkConstant.CLOUDAPI_ENCODING
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.Group
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tags
import com.ixrito.app.fragment.dialog.LocationDialogFragment
import com.ixrito.app.listener.LocationDialogListener
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper.getPath
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityCreateGroupBinding

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 * Implements LocationDialogListener so the location dialog reports the picked city back through
 * onDialogSelectClick.
 */
class CreateGroupActivity : AbstractActivity(), LocationDialogListener {

    /**
     * Assigned only in showNoticeDialog, so onDialogSelectClick relies on the dialog having been
     * shown first.
     */
    private lateinit var locationSelectDialog: LocationDialogFragment
    private lateinit var binding: ActivityCreateGroupBinding

    /**
     * Stays null until the picker resolves a path; null or empty means the group is created
     * without an avatar.
     */
    private var imgPath: String? = null
    /**
     * Built at the start of create() and read again in its callback, where the server id and role
     * are filled in before it is stored.
     */
    private lateinit var createdGroup: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Limits the name to 20 characters.
        binding.inputGroupNameET.filters = arrayOf(InputFilter.LengthFilter(20))
        binding.inputGroupNameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only hides the error; the create button handler is what shows it for a blank
                // name.
                if (!s.toString().isBlank())
                    binding.errorMessageTv.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Together with the length check in the create handler, this keeps a non-empty QQ number
        // between 6 and 10 characters.
        binding.inputGroupGroupNumET.filters = arrayOf(InputFilter.LengthFilter(10))

        binding.createGroupBack.setOnClickListener { finish() }
        binding.iconAddAvatar.setOnClickListener { takePhoto() }
        // Each minus and plus handler gets both buttons of its pair and the counter view, so
        // LayoutUtils can update them together.
        binding.qinmaMinusButton.isEnabled = false
        binding.qinmaMinusButton.setOnClickListener {
            LayoutUtils.minusClick(it, binding.qinmaAddButton, binding.qinmaNumber, 5)
        }
        binding.fenshiMinusButton.isEnabled = false
        binding.fenshiMinusButton.setOnClickListener {
            LayoutUtils.minusClick(it, binding.fenshiAddButton, binding.fenshiNumber, 5)
        }
        binding.jianlouMinusButton.isEnabled = false
        binding.jianlouMinusButton.setOnClickListener {
            LayoutUtils.minusClick(it, binding.jianlouAddButton, binding.jianlouNumber, 5)
        }
        binding.qinmaAddButton.setOnClickListener {
            LayoutUtils.plusClick(binding.qinmaMinusButton, it, binding.qinmaNumber, 5)
        }
        binding.fenshiAddButton.setOnClickListener {
            LayoutUtils.plusClick(binding.fenshiMinusButton, it, binding.fenshiNumber, 5)
        }
        binding.jianlouAddButton.setOnClickListener {
            LayoutUtils.plusClick(binding.jianlouMinusButton, it, binding.jianlouNumber, 5)
        }
        // Unlike the other three switches, this one has no adjust layout, and getGroupNow sends it
        // as a plain 1 or 0.
        binding.setOnAomaChange { _, isChecked ->
            LayoutUtils.onSwitchChangeHasOrNo(isChecked, binding.aomaSettingTV)
        }
        binding.setOnQinmaChange { _, isChecked ->
            LayoutUtils.onSwitchChangeHasOrNo(isChecked, binding.qinmaSettingTV, binding.qinmaAdjustLayout)
        }
        binding.setOnFenshiChange { _, isChecked ->
            LayoutUtils.onSwitchChangeHasOrNo(isChecked, binding.fenshiSettingTV, binding.fenshiAdjustLayout)
        }
        binding.setOnJianlouChange { _, isChecked ->
            LayoutUtils.onSwitchChangeHasOrNo(isChecked, binding.jianlouSettingTV, binding.jianlouAdjustLayout)
        }

        // Tapping the policy text opens the policy screen, and its label is the policy name
        // formatted into the agreement template.
        val checkboxPolicy = binding.checkboxPolicyTV2.apply { setOnClickListener { startGroupPolicyActivity() } }
        val agreementString = String.format(getString(R.string.agreement_frame), getString(R.string.group_policy))
        checkboxPolicy.text = agreementString

        // Creating is possible only while the agreement checkbox is checked.
        binding.setOnCheckboxChange { _, isChecked ->
            binding.createGroupButton.isEnabled = isChecked
        }

        // If one fixed work name is in the list, it becomes the default; otherwise the tag shows
        // the example string, which getGroupNow later passes to DBUtils.getInnerId as is.
        var defaultCh = ""
        val charList = ArrayList<String>()
        DBUtils.getWorkFiles().forEach {
            if (it.workNameCn == "综合自定义") {
                defaultCh = it.workNameCn ?: ""
            }
            // Entries with a null name are skipped, so popup positions line up with charList.
            it.workNameCn?.let { name -> charList.add(name) }
        }
        binding.tagNameTV.text = defaultCh.ifEmpty { getString(R.string.work_name_eg) }
        // The picked name is written into tagNameTV, which is the only place getGroupNow reads the
        // tag from.
        binding.setCharPopup(LayoutUtils.makeMenuList(this, binding.layoutChangeTagButton, charList,
            OnItemClickListener { _, _, position, _ ->
                binding.tagNameTV.text = charList[position]
            }))

        // The appetite and type popups index the same constant lists they display, so the clicked
        // position maps straight to the text shown.
        binding.setAppetitePopup(LayoutUtils.makeMenuList(this, binding.layoutChangeAppetiteButton, CommonConstants.APPETITE_LIST,
            OnItemClickListener { _, _, position, _ ->
                binding.appetiteNameTV.text = CommonConstants.APPETITE_LIST[position]
            }))
        binding.setTypePopup(LayoutUtils.makeMenuList(this, binding.layoutChangeTypeButton, CommonConstants.TYPE_LIST,
            OnItemClickListener { _, _, position, _ ->
                binding.typeNameTV.text = CommonConstants.TYPE_LIST[position]
            }))
        binding.layoutChangeLocationButton.setOnClickListener { showNoticeDialog() }

        binding.createGroupButton.setOnClickListener(ClickProxy(500) {
            // A blank name shows the inline error and stops here, before any network call.
            val check = binding.inputGroupNameET.text.toString().isBlank()
            if (check) {
                binding.errorMessageTv.text = getString(R.string.error_no_group_name)
                binding.errorMessageTv.visibility = View.VISIBLE
                return@ClickProxy
            }
            val qqStr = binding.inputGroupGroupNumET.text.toString()
            // The QQ number is optional. For example, "" passes, while "12345" is rejected with a
            // toast.
            if (qqStr.isNotEmpty() && qqStr.length < 6) {
                showToast("QQ群号需要6-10位")
                return@ClickProxy
            }
            showProcessDialog()
            // Copied into a local val so the null-or-empty check smart-casts it for getAvatarUrl.
            val path = imgPath
            if (path.isNullOrEmpty()) {
                create()
            } else {
                getAvatarUrl(path)
            }
        })
    }

    /**
     * 1. 获取上传信息
     */
    private fun getAvatarUrl(path: String) {
        // The process dialog is shown again at each step, and every failure branch below dismisses
        // it without any message.
        showProcessDialog()
        HttpApiClient_mtq_api.getInstance().getCreateGroupAvatar(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val statusCode = response.code
                    // Only 2xx responses are parsed. The body must hold data.avatar.url and
                    // data.avatar.filename, and a missing group_id becomes "".
                    if (statusCode in 200..299) {
                        val resultJson = JSONObject(String(response.body, CLOUDAPI_ENCODING))
                        val groupId = resultJson.optString("group_id", "")
                        val avatar = resultJson.optJSONObject("data")?.optJSONObject("avatar")
                        val url = avatar?.optString("url", "")
                        val filename = avatar?.optString("filename", "")
                        if (url.isNullOrEmpty() || filename.isNullOrEmpty()) {
                            // 返回值异常
                            runOnUiThread {
                                processDialog.dismiss()
                            }
                        } else {
                            // 这里要带后缀
                            val newName = filename + '.' + File(path).extension
                            // Called from the API callback thread, and uploadAvatar touches no
                            // views until its own callback.
                            uploadAvatar(url, newName, path, groupId)
                        }
                    } else {
                        runOnUiThread {
                            processDialog.dismiss()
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

    /**
     * 2. 上传头像
     */
    private fun uploadAvatar(url: String, filename: String, path: String, groupId: String) {
        OKHttpUtils.uploadPic(url, path, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    processDialog.dismiss()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Only the status code is used, so the response is closed before switching to the
                // UI thread.
                response.close()
                runOnUiThread {
                    when (response.code) {
                        in 200..299 -> {
                            // The group id from step 1 and the suffixed filename are passed on, so
                            // the group is created with the uploaded avatar.
                            create(groupId, filename)
                        }
                        else -> {
                            processDialog.dismiss()
                        }
                    }
                }
            }
        })
    }

    /**
     * Without an avatar, the call uses groupId "1" and no filename, so getGroupNow leaves files
     * unset.
     */
    private fun create(groupId: String = "1", filename: String? = null) {
        createdGroup = getGroupNow(groupId, filename)
        showProcessDialog()
        val apiClient: HttpApiClient_mtq_api = HttpApiClient_mtq_api.getInstance()
        apiClient.create_group(createdGroup, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                // 网络异常
                e.printStackTrace()
                runOnUiThread {
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // The body is decoded on the callback thread so the UI block only parses
                    // strings.
                    val responseString = String(response.body, CLOUDAPI_ENCODING)
                    runOnUiThread {
                        processDialog.dismiss()
                        when (response.code) {
                            in 200..299 -> {
                                val id = JSONObject(responseString).optString("group_id")
                                // Success needs a non-blank group_id. Otherwise the dialog closes
                                // and the screen stays with no message.
                                if (!id.isNullOrBlank()) {
                                    createdGroup.groupId = id
                                    createdGroup.role = "leader"
                                    // The id is saved to preferences and the group, now marked
                                    // leader, is inserted into the local database before the
                                    // detail screen opens and this one finishes.
                                    SharedPreferencesUtil.saveGroupId(id)
                                    AppDatabase.getInstance().groupDao().insert(createdGroup)
                                    showToast("创建成功")
                                    startActivity(
                                        Intent(
                                            MainApplication.appContext,
                                            GroupDetailActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                            // A 403 response leads to the real-name verification prompt instead of
                            // an error toast.
                            403 -> {
                                // forbidden
                                verified()
                            }
                            else -> {
                                // For other codes, err_msg from the JSON body is toasted. A body
                                // that is not JSON is only printed.
                                if (responseString.isNotEmpty()) {
                                    try {
                                        showToast(JSONObject(responseString).optString("err_msg"))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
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

    private fun verified() {
        // The single button closes the dialog and opens VerifiedActivity, and this screen stays
        // open so the user can try creating again.
        SingleBtnWithContentDialog(this)
            .setContent("根据相关法规的要求，创建谷团需完善实名认证")
            .setBtnMaxWidth(true)
            .setTitle("温馨提示")
            .setBtnText("去认证")
            .setBtnClickListener {
                it.dismiss()
                startActivity(Intent(this, VerifiedActivity::class.java))
            }.show()
    }

    private fun takePhoto() {
        // The album is opened with the ratio argument "1:1", and the result comes back through the
        // listener.
        PhotoUtils.openAlbum(this, "1:1", object : TakePhotoListener {
            override fun takeSuccess(uri: Uri) {
                // The URI is shown at once, then ImageManage reloads it into the same view with
                // the default image as placeholder and error image.
                binding.iconAddAvatar.setImageURI(uri) // 先本地显示
                ImageManage.get(this@CreateGroupActivity)
                    .load(uri)
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(binding.iconAddAvatar)
                // 取出文件路径用于上传
                imgPath = getPath(this@CreateGroupActivity, uri)
            }

            override fun takeFailure(reason: String) {
                showToast("error: $reason")
            }
        })
    }

    private fun showNoticeDialog() {
        // Create an instance of the dialog fragment and show it
        locationSelectDialog = LocationDialogFragment()
        locationSelectDialog.show(supportFragmentManager, "NoticeDialogFragment")
    }

    override fun onDialogSelectClick(city: String) {
        // The raw city value from the dialog goes through Utils.getCityName before it is shown,
        // and getGroupNow reads it back from this view.
        binding.locationNameTV.text = Utils.getCityName(city)
        locationSelectDialog.dismiss()
    }

    /**
     * Builds the group purely from what the views currently show, so it must run on the UI thread
     * after all the popups and switches are set.
     */
    private fun getGroupNow(groupId: String, filename: String?): Group {
        val groupName = binding.inputGroupNameET.text.toString()
        // The inner id is looked up from the displayed Chinese work name, so it depends on
        // tagNameTV holding a name that DBUtils knows.
        val workNameEn = DBUtils.getInnerId(binding.tagNameTV.text.toString())
        val workNameCn = binding.tagNameTV.text.toString()
        val location = binding.locationNameTV.text.toString()
        val appetite = binding.appetiteNameTV.text.toString()
        val type = binding.typeNameTV.text.toString()
        val tags = Tags(workNameEn, workNameCn, location, appetite, type)
        val qqStr = binding.inputGroupGroupNumET.text.toString()
        val allMom = if (binding.switchAllmom.isChecked) 1 else 0
        // A counter is read only while its switch is on. For example, qinma on with "3" gives 3,
        // and off gives 0 whatever the text.
        val qinma = if (binding.switchQinma.isChecked) binding.qinmaNumber.text.toString().toInt() else 0
        val fenshi = if (binding.switchFenshi.isChecked) binding.fenshiNumber.text.toString().toInt() else 0
        val jianlou = if (binding.switchJianlou.isChecked) binding.jianlouNumber.text.toString().toInt() else 0
        val rankNums = RankNums(aoma = allMom, qinma = qinma, fenshi = fenshi, jianlou = jianlou)
        val group = Group(groupId = groupId, groupname = groupName, qqGroupNumber = qqStr,
            tags = tags, rankNums = rankNums)
        // files is set only when a filename came back from the upload step.
        if (!TextUtils.isEmpty(filename)) {
            group.files = mapOf<String, String>("avatar" to filename.toString())
        }
        return group
    }
}
