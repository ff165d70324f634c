/*
 * Shows group management options: two buttons open the admin manager in mode 1 or 2, and two
 * switches start from notice flags in the launching intent, the mom switch carrying the lineup
 * flag and the rank switch the rank flag. On finish the current switch states go back to the
 * caller as result code 313 under the same extra keys, so the caller reads whatever the user left
 * set.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle

import com.ixrito.databinding.ActivityGroupManageBinding

class GroupManageActivity : AbstractActivity() {
    private lateinit var binding: ActivityGroupManageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras default to false, leaving the matching switch unchecked.
        val sendAdminCancelRankNotice =
            intent.getBooleanExtra("send_admin_cancel_rank_notice", false)
        val sendAdminCancelLineupNotice =
            intent.getBooleanExtra("send_admin_cancel_lineup_notice", false)
        binding.apply {
            transAdmin.setOnClickListener {
                startAdminManage(1)
            }
            setAdmin.setOnClickListener {
                startAdminManage(2)
            }
            noticeCancelMom.setChecked(sendAdminCancelLineupNotice)
            noticeCancelRank.setChecked(sendAdminCancelRankNotice)
            back.setOnClickListener {
                finish()
            }
        }
    }

    private fun startAdminManage(type: Int) {
        val intent = Intent(this, GroupAdminManageActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    override fun finish() {
        // The result is set before super.finish so it is delivered with the closing activity.
        val intent = Intent()
        intent.putExtra("send_admin_cancel_rank_notice", binding.noticeCancelRank.isChecked())
        intent.putExtra("send_admin_cancel_lineup_notice", binding.noticeCancelMom.isChecked())
        setResult(313, intent)
        super.finish()
    }
}
