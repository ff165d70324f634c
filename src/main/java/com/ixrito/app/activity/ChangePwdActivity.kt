/*
 * Lets the user either set a first password or change an existing one on a single screen. The
 * myInfo observer decides which mode applies: it sets passwordSetted, shows or hides the
 * old-password row and changes the title. Every field's text watcher re-runs checkEventButton, so
 * the submit button enables only once the fields required for that mode are non-blank. Submitting
 * checks length and match locally, shows a progress dialog and calls changePwd. The callback
 * always dismisses the dialog and finishes the screen only on a 2xx response.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivityChangePwdBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePwdActivity : Hilt_ChangePwdActivity() {
    private lateinit var binding: ActivityChangePwdBinding
    private val mineViewModel: MineViewModel by viewModels()
    /**
     * Stays false until myInfo delivers a non-null user, so until then the button ignores the
     * old-password field.
     */
    private var passwordSetted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mineViewModel.myInfo.observe(this) { user ->
            if (user != null) {
                // Comparing with true turns a null flag into false, so such a user is treated as
                // having no password yet.
                passwordSetted = user.passwordSetted == true
                if (passwordSetted) {
                    binding.title.text = "修改密码"
                    binding.pwdOld.visibility = View.VISIBLE
                    binding.pwdLeftOld.visibility = View.VISIBLE
                } else {
                    binding.title.text = "设置密码"
                    binding.pwdOld.visibility = View.GONE
                    binding.pwdLeftOld.visibility = View.GONE
                }
            }
        }
        // Together with the 8-character minimum in doChange, a new password must be 8 to 20
        // characters long; pwdOld gets no length filter.
        binding.pwd.filters = arrayOf(InputFilter.LengthFilter(20))
        binding.pwd2.filters = arrayOf(InputFilter.LengthFilter(20))
        binding.back.setOnClickListener { finish() }

        binding.pwdOld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkEventButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkEventButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.pwd2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkEventButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        binding.change.setOnClickListener { doChange() }
    }

    private fun checkEventButton() {
        val old = binding.pwdOld.text.toString()
        val pwd1 = binding.pwd.text.toString()
        val pwd2 = binding.pwd2.text.toString()
        // Blank covers whitespace-only text too. For example, with passwordSetted true, both new
        // fields filled and the old field empty, the button stays disabled.
        binding.change.isEnabled = if (passwordSetted) {
            !old.isBlank() && !pwd1.isBlank() && !pwd2.isBlank()
        } else {
            !pwd1.isBlank() && !pwd2.isBlank()
        }
    }

    private fun doChange() {
        val old = binding.pwdOld.text.toString()
        val pwd = binding.pwd.text.toString()
        val pwd2 = binding.pwd2.text.toString()
        // The length check counts the raw text, spaces included; it runs before the equality test,
        // so "abc" and "abd" get the length message, not the mismatch one.
        if (pwd.length < 8 || pwd2.length < 8) {
            Toast.makeText(this, "密码至少8位", Toast.LENGTH_SHORT).show()
            return
        }
        if (pwd != pwd2) {
            Toast.makeText(this, "2次密码不相同，请修改后重试", Toast.LENGTH_SHORT).show()
            return
        }
        showProcessDialog()
        // The old field is read even while hidden, so in set-password mode whatever it holds is
        // sent. pwd2 is sent as the new password, and it equals pwd at this point.
        HttpApiClient_mtq_api.getInstance().changePwd(old, pwd2, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
                // The dialog and toast are touched through runOnUiThread, so they run on the main
                // thread whatever thread the client calls back on.
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("密码修改失败")
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                // An exception while reading or logging the result still dismisses the dialog and
                // shows the failure toast.
                try {
                    val result = Utils.getResultString(request, response)
                    LogUtil.d(result)
                    runOnUiThread {
                        processDialog.dismiss()
                        // Success depends only on the HTTP status, and the body is only logged. A
                        // 204 finishes the screen; a 401 leaves it open with the failure toast.
                        if (response.code in 200..299) {
                            showToast("密码修改成功")
                            finish()
                        } else {
                            showToast("密码修改失败")
                        }
                    }
                } catch (ex: Exception) {
                    runOnUiThread {
                        processDialog.dismiss()
                        showToast("密码修改失败")
                    }
                }
            }
        })
    }
}
