/*
 * Drives a dialog on top of SingleBtnDialog where the user applies for, or changes, one of four
 * rank kinds (aoma, qinma, fenshi, jianlou), enters a count for each, and in edit mode may
 * withdraw ("che") from the kind they already hold. The init block works out how many slots are
 * left for each kind. initDialog then runs initData, setInfo, setStatus and submit in that order.
 * initData can lower those limits and disable or hide checkboxes, setStatus turns the final limits
 * into hints, and the send button checks the entered counts against the same fields. On success it
 * passes a comma-joined rank string to listener.
 */
package com.ixrito.app.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogApplyMomNewBinding

/**
 * The *Count arguments are the slots already taken per kind, and the my*Count arguments are what
 * the current user holds, read only in edit mode. The listener receives this dialog, whether a che
 * entry was sent, the rank string, the puppet name and the note.
 */
class MomDialog(
    private val context: Context,
    private val puppetMode: Boolean,
    private val puppets: List<String>,
    private val puppetName: String,
    private val roleName: String,
    private val rankNums: RankNums?,
    private val aomaCount: Int,
    private val qinmaCount: Int,
    private val fenshiCount: Int,
    private val jianlouCount: Int,
    private val myAomaCount: Int,
    private val myQinmaCount: Int,
    private val myFenshiCount: Int,
    private val myJianlouCount: Int,
    private val isEdit: Boolean,
    private val myRankName: String? = null,
    private val aojianTogether: Boolean = false,
    private val role: String,
    private val listener: (Dialog, Boolean, rank: String, puppet: String, note: String) -> Unit,
) : SingleBtnDialog(context) {

    /**
     * Remaining slots per kind: the capacity in rankNums minus the taken count, for example aoma 5
     * with 3 taken gives 2. When rankNums is null the capacity counts as 0, so a value can go
     * negative.
     */
    private var diffAllCount = 0
    private var diffQinCount = 0
    private var diffFenCount = 0
    private var diffJianCount = 0
    /**
     * The most a user can withdraw. Only the edit branch of initData sets it, from the my*Count
     * that matches myRankName, so otherwise it stays 0.
     */
    private var cheCount = 0
    /**
     * Label for the rank the user holds now. initData fills it and setInfo shows it, which is why
     * initData has to run first.
     */
    private var myRankNow = ""

    init {
        diffAllCount = (rankNums?.aoma ?: 0) - aomaCount
        diffQinCount = (rankNums?.qinma ?: 0) - qinmaCount
        diffFenCount = (rankNums?.fenshi ?: 0) - fenshiCount
        diffJianCount = (rankNums?.jianlou ?: 0) - jianlouCount
    }

    private var binding: DialogApplyMomNewBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_apply_mom_new
    }

    override fun configDialog() {
        super.configDialog()
        showClose(true)
        setBtnText("确认发送")
        setCloseClickListener {
            it.dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        super.initDialog(binding)
        // Only this layout's binding is handled. Each helper returns early while binding is still
        // null.
        if (binding !is DialogApplyMomNewBinding) return
        this.binding = binding
        initData()
        setInfo()
        setStatus()
        submit()
    }

    private fun submit() {
        binding ?: return
        binding!!.apply {
            setBtnClickListener {
                val name = puppet.text.toString()
                // A puppet name is required only for a new puppet application. In edit mode the
                // existing puppetName is sent instead.
                if (puppetMode && !isEdit && name.isEmpty()) {
                    showToast("请输入人偶名称")
                    return@setBtnClickListener
                }

                val isAo = cbAo.isChecked
                val isQin = cbQin.isChecked
                val isFen = cbFen.isChecked
                val isJian = cbJian.isChecked
                val isChe = cbChe.isChecked

                // Rejects the click when no checkbox is ticked at all.
                if (!(isAo || isQin || isFen || isJian) && !isChe) {
                    showToast("请选择需要申请的妈位")
                    return@setBtnClickListener
                }

                // A hidden count field means "1". setHint hides the field when the limit is at
                // most 1, and disable* hides it as well. For example, diffQinCount 1 hides
                // countQin, so qinCount is "1" and passes the 1 > 1 check.
                val aoCount = if (countAo.isVisible) countAo.text.toString() else "1"
                val qinCount = if (countQin.isVisible) countQin.text.toString() else "1"
                val fenCount = if (countFen.isVisible) countFen.text.toString() else "1"
                val jianCount = if (countJian.isVisible) countJian.text.toString() else "1"
                // This local shadows the field of the same name, so the limit is read below
                // through this@MomDialog.
                val cheCount = if (countChe.isVisible) countChe.text.toString() else "1"

                var rank = ""

                if (isAo) {
                    if (aoCount.isEmpty()) {
                        showToast("请输入凹妈数量")
                        return@setBtnClickListener
                    }
                    // Each ticked kind must have a count within its remaining limit. The first
                    // failing kind shows a toast and stops the whole submit.
                    if (aoCount.toInt() > diffAllCount) {
                        showToast("凹妈数量不能大于${diffAllCount}")
                        return@setBtnClickListener
                    }
                    // The rank is built as "kind:n" pieces joined by commas, for example aoma 2
                    // plus fenshi 1 gives "aoma:2,fenshi:1".
                    rank += "aoma:${aoCount.toInt()}"
                }
                if (isQin) {
                    if (qinCount.isEmpty()) {
                        showToast("请输入亲妈数量")
                        return@setBtnClickListener
                    }
                    if (qinCount.toInt() > diffQinCount) {
                        showToast("亲妈数量不能大于${diffQinCount}")
                        return@setBtnClickListener
                    }
                    rank += if (rank.isEmpty()) "" else ","
                    rank += "qinma:${qinCount.toInt()}"
                }
                if (isFen) {
                    if (fenCount.isEmpty()) {
                        showToast("请输入分食数量")
                        return@setBtnClickListener
                    }
                    if (fenCount.toInt() > diffFenCount) {
                        showToast("分食数量不能大于${diffFenCount}")
                        return@setBtnClickListener
                    }
                    rank += if (rank.isEmpty()) "" else ","
                    rank += "fenshi:${fenCount.toInt()}"
                }
                if (isJian) {
                    if (jianCount.isEmpty()) {
                        showToast("请输入捡漏数量")
                        return@setBtnClickListener
                    }
                    if (jianCount.toInt() > diffJianCount) {
                        showToast("捡漏数量不能大于${diffJianCount}")
                        return@setBtnClickListener
                    }
                    rank += if (rank.isNotEmpty()) "," else ""
                    rank += "jianlou:${jianCount.toInt()}"
                }
                // The kind the user holds is myRankName with the "In" suffix cut off, for example
                // "qinmaIn" becomes "qinma". It is null when myRankName is null.
                val cheAction = myRankName?.substringBefore("In")
                var hasChe = false
                // A withdrawal is written as a negative count, for example "qinma:-2".
                // setSingleClick makes the edit-mode checkboxes exclusive, so when che is ticked
                // rank is still empty and no comma is needed.
                if (isChe && !cheAction.isNullOrEmpty()) {
                    if (cheCount.isEmpty()) {
                        showToast("请输入撤排数量")
                        return@setBtnClickListener
                    }
                    if (cheCount.toInt() > this@MomDialog.cheCount) {
                        showToast("撤排数量不能大于${this@MomDialog.cheCount}")
                        return@setBtnClickListener
                    }
                    rank += "$cheAction:-${cheCount.toInt()}"
                    hasChe = true
                }
                // Changing rank without ticking che withdraws 1 from the current kind first. For
                // example, holding "aomaIn" and picking qinma 1 gives "aoma:-1,qinma:1", and
                // hasChe stays false.
                if (!hasChe && isEdit) {
                    rank = "$cheAction:-1,$rank"
                }

                val note = note.text.toString()
                val pName = if (isEdit) puppetName else name
                Log.e("@@@", "submit: $rank")
                // The dialog is not dismissed here. The listener gets it, so it can close the
                // dialog after its own handling.
                listener(this@MomDialog, hasChe, rank, pName, note)
            }
        }
    }

    private fun initData() {
        binding ?: return
        binding!!.apply {
            // A kind whose capacity is exactly 0 is hidden. With a null rankNums the comparison is
            // false, so nothing is hidden.
            if (rankNums?.aoma == 0) {
                hideAo()
            }
            if (rankNums?.qinma == 0) {
                hideQin()
            }
            if (rankNums?.fenshi == 0) {
                hideFen()
            }
            if (rankNums?.jianlou == 0) {
                hideJian()
            }

            // In edit mode, kinds with no slot left are greyed out but stay visible.
            if (isEdit) {
                if (diffAllCount == 0) {
                    disableAo()
                }
                if (diffQinCount == 0) {
                    disableQin()
                }
                if (diffFenCount == 0) {
                    disableFen()
                }
                if (diffJianCount == 0) {
                    disableJian()
                }

                // For the kind the user holds, that kind is disabled, each other kind's limit is
                // capped at the amount held, and that amount becomes the withdraw limit. For
                // example, diffQinCount 4 with myAomaCount 2 gives 2. An unknown myRankName leaves
                // myRankNow empty and cheCount 0.
                if (myRankName != null) {
                    when (myRankName) {
                        "aomaIn" -> {
                            myRankNow = context.getString(R.string.mothers_list_all)
                            diffQinCount = diffQinCount.coerceAtMost(myAomaCount)
                            diffFenCount = diffFenCount.coerceAtMost(myAomaCount)
                            diffJianCount = diffJianCount.coerceAtMost(myAomaCount)
                            cheCount = myAomaCount
                            disableAo()
                        }

                        "qinmaIn" -> {
                            myRankNow = context.getString(R.string.mothers_list_qin)
                            diffAllCount = diffAllCount.coerceAtMost(myQinmaCount)
                            diffFenCount = diffFenCount.coerceAtMost(myQinmaCount)
                            diffJianCount = diffJianCount.coerceAtMost(myQinmaCount)
                            cheCount = myQinmaCount
                            disableQin()
                        }

                        "fenshiIn" -> {
                            myRankNow = context.getString(R.string.mothers_list_fen)
                            diffAllCount = diffAllCount.coerceAtMost(myFenshiCount)
                            diffQinCount = diffQinCount.coerceAtMost(myFenshiCount)
                            diffJianCount = diffJianCount.coerceAtMost(myFenshiCount)
                            cheCount = myFenshiCount
                            disableFen()
                        }

                        "jianlouIn" -> {
                            myRankNow = context.getString(R.string.mothers_list_jian)
                            diffAllCount = diffAllCount.coerceAtMost(myJianlouCount)
                            diffQinCount = diffQinCount.coerceAtMost(myJianlouCount)
                            diffFenCount = diffFenCount.coerceAtMost(myJianlouCount)
                            cheCount = myJianlouCount
                            disableJian()
                        }

                        else -> {

                        }
                    }
                }
            } else {
                // For a new puppet application, the puppet field offers the puppets list as a
                // dropdown, opened on click.
                if (puppetMode) {
                    val adapter =
                        ArrayAdapter(context, R.layout.list_dropdown, puppets)
                    puppet.setAdapter(adapter)
                    puppet.setOnClickListener {
                        puppet.showDropDown()
                    }
                }

                // With aojianTogether, jianlou holders are treated as 0 so they do not block aoma.
                val jianlouCount = if (aojianTogether) 0 else jianlouCount

                // Any existing holder blocks aoma. For example, only 3 jianlou holders with
                // aojianTogether gives 0+0+0, so hasOutRank is false and aoma stays enabled.
                val hasOutRank = aomaCount != 0 || qinmaCount + fenshiCount + jianlouCount != 0

                if (hasOutRank) {
                    disableAo()
                }
                // Existing aoma holders block qinma and fenshi, and jianlou too unless
                // aojianTogether is set.
                if (aomaCount != 0) {
                    disableQin()
                    disableFen()
                    if (!aojianTogether) {
                        disableJian()
                    }
                }
                // Kinds with exactly zero slots left are disabled.
                if (diffQinCount == 0) {
                    disableQin()
                }
                if (diffFenCount == 0) {
                    disableFen()
                }
                if (diffJianCount == 0) {
                    disableJian()
                }
            }
        }

    }

    private fun setInfo() {
        binding ?: return
        binding!!.apply {
            // Puppet mode shows the puppet name and hides the note inputs. Otherwise it shows the
            // stored nickname and hides the note for roles Utils.isAdmin accepts.
            if (puppetMode) {
                momInfoTitle.setText("人偶圈名")
                note.isVisible = false
                content.isVisible = false
                monInfo.text = puppetName
            } else {
                momInfoTitle.setText("妈咪信息")
                monInfo.text = SharedPreferencesUtil.getMyNickName() ?: ""
                note.isVisible = !Utils.isAdmin(role)
                content.isVisible = !Utils.isAdmin(role)
            }
            // Edit mode shows the current rank from myRankNow and makes the checkboxes exclusive.
            if (isEdit) {
                setTitle(context.getString(R.string.change_mom_title))
                puppet.isVisible = false
                monInfo.isVisible = true
                momRankTitle.setText(context.getString(R.string.apply_mom_rank_now))
                monRank.text = roleName + " - " + myRankNow
                momChangeTitle.setText("申请更换")
                setSingleClick()
            } else {
                setTitle(context.getString(R.string.apply_mom_title))
                // When applying fresh, the name input appears only in puppet mode. The che
                // controls are hidden because nothing is held to withdraw.
                puppet.isVisible = puppetMode
                monInfo.isVisible = !puppetMode
                momRankTitle.setText("申请角色")
                monRank.text = roleName
                momChangeTitle.setText("申请妈位")
                cbChe.isVisible = false
                countChe.isVisible = false
            }
        }

    }

    /**
     * Runs after initData, so the hints reflect the capped limits. Limits of 1 or less hide the
     * field, and submit then uses "1".
     */
    private fun setStatus() {
        binding ?: return
        binding!!.apply {
            setHint(countAo, diffAllCount)
            setHint(countQin, diffQinCount)
            setHint(countFen, diffFenCount)
            setHint(countJian, diffJianCount)
            setHint(countChe, cheCount)
        }
    }

    /**
     * Ticking any box clears the other four, so at most one choice is sent in edit mode. Unticking
     * a box changes nothing else.
     */
    private fun setSingleClick() {
        binding ?: return
        binding!!.apply {
            cbAo.setOnCheckedChangeListener { _, b ->
                if (b) {
                    cbQin.isChecked = false
                    cbFen.isChecked = false
                    cbJian.isChecked = false
                    cbChe.isChecked = false
                }
            }
            cbQin.setOnCheckedChangeListener { _, b ->
                if (b) {
                    cbAo.isChecked = false
                    cbFen.isChecked = false
                    cbJian.isChecked = false
                    cbChe.isChecked = false
                }
            }
            cbFen.setOnCheckedChangeListener { _, b ->
                if (b) {
                    cbAo.isChecked = false
                    cbQin.isChecked = false
                    cbJian.isChecked = false
                    cbChe.isChecked = false
                }
            }
            cbJian.setOnCheckedChangeListener { _, b ->
                if (b) {
                    cbAo.isChecked = false
                    cbQin.isChecked = false
                    cbFen.isChecked = false
                    cbChe.isChecked = false
                }
            }
            cbChe.setOnCheckedChangeListener { _, b ->
                if (b) {
                    cbAo.isChecked = false
                    cbQin.isChecked = false
                    cbFen.isChecked = false
                    cbJian.isChecked = false
                }
            }

        }
    }


    /**
     * Disabling greys out and locks the checkbox but keeps it visible. The count field is hidden,
     * so setHint skips it.
     */
    private fun disableAo() {
        binding ?: return
        binding!!.apply {
            cbAo.isEnabled = false
            cbAo.setTextColor(R.color.ks_medium_grey.toColorValue())
            countAo.isVisible = false
        }
    }

    /**
     * Hiding removes the checkbox and its count field, and is used when a kind has no capacity at
     * all.
     */
    private fun hideAo() {
        binding ?: return
        binding!!.apply {
            cbAo.isVisible = false
            countAo.isVisible = false
        }
    }


    private fun disableQin() {
        binding ?: return
        binding!!.apply {
            cbQin.isEnabled = false
            cbQin.setTextColor(R.color.ks_medium_grey.toColorValue())
            countQin.isVisible = false
        }
    }

    private fun hideQin() {
        binding ?: return
        binding!!.apply {
            cbQin.isVisible = false
            countQin.isVisible = false
        }
    }


    private fun disableFen() {
        binding ?: return
        binding!!.apply {
            cbFen.isEnabled = false
            cbFen.setTextColor(R.color.ks_medium_grey.toColorValue())
            countFen.isVisible = false
        }
    }

    private fun hideFen() {
        binding ?: return
        binding!!.apply {
            cbFen.isVisible = false
            countFen.isVisible = false
        }
    }


    private fun disableJian() {
        binding ?: return
        binding!!.apply {
            cbJian.isEnabled = false
            cbJian.setTextColor(R.color.ks_medium_grey.toColorValue())
            countJian.isVisible = false
        }
    }

    private fun hideJian() {
        binding ?: return
        binding!!.apply {
            cbJian.isVisible = false
            countJian.isVisible = false
        }
    }


    /**
     * Fields already gone are left as they are. A limit of 1 or less hides the field. Otherwise
     * the hint shows the range, for example a count of 5 gives "1-5".
     */
    private fun setHint(editText: EditText, count: Int) {
        if (editText.isGone) return
        if (count <= 1) {
            editText.isGone = true
            return
        }
        editText.hint = "1-$count"
    }

}
