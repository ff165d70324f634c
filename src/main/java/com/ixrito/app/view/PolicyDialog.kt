/*
 * Shows the user agreement in a dialog that cannot be cancelled. Its body is a web view loading a
 * remote page, with two tappable lines for the policy and privacy texts. Every action is routed to
 * PolicyDialogListener. The agree and disagree buttons do not dismiss the dialog themselves, so
 * closing it is left to the listener.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.tools.toResString
import com.ixrito.databinding.DialogAgreementBinding

class PolicyDialog(context: Context): SingleBtnDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_agreement

    override fun getListener(): PolicyDialogListener? = super.getListener() as PolicyDialogListener?

    override fun configDialog() {
        setCanCancel(false)
        // Integer math multiplies first: a 1080 px wide screen gives 1080*320/360 = 960 px.
        setWidth(context.resources.displayMetrics.widthPixels * 320 / 360)
        setTitle(context.getString(R.string.agreement_summary))
        setBtnText(context.getString(R.string.agreement_agree))
        setInfo(context.getString(R.string.agreement_not_agree))
        setBtnClickListener {
            getListener()?.agreePolicy(this) }
        setInfoClickListener {
            getListener()?.notAgreePolicy(this) }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogAgreementBinding) return
        binding.webview.loadUrl("http://www.sample-shop.example/articles/userAgreementTips.html")

        binding.policy.apply {
            // Both lines share one frame string and differ only in the resource name inserted.
            text = String.format(context.getString(R.string.agreement_frame), R.string.user_policy.toResString())
            setOnClickListener { getListener()?.openPolicy(this@PolicyDialog) }
        }

        binding.privacy.apply {
            text = String.format(context.getString(R.string.agreement_frame), R.string.user_privacy.toResString())
            setOnClickListener { getListener()?.openPrivacy(this@PolicyDialog) }
        }
    }

    interface PolicyDialogListener : DialogListener {
        fun openPolicy(dialog: KSDialog)
        fun openPrivacy(dialog: KSDialog)
        fun agreePolicy(dialog: KSDialog)
        fun notAgreePolicy(dialog: KSDialog)
    }
}
