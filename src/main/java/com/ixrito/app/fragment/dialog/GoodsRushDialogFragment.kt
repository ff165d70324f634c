/*
 * Shows a dialog where the user enters quantities in a table of characters by item types for a
 * goods rush, then passes them to the host activity. The caller sets the public fields, above all
 * `data` and `rushPosition`, before the dialog is shown. `rushPosition` of -1 reads the top-level
 * `Lineup` fields, and any other value reads the matching `myExtrasCount` entry. `refresh` builds
 * the header list, the table and the bottom bar, in that order, from that source.
 * `prepareRushData` is given to the table adapter and sent to the host on confirm, on puppet
 * change, on puppet creation and on destroy. Leaders and admins can switch the acting user through
 * a popup, and `selectUserId` decides whether callbacks carry a puppet id.
 */
package com.ixrito.app.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GoodsPriceCharacterAdapter
import com.ixrito.app.adapters.GoodsRushTableAdapter
import com.ixrito.app.adapters.SelectPuppetAdapter
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupCount
import com.ixrito.app.data.PuppetList
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.listener.CounterDownListener
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.listener.RushNumberTotalListener
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.MatrixUtils
import com.ixrito.app.utilities.Utils
import java.util.Timer
import java.util.TimerTask

class GoodsRushDialogFragment : DialogFragment() {
    private val goodsRushCharacterAdapter = GoodsPriceCharacterAdapter()
    /**
     * The adapter reports whether every entered number is zero, and the confirm button is enabled
     * only when at least one is not.
     */
    private val goodsRushTableAdapter =
        GoodsRushTableAdapter(object : RushNumberTotalListener {
            override fun onRushNumberChanged(isAllZero: Boolean) {
                goodsRushConfirmButton.isEnabled = !isAllZero
            }
        })
    private lateinit var goodsRushTopRC: RecyclerView
    private lateinit var goodsRushBodyRC: RecyclerView
    /**
     * These are nullable and used through `?.`, so `showErrorView` does not throw on them before
     * `onCreateView` has assigned them.
     */
    private var goodsDialogPlaceholder: FrameLayout? = null
    private var goodsDialogPlaceholderTitle: TextView? = null
    private lateinit var goodsDialogRefresh: TextView
    private lateinit var goodsRushConfirmButton: View
    private lateinit var goodsCountDownLayout: ViewGroup
    private lateinit var changePuppetLayout: ViewGroup
    private lateinit var ownerPic: ImageView
    private lateinit var ownerNameTv: TextView
    /**
     * Built in `setGoodsBottom` when the rush is not open, and cancelled from its own finish
     * callback.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * One-shot timer used only when `data` is not yet set in `onViewCreated`; `onDestroy` cancels
     * it.
     */
    private var mTimer: Timer? = null


    var puppetList: PuppetList? = null
    var myGroupRole: String? = null
    var myGroupName: String? = null
    /**
     * -1 selects the top-level lineup fields. Any other value indexes `data.myExtrasCount` in
     * every setup method and in `onStart`.
     */
    var rushPosition: Int = -1
    /**
     * Starts as the stored own id, which must be non-null when the fragment is constructed. The
     * puppet popup changes it, and it is compared with `myInfo.userId` to choose which callback
     * overload to use.
     */
    var selectUserId: String = SharedPreferencesUtil.getMyId()!!

    lateinit var data: Lineup
    private lateinit var mDialogListener: GoodsRushDialogListener

    var title: String? = null

    /**
     * Added to the remaining milliseconds when the countdown length is computed.
     */
    var diffTime = 0L
    /**
     * Number matrix shared with the table adapter as its `prepareData`, and passed to every
     * listener callback that takes a `numberList`.
     */
    var prepareRushData = ArrayList<ArrayList<Int>>()

    /**
     * Set by `showErrorView` and sent back by the placeholder's refresh button.
     */
    private var msgId = ""

    private val myInfo: User = DBUtils.getMyInfo()!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_goods_rush, container, false)

        view.findViewById<View>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.dialog_title_goods).text = title ?: ""

        goodsRushTopRC = view.findViewById(R.id.goods_characters)
        goodsRushBodyRC = view.findViewById(R.id.goods_rush_table)
        goodsDialogPlaceholder = view.findViewById(R.id.dialog_placeholder)
        goodsDialogPlaceholderTitle = view.findViewById(R.id.dialog_placeholder_title)
        goodsDialogRefresh = view.findViewById(R.id.dialog_placeholder_button)

        goodsRushConfirmButton = view.findViewById(R.id.rush_confirm_button)
        goodsRushConfirmButton.setOnClickListener(ClickProxy(500L, View.OnClickListener {
            // The button is disabled during the callback and enabled again 200 ms later on the
            // main looper, which blocks rapid repeat submits.
            goodsRushConfirmButton.isEnabled = false
            // When acting as self, the call leaves the puppet id at its default of null.
            if (selectUserId == myInfo.userId) {
                mDialogListener.onGoodsRushClick(prepareRushData)
            } else {
                mDialogListener.onGoodsRushClick(prepareRushData, selectUserId)
            }

            Handler(Looper.getMainLooper()).postDelayed({
                goodsRushConfirmButton.isEnabled = true
            }, 200)
        }))
        // Sets the initial state from the current matrix, before the adapter reports any change.
        goodsRushConfirmButton.isEnabled = !MatrixUtils.isAllMatrixZero(prepareRushData)

        goodsDialogRefresh.setOnClickListener {
            if (selectUserId == myInfo.userId) {
                mDialogListener.onRefreshClick(msgId)
            } else {
                mDialogListener.onRefreshClick(msgId, selectUserId)
            }
        }
        goodsCountDownLayout = view.findViewById(R.id.counter_down_layout)

        changePuppetLayout = view.findViewById(R.id.change_puppet_layout)
        // `ownerPic` and `ownerNameTv` are assigned only in this branch. `refresh` reads them only
        // when `changePuppetLayout` is visible, and it is hidden for every other role.
        if (myGroupRole == "leader" || myGroupRole == "admin") {
            changePuppetLayout.setOnClickListener {
                showChangePuppetPopup()
            }
            ownerPic = view.findViewById(R.id.owner_pic)
            ownerNameTv = view.findViewById(R.id.owner_name)

        } else {
            changePuppetLayout.visibility = View.GONE
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // data may not be set yet when the view is created. In that case refresh runs once after
        // 300 ms, posted from a Timer thread to the main thread, if data has been set by then.
        if (this::data.isInitialized) {
            refresh()
        } else {
            mTimer = Timer("InitData")
            mTimer?.schedule(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        if (this@GoodsRushDialogFragment::data.isInitialized) {
                            refresh()
                        }
                    }
                }
            }, 300)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the GoodsRushDialogListener so we can send events to the host
            mDialogListener = context as GoodsRushDialogListener
        } catch (e: ClassCastException) {
            // The context doesn't implement the interface, throw exception
            throw ClassCastException((context.toString() + " must implement AppDialogListener"))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(null)
        // Without `data`, the window keeps its default size.
        if (!this::data.isInitialized) return
        val roles = if (rushPosition == -1) {
            data.characters ?: arrayListOf()
        } else {
            data.myExtrasCount?.get(rushPosition)?.characters ?: arrayListOf()
        }
        val typesCount = if (rushPosition == -1) {
            data.types ?: arrayListOf()
        } else {
            data.myExtrasCount?.get(rushPosition)?.types ?: arrayListOf()
        }

        // Example: 4 roles give a width of 0.9 of the screen. 3 types give a height of 0.64, so a
        // 2000 px screen yields 1280 px, which is then capped at 680 dp.
        val width = resources.displayMetrics.widthPixels * calcWidth(roles.size)
        var height = (resources.displayMetrics.heightPixels * calcHeight(typesCount.size)).toInt()
        val maxHeight = Utils.dip2px(680f)
        height = if (height > maxHeight) maxHeight else height

        dialog?.window?.setLayout(width.toInt(), height)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the current numbers and the acting user to the host however the dialog was
        // closed, then stops any pending init timer.
        mDialogListener.onGoodsRushClose(prepareRushData, selectUserId)
        mTimer?.cancel()
        mTimer = null
    }

    private fun setGoodsTop() {
        val roles = if (rushPosition == -1) {
            data.characters ?: arrayListOf()
        } else {
            data.myExtrasCount?.get(rushPosition)?.characters ?: arrayListOf()
        }

        // Turns the role ids into character entries using the work name and the stored group id,
        // then builds the list that the header adapter shows.
        val c = Utils.getCharsFromCid(data.workname, roles, SharedPreferencesUtil.getGroupId())
        val cList = Utils.createRoleList(data.workname, c)

        goodsRushCharacterAdapter.dataSet = cList ?: arrayListOf()
        goodsRushCharacterAdapter.listClickListener = object : ListClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A tap on a character in the header is forwarded to the table adapter by
                // position.
                goodsRushTableAdapter.onRoleCardClick(position)
            }
        }
        goodsRushTopRC.adapter = goodsRushCharacterAdapter
    }

    private fun setGoodsBody() {
        val lineupCountList = if (rushPosition == -1) {
            data.myLineupCount
        } else {
            data.myExtrasCount?.get(rushPosition)?.myLineupCount
        }

        val types = if (rushPosition == -1) {
            data.types ?: arrayListOf()
        } else {
            data.myExtrasCount?.get(rushPosition)?.types ?: arrayListOf()
        }

        val forbids = if (rushPosition == -1) {
            data.itemForbids ?: arrayListOf()
        } else {
            data.myExtrasCount?.get(rushPosition)?.itemForbids ?: arrayListOf()
        }

        val set = if (rushPosition == -1) {
            data.set
        } else {
            data.myExtrasCount?.get(rushPosition)?.set
        }

        // The fields are set before `clear()` and before the adapter is attached, so the table is
        // built from the chosen lineup's types, bans and counts.
        goodsRushTableAdapter.apply {
            this.types = types
            headView = goodsRushTopRC
            prepareData = prepareRushData
            this.forbids = forbids
            // `transformMatrix` swaps rows and columns. The cast is unchecked because every
            // element it copies is a `LineupCount`.
            @Suppress("UNCHECKED_CAST")
            gotData = transformMatrix(lineupCountList ?: arrayListOf()) as ArrayList<ArrayList<LineupCount>>
            this.set = set ?: 0
            clear()
        }
        goodsRushBodyRC.adapter = goodsRushTableAdapter
    }

    private fun calcWidth(roleSize: Int): Double {
        // The width grows by 0.05 per role. It reaches 0.95 at 5 roles, and 6 or more roles use
        // the same 0.95, so the width never jumps.
        return if (roleSize < 6) roleSize * 0.05 + 0.7 else 0.95
    }

    private fun calcHeight(typeSize: Int): Double {
        // The height grows by 0.08 per type. 6 types give 0.88, and 7 or more jump to 0.95 before
        // the 680 dp cap in `onStart`.
        return if (typeSize < 7) typeSize * 0.08 + 0.4 else 0.95
    }

    private fun setGoodsBottom() {
        val status = if (rushPosition == -1) {
            data.status
        } else {
            data.myExtrasCount?.get(rushPosition)?.status
        }
        val goodsStageStarts = if (rushPosition == -1) {
            data.goodsStageStarts
        } else {
            data.myExtrasCount?.get(rushPosition)?.goodsStageStarts
        }

        // Only the "open" status shows the confirm button. Every other status, null included,
        // hides and disables it and shows the countdown instead.
        if (status == "open") {
            goodsRushConfirmButton.visibility = View.VISIBLE
            goodsCountDownLayout.visibility = View.GONE
        } else {
            goodsRushConfirmButton.visibility = View.GONE
            goodsRushConfirmButton.isEnabled = false
            goodsCountDownLayout.visibility = View.VISIBLE

            // The stage start is in seconds and is converted to milliseconds; null counts as 0.
            // Example: a start 90 s after the current time, with `diffTime` 0, gives `totalTime` =
            // 90000 ms.
            val endTimeStamp = (goodsStageStarts ?: 0L) * 1000

            val totalTime = endTimeStamp - System.currentTimeMillis() + diffTime

            countDownTimer = LayoutUtils.getCountTimer(
                totalTime,
                goodsCountDownLayout.findViewById(R.id.remains_hour),
                goodsCountDownLayout.findViewById(R.id.remains_minute),
                goodsCountDownLayout.findViewById(R.id.remains_second),
                object : CounterDownListener {
                    override fun onFinish() {
                        // When the countdown finishes, the confirm button is shown and enabled
                        // without checking the status again.
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                        }
                        goodsRushConfirmButton.visibility = View.VISIBLE
                        goodsRushConfirmButton.isEnabled = true
                        goodsCountDownLayout.visibility = View.GONE
                    }
                })

        }
    }

    private fun showChangePuppetPopup() {

        val viewInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popupView = viewInflater!!.inflate(R.layout.popup_change_puppet, null)

        val popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )

        val puppetRc: RecyclerView = popupView.findViewById(R.id.puppets_list)
        // Choosing the puppet that is already selected only closes the popup.
        val puppetAdapter = SelectPuppetAdapter(object : ListClickListener {
            override fun onItemClick(view: View, position: Int) {
                val selectPuppet = puppetList?.puppets?.get(position)
                if (selectPuppet != null) {
                    if (selectPuppet.userId == selectUserId) {
                        popupWindow.dismiss()
                    } else {
                        popupWindow.dismiss()
                        // The host gets the old id as `nowPuppetId` before `selectUserId` is
                        // reassigned, so this call must stay ahead of the assignment.
                        mDialogListener.onPuppetChanged(prepareRushData, selectUserId, selectPuppet.userId!!)
                        selectUserId = selectPuppet.userId!!
                    }
                }
            }
        })

        puppetAdapter.dataSet = puppetList?.puppets

        puppetRc.adapter = puppetAdapter

        popupView.findViewById<TextView>(R.id.add_new_puppet).setOnClickListener {
            popupWindow.dismiss()

            // The current numbers and acting user are handed to the host so it can create a
            // puppet; `selectUserId` is left unchanged.
            mDialogListener.onCreatePuppetClick(prepareRushData, selectUserId)
        }

        val cancelTv = popupView.findViewById<TextView>(R.id.back_my_mode)
        cancelTv.text = myGroupName
        // This option returns to the user's own identity and notifies the host only if a puppet
        // was active.
        cancelTv.setOnClickListener {
            if (selectUserId != myInfo.userId) {
                popupWindow.dismiss()
                mDialogListener.onPuppetChanged(prepareRushData, selectUserId, myInfo.userId)
                selectUserId = myInfo.userId
            } else {
                popupWindow.dismiss()
            }
        }

        val own = popupView.findViewById<ImageView>(R.id.owner_pic)
        val ownName = popupView.findViewById<TextView>(R.id.owner_name)
        // The popup's header shows the same avatar and name as the dialog's switch button.
        setChangePuppetLayout(own, ownName)

        val location = changePuppetLayout
        // The negative y offset of the anchor's height plus 1 places the popup over the switch
        // button instead of below it.
        popupWindow.showAsDropDown(location, 0, -changePuppetLayout.height-1, Gravity.CENTER)
    }

    // Swaps rows and columns of the matrix
    private fun transformMatrix(matrix: ArrayList<ArrayList<LineupCount>>): ArrayList<ArrayList<Any?>> {
        // The row count is taken from the first row, so every row must be at least that long.
        // Example: a 2×3 input gives a 3×2 result, and an empty input gives an empty result.
        val res = ArrayList<ArrayList<Any?>>()
        if (matrix.isEmpty()) return res
        for (i in matrix.first().indices) {
            val ret = ArrayList<Any?>()
            for (j in matrix.indices) {
                ret.add(matrix[j][i])
            }
            res.add(ret)
        }
        return res
    }

    private fun setChangePuppetLayout(picView: ImageView, nameTv: TextView){
        val userAvatarPath = ""
        var userName = ""
        var userRGB: List<Int>? = null
        // For a puppet, the name and color come from the first entry in `puppetList` with a
        // matching id, and `puppetList` and its `puppets` must be non-null. Otherwise the group
        // name and the user's own color are used.
        if (Utils.isPuppet(selectUserId)) {
            puppetList!!.puppets!!.firstOrNull { it.userId == selectUserId }?.also {
                LogUtil.i(it.toString())
                userName = it.username.toString()
                userRGB = it.rgb
            }
        } else {
            userName = myGroupName ?: " "
            userRGB = myInfo.rgb
        }

        if (userAvatarPath.isEmpty()) {
            LayoutUtils.setOwnerBgColor(picView, userRGB, 153)
            // Only the first character of the name is shown on the colored avatar; an empty name
            // shows a single space.
            nameTv.text = if (userName.isNullOrEmpty()) " " else userName.first().toString()
        }
    }

    /**
     * Every `numberList` passed is `prepareRushData`. A null `puppetId` means the user is acting
     * as themself.
     */
    interface GoodsRushDialogListener {
        fun onGoodsRushClick(numberList: ArrayList<ArrayList<Int>>, puppetId: String? = null)
        fun onRefreshClick(msgId: String, puppetId: String? = null)
        fun onGoodsRushClose(numberList: ArrayList<ArrayList<Int>>, puppetId: String)
        fun onCreatePuppetClick(numberList: ArrayList<ArrayList<Int>>, puppetId: String)
        fun onPuppetChanged(numberList: ArrayList<ArrayList<Int>>, nowPuppetId: String, newPuppetId: String? = null)
    }

    /**
     * Needs the view to be created, because `changePuppetLayout` is lateinit, and needs `data` to
     * be set. The setup steps run header, table, bottom, and the table step relies on the header
     * view assigned by the header step.
     */
    fun refresh() {
        if (changePuppetLayout.visibility != View.GONE) {
            setChangePuppetLayout(ownerPic, ownerNameTv)
        }

        // Hides any earlier error placeholder before the content is rebuilt.
        goodsDialogPlaceholder?.visibility = View.GONE

        setGoodsTop()
        setGoodsBody()
        setGoodsBottom()
    }

    fun showErrorView(msgId: String, msg: String) {
        // The id is kept for the refresh button, which sends it back through `onRefreshClick`.
        this.msgId = msgId
        goodsDialogPlaceholder?.visibility = View.VISIBLE
        goodsDialogPlaceholderTitle?.text = msg
    }

    private fun getPuppetName(puppetId: String): String? {
        if (Utils.isPuppet(selectUserId)) {
            puppetList!!.puppets!!.forEach {
                if (it.userId == selectUserId) {
                    return it.username
                }
            }
        }
        return null
    }
}
