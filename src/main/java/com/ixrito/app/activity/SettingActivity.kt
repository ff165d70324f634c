/*
 * A settings screen for toggling personalized recommendations, showing and clearing the cache
 * size, opening account and about screens, and logging out. A toggle change is sent through
 * `MineViewModel` while a progress dialog is shown, and the callbacks report the outcome on the UI
 * thread. Logging out clears the stored history, access token and interest flag, then calls
 * `Utils.triggerRebirth`. Every exit path reports result code 101 to the caller.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.CleanDataUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivitySettingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity: Hilt_SettingActivity() {

    private lateinit var binding: ActivitySettingBinding
    private val mineViewModel: MineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The switch starts from the caller's extra and falls back to checked when the extra is
        // missing.
        val customized = intent.getBooleanExtra("customized", true)
        binding.customized.setChecked(customized)
        binding.customized.setListener { _, isChecked ->
            updateCustomized(isChecked)
        }
        binding.back.setOnClickListener {
            finish()
        }
        // A null size from `getTotalCacheSize` is shown as empty text.
        binding.cache.setText(CleanDataUtils.getTotalCacheSize(this) ?: "")
        binding.account.setOnClickListener {
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
        }
        binding.about.setOnClickListener {
            val intent = Intent(this, AboutActivity::class.java)
            startActivity(intent)
        }
        binding.cache.setOnClickListener {
            CleanDataUtils.clearAllCache(this)
            showToast("清理完成")
            // The size is read again after clearing, so the label shows what remains rather than
            // zero.
            binding.cache.setText(CleanDataUtils.getTotalCacheSize(this) ?: "")
        }
        binding.logout.setOnClickListener {
            showExitDialog()
        }
    }

    private fun updateCustomized(customized: Boolean) {
        processDialog.show()
        mineViewModel.updatePersonalizedRecommendation(customized, object : NetworkResultWithDataListener{
            override fun onSuccess(data: Any?) {
                // Both callbacks wrap the toast and dialog dismissal in `runOnUiThread`, so UI
                // work stays on the main thread whichever thread reports the result.
                runOnUiThread {
                    showToast("更新成功")
                    processDialog.dismiss()
                }
            }

            // On failure the switch keeps its new checked state. Only a toast with the returned
            // data is shown.
            override fun onFail(data: Any?) {
                runOnUiThread {
                    showToast("更新失败: " + data)
                    processDialog.dismiss()
                }
            }

        })
    }

    private fun showExitDialog() {
        val dialog = DoubleBtnWithContentDialog(this)
        dialog.setContent("退出登录后将无法查看你的谷子，重新登录后即可查看")
            .setTitle("确定退出？")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text("确定")
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2ClickListener {
                // History is reset to an empty set, and the token is set to null before
                // `triggerRebirth` is called, so the cleared values are already saved when it
                // runs.
                SharedPreferencesUtil.saveHistory(hashSetOf())
                SharedPreferencesUtil.saveAccessToken(null)
                SharedPreferencesUtil.saveInterest(false)
                Utils.triggerRebirth(this)
                it.dismiss()
            }
            .show()
    }

    override fun finish() {
        // Overriding `finish` means the back button, the back view and any other close path all
        // set result 101 with an empty intent.
        setResult(101, Intent())
        super.finish()
    }

}
