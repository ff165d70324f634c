/*
 * Edits four group-joining and visibility switches, seeded from the launching Intent's boolean
 * extras, and returns their final states as the activity result. Each switch listener rewrites its
 * note to describe what the opposite setting would do. The on-screen back button and the hardware
 * Back key both go through execBack, which may show a warning dialog first, and finish attaches
 * the result.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityDayeSettingBinding

class DayeSettingActivity : AbstractActivity() {
    private lateinit var binding: ActivityDayeSettingBinding


    // 验证原本开启且被用户关闭时为 true，点击回退时弹窗提示。
    private var isDayeOff = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDayeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var daye_verify = intent.getBooleanExtra("daye_verify", false)
        val open_prices = intent.getBooleanExtra("open_prices", false)
        val open_lineup = intent.getBooleanExtra("open_lineup", false)
        val aojian_together = intent.getBooleanExtra("aojian_together", false)
        val open_ranks = intent.getBooleanExtra("open_ranks", false)
        // One switch stands for both the prices and lineup tables, so it starts checked only when
        // both extras are true; for example, open_prices true and open_lineup false gives an
        // unchecked switch.
        val open_prices_lineup = open_prices && open_lineup
        binding.dayeAuth.setListener { _, isChecked ->
            if (isChecked) {
                isDayeOff = false
                binding.dayeNote.text =
                    "关闭验证后，任何用户均可一键成为团员并参与抢谷，团长及管理员只会收到新人加入的消息通知。"
            } else {
                // Only a switch that arrived checked can raise the warning flag, and checking it
                // again clears the flag above.
                if (daye_verify) {
                    isDayeOff = true
                }
                binding.dayeNote.text = "开启验证后，用户须经团长或管理员的审核通过后方能成为谷团团员。"
            }
        }

        binding.dayePrice.setListener { _, isChecked ->
            if (isChecked) {
                binding.priceNote.text = "关闭后，没有加入团的用户不可以查看谷子排谷表、结算表"
            } else {
                binding.priceNote.text = "开启后，没有加入团的用户可以查看谷子排谷表、结算表。"
            }
        }
        binding.dayeRank.setListener { _, isChecked ->
            if (isChecked) {
                binding.rankNote.text = "关闭后，没有加入谷团的用户不可以查看妈位列表详情。"
            } else {
                binding.rankNote.text = "开启后，没有加入谷团的用户可以查看妈位列表详情。"
            }
        }
        binding.aojian.setListener { _, isChecked ->
            if (isChecked) {
                binding.aojianNote.text = "关闭后，有凹妈位时，不可申请捡漏位。"
            } else {
                binding.aojianNote.text = "开启后，有凹妈位时，可申请捡漏位。"
            }
        }
        binding.dayeAuth.setChecked(daye_verify)
        binding.dayePrice.setChecked(open_prices_lineup)
        binding.aojian.setChecked(aojian_together)
        binding.dayeRank.setChecked(open_ranks)

        binding.dayeBack.setOnClickListener {
            execBack()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed here so that leaving the screen passes through the same check as
            // the header back button.
            KeyEvent.KEYCODE_BACK -> {
                execBack()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Whenever finish runs, it attaches the current switch states. The separate open_prices and
     * open_lineup inputs come back merged under the single key open_prices_lineup.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("daye_verify", binding.dayeAuth.isChecked())
        intent.putExtra("open_prices_lineup", binding.dayePrice.isChecked())
        intent.putExtra("aojian_together", binding.aojian.isChecked())
        intent.putExtra("open_ranks", binding.dayeRank.isChecked())
        // The result uses the fixed code 313 rather than RESULT_OK.
        setResult(313, intent)
        super.finish()
    }

    private fun execBack() {
        if (isDayeOff) {
            // The dialog cannot be cancelled, so the user leaves only by pressing its button,
            // which then calls finish to send the result.
            SingleBtnWithContentDialog(this)
                .setContent("关闭验证后，任何用户均可一键成为团员并参与抢谷，团长及管理员只会收到新人加入的消息通知。")
                .setTitle("温馨提示")
                .setBtnText("我知道了")
                .setBtnClickListener {
                    it.dismiss()
                    finish()
                }.setCanCancel(false)
                .show()
        } else {
            finish()
        }
    }
}
