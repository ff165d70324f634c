/*
 * Takes a phone number and a login code, logs in with them, and then links a QQ account to that
 * login, handing the resulting tokens back to the caller. Control runs in order: getCode stores an
 * otp_token, doBind logs in with the phone, code and that token, and bindQQ sends the new access
 * token together with the QQ token and nickname taken from the launching intent. Network callbacks
 * post their UI changes to the main looper and report errors through the shared dialog helper. A
 * single countdown timer spaces out code requests, and the bind button is enabled only while both
 * fields hold text.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityBindPhoneBinding
import org.json.JSONObject

class BindPhoneActivity : AbstractActivity() {
    /**
     * Set only by a successful getCode response; doBind refuses to run while it is null or empty,
     * so the user must request a code first.
     */
    private var  mOptToken:String? = null
    private var  mQqAccessToken:String? = null
    private var  mQqNickName:String? = null
    /**
     * Filled by the login response in doBind and read later by bindQQ, which puts both tokens into
     * the result intent.
     */
    private var  mAccessToken:String? = null
    private var  mRefreshToken:String? = null
    private lateinit var binding:ActivityBindPhoneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both QQ values come from the intent that started this screen and are passed unchanged to
        // bindQQ.
        mQqAccessToken = intent.getStringExtra("access_token").toString()
        mQqNickName = intent.getStringExtra("qq_nickname").toString()

        // Each edit in either field re-runs checkEventButton, so the clear icon and the bind
        // button always match the current text.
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


        // Clearing the text also fires the phone field's watcher, which recomputes the bind button
        // state.
        binding.input1Clear.setOnClickListener {
            it.visibility = View.GONE
            binding.inputText1.setText("")
        }


        binding.getCode.setOnClickListener {
            getCode()
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.bind.setOnClickListener {
            doBind()
        }
    }

    // 60-second resend countdown shown on the "get code" button, ticking every second
    val countDownTimer: CountDownTimer =object : CountDownTimer(60000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining time, so 45300 ms remaining is shown as 45.
            binding.getCode.text =
                String.format(getString(R.string.get_code_again),(millisUntilFinished/1000).toString())
        }

        // Also called directly when a code response cannot be parsed, which resets the button and
        // clears the code field without waiting the full 60 seconds.
        override fun onFinish() {
            binding.getCode.text = getString(R.string.get_code)
            binding.inputText2.setText("")
            binding.getCode.isEnabled=true
        }

    }

    /**
     * Requests a login code for the entered phone number and keeps the returned otp_token for
     * doBind.
     */
    private fun getCode(){
        val phone: String = binding.inputText1.text.toString()
        // A blank number shows an error dialog and returns before the button is disabled or the
        // timer starts.
        if (phone.isBlank()){
            val message = getString(R.string.phone_hint)
            showErrorMessage(message)
            return
        }
        binding.indeterminateBar.visibility = View.VISIBLE
        // The button is disabled and the timer started before the request goes out. On a network
        // failure or a non-200 reply the button stays disabled until the timer finishes; only the
        // parse-error path cancels the timer early.
        binding.getCode.isEnabled = false
        countDownTimer.start()
        HttpApiClient_mtq_api.getInstance()
            .getLoginCode(phone, object : ApiCallback{
                override fun onFailure(request: ApiRequest, e: Exception) {
                    Handler(Looper.getMainLooper()).post {
                        binding.indeterminateBar.visibility = View.INVISIBLE
                        val message = getString(R.string.get_code_error)
                        showErrorMessage(message)
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {

                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code == 200) {
                            // A 200 reply without an otp_token key makes getString throw, which
                            // sends control to the catch block below.
                            mOptToken =
                                JSONObject(
                                    String(
                                        response.body, SdkConstant.CLOUDAPI_ENCODING))
                                    .getString("otp_token")
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                val message = getString(R.string.get_code_success)
                                message.showToast()
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                val message = getString(R.string.get_code_error)
                                showErrorMessage(message)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            val message = getString(R.string.get_code_error)
                            showErrorMessage(message)
                            // cancel stops the ticks, and the direct onFinish call restores the
                            // button label and re-enables the button at once.
                            countDownTimer.cancel()
                            countDownTimer.onFinish()
                        }
                    }
                }
            })
    }
    /**
     * Shows a dialog with a fixed title whose only button dismisses it; setCanCancel(false) means
     * the user must press that button to close it.
     */
    private fun showErrorMessage(message:String){
        val errorDialog = SingleBtnWithContentDialog(this)
            .setContent(message).setTitle("温馨提示")
        errorDialog
            .setBtnText(getString(R.string.ok_button))
            .setBtnClickListener { dialog -> dialog.dismiss() }
            .setCanCancel(false)
            .show()
    }
    private fun checkEventButton() {
        val phone: String = binding.inputText1.text.toString()
        val code: String = binding.inputText2.text.toString()
        binding.input1Clear.visibility = if (phone.isNotBlank()) View.VISIBLE else View.GONE
        // For example, phone "13800000000" with an empty code leaves the button disabled, and
        // entering any non-blank code enables it.
        binding.bind.isEnabled = !(phone.isBlank() || code.isBlank())
    }

    /**
     * Logs in with the phone number, the code and the stored otp_token, then hands off to bindQQ
     * on success.
     */
    private fun doBind(){
        if(mOptToken.isNullOrEmpty()){
            val message = getString(R.string.get_code_error)
            showErrorMessage(message)
            return
        }
        // The progress bar is not hidden when the login succeeds; it stays visible while bindQQ
        // runs and is hidden only on a later error.
        binding.indeterminateBar.visibility = View.VISIBLE
        val phoneStr:String = binding.inputText1.text.toString()
        val codeStr:String = binding.inputText2.text.toString()
        HttpApiClient_mtq_api.getInstance().login(phoneStr, codeStr,
            mOptToken, "phone",object : ApiCallback{
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        binding.indeterminateBar.visibility = View.INVISIBLE
                        val message = getString(R.string.login_failed)
                        showErrorMessage(message)
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {

                        LogUtil.d(Utils.getResultString(request, response))
                        // The body is parsed into a fresh JSONObject for each field. A missing
                        // access_token, refresh_token or user_id throws and lands in the catch
                        // block with the login-failed dialog.
                        if (response.code == 200) {
                            mAccessToken =
                                JSONObject(
                                    String(
                                        response.body, SdkConstant.CLOUDAPI_ENCODING))
                                    .getString("access_token")
                            mRefreshToken =
                                JSONObject(
                                    String(
                                        response.body, SdkConstant.CLOUDAPI_ENCODING))
                                    .getString("refresh_token")
                            val userId =
                                JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).
                                getString("user_id")
                            // optString returns "" when "msg" is absent, so a reply without that
                            // key counts as an existing-user login.
                            val newUserMessage = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).
                                optString("msg","")

                            // An empty msg records a login event keyed by the phone number, and
                            // any non-empty msg records a registration instead.
                            if (newUserMessage.isEmpty()) {
                                AliUtils.aliAnalyticsLogin(userId, phoneStr)
                            } else {
                                AliUtils.aliAnalyticsRegister(userId)
                            }

                            // The QQ link is attempted only after both tokens have been stored,
                            // because the success path of bindQQ puts them into the result intent.
                            bindQQ(mAccessToken,userId)
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                binding.indeterminateBar.visibility = View.INVISIBLE
                                val message = getString(R.string.login_failed)
                                showErrorMessage(message)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            val message = getString(R.string.login_failed)
                            showErrorMessage(message)
                        }
                    }
                }
            })
    }

    /**
     * Links the QQ account to the user just logged in. mToken is the app access token from doBind,
     * and userId is used only for the analytics event.
     */
    private fun bindQQ(mToken: String?, userId: String?){
        HttpApiClient_mtq_api.getInstance().bindQQ(mQqAccessToken,mToken,mQqNickName, object : ApiCallback{
            // Transport failures show the get-code error text, while the non-200 and exception
            // paths below show the login-failed text.
            override fun onFailure(request: ApiRequest, e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    binding.indeterminateBar.visibility = View.INVISIBLE
                    val message = getString(R.string.get_code_error)
                    showErrorMessage(message)
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code == 200) {
                        val qqUnionId =
                            JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                                .getString("qq_unionid")

                        // The analytics login event is skipped when userId is null or the returned
                        // union id is empty, but the screen still returns its result.
                        if (userId != null && qqUnionId.isNotEmpty()) {
                            AliUtils.aliAnalyticsLogin(userId, qqUnionId)
                        }
                        val mIntent = Intent()
                        mIntent.putExtra("access_token", mAccessToken)
                        mIntent.putExtra("refresh_token", mRefreshToken)
                        // Result code 108 carries the access and refresh tokens back to the
                        // caller. Unlike the error branches, these calls are not posted to the
                        // main looper.
                        setResult(108, mIntent)
                        finish()

                    }else {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            val message = getString(R.string.login_failed)
                            showErrorMessage(message)
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        binding.indeterminateBar.visibility = View.INVISIBLE
                        val message = getString(R.string.login_failed)
                        showErrorMessage(message)

                    }
                }
            }
        })
    }
}
