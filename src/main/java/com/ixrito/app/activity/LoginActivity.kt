/*
 * Runs three sign-in paths that all end in saveTokens(), then getMyInfo(), then MainActivity.
 * isCodeLogin decides what the two input fields mean and which login type doEvent() sends.
 * getCode() stores an otp_token in mCode, and doEvent() later sends it with the typed code. QQ
 * sign-in starts in TencentEngine, returns through onActivityResult into qqLoginSuccess, and may
 * detour through BindPhoneActivity by way of bindPhoneForResult. Request callbacks touch views
 * only inside Handler posts to the main looper, and showLoginError() undoes the busy state that
 * doEvent() sets.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.listener.QQLoginCallback
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.third.PushUtils
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityLoginBinding
import org.json.JSONObject

/**
 * Sign-in by phone and SMS code, by account and password, or by QQ. On success the tokens are
 * stored, the user's info is loaded as LaunchActivity does, and MainActivity opens.
 */
class LoginActivity : AbstractActivity(), QQLoginCallback {
    // The layout opens in phone/code mode; code_login switches to account/password.
    private var isCodeLogin = true

    /**
     * Holds the otp_token from the last code request that answered 200, and stays null until one
     * does. A later failed request or a mode switch leaves it as it is, and doEvent() passes it to
     * login() in both modes.
     */
    private var mCode: String? = null
    /**
     * Assigned in onCreate; the timer and all posted callbacks read it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: ActivityLoginBinding

    // A QQ account with no bound phone goes through BindPhoneActivity, which answers 108 with the
    // tokens of the phone account it bound the QQ account to.
    private val bindPhoneForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 108) {
                // Any other result code, including a cancelled bind, saves nothing and leaves the
                // user on this screen.
                saveTokens(result.data?.getStringExtra("access_token"), result.data?.getStringExtra("refresh_token"))
            }
        }

    /**
     * Runs for 60 s with 1 s ticks while the get-code button is disabled. cancel() does not call
     * onFinish(), so callers that cancel it call onFinish() themselves to restore the button.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            binding.loginGetCode.text = getString(R.string.get_code)
            binding.loginGetCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // The seconds shown are truncated by integer division: 59400 ms remaining shows 59,
            // and the tick that fires right after start() shows 60.
            binding.loginGetCode.text = String.format(getString(R.string.get_code_again), (millisUntilFinished / 1000).toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.container.setOnClickListener {
            hideSoftKeyboard(it)
        }
        binding.codeLogin.setOnClickListener {
            // Both fields are cleared so that text typed in one mode is never sent as the other
            // kind of input. The text watchers then run checkEventButton(), which disables the
            // submit button again.
            isCodeLogin = !isCodeLogin
            binding.inputText1.setText("")
            binding.inputText2.setText("")

            if (isCodeLogin) {
                binding.codeLogin.text = getString(R.string.login_of_account)

                binding.inputText1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.inputText1.hint = getString(R.string.phone_hint)

                binding.inputText2.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputText2.hint = getString(R.string.code_hint)

                binding.loginGetCode.visibility = View.VISIBLE

                binding.pwdToggle.visibility = View.GONE
            } else {
                // Stops any running countdown and re-enables get-code at once, so the button is
                // usable when the user switches back to code mode.
                countDownTimer.cancel()
                countDownTimer.onFinish()

                binding.codeLogin.text = getString(R.string.login_of_phone)

                binding.inputText1.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputText1.hint = getString(R.string.account_hint)

                binding.inputText2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputText2.hint = getString(R.string.password_hint)

                binding.loginGetCode.visibility = View.GONE

                binding.pwdToggle.visibility = View.VISIBLE
            }
        }
        binding.loginGetCode.setOnClickListener {
            getCode()
        }
        binding.eventButton.setOnClickListener {
            doEvent()
        }
        binding.register.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        binding.loginQq.setOnClickListener {
            // QQ sign-in requires the agreement checkbox, the same check doEvent() makes before an
            // ordinary login.
            if (!binding.agreement.isChecked) {
                getString(R.string.gutian_agreement_toast).showToast()
                return@setOnClickListener
            }
            TencentEngine.initQQ()
            TencentEngine.qqLogin(this, this)
        }

        binding.inputText1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }
        })
        binding.inputText2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }
        })
        binding.input1Clear.setOnClickListener {
            it.visibility = View.GONE
            binding.inputText1.setText("")
        }
        binding.input2Clear.setOnClickListener {
            it.visibility = View.GONE
            binding.inputText2.setText("")
        }
        binding.pwdToggle.setOnClickListener {
            // Selected means the password is shown in plain text.
            it.isSelected = !it.isSelected
            binding.inputText2.transformationMethod = if (it.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }

        // "我已阅读并同意《…》和《…》": each title opens its agreement page.
        val policy = String.format(getString(R.string.agreement_frame), getString(R.string.user_policy))
        val privacy = String.format(getString(R.string.agreement_frame), getString(R.string.user_privacy))
        // The policy span starts right after the agreement prefix, and the privacy span is
        // measured back from the end. For example, with a 6-char prefix and an 8-char policy
        // title, the policy span covers [6, 14), then comes "和", and the privacy title runs to
        // span.length.
        val start = getString(R.string.agreement).length
        val span = SpannableString(getString(R.string.agreement) + policy + "和" + privacy)
        span.setSpan(agreementSpan { startUserPolicyActivity() }, start, start + policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(agreementSpan { startUserPrivacyActivity() }, span.length - privacy.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginAgreement.text = span
        // A transparent highlight stops a coloured box from being drawn over a title while it is
        // pressed.
        binding.loginAgreement.highlightColor = 0
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        binding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ login result reaches qqLoginSuccess or qqLoginFailed only through TencentEngine.
        TencentEngine.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds a span that draws its text orange with no underline and runs open on a tap.
     */
    private fun agreementSpan(open: () -> Unit) = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = getColor(R.color.orange_new)
        }

        override fun onClick(widget: View) {
            open()
        }
    }

    private fun getCode() {
        val phone = binding.inputText1.text.toString()
        // A blank phone number starts neither the timer nor a request.
        if (phone.isBlank()) {
            showErrorMessage(getString(R.string.phone_hint))
            return
        }

        // The countdown starts before any reply arrives. After onFailure or a non-200 reply it
        // keeps running for the full 60 s; only an exception inside onResponse cancels it early.
        binding.indeterminateBar.visibility = View.VISIBLE
        binding.loginGetCode.isEnabled = false
        countDownTimer.start()

        HttpApiClient_mtq_api.getInstance().getLoginCode(phone, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    binding.indeterminateBar.visibility = View.INVISIBLE
                    showErrorMessage(getString(R.string.get_code_error))
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))

                    // If a 200 body has no otp_token, getString throws, and the catch path below
                    // resets the countdown.
                    if (response.code == 200) {
                        // The otp_token is sent with the code in login().
                        mCode = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("otp_token")

                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            getString(R.string.get_code_success).showToast()
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            showErrorMessage(getString(R.string.get_code_error))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        binding.indeterminateBar.visibility = View.INVISIBLE
                        showErrorMessage(getString(R.string.get_code_error))
                        countDownTimer.cancel()
                        countDownTimer.onFinish()
                    }
                }
            }
        })
    }

    /**
     * Runs on every text change in either field.
     */
    private fun checkEventButton() {
        val account = binding.inputText1.text.toString()
        val password = binding.inputText2.text.toString()

        binding.input1Clear.visibility = if (account.isBlank()) View.GONE else View.VISIBLE
        // In code mode the second field holds a verification code, so it has no clear button.
        binding.input2Clear.visibility = if (password.isBlank() || isCodeLogin) View.GONE else View.VISIBLE

        // The submit button is enabled only when both fields hold non-blank text, in either mode.
        binding.eventButton.isEnabled = !(account.isBlank() || password.isBlank())
    }

    private fun doEvent() {
        // The agreement check comes first, so the missing-code message never shows while the
        // agreement is unchecked.
        if (!binding.agreement.isChecked) {
            getString(R.string.gutian_agreement_toast).showToast()
            return
        }
        // A code login needs the otp_token of a code request that succeeded.
        if (isCodeLogin && mCode.isNullOrEmpty()) {
            showErrorMessage(getString(R.string.login_error_code_message))
            return
        }
        val account = binding.inputText1.text.toString()
        val password = binding.inputText2.text.toString()

        // Inputs stay locked while the request is in flight. showLoginError() unlocks them on any
        // failure, while a success leaves them locked because the screen finishes.
        binding.indeterminateBar.visibility = View.VISIBLE
        binding.eventButton.isEnabled = false
        binding.inputText1.isEnabled = false
        binding.inputText2.isEnabled = false

        // The fourth argument tells the server how to read password: "phone" means an SMS code,
        // "password" a real password.
        HttpApiClient_mtq_api.getInstance().login(account, password, mCode, if (isCodeLogin) "phone" else "password", object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                showLoginError(getString(R.string.login_failed))
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val result = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    // A non-200 body is expected to carry err_msg. If it does not, getString
                    // throws and the user sees the generic login_failed text instead.
                    if (response.code == 200) {
                        saveTokens(result.getString("access_token"), result.getString("refresh_token"))
                    } else {
                        showLoginError(result.getString("err_msg"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLoginError(getString(R.string.login_failed))
                }
            }
        })
    }

    /**
     * The progress bar is shown through a post because this callback may arrive off the main
     * thread.
     */
    override fun qqLoginSuccess(qqAccessToken: String, qqNickName: String) {
        Handler(Looper.getMainLooper()).post {
            binding.indeterminateBar.visibility = View.VISIBLE
        }
        HttpApiClient_mtq_api.getInstance().qqLogin(qqAccessToken, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                showLoginError(getString(R.string.login_failed))
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val result = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    // 200 signs in directly, 404 sends the user to bind a phone, and any other
                    // code shows the server's err_msg.
                    if (response.code != 200 && response.code != 404) {
                        showLoginError(result.getString("err_msg"))
                    } else if (response.code == 404) {
                        // 404 (qq_not_bound): no phone is bound to this QQ account yet: bind one first.
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            // The QQ token and nickname go to BindPhoneActivity; a 108 result then
                            // reaches saveTokens through bindPhoneForResult.
                            bindPhoneForResult.launch(Intent(this@LoginActivity, BindPhoneActivity::class.java)
                                .putExtra("access_token", qqAccessToken)
                                .putExtra("qq_nickname", qqNickName))
                        }
                    } else {
                        saveTokens(result.getString("access_token"), result.getString("refresh_token"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLoginError(getString(R.string.login_failed))
                }
            }
        })
    }

    override fun qqLoginFailed() {
        Handler(Looper.getMainLooper()).post {
            getString(R.string.qq_login_failed).showToast()
        }
    }

    /**
     * All three sign-in paths end here. From the bind result either token may be null, and it is
     * saved as given.
     */
    private fun saveTokens(accessToken: String?, refreshToken: String?) {
        SharedPreferencesUtil.saveAccessToken(accessToken)
        SharedPreferencesUtil.saveRefreshToken(refreshToken)
        getMyInfo()
    }

    /**
     * Loads and stores the user's info as LaunchActivity does for a stored token, then opens the
     * main screen.
     */
    private fun getMyInfo() {
        HttpApiClient_mtq_api.getInstance().get_myself(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                showLoginError(getString(R.string.login_failed))
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code == 200) {
                        // The user fields sit under "data" and are read with snake_case field
                        // naming into User.
                        val dataObject = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
                        val myInfoNew: User = Utils.getSnakeGson().fromJson(dataObject.toString(), object : TypeToken<User>() {}.type)
                        SharedPreferencesUtil.saveMyId(myInfoNew.userId)
                        SharedPreferencesUtil.saveMyPhone(myInfoNew.phoneNumber)
                        SharedPreferencesUtil.saveMyNickName(myInfoNew.nickname)
                        // Binds the push account to the user id.
                        PushUtils.bindPushAccount(myInfoNew.userId)
                        SharedPreferencesUtil.saveOSSBaseUrl(myInfoNew.ossBaseUrl)
                        // The prefs writes, push binding and database insert run on the callback
                        // thread; only the navigation is posted.
                        AppDatabase.getInstance().userDao().insert(myInfoNew)
                        Handler(Looper.getMainLooper()).post {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            // finish() removes this screen, so Back from MainActivity does not
                            // return to sign-in.
                            finish()
                        }
                    } else {
                        showLoginError(getString(R.string.login_failed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLoginError(getString(R.string.login_failed))
                }
            }
        })
    }

    // Posts to the main looper, since it is called from the request callbacks.
    private fun showLoginError(message: String) {
        Handler(Looper.getMainLooper()).post {
            binding.indeterminateBar.visibility = View.INVISIBLE
            // These lines undo exactly what doEvent() disabled; on the QQ path they are already
            // enabled, so setting them again changes nothing.
            binding.eventButton.isEnabled = true
            binding.inputText1.isEnabled = true
            binding.inputText2.isEnabled = true

            showErrorMessage(message)
        }
    }

    private fun showErrorMessage(message: String) {
        // Every error uses the same single-button dialog with a fixed title; the button only
        // dismisses it.
        SingleBtnWithContentDialog(this).setContent(message).setTitle("温馨提示").setBtnText(getString(R.string.ok_button))
                .setBtnClickListener { it.dismiss() }.show()
    }
}
