/*
 * Collects a name and ID number, asks the user to confirm in a dialog, then sends them through the
 * shared API client. The callback routes each outcome to verifiedSuccess or verifiedFailed, which
 * update the identityVerified flag on the main thread. The overridden finish hands that flag back
 * to the caller, so the caller learns the outcome however the screen closes.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.databinding.ActivityVerifiedBinding

class VerifiedActivity : AbstractActivity() {
    private lateinit var binding: ActivityVerifiedBinding
    /**
     * Reported by finish, and set to true only after a 2xx response.
     */
    private var identityVerified = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifiedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        binding.submit.setOnClickListener {
            submit()
        }

    }

    private fun submit() {
        val name = binding.name.text.toString()
        val idCard = binding.idCard.text.toString()

        // Each field only has to be non-empty; the ID number's format is not checked here.
        if (name.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        if (idCard.isEmpty()) {
            showToast("请输入身份证号")
            return
        }
        DoubleBtnWithContentDialog(this)
            .setContent("请确认本人身份信息。实名认证成功后，身份信息与此账号唯一绑定，不可更换他人；也可获得平台给予的更多安全保障。")
            .setTitle("温馨提示")
            .setBtn1Text("取消")
            .setBtn2Text("确定")
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2ClickListener {
                // The request is sent only after the user confirms in the dialog.
                update(name, idCard)
                it.dismiss()
            }.setCanCancel(false)
            .show()

    }

    private fun update(name: String, idCard: String) {
        showProcessDialog()
        HttpApiClient_mtq_api.getInstance().identityVerified(name, idCard, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                verifiedFailed()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val ret = response.code
                    // Any status from 200 to 299 counts as verified, for example 204. Anything
                    // else, such as 400, is a failure, as is an exception thrown while logging or
                    // reading the response.
                    if (ret in 200..299) {
                        verifiedSuccess()
                    } else {
                        verifiedFailed()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    verifiedFailed()
                }
            }
        })
    }

    override fun finish() {
        val intent = Intent().putExtra("identityVerified", identityVerified)
        // Result code 101 is set on every finish, with the extra false unless a success ran first.
        setResult(101, intent)
        super.finish()
    }

    private fun verifiedSuccess() {
        runOnUiThread {
            processDialog.dismiss()
            showToast("实名认证成功")
            identityVerified = true
            finish()
        }
    }

    private fun verifiedFailed() {
        runOnUiThread {
            processDialog.dismiss()
            showToast("实名认证失败")
            identityVerified = false
        }
    }
}
