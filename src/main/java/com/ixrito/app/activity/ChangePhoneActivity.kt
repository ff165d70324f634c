/*
 * Runs a two-step phone number change screen: the user first proves ownership of the current
 * number, then binds a new one. Both steps share the same views, and the isNew flag picks which
 * request the code button and the main button send. In each step, changePhone with action
 * "get_otp" asks the server for a one-time code, and the returned otp_token is kept and later sent
 * back with the typed code. The current-number token must exist before doNext, and the new-number
 * token before doBind. A shared 60-second CountDownTimer throttles code requests, and network
 * callbacks post their UI changes to the main looper.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivityChangePhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hilt injects into this activity through the generated Hilt_ChangePhoneActivity base class, which
 * is why the activity extends that class.
 */
@AndroidEntryPoint
class ChangePhoneActivity : Hilt_ChangePhoneActivity() {

    private lateinit var binding: ActivityChangePhoneBinding
    /**
     * Scoped to this activity by viewModels(); only its myInfo LiveData is read here, to learn the
     * current number.
     */
    private val mineViewModel: MineViewModel by viewModels()

    // false while verifying the current phone, true once binding a new one
    private var isNew = false
    /**
     * Current phone number, set only when myInfo delivers a user with a phone number; getCode1 and
     * doNext send it, and getCode1 shows a toast instead while it is still null.
     */
    private var phone1: String? = null
    /**
     * Token returned with the code sent to the current number; doNext refuses to run while it is
     * null or empty.
     */
    private var optToken1: String? = null
    /**
     * Token returned with the code sent to the new number; doBind needs it together with the typed
     * code.
     */
    private var optToken2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Start in the verification step: the phone field is hidden because the current number
        // comes from the profile, and the tips line shows it masked.
        binding.title.text = "现手机号验证"
        binding.inputText1.visibility = View.GONE
        binding.tips.visibility = View.VISIBLE
        binding.bind.text = "下一步"
        binding.note.text = Utils.spannableChangePhoneNote("无法验证？请发送邮件至 help@support.example")

        // The observer is tied to this activity's lifecycle, so later profile updates overwrite
        // phone1 and refresh the tip.
        mineViewModel.myInfo.observe(this) { user ->
            user?.phoneNumber?.let {
                phone1 = it
                // Masks characters at index 3 to 6, so 13812345678 is shown as 138****5678. A
                // number shorter than 7 characters is shown as it is.
                val prettyPhone = if (it.length >= 7) it.replaceRange(3, 7, "****") else it
                binding.tips.text = "为了您的账户安全，需要验证您的手机${prettyPhone}"
            }
        }

        // Both watchers re-evaluate the main button on every edit, so its enabled state follows
        // the current step's rules.
        binding.inputText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clearing the field also fires inputText1's watcher, which re-runs checkEventButton and
        // disables the main button in the bind step.
        binding.input1Clear.setOnClickListener {
            binding.inputText1.setText("")
            it.visibility = View.GONE
        }

        // The same two buttons serve both steps; isNew decides which request each one sends.
        binding.getCode.setOnClickListener {
            if (isNew) getCode2() else getCode1()
        }

        binding.back.setOnClickListener { finish() }

        binding.bind.setOnClickListener {
            if (isNew) {
                doBind()
            } else doNext()
        }
    }

    /**
     * Requests a code for the stored current number. The button is disabled and the countdown
     * started before the request, so on success the user waits the full 60 seconds before
     * resending. Every failure path cancels the timer and calls onFinish by hand to restore the
     * label and re-enable the button at once.
     */
    private fun getCode1() {
        phone1?.let {
            binding.indeterminateBar.visibility = View.VISIBLE
            binding.getCode.isEnabled = false
            countDownTimer.start()
            // Only the action and the phone are sent; the code and token arguments are empty
            // because none exist yet.
            HttpApiClient_mtq_api.getInstance().changePhone("get_otp", it, "", "",
                object : ApiCallback {
                    override fun onFailure(request: ApiRequest, e: Exception) {
                        // Views may only be changed on the main thread, so the UI reaction is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            val message = getString(R.string.get_code_error)
                            showErrorMessage(message)
                            countDownTimer.cancel()
                            countDownTimer.onFinish()
                        }
                    }

                    override fun onResponse(request: ApiRequest, response: ApiResponse) {
                        try {
                            LogUtil.d(Utils.getResultString(request, response))
                            // Only HTTP 200 counts as success, and the body's otp_token is kept
                            // for doNext. A body that is not JSON or lacks that key throws in
                            // getString and lands in the catch branch, which reports the same
                            // error as a failed request.
                            if (response.code == 200) {
                                optToken1 =
                                    JSONObject(response.body.toString(SdkConstant.CLOUDAPI_ENCODING)).getString(
                                        "otp_token"
                                    )
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                }
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                    val message = getString(R.string.get_code_error)
                                    showErrorMessage(message)
                                    countDownTimer.cancel()
                                    countDownTimer.onFinish()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                val message = getString(R.string.get_code_error)
                                showErrorMessage(message)
                                countDownTimer.cancel()
                                countDownTimer.onFinish()
                            }
                        }
                    }
                })
        } ?: showToast("手机号获取失败")
    }

    /**
     * Same flow as getCode1, but for the number typed in inputText1, and the token goes to
     * optToken2 for doBind. A blank field shows the phone hint dialog and sends nothing, without
     * touching the timer or the button.
     */
    private fun getCode2() {
        binding.inputText1.text.toString().let {
            if (it.isBlank()) {
                val message = getString(R.string.phone_hint)
                showErrorMessage(message)
                return
            }
            binding.indeterminateBar.visibility = View.VISIBLE
            binding.getCode.isEnabled = false
            countDownTimer.start()
            HttpApiClient_mtq_api.getInstance().changePhone("get_otp", it, "", "",
                object : ApiCallback {
                    override fun onFailure(request: ApiRequest, e: Exception) {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            val message = getString(R.string.get_code_error)
                            showErrorMessage(message)
                            countDownTimer.cancel()
                            countDownTimer.onFinish()
                        }
                    }

                    override fun onResponse(request: ApiRequest, response: ApiResponse) {
                        try {
                            LogUtil.d(Utils.getResultString(request, response))
                            if (response.code == 200) {
                                optToken2 =
                                    JSONObject(response.body.toString(SdkConstant.CLOUDAPI_ENCODING)).getString(
                                        "otp_token"
                                    )
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                }
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                    val message = getString(R.string.get_code_error)
                                    showErrorMessage(message)
                                    countDownTimer.cancel()
                                    countDownTimer.onFinish()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                val message = getString(R.string.get_code_error)
                                showErrorMessage(message)
                                countDownTimer.cancel()
                                countDownTimer.onFinish()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Shows message in a dialog with a fixed notice title and a single OK button that dismisses
     * it.
     */
    private fun showErrorMessage(message: String) {
        SingleBtnWithContentDialog(this)
            .setContent(message)
            .setTitle("温馨提示")
            .setBtnText(getString(R.string.ok_button))
            .setBtnClickListener {
                it.dismiss()
            }.setCanCancel(false).show()
    }

    /**
     * Shared by both steps and declared as a property, so it exists before onCreate runs. It
     * counts 60,000 ms in 1,000 ms steps; onTick shows the whole seconds left by integer division,
     * so 59,400 ms left shows 59.
     */
    val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.getCode.text =
                String.format(getString(R.string.get_code_again), (millisUntilFinished / 1000).toString())
        }

        // Also called directly after cancel() to reset the button early, since cancel() by itself
        // does not call onFinish.
        override fun onFinish() {
            binding.getCode.text = getString(R.string.get_code)
            binding.getCode.isEnabled = true
        }
    }

    /**
     * In the verification step only the code is needed, because the phone comes from the profile.
     * In the bind step both the new number and the code must be non-blank, and the clear icon
     * shows only when there is text to clear. Whitespace-only input counts as blank.
     */
    private fun checkEventButton() {
        binding.inputText1.text.toString().let { phone ->
            binding.inputText2.text.toString().let { opt ->
                if (isNew) {
                    binding.input1Clear.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
                    binding.bind.isEnabled = !(phone.isBlank() || opt.isBlank())
                } else {
                    binding.bind.isEnabled = !opt.isBlank()
                }
            }
        }
    }

    /**
     * Sends the typed code with optToken1 and the current number under action verify_current. The
     * empty-token check means a code must have been requested on this screen first; otherwise the
     * error dialog appears and nothing is sent.
     */
    private fun doNext() {
        binding.inputText2.text.toString().let {
            if (it.isBlank() || optToken1.isNullOrEmpty()) {
                val message = getString(R.string.get_code_error)
                showErrorMessage(message)
                return
            }
            binding.indeterminateBar.visibility = View.VISIBLE
            HttpApiClient_mtq_api.getInstance().changePhone("verify_current", phone1, it, optToken1,
                object : ApiCallback {
                    override fun onFailure(request: ApiRequest, e: Exception) {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            showErrorMessage("身份验证失败")
                        }
                    }

                    override fun onResponse(request: ApiRequest, response: ApiResponse) {
                        try {
                            LogUtil.d(Utils.getResultString(request, response))
                            if (response.code == 200) {
                                // isNew is set before inputText2 is cleared, because clearing
                                // fires the watcher. With isNew already true, checkEventButton
                                // then disables the main button, since both fields are now empty.
                                Handler(Looper.getMainLooper()).post {
                                    isNew = true
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                    binding.title.text = "新手机号绑定"
                                    binding.inputText1.visibility = View.VISIBLE
                                    binding.tips.visibility = View.GONE
                                    binding.bind.text = "确定"
                                    binding.inputText2.setText("")
                                    // Resetting the timer lets the user request a code for the new
                                    // number right away instead of waiting out the first
                                    // countdown.
                                    countDownTimer.cancel()
                                    countDownTimer.onFinish()
                                }
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                    showErrorMessage("身份验证失败")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                showErrorMessage("身份验证失败")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Binds the typed number with its code and optToken2. A blank number shows a toast. A missing
     * token or an empty code shows the error dialog, and in both cases nothing is sent.
     */
    private fun doBind() {
        binding.inputText1.text.toString().let { phone ->
            if (phone.isBlank()) {
                showToast("请输入手机号")
                return
            }
            binding.inputText2.text.toString().let { opt ->
                if (optToken2.isNullOrEmpty() || opt.isEmpty()) {
                    val message = getString(R.string.get_code_error)
                    showErrorMessage(message)
                    return
                }
                binding.indeterminateBar.visibility = View.VISIBLE
                HttpApiClient_mtq_api.getInstance().changePhone("", phone, opt, optToken2,
                    object : ApiCallback {
                        override fun onFailure(request: ApiRequest, e: Exception) {
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                showErrorMessage("绑定失败")
                            }
                        }

                        override fun onResponse(request: ApiRequest, response: ApiResponse) {
                            try {
                                LogUtil.d(Utils.getResultString(request, response))
                                if (response.code == 200) {
                                    Handler(Looper.getMainLooper()).post {
                                        // The dialog is shown and the activity finished in the
                                        // same posted block, so the screen closes right after the
                                        // success message is raised.
                                        showErrorMessage("绑定成功")
                                        finish()
                                    }
                                } else {
                                    // On a non-200 reply the server's err_msg is shown. This parse
                                    // runs before the post, so if the body is not JSON or lacks
                                    // that key, getString throws and the catch shows the plain
                                    // failure message instead.
                                    val error = JSONObject(response.body.toString(SdkConstant.CLOUDAPI_ENCODING)).getString("err_msg")
                                    Handler(Looper.getMainLooper()).post {
                                        binding.indeterminateBar.visibility = View.INVISIBLE
                                        showErrorMessage("绑定失败: $error")
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Handler(Looper.getMainLooper()).post {
                                    binding.indeterminateBar.visibility = View.INVISIBLE
                                    showErrorMessage("绑定失败")
                                }
                            }
                        }
                    })
            }
        }
    }
}
