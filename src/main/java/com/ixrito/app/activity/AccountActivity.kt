/*
 * Account settings screen that shows the user's masked phone number, verification state and bound
 * QQ nickname, and opens the phone, password, verification and account-deletion screens. Its view
 * comes from MineViewModel.myInfo, which is refreshed on every resume. The qqNickname field
 * decides what a tap on the QQ row does. To bind, TencentEngine.qqLogin calls back into
 * qqLoginSuccess, which sends the bindQQ request. To unbind, a confirmation dialog leads to
 * unBindQQ, which sends the request and then logs out of QQ. Each network callback wraps its
 * dialog and view changes in runOnUiThread.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.QQLoginCallback
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivityAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity(), QQLoginCallback {
    private lateinit var binding: ActivityAccountBinding
    private val mineViewModel: MineViewModel by viewModels()

    /**
     * Null or empty means no QQ account is bound. It is filled from server info or a successful
     * bind, and set to "" after a successful unbind.
     */
    private var qqNickname: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }

        binding.phone.setOnClickListener {
            startActivity(Intent(this, ChangePhoneActivity::class.java))
        }

        binding.verified.setOnClickListener {
            startActivity(Intent(this, VerifiedActivity::class.java))
        }

        binding.qq.setOnClickListener {

            // initQQ runs on every tap, before either the bind or the unbind branch.
            TencentEngine.initQQ()
            if (qqNickname.isNullOrEmpty()) {
                // 未绑定，去绑定
                TencentEngine.qqLogin(this, this)
            } else {
                // 已绑定，询问是否解绑
                showUnBindQQDialog()
            }
        }

        binding.delAccount.setOnClickListener {
            startActivity(Intent(this, AccountDelActivity::class.java))
        }

        findViewById<View>(R.id.pwd).setOnClickListener { startActivity(Intent(this, ChangePwdActivity::class.java)) }

        // A null user is ignored, so the views keep whatever they showed last.
        mineViewModel.myInfo.observe(this) { user ->
            user?.let {
                qqNickname = it.qqNickname
                binding.qq.setText(qqNickname ?: "")

                if (it.identityVerified == true) {
                    binding.verified.setText("已认证")
                    binding.verified.setEnabled(false)
                } else {
                    binding.verified.setText("未认证")
                    binding.verified.setEnabled(true)
                }

                // For "12345678901", replaceRange(3, 7) replaces indices 3 to 6, giving
                // "123****8901". Numbers shorter than 7 characters leave the phone text as it was.
                it.phoneNumber?.let { phone ->
                    if (phone.length >= 7) binding.phone.setText(phone.replaceRange(3, 7, "****"))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume lets changes made in the phone or verification screens show
        // once the user comes back.
        mineViewModel.updateMyInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also handed to TencentEngine, so the QQ login started from this
        // screen can be handled there.
        TencentEngine.onActivityResult(requestCode, resultCode, data)
    }

    private fun showUnBindQQDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent("解绑QQ账号后将无法继续使用它登录APP")
            .setTitle("确定解绑？")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text("确定")
            .setBtn1ClickListener { dialog ->
                dialog.dismiss()
            }
            .setBtn2ClickListener { dialog ->
                unBindQQ()
                // unBindQQ only starts an asynchronous request, so the confirm dialog closes at
                // once while the process dialog shows progress.
                dialog.dismiss()
            }
            .setCanCancel(true)
            .show()
    }

    private fun unBindQQ() {
        val qq = qqNickname ?: return
        showProcessDialog()
        // The stored nickname is the value sent to the server to identify the binding being
        // removed.
        HttpApiClient_mtq_api.getInstance().unBindQQ(qq, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                runOnUiThread {
                    processDialog.dismiss()
                    "解除绑定QQ失败".showToast()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // Only HTTP 200 counts as success. For any other code, err_msg is read from
                    // the JSON body. A body that is not JSON or has no err_msg throws, and the
                    // catch below shows the generic failure toast.
                    if (response.code == 200) {
                        runOnUiThread {
                            processDialog.dismiss()
                            TencentEngine.qqLogout(this@AccountActivity)
                            // Clearing to "" makes the next tap on the QQ row take the bind
                            // branch.
                            qqNickname = ""
                            binding.qq.setText("")
                            "解除绑定QQ成功".showToast()
                        }
                    } else {
                        val errMsg = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("err_msg")
                        runOnUiThread {
                            processDialog.dismiss()
                            "解除绑定QQ失败: $errMsg".showToast()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from logging, decoding or parsing still closes the process
                    // dialog, so it is never left on screen.
                    e.printStackTrace()
                    runOnUiThread {
                        processDialog.dismiss()
                        "解除绑定QQ失败".showToast()
                    }
                }
            }
        })
    }

    override fun qqLoginSuccess(qqAccessToken: String, qqNickName: String) {
        // The dialog is posted to the UI thread because this callback is not assumed to run on it.
        runOnUiThread {
            showProcessDialog()
        }
        // The app's own access token goes with the QQ token, so the server knows which account the
        // QQ login should be linked to.
        val accessToken = SharedPreferencesUtil.getAccessToken()
        HttpApiClient_mtq_api.getInstance()
            .bindQQ(qqAccessToken, accessToken, qqNickName, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    runOnUiThread {
                        processDialog.dismiss()
                        "绑定QQ失败".showToast()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code == 200) {
                            runOnUiThread {
                                processDialog.dismiss()
                                // Storing the new nickname makes the next tap on the QQ row offer
                                // unbinding instead of another login.
                                qqNickname = qqNickName
                                binding.qq.setText(qqNickName)
                                "绑定QQ成功".showToast()
                            }
                        } else {
                            val errMsg = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("err_msg")
                            runOnUiThread {
                                processDialog.dismiss()
                                "绑定QQ失败: $errMsg".showToast()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            processDialog.dismiss()
                            "绑定QQ失败".showToast()
                        }
                    }
                }
            })
    }

    /**
     * No process dialog is open at this point, so a toast is the only feedback for a failed QQ
     * login.
     */
    override fun qqLoginFailed() {
        runOnUiThread {
            "绑定QQ失败".showToast()
        }
    }
}
