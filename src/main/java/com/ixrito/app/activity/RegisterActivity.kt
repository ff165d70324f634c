/*
 * Runs a registration screen with two modes: account plus password, or phone plus one-time code.
 * Text watchers on both inputs call checkEventButton, which keeps the register button and clear
 * icons in step with the fields. Requesting a code starts a 60-second countdown and stores the
 * returned otp_token in mCode. doEvent then passes mCode to doRegister, which locks the form until
 * a callback posts the result back to the main looper.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityRegisterBinding
import org.json.JSONObject

class RegisterActivity : AbstractActivity() {
    /**
     * False means account/password mode, true means phone/code mode; it picks the input hints, the
     * clear-icon rule and the registration type sent to the server.
     */
    private var isCodeRegister = false

    /**
     * Holds the otp_token from the last successful code request and is sent with every
     * registration, so it is null in password mode until a code has been fetched.
     */
    private var mCode: String? = null
    private lateinit var binding: ActivityRegisterBinding

    /**
     * Counts 60 s in 1 s ticks; the get-code button is re-enabled only by onFinish, not by the
     * network callback.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            binding.registerGetCode.text = getString(R.string.get_code)
            binding.registerGetCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds left by integer division, so 59500 ms remaining displays as 59.
            binding.registerGetCode.text = String.format(getString(R.string.get_code_again), (millisUntilFinished / 1000).toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.container.setOnClickListener {
            hideSoftKeyboard(it)
        }
        // The mode toggle starts hidden, so the screen opens in account/password mode unless it is
        // shown elsewhere.
        binding.registerCode.visibility = View.GONE
        binding.registerCode.setOnClickListener {
            isCodeRegister = !isCodeRegister
            // Both fields are emptied on each switch, which through the watchers also disables the
            // register button.
            binding.inputText1.setText("")
            binding.inputText2.setText("")

            if (isCodeRegister) {
                binding.registerCode.text = getString(R.string.register_of_account)

                binding.inputText1.inputType = InputType.TYPE_CLASS_NUMBER
                binding.inputText1.hint = getString(R.string.phone_hint)

                binding.inputText2.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputText2.hint = getString(R.string.code_hint)

                binding.registerGetCode.visibility = View.VISIBLE

                binding.pwdToggle.visibility = View.GONE
            } else {
                // Cancelling the timer does not call onFinish, so it is called directly to restore
                // the get-code label and enabled state at once.
                countDownTimer.cancel()
                countDownTimer.onFinish()

                binding.registerCode.text = getString(R.string.register_of_phone)

                binding.inputText1.hint = getString(R.string.account_hint)

                binding.inputText2.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputText2.hint = getString(R.string.password_hint)

                binding.registerGetCode.visibility = View.GONE

                binding.pwdToggle.visibility = View.VISIBLE
            }
        }
        binding.registerGetCode.setOnClickListener {
            getCode()
        }
        binding.eventRegister.setOnClickListener {
            doEvent()
        }
        binding.back.setOnClickListener {
            finish()
        }

        binding.inputText1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }

        })
        binding.inputText2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkEventButton()
            }

        })
        // Setting the text to empty also fires the watcher, which hides the icon again through
        // checkEventButton.
        binding.input1Clear.setOnClickListener {
            it.visibility = View.GONE
            binding.inputText1.setText("")
        }
        binding.input2Clear.setOnClickListener {
            it.visibility = View.GONE
            binding.inputText2.setText("")
        }
        binding.pwdToggle.setOnClickListener {
            // Selected shows the password as plain text; unselected masks it again.
            it.isSelected = !it.isSelected
            binding.inputText2.transformationMethod = if (it.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun getCode() {
        val phone = binding.inputText1.text.toString()

        // A blank or whitespace-only number stops here, before the progress bar, timer or request
        // start.
        if (phone.isBlank()) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            return
        }

        binding.indeterminateBar.visibility = View.VISIBLE
        // The button stays disabled for the full countdown whether the request succeeds or fails,
        // which limits how often a code can be requested.
        binding.registerGetCode.isEnabled = false
        countDownTimer.start()

        HttpApiClient_mtq_api.getInstance().getRegisterCode(phone, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                // UI changes are posted to the main looper so they run on the UI thread, whichever
                // thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    binding.indeterminateBar.visibility = View.INVISIBLE
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))

                    if (response.code == 200) {
                        // The body is decoded with the SDK's charset and parsed as JSON; a missing
                        // otp_token throws, is caught below, and leaves mCode at its previous
                        // value.
                        mCode = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("otp_token")

                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            showErrorMessage(getString(R.string.get_code_error))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown while handling the response ends here, so none of the
                    // posted UI updates in this method run for it.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun checkEventButton() {
        val phone = binding.inputText1.text.toString()
        val password = binding.inputText2.text.toString()

        binding.input1Clear.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
        // In code mode the second field never gets a clear icon, even when it holds text.
        binding.input2Clear.visibility = if (password.isBlank() || isCodeRegister) View.GONE else View.VISIBLE

        // Both fields must hold non-whitespace text, so "abc" with "   " leaves the button
        // disabled.
        binding.eventRegister.isEnabled = !(phone.isBlank() || password.isBlank())
    }

    private fun doEvent() {
        val phone = binding.inputText1.text.toString()
        val password = binding.inputText2.text.toString()

        binding.indeterminateBar.visibility = View.VISIBLE
        // Disabling the button and both inputs blocks a second submission and edits until a
        // callback re-enables them.
        binding.eventRegister.isEnabled = false
        binding.inputText1.isEnabled = false
        binding.inputText2.isEnabled = false

        doRegister(phone, password)
    }

    private fun doRegister(account: String, password: String) {
        // The mode becomes the type argument: "phone" in code mode, "password" otherwise.
        HttpApiClient_mtq_api.getInstance().register(account, password, mCode, if (isCodeRegister) "phone" else "password", object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                // A transport failure unlocks the form silently, with no dialog.
                Handler(Looper.getMainLooper()).post {
                    binding.indeterminateBar.visibility = View.INVISIBLE
                    binding.eventRegister.isEnabled = true
                    binding.inputText1.isEnabled = true
                    binding.inputText2.isEnabled = true
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))

                    // Only HTTP 200 counts as success; every other status unlocks the form and
                    // shows the generic registration error.
                    if (response.code == 200) {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            binding.eventRegister.isEnabled = true
                            binding.inputText1.isEnabled = true
                            binding.inputText2.isEnabled = true

                            showMessage(getString(R.string.register_success))
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            binding.indeterminateBar.visibility = View.INVISIBLE
                            binding.eventRegister.isEnabled = true
                            binding.inputText1.isEnabled = true
                            binding.inputText2.isEnabled = true

                            showErrorMessage(resources.getString(R.string.register_error_message))
                        }
                    }
                } catch (e: Exception) {
                    // An exception inside onResponse skips the posted unlock, leaving the progress
                    // bar visible and the form disabled.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showMessage(message: String) {
        // Confirming the success dialog also finishes the activity, returning the user to the
        // previous screen.
        SingleBtnWithContentDialog(this).setContent(message).setTitle("温馨提示").setBtnText(getString(R.string.ok_button))
                .setBtnClickListener {
                    it.dismiss()
                    finish()
                }.show()
    }

    private fun showErrorMessage(message: String) {
        // The error dialog only dismisses itself, so the user stays on the form with their input
        // intact.
        SingleBtnWithContentDialog(this).setContent(message).setTitle("温馨提示").setBtnText(getString(R.string.ok_button))
                .setBtnClickListener { it.dismiss() }.show()
    }
}
