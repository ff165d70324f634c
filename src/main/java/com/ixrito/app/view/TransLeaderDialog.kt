/*
 * A confirmation dialog for handing over the group leader role, which first requires an SMS code.
 * Tapping the code button clears any previous token, asks the caller through codeListener to send
 * a code, and starts a 60-second countdown on the button. The caller then reports back with
 * getCodeSuccess(token) or stopCountDown(). The confirm button passes the typed code and token to
 * listener only when both are non-empty, then dismisses.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.DialogTransLeaderBinding

class TransLeaderDialog(
    private val context: Context,
    private val name: String,
    private val phone: String,
    private val codeListener: (TransLeaderDialog) -> Unit,
    private val listener: (transLeaderDialog: TransLeaderDialog, code: String, codeToken: String) -> Unit
) : SingleBtnDialog(context) {

    override fun getLayoutId() = R.layout.dialog_trans_leader

    private var binding: DialogTransLeaderBinding? = null
    /**
     * Holds the token from getCodeSuccess. It is emptied on every new request and on failure, so
     * the confirm button cannot reuse an old token.
     */
    private var optToken: String = ""

    override fun configDialog() {
        super.configDialog()
        setTitle("团长转让")
        setBtnText("确定")
    }

    override fun initDialog(binding: ViewDataBinding) {
        // Base setup runs before the type check, so it happens even when the binding is another
        // type.
        super.initDialog(binding)
        if (binding !is DialogTransLeaderBinding) return
        this.binding = binding
        binding.content.text =
            "${name}将成为新团长，确定后你将失去团长身份。请先验证团长身份，验证码将发送到绑定手机号${phone}"
        setBtnClickListener {
            val code = binding.input.text.toString()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setBtnClickListener
            }
            if (optToken.isEmpty()) {
                showToast("请先获取验证码")
                return@setBtnClickListener
            }
            listener.invoke(this, code, optToken)
            dismiss()
        }
        binding.code.setOnClickListener {
            optToken = ""
            codeListener.invoke(this)
            countDownTimer.start()
        }
    }

    /**
     * Counts 60000 ms in 1000 ms ticks. The label shows the whole seconds left, so 59400 ms shows
     * as 59.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            binding?.code?.text =
                context.getString(R.string.get_code_again, (millisUntilFinished / 1000).toString())
        }

        // Restores the plain get-code label and re-enables the button.
        override fun onFinish() {
            binding?.code?.text =
                context.getString(R.string.get_code)
            binding?.code?.isEnabled = true
        }
    }

    fun stopCountDown() {
        optToken = ""
        showToast("获取验证码失败")
        countDownTimer.cancel()
        // Calling onFinish directly resets the button label at once, because cancel() on its own
        // does not run onFinish.
        countDownTimer.onFinish()
    }

    fun getCodeSuccess(optToken: String) {
        this.optToken = optToken
        showToast("验证码已发送")
    }
}
