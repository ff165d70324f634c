/*
 * Shows the user's profile (avatar, masked phone, nickname, QQ and interest works) and lets each
 * field be edited on its own. Two observers on the view model's myInfo fill the screen. Each edit
 * opens a dialog or the photo album, sends the change through MineViewModel with a callback, and
 * shows a progress dialog around the request. UI work inside those callbacks is posted to the main
 * thread. Every finish returns result code 101 to the caller.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.viewModels
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.WorkFile
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithEditDialog
import com.ixrito.app.view.WorkNameDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivityEditMyInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditMyInfoActivity : Hilt_EditMyInfoActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val mineViewModel: MineViewModel by viewModels()

    private lateinit var binding: ActivityEditMyInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMyInfoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.editInfoBack.setOnClickListener {
            finish()
        }
        // Save only closes the screen, because each edit is sent as soon as its dialog is
        // confirmed.
        binding.editInfoSave.setOnClickListener {
            finish()
        }

        mineViewModel.myInfo.observe(this) {
            val phone = it?.phoneNumber
            if (phone != null && phone.length >= 7) {
                // replaceRange(3, 7) masks the fourth to seventh characters, so "13812345678"
                // shows as "138****5678"; a number shorter than 7 characters is not shown, as
                // replaceRange would throw.
                binding.editInfoPhone.setText(phone.replaceRange(3, 7, "****"))
            }
            // A missing info object, interests map or "works" key yields an empty list, and
            // entries with a null Chinese name are dropped.
            val workList: ArrayList<String> =
                it?.interests?.get("works")?.mapNotNull { item ->
                    item.worknameCn
                }?.let { list -> ArrayList(list) } ?: ArrayList()
            // For example, names ["A", "B"] become "A、B". An empty result shows the "请选择"
            // placeholder in grey, and any selection is shown in black.
            val str = TextUtils.join("、", workList)
            binding.editInterest.setText(str.ifEmpty { "请选择" })
            binding.editInterest.setTextColor(if (str.isEmpty()) {
                toColorValue(R.color.ks_medium_grey)
            } else {
                toColorValue(R.color.ks_black)
            })
        }

        binding.editInfoName.setOnClickListener {
            this.showChangeNickNameDialog()
        }
        binding.editInfoAvatar.setOnClickListener {
            this.chooseAvatar()
        }
        binding.editInfoQq.setOnClickListener {
            this.showChangeQQDialog()
        }
        binding.editInterest.setOnClickListener {
            // 获得兴趣作品列表
            val works: ArrayList<WorkFile>? = mineViewModel.myInfo.value?.interests?.get("works")?.map {
                // A null workname becomes "". The 0 and "" arguments are passed as they stand.
                WorkFile(it.workname ?: "", it.worknameCn, 0, "")
            }?.let { list -> ArrayList(list) }
            val dialog = WorkNameDialog(this, works ?: ArrayList<WorkFile>()) { select ->
                //  选择回调
                val str = TextUtils.join("、", select.mapNotNull { item ->
                    item.workNameCn
                })
                // The label is changed before the server answers, so a failed update still leaves
                // the new selection on screen.
                binding.editInterest.setText(str)
                this.updateInterest(select)
            }
            dialog.show()
        }

        // Besides filling the name and QQ, this observer's hideProcess call is what closes the
        // progress dialog left open by a successful nickname or QQ change once myInfo emits again.
        // A blank QQ or the literal "undefined" shows the "请填写" prompt.
        this.mineViewModel.myInfo.observe(this) {
            val nickName = this.mineViewModel.setName(it)
            binding.editInfoName.setText(nickName)
            val qq = it?.qqCode
            val qqStr = if (qq.isNullOrBlank() || qq == "undefined") {
                "请填写"
            } else {
                qq
            }
            binding.editInfoQq.setText(qqStr)
            hideProcess()
        }

        // Runs once per onCreate. A non-null result is cast to String and shown, and a failure
        // leaves the avatar view unchanged.
        this.mineViewModel.getAvatar(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    if (data != null) {
                        binding.editInfoAvatar.setAvatar(data as String)
                    }
                }
            }

            override fun onFail() {

            }
        })
    }

    /**
     * Sends the selected works' fileIds joined by commas, e.g. ids "a" and "b" become "a,b".
     * Success and failure both toast and close the progress dialog.
     */
    fun updateInterest(works: ArrayList<WorkFile>) {
        this.showProcess()
        val select = works
        val str = select.joinToString(",") {
            it.fileId
        }
        this.mineViewModel.updateInterest(str, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    "兴趣更新成功".showToast()
                    this@EditMyInfoActivity.hideProcess()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    "兴趣更新失败: $data".showToast()
                    this@EditMyInfoActivity.hideProcess()
                }
            }
        })
    }

    private fun chooseAvatar() {
        // "1:1" is passed to the album picker as given. On success the preview is set before
        // upload, so the new image stays on screen even if the upload fails.
        PhotoUtils.openAlbum(
            this@EditMyInfoActivity,
            "1:1",
            object : TakePhotoListener {
                override fun takeSuccess(uri: Uri) {
                    binding.editInfoAvatar.setAvatar(uri)
                    val imgPath = URIPathHelper.getPath(this@EditMyInfoActivity, uri)
                    // Without a file path there is nothing to encode, so the method stops before
                    // the progress dialog is shown.
                    if (imgPath.isNullOrEmpty()) {
                        "设置头像错误".showToast()
                        return
                    }
                    this@EditMyInfoActivity.showProcess()
                    // The whole image file is sent as a Base64 string.
                    mineViewModel.setAvatar(Utils.imageToBase64Str(imgPath), object : NetworkResultListener {
                        override fun onSuccess(data: Any?) {
                            runOnUiThread {
                                "头像上传成功".showToast()
                                this@EditMyInfoActivity.hideProcess()
                            }
                        }

                        override fun onFail() {
                            runOnUiThread {
                                "头像上传失败".showToast()
                                this@EditMyInfoActivity.hideProcess()
                            }
                        }
                    })
                }

                override fun takeFailure(reason: String) {
                    "error: $reason".showToast()
                }

            }
        )
    }

    private fun showChangeNickNameDialog() {
        // The current label text is inserted into the string resource to tell the user the present
        // nickname.
        val nickNameNow = binding.editInfoName.getText()
        val dialog = SingleBtnWithEditDialog(this)
        val msg = getString(R.string.edit_nick_name_now)
        val msgNick = msg.format(nickNameNow)
        val dialogTitle = getString(R.string.edit_nick_name_tile)
        val btnText = getString(R.string.confirm_button)
        dialog.setContent(msgNick).setEditListener { dialog, s, start, before, count ->
            val maxLength = 12
            val length = Utils.calcTextLength(s)
            if (length > maxLength) {
                val position = Utils.getRealIndex(s, maxLength) + 1
                val inputText = s.toString().substring(0, position)
                dialog.setInputText(inputText)
                dialog.setInputSelection(position)
            }
        }.setTitle(dialogTitle).setBtnText(btnText).setBtnClickListener {
            updateNickName(it)
        }.setCloseClickListener {
            it.dismiss()
        }.showClose(true).show()
    }

    private fun showChangeQQDialog() {
        val qqNew = binding.editInfoQq.getText()
        val dialog = SingleBtnWithEditDialog(this)
        val msg = getString(R.string.edit_qq_now)
        val msgQQ = msg.format(qqNew)
        val dialogTitle = getString(R.string.edit_qq_tile)
        val btnText = getString(R.string.confirm_button)
        // Only the input type is restricted to digits. Unlike the nickname dialog, no length cap
        // is applied.
        dialog.setContent(msgQQ).setInputType(
            InputType.TYPE_CLASS_NUMBER
        ).setTitle(dialogTitle).setBtnText(btnText).setBtnClickListener {
            updateQQ(it)
        }.setCloseClickListener {
            it.dismiss()
        }.showClose(true).show()
    }

    private fun updateQQ(dialog: Dialog) {
        // Any other dialog type is ignored, because the input text can only be read from
        // SingleBtnWithEditDialog.
        if (dialog !is SingleBtnWithEditDialog) {
            return
        }
        val qqNew = dialog.getInputText().trim().toString()
        // On empty input, the dialog stays open and no request is sent.
        if (qqNew.isEmpty()) {
            "请输入QQ".showToast()
            return
        }
        this.showProcess()
        mineViewModel.updateQQ(qqNew, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                dialog.dismiss()
                mineViewModel.updateMyInfo()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    val msgStringId = R.string.message_edit_qq_ok
                    val msg = getString(msgStringId)
                    msg.showToast()
                }
            }

            override fun onFail(data: Any?) {
                // A non-null data value is shown as the error text. Otherwise the generic failure
                // string is used.
                hideProcess()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    val msgStr = data as String?
                    val msgStringId = R.string.message_edit_qq_failed
                    val msg = msgStr ?: getString(msgStringId)
                    msg.showToast()
                }
            }
        })
    }

    private fun updateNickName(dialog: Dialog) {
        if (dialog !is SingleBtnWithEditDialog) {
            return
        }
        // Same flow as updateQQ. After trimming, a nickname of only spaces counts as empty.
        val nickName = dialog.getInputText().trim().toString()
        if (nickName.isEmpty()) {
            "请输入圈名".showToast()
            return
        }
        this.showProcess()
        mineViewModel.updateNickName(nickName, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                dialog.dismiss()
                mineViewModel.updateMyInfo()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    // The local copy of the nickname is written only after the server accepts it.
                    SharedPreferencesUtil.saveMyNickName(nickName)
                    Toast.makeText(
                        this@EditMyInfoActivity,
                        getString(R.string.message_edit_nick_name_ok),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFail(data: Any?) {
                // The progress dialog is closed here directly, because no refresh follows a
                // failure.
                hideProcess()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    val msgStr = data as String?
                    val msgStringId = R.string.message_edit_nick_name_failed
                    val msg = msgStr ?: getString(msgStringId)
                    msg.showToast()
                }
            }
        })
    }

    private fun showProcess() {
        // Skipped while the activity is finishing, so no dialog is opened on a closing window.
        if (!isFinishing) {
            super.showProcessDialog()
        }
    }

    fun hideProcess() {
        if (!isFinishing) {
            // Guarded like showProcess. processDialog comes from the base activity.
            processDialog.dismiss()
        }
    }

    override fun finish() {
        val intent = Intent()
        // Every call to finish, including both header buttons, returns code 101 with an empty
        // Intent, regardless of whether anything changed.
        setResult(101, intent)
        super.finish()
    }
}
