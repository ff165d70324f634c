/*
 * Shows one lineup entry in a dialog with three panes: info, transfer and cancel. It switches
 * between them by changing which frame is visible. showInfo fills the info pane and, for admins,
 * wires buttons that move the same dialog to showTrans or showCancel. Each show method calls
 * show() first so that onCreate inflates the binding, and dismisses itself if the binding still
 * does not exist. Confirmed transfers and cancellations go to the listener from setListener.
 * dismiss clears that listener, so a reused dialog needs setListener called again.
 */
package com.ixrito.app.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.app.adapters.UsersAdapter
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.Members
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.RankName
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.getItem
import com.ixrito.app.tools.getTypes
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogTransOrCancelLineupBinding

class TransOrCancelDialog(private val context: Context) : Dialog(context) {
    lateinit var binding: DialogTransOrCancelLineupBinding
    /**
     * Set by setListener and cleared in dismiss, so a confirm click after dismissal reaches no
     * callback.
     */
    private var onTransOrCancelListener: OnTransOrCancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists only after onCreate, which runs on the first successful show(); the
        // show methods check isInitialized for this reason.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_trans_or_cancel_lineup, null, false)
        binding.close.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

    override fun show() {
        // When the host activity is finishing, nothing is shown, so onCreate may not run and the
        // binding can stay uninitialized.
        if (context is Activity && context.isFinishing) return
        super.show()
        // Back and outside taps are disabled, so the dialog closes only through the close, cancel
        // or confirm handlers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window ?: return
        val attributes = window.attributes
        // Width is 280/360 of the screen width, multiplied before the integer divide; for example,
        // 1080 px wide gives 1080*280/360 = 840 px.
        attributes.width = (context.resources.displayMetrics.widthPixels) * 280 / 360
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // A transparent decor background lets the layout's own background show instead of the
        // default window frame.
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun dismiss() {
        super.dismiss()
        onTransOrCancelListener = null
    }

    /**
     * Entry point that shows the read-only details pane; only admins get the transfer and cancel
     * buttons.
     */
    fun showInfo(rankPosition: Int, lineup: Lineup, member: Members, lineupRes: LineupRes, typePosition: Int, charPosition: Int, isAdmin: Boolean) {
        if (!isShowing) {
            show()
        }
        if (!this::binding.isInitialized) {
            dismiss()
            return
        }
        binding.frameInfo.visibility = View.VISIBLE
        binding.frameTrans.visibility = View.GONE
        binding.frameCancel.visibility = View.GONE
        binding.infoTrans.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.infoCancel.visibility = if (isAdmin) View.VISIBLE else View.GONE
        // Display name of the rank, or empty when the rank is null or has no matching key.
        val rank = RankName.getRankValueByKey(lineupRes.rank ?: "")?.value2 ?: ""
        val char = getChars(lineup, rankPosition).getItem(charPosition)
        val charFromCid = Utils.getCharFromCid(lineup.workname, char, SharedPreferencesUtil.getGroupId())
        val type = getTypes(lineup, rankPosition).getItem(typePosition)
        // The "-char(rank)" suffix is added only for that rank kind and only when a char label
        // resolved; for example, user "A", char "X", rank "R" gives "A-X(R)".
        binding.infoUser.text = "${lineupRes.username ?: ""}${if (RankName.isAoQinFenJian(lineupRes.rank ?: "") && charFromCid.isNotEmpty()) "-$charFromCid($rank)" else ""}"
        binding.infoUserAvatar.setData(lineupRes.avatarUrl, lineupRes.username, lineupRes.colorInt)
        binding.infoType.text = "$charFromCid-$type"
        // A null timestamp is formatted as 0L.
        binding.infoTime.text = Utils.getCSTDateTimeFromUTC2(lineupRes.timestamp ?: 0L, "yyyy-MM-dd HH:mm:ss.SSS")
        binding.infoTrans.setOnClickListener {
            showTrans(rankPosition, lineup, member, lineupRes, typePosition, charPosition)
        }
        binding.infoCancel.setOnClickListener {
            // A null flag counts as not canceling; an entry already being canceled shows a toast
            // instead of the cancel pane.
            val canceling = lineupRes.canceling ?: false
            if (canceling) showToast(toResString(R.string.goods_chepaiing))
            else showCancel(rankPosition, lineup, lineupRes, typePosition, charPosition, isAdmin)
        }

    }

    /**
     * Fills the transfer pane with the entry's owner and a picker of candidate receivers taken
     * from admins and members.
     */
    private fun showTrans(rankPosition: Int, lineup: Lineup, member: Members, lineupRes: LineupRes, typePosition: Int, charPosition: Int) {
        if (!isShowing) {
            show()
        }
        if (!this::binding.isInitialized) {
            dismiss()
            return
        }
        binding.frameInfo.visibility = View.GONE
        binding.frameTrans.visibility = View.VISIBLE
        binding.frameCancel.visibility = View.GONE
        val rank = RankName.getRankValueByKey(lineupRes.rank ?: "")?.value2 ?: ""
        val char = getChars(lineup, rankPosition).getItem(charPosition)
        val charFromCid = Utils.getCharFromCid(lineup.workname, char, SharedPreferencesUtil.getGroupId())
        val type = getTypes(lineup, rankPosition).getItem(typePosition)
        binding.transUser.text = "${lineupRes.username ?: ""}${if (RankName.isAoQinFenJian(lineupRes.rank ?: "") && charFromCid.isNotEmpty()) "-$charFromCid($rank)" else ""}"
        binding.transUserAvatar.setData(lineupRes.avatarUrl, lineupRes.username, lineupRes.colorInt)
        binding.transType.text = "$charFromCid-$type"
        //管理员+成员列表
        val keyMap = HashMap<String, MembersInfo>()
        // Candidates are keyed by nickname. Entries with a null nickname and the entry's current
        // owner are skipped. A repeated nickname overwrites the earlier map entry, but both items
        // stay in the list.
        val list = ArrayList<MembersInfo>()
        member.admins?.forEach {
            val nickName = it.nickname ?: return@forEach
            if (it.userId == lineupRes.userId) return@forEach
            keyMap[nickName] = it
            list.add(it)

        }
        member.members?.forEach {
            val nickName = it.nickname ?: return@forEach
            if (it.userId == lineupRes.userId) return@forEach
            keyMap[nickName] = it
            list.add(it)
        }
        // The adapter list is sorted by its nickname field before it is shown.
        Utils.sortListItemName(list, "nickname")
        val adapter = UsersAdapter(context, R.layout.list_users_item, list)
        binding.transName.setAdapter(adapter)
        binding.transArrow.setOnClickListener{
            binding.transName.showDropDown()
        }
        binding.transName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The receiver avatar previews a member only when the typed text exactly equals a
            // known nickname; otherwise the default avatar is shown.
            override fun afterTextChanged(s: Editable?) {
                val et = s.toString()
                if (keyMap.keys.contains(et)) {
                    val item = keyMap[et]
                    binding.transAcceptUserAvatar.setData(item?.avatarUrl, item?.nickname, item?.rgb)
                } else {
                    binding.transAcceptUserAvatar.showDefaultAvatar()
                }
            }
        })
        binding.transCancel.setOnClickListener {
            dismiss()
        }
        binding.transConfirm.setOnClickListener {
            val et = binding.transName.text.toString()
            // Confirming requires an exact nickname match, so free text that matches no member is
            // rejected with a toast.
            if (!keyMap.containsKey(et)) {
                showToast("请选择谷团中的成员转单")
                return@setOnClickListener
            }
            // The position string is "char.type"; for example, charPosition 2 and typePosition 0
            // give "2.0". The receiver id comes from the nickname map.
            onTransOrCancelListener?.onTransLineUp(lineupRes.userId, keyMap[et]?.userId, lineupRes.rankNum, lineupRes.timestamp, "$charPosition.$typePosition")
            dismiss()
        }
    }

    /**
     * Fills the cancel pane; the layout and button text depend on whether the caller is an admin.
     */
    fun showCancel(rankPosition: Int, lineup: Lineup, lineupRes: LineupRes, typePosition: Int, charPosition: Int, isAdmin: Boolean) {
        if (!isShowing) {
            show()
        }
        if (!this::binding.isInitialized) {
            dismiss()
            return
        }
        binding.frameInfo.visibility = View.GONE
        binding.frameTrans.visibility = View.GONE
        binding.frameCancel.visibility = View.VISIBLE

        // Admins cancel directly, with no reason field and the button moved up (179/229 dp).
        // Others see the reason fields and a send button lower down (279/329 dp).
        if (isAdmin) {
            binding.cheReason.visibility = View.GONE
            binding.cancelReason.visibility = View.GONE
            binding.cancelConfirm.text = "确认撤排"
            (binding.cancelConfirm.layoutParams as FrameLayout.LayoutParams).topMargin = getDp(179f)
            (binding.cancelInfo.layoutParams as FrameLayout.LayoutParams).topMargin = getDp(229f)
        } else {
            binding.cheReason.visibility = View.VISIBLE
            binding.cancelReason.visibility = View.VISIBLE
            binding.cancelConfirm.text = "确认发送"
            (binding.cancelConfirm.layoutParams as FrameLayout.LayoutParams).topMargin = getDp(279f)
            (binding.cancelInfo.layoutParams as FrameLayout.LayoutParams).topMargin = getDp(329f)
        }
        // A non-empty localTaozou replaces the computed "char-type" label, and the username is
        // then shown without the rank suffix.
        if (lineupRes.localTaozou.isNullOrEmpty()) {
            val rank = RankName.getRankValueByKey(lineupRes.rank ?: "")?.value2 ?: ""
            val char = getChars(lineup, rankPosition).getItem(charPosition)
            val charFromCid = Utils.getCharFromCid(lineup.workname, char, SharedPreferencesUtil.getGroupId())
            val type = getTypes(lineup, rankPosition).getItem(typePosition)
            binding.cancelUser.text = "${lineupRes.username ?: ""}${if (RankName.isAoQinFenJian(lineupRes.rank ?: "") && charFromCid.isNotEmpty()) "-$charFromCid($rank)" else ""}"
            binding.cancelType.text = "$charFromCid-$type"
        } else {
            binding.cancelUser.text = lineupRes.username ?: ""
            binding.cancelType.text = lineupRes.localTaozou
        }
        binding.cancelUserAvatar.setData(lineupRes.avatarUrl, lineupRes.username, lineupRes.colorInt)
        binding.cancelConfirm.setOnClickListener {
            // The reason is read from the field at click time, including for admins, whose field
            // is hidden.
            onTransOrCancelListener?.onCancelLineUp(lineupRes, typePosition, charPosition, binding.cancelReason.text.toString())
            dismiss()
        }
    }

    /**
     * Must be called after each dismissal before reuse, because dismiss clears the listener.
     */
    fun setListener(onTransOrCancelListener: OnTransOrCancelListener) {
        this.onTransOrCancelListener = onTransOrCancelListener
    }

    /**
     * Callbacks fired by the confirm buttons just before the dialog dismisses itself.
     */
    interface OnTransOrCancelListener {
        fun onTransLineUp(fromId: String?, toId: String?, rankNum: String?, timeStamp: Long?, position: String)
        fun onCancelLineUp(lineupRes: LineupRes, typePosition: Int, charPosition: Int, reason: String)
    }

}
