/*
 * Lets the user edit one of two settings and hand it back to the caller, with the mode chosen by
 * the "type" extra. In "ma" mode it shows four switches, three of them paired with counters,
 * filled from a RankNums extra. Saving builds a new RankNums and checks it against every entry of
 * the "ranks" map. In "shiliang" mode it edits a single integer. Saving returns the value through
 * setResult: code 323 with "rank" or 324 with "shiliang".
 */
package com.ixrito.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.ixrito.R
import com.ixrito.app.data.Moms
import com.ixrito.app.data.RankNums
import com.ixrito.app.tools.ItemCounterView
import com.ixrito.app.tools.ItemSwitchView
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.ActivityMaSettingBinding
import java.io.Serializable

class MaSettingActivity : AbstractActivity() {
    /**
     * Any value other than "ma" or "shiliang" configures neither section, and saving then runs the
     * "ma" path because only "shiliang" is tested there.
     */
    private var type: String?= null
    /**
     * Keys are the names listed in the refusal message; while this is null every setting passes
     * the check in saveInfo.
     */
    private var ranks: Map<String, Moms>? = null
    private lateinit var binding: ActivityMaSettingBinding

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type")
        if (type == "ma") {
            binding.maTitle.text = "妈位设置"
            binding.llMa.visibility = View.VISIBLE
            binding.llShiliang.visibility = View.GONE
            // API 33 and above uses the typed overload, older versions cast instead; a missing or
            // mismatched extra gives null, so the block is skipped and the views keep their layout
            // state.
            val data = if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                "ma", RankNums::class.java) else intent.getSerializableExtra("ma") as? RankNums
            data?.run {
                // Only an explicit 0 turns a switch off; null counts as on. For example, qinma =
                // null leaves the switch checked and the counter unchanged.
                binding.maAoma.setChecked(aoma == null || aoma != 0)
                binding.maQinma.setChecked(qinma == null || qinma != 0)
                binding.maFenshi.setChecked(fenshi == null || fenshi != 0)
                binding.maJianlou.setChecked(jianlou == null || jianlou != 0)
                // A stored 0 puts 1 in the counter, so turning the switch back on never shows a
                // count of zero.
                qinma?.let { binding.maQinmaCounter.num = if (it == 0) 1 else it }
                fenshi?.let { binding.maFenshiCounter.num = if (it == 0) 1 else it }
                jianlou?.let { binding.maJianlouCounter.num = if (it == 0) 1 else it }
                // Listeners are attached only further down, so the counter visibility for the
                // loaded values has to be applied here by hand.
                updateStatus(binding.maQinma, binding.maQinmaCounter, qinma == null || qinma != 0)
                updateStatus(binding.maFenshi, binding.maFenshiCounter, fenshi == null || fenshi != 0)
                updateStatus(binding.maJianlou, binding.maJianlouCounter, jianlou == null || jianlou != 0)
            }
            (if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("ranks",
                Serializable::class.java) else intent.getSerializableExtra("ranks") as? Serializable)?.let {
                // The cast checks only that the value is a Map, not the types of its entries.
                ranks = it as Map<String, Moms>
            }
            // The aoma switch has no counter and no listener, so it changes only the on/off value.
            binding.maQinma.setListener { _, isCheck -> updateStatus(binding.maQinma,
                binding.maQinmaCounter, isCheck) }
            binding.maFenshi.setListener { _, isCheck -> updateStatus(binding.maFenshi,
                binding.maFenshiCounter, isCheck) }
            binding.maJianlou.setListener { _, isCheck -> updateStatus(binding.maJianlou,
                binding.maJianlouCounter, isCheck) }
        } else if (type == "shiliang") {
            binding.maTitle.text = "食量设置"
            binding.llMa.visibility = View.GONE
            binding.llShiliang.visibility = View.VISIBLE
            // A missing extra shows 0.
            val shiliang = intent.getIntExtra("shiliang", 0)
            binding.etShiliang.setText(shiliang.toString())
        }
        binding.maBack.setOnClickListener { finish() }
        binding.maSave.setOnClickListener {
            saveInfo()
        }
    }

    /**
     * When check is true the counter is shown and both views get their paired backgrounds; when
     * false the counter is hidden and the switch gets its standalone background.
     */
    private fun updateStatus(itemSwitch: ItemSwitchView, itemCounter: ItemCounterView, check: Boolean) {
        if (check) {
            itemSwitch.setBackgroundResource(R.drawable.shape_white_bg_top8rad)
            itemCounter.visibility = View.VISIBLE
            itemCounter.setBackgroundResource(R.drawable.shape_white_bg_bottom8rad)
        } else {
            itemCounter.visibility = View.GONE
            itemSwitch.setBackgroundResource(R.drawable.border_white_button_8rad)
        }
    }

    private fun saveInfo() {
        if (type == "shiliang") {
            val shiliang = binding.etShiliang.text.toString()
            if (shiliang.isEmpty()) {
                showToast("食量不能为空")
                return
            }
            // Text that is not a valid Int, for example one too large to fit, keeps the screen open.
            val shiliangNum = shiliang.toIntOrNull()
            if (shiliangNum == null) {
                showToast("食量格式不正确")
                return
            }
            // Code 324 marks this result; the "ma" path uses 323, so the caller can tell the two
            // apart.
            setResult(324, Intent().putExtra("shiliang", shiliangNum))
            finish()
            return
        }
        // 保存妈位 - 若设置不当影响已有角色
        val rankNums = getData()
        val aomaRoles = mutableListOf<String>()
        val qinmaRoles = mutableListOf<String>()
        val fenshiRoles = mutableListOf<String>()
        val jianlouRoles = mutableListOf<String>()
        // A null count or list counts as 0 on both sides. A counter of 2 against a list of 3 flags
        // the key. A switch that is off gives 0, so any non-empty list is flagged.
        ranks?.forEach { (k, v) ->
            if ((rankNums.aoma ?: 0) < (v.aoma?.size ?: 0)) aomaRoles.add(k)
            if ((rankNums.qinma ?: 0) < (v.qinma?.size ?: 0)) qinmaRoles.add(k)
            if ((rankNums.fenshi ?: 0) < (v.fenshi?.size ?: 0)) fenshiRoles.add(k)
            if ((rankNums.jianlou ?: 0) < (v.jianlou?.size ?: 0)) jianlouRoles.add(k)
        }
        if (aomaRoles.isEmpty() && qinmaRoles.isEmpty() && fenshiRoles.isEmpty() && jianlouRoles.isEmpty()) {
            // getData is read again here; it returns the same values as rankNums because nothing
            // changed the views in between.
            setResult(323, Intent().putExtra("rank", getData()))
            finish()
        } else {
            // Builds one line per flagged category, each with its keys separated by spaces.
            var str = ""
            var temp: String
            if (aomaRoles.isNotEmpty()) {
                str += "角色 "
                aomaRoles.forEach { temp = "$it " ; str += temp }
                str += "的当前凹妈数量大于设置值\n"
            }
            if (qinmaRoles.isNotEmpty()) {
                str += "角色 "
                qinmaRoles.forEach { temp = "$it " ; str += temp }
                str += "的当前亲妈数量大于设置值\n"
            }
            if (fenshiRoles.isNotEmpty()) {
                str += "角色 "
                fenshiRoles.forEach { temp = "$it " ; str += temp }
                str += "的当前分食数量大于设置值\n"
            }
            if (jianlouRoles.isNotEmpty()) {
                str += "角色 "
                jianlouRoles.forEach { temp = "$it " ; str += temp }
                str += "的当前捡漏数量大于设置值\n"
            }
            // The screen stays open with no result set, so the user can change the counts and save
            // again.
            showToast(str)
        }
    }

    /**
     * aoma is always 0 or 1; each other field is its counter's value when the switch is on and 0
     * otherwise.
     */
    private fun getData(): RankNums {
        return RankNums(
            aoma = if (binding.maAoma.isChecked()) 1 else 0,
            qinma = if (binding.maQinma.isChecked()) binding.maQinmaCounter.num else 0,
            fenshi = if (binding.maFenshi.isChecked()) binding.maFenshiCounter.num else 0,
            jianlou = if (binding.maJianlou.isChecked()) binding.maJianlouCounter.num else 0
        )
    }
}
