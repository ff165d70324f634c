/*
 * Lets the user edit one value picked by the "type" extra (4 to 7) and returns it to the caller
 * with result code 303. onCreate reads the extras and sets up the shared input for that type. Type
 * 5 also shows an UploadImageView, whose imagePath callback records a picked or removed image. On
 * save, a pending image upload or delete goes through GroupDetailViewModel first. Its callbacks
 * call saveInfo only on success, and saveInfo builds the result Intent and finishes.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.UploadImageView
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityChangeInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ChangeInfoActivity : UploadImageView.UploadImageListener, Hilt_ChangeInfoActivity() {

    private lateinit var binding: ActivityChangeInfoBinding

    private val groupDetailViewModel: GroupDetailViewModel by viewModels()

    //传入的类型
    private var type = 0

    //初始化传入的文字
    private var text = ""

    /**
     * Existing image from the "image_url" extra. A value starting with "/" is loaded as a local
     * file; any other value is appended to the OSS base URL. At save time a non-empty value
     * decides whether a removal must be sent as a delete.
     */
    private var imageUrl: String? = null

    /**
     * Set only by imagePath. Any non-null value makes save upload it first, and it is returned as
     * "image_path".
     */
    private var noticeImagePath: String? = null

    //用户是否移除了已有的公告图片
    private var noticeImageRemoved = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getIntExtra("type", 0)
        text = intent.getStringExtra("text") ?: ""
        imageUrl = intent.getStringExtra("image_url")
        binding.changeInfoInput.setText(text)
        // Puts the cursor after the prefilled text; text.length is always a valid index for the
        // text just set.
        binding.changeInfoInput.setSelection(text.length)
        binding.changeInfoBack.setOnClickListener { finish() }
        binding.changeInfoClear.setOnClickListener {
            binding.changeInfoInput.setText("")
        }
        binding.changeInfoSave.setOnClickListener {
            // Save order: a newly picked image is uploaded first, else an existing image that the
            // user removed is deleted, else only the text is saved; each network branch calls
            // saveInfo only on success.
            if (noticeImagePath != null) {
                uploadNoticeImage(noticeImagePath!!)
            } else if (imageUrl != null && imageUrl!!.isNotEmpty() && noticeImagePath.isNullOrEmpty() && noticeImageRemoved) {
                clearNoticeImage()
            } else {
                saveInfo()
            }
        }

        when (type) {
            //修改群主群名称
            4 -> {
                binding.changeInfoTitle.setText("编辑谷团名称")
                binding.changeInfoInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.changeInfoClear.visibility = View.VISIBLE
                binding.changeInfoInput.hint = "填写谷团名称"
            }

            //群主编辑谷团公告
            5 -> {
                binding.changeInfoTitle.setText("编辑谷团公告")
                binding.changeInfoInput.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.changeInfoInput.setSingleLine(false)
                // Assigning a new array replaces any filters already on the input, so 600
                // characters is the only limit for the notice.
                binding.changeInfoInput.filters =
                    arrayOf<InputFilter>(LengthFilter(600))
                binding.changeInfoClear.visibility = View.GONE
                binding.changeInfoInput.hint =
                    "创建公告，1-600字"
                binding.changeInfoInput.height = 231f.getDp()
                binding.changeInfoInput.setPadding(
                    11f.getDp(),
                    11f.getDp(),
                    11f.getDp(),
                    88f.getDp()
                )
                binding.upload.visibility = View.VISIBLE
                binding.upload.showAddGeneralImage()
                binding.upload.setListener(this)
                // With no "image_url" extra the view keeps the add-image state set just above.
                if (imageUrl != null) {
                    if (imageUrl!!.startsWith("/")) {
                        binding.upload.loadLocalImage(imageUrl!!)
                    } else {
                        binding.upload.loadRemoteImage("${SharedPreferencesUtil.getOSSBaseUrl()}/${imageUrl!!}")
                    }
                }
            }

            //群主关联QQ群号
            6 -> {
                binding.changeInfoTitle.setText("编辑关联QQ群号")
                binding.changeInfoInput.inputType = InputType.TYPE_CLASS_NUMBER
                binding.changeInfoClear.visibility = View.VISIBLE
                binding.changeInfoInput.hint = "填写QQ群号"
            }

            //圈主修改圈名称
            7 -> {
                binding.changeInfoTitle.setText("修改圈名")
                binding.changeInfoInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.changeInfoClear.visibility = View.VISIBLE
                binding.changeInfoInput.hint = "填写圈名"
                binding.changeInfoInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val etText = s.toString()
                        val maxLength = 12
                        // The limit is 12 by the measure of Utils.calcTextLength, not by plain
                        // character count. When it is exceeded, the text is cut after the index
                        // that Utils.getRealIndex gives for 12, and the cursor moves to the cut.
                        // The setText call re-enters this watcher with the shortened text.
                        if (Utils.calcTextLength(etText) > maxLength) {
                            val realIndex = Utils.getRealIndex(etText, maxLength) + 1
                            binding.changeInfoInput.setText(etText.substring(0, realIndex))
                            binding.changeInfoInput.setSelection(realIndex)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
            }
        }
    }


    /**
     * Stops with a toast, before any dialog or network call, when no group id is stored or the
     * file encodes to an empty Base64 string.
     */
    private fun uploadNoticeImage(path: String) {
        val gid = SharedPreferencesUtil.getGroupId()
        if (gid.isNullOrEmpty()) {
            showToast("保存失败")
            return
        }
        val base64 = Utils.imageToBase64Str(path)
        if (base64.isEmpty()) {
            showToast("上传图片失败")
            return
        }
        showProcessDialog()
        // The format sent is the file extension with underscores removed, e.g. "/sdcard/a.png"
        // gives "png". A name without a dot gives "".
        val fmt = File(path).extension.replace("_", "")
        groupDetailViewModel.uploadNoticeImage(gid, fmt, base64, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // The dialog and saveInfo's finish run through runOnUiThread, whichever thread
                // calls the listener.
                runOnUiThread {
                    processDialog.dismiss()
                    saveInfo()
                }

            }

            // On failure the activity stays open with the edits kept, so pressing save retries the
            // same path.
            override fun onFail() {
                runOnUiThread {
                    showToast("上传图片失败！")
                    processDialog.dismiss()
                }

            }

        })
    }

    /**
     * Mirrors uploadNoticeImage: it checks the group id, then shows the dialog and calls saveInfo
     * only after a successful delete.
     */
    private fun clearNoticeImage() {
        val gid = SharedPreferencesUtil.getGroupId()
        if (gid.isNullOrEmpty()) {
            showToast("删除图片失败")
            return
        }
        showProcessDialog()
        groupDetailViewModel.deleteGroupNoticeImage(gid, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    saveInfo()
                }

            }

            override fun onFail() {
                runOnUiThread {
                    showToast("删除图片失败！")
                    processDialog.dismiss()
                }

            }

        })
    }

    /**
     * Only type 4 rejects empty text. An empty notice or QQ number is returned as typed.
     */
    private fun saveInfo() {
        val inputText = binding.changeInfoInput.text.toString()
        if (inputText.isEmpty() && type == 4) {
            showToast("请输入谷团名称")
            return
        }
        // Only circle names (type 7) are trimmed, e.g. " 名称 " becomes "名称".
        val finalInput = if (type == 7) {
            inputText.trim()
        } else {
            inputText
        }
        val data = Intent()
        data.putExtra("type", type)
        data.putExtra("text", finalInput)
        // This is null when no new image was picked, including after a removal, so the caller can
        // tell a removal only from the earlier delete.
        data.putExtra("image_path", noticeImagePath)
        // 303 is a custom result code; the launching screen must check for it to read these
        // extras. Pressing back finishes without setting it.
        setResult(303, data)
        finish()
    }

    /**
     * UploadImageView calls this with the picked path, or with null or empty when the image is
     * removed. A non-empty path clears the removal flag, so picking again after removing leads to
     * an upload, not a delete.
     */
    override fun imagePath(path: String?) {
        noticeImagePath = path
        noticeImageRemoved = path.isNullOrEmpty()
    }
}
