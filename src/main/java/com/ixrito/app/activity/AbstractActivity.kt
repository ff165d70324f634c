/*
 * Base activity that logs lifecycle calls, forwards activity and permission results, and offers
 * keyboard helpers, document launchers and dialogs to its subclasses. onCreate stores the class
 * name used in each lifecycle log and builds the loading dialog, so a subclass must call
 * super.onCreate before it uses processDialog. Activity results go to PhotoUtils and permission
 * results go to PermissionUtils, so those helpers can finish requests started from any subclass.
 * Once showRefreshTokenExpiredDialog sets isTokenExpired, showProcessDialog stops showing the
 * loading dialog.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrito.R
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithContentDialog

abstract class AbstractActivity : AppCompatActivity() {

    /**
     * Empty until onCreate stores the runtime class name, so the logs name the concrete subclass,
     * such as AboutActivity, rather than this base class.
     */
    private var mInstanceName: String = ""
    lateinit var processDialog: Dialog
    /**
     * Only showRefreshTokenExpiredDialog sets this in this class, and nothing here resets it;
     * while it is true, the loading dialog is not shown.
     */
    var isTokenExpired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInstanceName = javaClass.simpleName
        processDialog = LayoutUtils.getLoadingDialog(this)

        LogUtil.d(mInstanceName)
    }

    override fun onStart() {
        super.onStart()
        LogUtil.d(mInstanceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(mInstanceName)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(mInstanceName)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d(mInstanceName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoUtils.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    fun showSoftKeyboard(v: View) {
        Utils.showSoftKeyboard(this, v)
    }

    fun hideSoftKeyboard(v: View) {
        Utils.hideSoftKeyboard(this, v)
    }

    /*
    社群协议
     */
    fun startGroupPolicyActivity() {
        // Each document page is opened with a TITLE extra and a URL extra. This page and the about
        // page go to WebActivity, while the three agreement pages go to PolicyActivity.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("TITLE", R.string.group_policy.toResString())
        intent.putExtra("URL", "http://www.appvendor.example/articles/groupAgreement.html")
        startActivity(intent)
    }

    /*
        用户服务协议
     */
    fun startUserPolicyActivity() {
        val intent = Intent(this, PolicyActivity::class.java)
        intent.putExtra("TITLE", R.string.user_policy.toResString())
        intent.putExtra("URL", "http://www.appvendor.example/articles/userAgreement.html")
        startActivity(intent)
    }


    /*
        用户注销服务协议
     */
    fun startDelPolicyActivity() {
        val intent = Intent(this, PolicyActivity::class.java)
        // Unlike the other launchers, this title is a literal string rather than a string
        // resource.
        intent.putExtra("TITLE", "示例APP用户注销协议")
        intent.putExtra("URL", "https://www.appvendor.example/articles/cancellationAgreement.html")
        startActivity(intent)
    }


    /*
        用户隐私协议
 */
    fun startUserPrivacyActivity() {
        val intent = Intent(this, PolicyActivity::class.java)
        intent.putExtra("TITLE", R.string.user_privacy.toResString())
        intent.putExtra("URL", "https://www.appvendor.example/articles/privacyPolicy.html")
        startActivity(intent)
    }

    /*
     关于我们
*/
    fun startGTInfoActivity() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("TITLE", R.string.app_title.toResString())
        intent.putExtra("URL", "https://www.appvendor.example/articles/info.html")
        startActivity(intent)
    }

    fun showProcessDialog() {
        // The dialog is skipped after token expiry, so a spinner cannot cover the non-cancelable
        // expiry prompt. It is also skipped while the activity is finishing, so no window is shown
        // on an activity that is going away.
        if (!isTokenExpired && !isFinishing) {
            processDialog.show()
        }
    }

    open fun showRefreshTokenExpiredDialog() {
        isTokenExpired = true
        // The loading dialog is dismissed first, so only the expiry prompt stays on screen.
        if (processDialog.isShowing) processDialog.dismiss()
        SingleBtnWithContentDialog(this)
            .setContent("登录有效期已过，为了您的账号安全请重新登录。")
            .setTitle("温馨提示")
            .setBtnText("我知道了")
            .setBtnClickListener {
                // With setCanCancel(false), this button is the only way out of the dialog; it
                // calls Utils.triggerRebirth with this activity before dismissing.
                Utils.triggerRebirth(this)
                it.dismiss()
            }
            .setCanCancel(false)
            .show()
    }

    /**
     * This dialog does not set the cancel flag, and its button only dismisses it.
     */
    fun showErrorDialog(text: String) {
        SingleBtnWithContentDialog(this)
            .setContent(text)
            .setTitle("请确认")
            .setBtnText(getString(R.string.ok_button))
            .setBtnClickListener {
                it.dismiss()
            }.show()
    }

}
