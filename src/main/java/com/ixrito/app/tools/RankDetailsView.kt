/*
 * Builds, for one character, a vertical stack of sections, one per entry of types that isShown
 * allows. Each section has a title with a remaining or lined-up count, the admin buttons, an
 * optional status image and a 10-column grid of user slots. setData stores the lists, adds colour,
 * avatar and name from usersInfo to each LineupRes and resets mHeight. onMeasure then sizes icons
 * from the width and sums section heights, and onLayout rebuilds the children only when that
 * height differs from the last one. actions, actionViews and adapters are keyed by type index and
 * shared by the button listeners and the adapter's move callback.
 */
package com.ixrito.app.tools

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GoodsRankDetailAdapter
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.Player
import com.ixrito.app.data.RankRvData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.utilities.Utils
import kotlin.math.max
import kotlin.math.min

/**
 * The opened rank of one character (GoodsRankAdapter): for each type it may take, a title, the
 * admin's 调配 buttons and a grid of the users lined up.
 */
class RankDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The number of grid columns, also used as the row length in slot counts.
     */
    private val maxLines = 10
    /**
     * Height at the last rebuild; -1 forces onLayout to rebuild the children.
     */
    private var mHeight = -1
    /**
     * Recomputed in every onMeasure from the width; this value only covers the time before the
     * first measure.
     */
    private var iconSize = getDp(30f)
    private val iconSpace = getDp(4f)

    private var set: Int = 0
    private var forbids: ArrayList<Int>? = null
    private var maProtectionForbids: ArrayList<Int>? = null
    private var totalNums: ArrayList<Int> = ArrayList()
    private var types: ArrayList<String> = ArrayList()
    private var users: List<List<LineupRes>> = ArrayList()

    private var listener: RankDetailsListener? = null
    /**
     * The character's position, passed through to the adapters and to onSaveMove.
     */
    private var charPosition = 0

    private var isAdmin = false
    private var isMore = false//查看更多

    private val actions = HashMap<Int, Boolean>()//记录每个类别是否正在调配
    private val actionViews = HashMap<Int, TextView>()
    private val adapters = HashMap<Int, GoodsRankDetailAdapter>()//每个类别的适配器

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.ks_bg))
        setPadding(getDp(12f), getDp(10f), getDp(12f), 0)
    }

    private fun addTitle(type: String) {
        val view = TextView(context).apply {
            text = Utils.spannableRankDetailsTitle(type)
        }
        addView(view, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    private fun addStatus() {
        val view = ImageView(context)
        view.setImageResource(R.drawable.img_tiaopei)
        addView(view, LayoutParams(getDp(49f), getDp(16f)))
    }

    private fun addAction(pos: Int) {
        // Only admins get the buttons, so actions, actionViews and the move callback have no entry
        // for this type otherwise.
        if (!isAdmin) return
        val action = TextView(context).apply {
            text = "调配"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(ContextCompat.getColor(context, R.color.ks_white))
            gravity = Gravity.CENTER
            setPadding(getDp(8f), 0, getDp(8f), 0)
            setBackgroundResource(R.drawable.selector_action)
            isSelected = true
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(18f)).apply {
            gravity = Gravity.END
            // The negative top margin lifts the button onto the title line, at its end.
            topMargin = getDp(-18f)
        }
        addView(action, lp)

        val cancel = TextView(context).apply {
            text = "取消"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(ContextCompat.getColor(context, R.color.ks_white))
            gravity = Gravity.CENTER
            setPadding(getDp(8f), 0, getDp(8f), 0)
            setBackgroundResource(R.drawable.selector_action)
            isSelected = false
            isVisible = false
        }
        val lp2 = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(18f)).apply {
            gravity = Gravity.END
            topMargin = getDp(-18f)
            // Keeps 取消 46 dp in from the end, left of the main button on the same line.
            rightMargin = getDp(46f)
        }
        addView(cancel, lp2)

        actions[pos] = false
        actionViews[pos] = action
        action.setOnClickListener {
            val adapter = adapters[pos] ?: return@setOnClickListener
            // A second click saves: the buttons are restored and the listener gets the adapter's
            // current order.
            if (actions[pos] == true) {
                action.text = "调配"
                cancel.isVisible = false
                action.isSelected = true
                action.isEnabled = true
                listener?.onSaveMove(pos, charPosition, adapter.getData())
            } else {
                action.text = "保存"
                cancel.isVisible = true
                action.isSelected = false
                // The first click enters move mode with 保存 disabled; the adapter's startMove
                // callback enables it once a piece is chosen.
                action.isEnabled = false
            }
            // Flips the mode only after the branch, which read the old value.
            actions[pos] = actions[pos] != true
            adapter.setMove(actions[pos] == true)
        }
        //取消不保存
        cancel.setOnClickListener {
            // Clicks before addUsers has stored an adapter for this type are ignored, as in the
            // main button.
            val adapter = adapters[pos] ?: return@setOnClickListener
            action.text = "调配"
            action.isSelected = true
            action.isEnabled = true
            cancel.isVisible = false
            actions[pos] = false
            adapter.setMove(false)
            adapter.cancelMove()
        }
    }

    /**
     * Example: a total of 12 with 15 users loaded gives 15, so the slots never hide a loaded user.
     */
    private fun totalOf(pos: Int): Int = max(if (totalNums.size > pos) totalNums[pos] else 0, users[pos].size)

    /**
     * Slots shown for a type: at least set, one more row than set (two when set does not end a
     * row), at most 10 rows; in 查看更多 every loaded user, plus one slot for the rest.
     */
    private fun slotCount(pos: Int): Int {
        val userNum = users[pos].size
        val total = totalOf(pos)
        if (isMore) return if (total > userNum) userNum + 1 else max(userNum, set)
        // Example: set 25 gives 2 + 2 = 4 rows, so at most 40 slots, and a total of 30 shows 30;
        // set 20 gives 3 rows, so 30.
        val maxCount = min(set / maxLines + if (set % maxLines == 0) 1 else 2, 10) * maxLines
        return min(max(total, set), maxCount)
    }

    private fun isShown(pos: Int): Boolean {
        // A non-zero forbids entry hides the type; a type with no users list is never shown.
        val isForbid = forbids?.let { it.size > pos && it[pos] != 0 } ?: false
        return users.size > pos && !isForbid
    }

    /**
     * A 1 here adds the status image and makes onMeasure count a 52 dp title block instead of 36
     * dp.
     */
    private fun isTiaopei(pos: Int): Boolean =
        (maProtectionForbids?.size ?: 0) > pos && maProtectionForbids?.get(pos) == 1

    private fun addUsers(pos: Int) {
        val recyclerView = RecyclerView(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(GradientDrawable().apply {
            // A drawable with height iconSpace leaves that much blank space below the grid's rows.
            setSize(0, iconSpace)
        })
        recyclerView.layoutManager = GridLayoutManager(context, maxLines)
        recyclerView.addItemDecoration(divider)
        val lp = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDp(8f)
        lp.bottomMargin = getDp(8f)
        addView(recyclerView, lp)

        // getOrPut makes this the adapter that the buttons look up by the same index.
        val adapter = adapters.getOrPut(pos) { GoodsRankDetailAdapter() }
        val typeUsers = users[pos]
        val count = slotCount(pos)
        val total = totalOf(pos)
        // The last slot shows "+N" for the users not shown, itself included.
        val overCount = if (total > count) total - count + 1 else 0
        val data = ArrayList<RankRvData>()
        for (i in 0 until count) {
            val showOver = overCount > 0 && i == count - 1
            val user = if (!showOver && typeUsers.size > i) typeUsers[i] else null
            // showMask marks slots whose zero-based index reaches set, i.e. those past the first
            // set slots; set 0 masks none.
            data.add(
                RankRvData(
                    showOver = showOver,
                    isPageOver = showOver && isMore,
                    overCount = overCount,
                    isMySelf = user != null && user.userId == SharedPreferencesUtil.getMyId(),
                    showMask = set in 1..i && !showOver,
                    user = user
                )
            )
        }
        recyclerView.adapter = adapter
        // Set after the adapter is attached, with the icon size from the latest onMeasure.
        adapter.setData(pos, charPosition, data, iconSize)
        adapter.rankDetailsListener = listener
        //选择棋子触发
        adapter.rankDetailsMoveListener = object : GoodsRankDetailAdapter.RankDetailsMoveListener {
            // Re-enables the 保存 button of the type whose piece was chosen.
            override fun startMove(typePosition: Int) {
                actionViews[typePosition]?.apply {
                    isEnabled = true
                    isSelected = true
                }
            }
        }
    }

    fun setData(
        set: Int,
        forbids: ArrayList<Int>?,
        maProtectionForbids: ArrayList<Int>?,
        itemTotalNums: ArrayList<Int>,
        types: ArrayList<String>,
        users: List<List<LineupRes>>,
        usersInfo: Map<String, Player?>,
        pos: Int,
        isAdmin: Boolean,
        isMore: Boolean
    ) {
        // Writes into the LineupRes objects of the passed lists; entries without a userId are left
        // as they are.
        users.forEach {
            it.forEach {
                if (it.userId != null) {
                    val rgb = usersInfo[it.userId]?.rgb
                    // Only a full R, G, B triple is used; anything else gets a colour from
                    // Utils.generateColor.
                    it.colorInt = if (rgb != null && rgb.size == 3) Color.rgb(rgb[0], rgb[1], rgb[2])
                    else Utils.generateColor()
                    it.avatarUrl = usersInfo[it.userId]?.avatarUrl//头像显示
                    it.username = usersInfo[it.userId]?.username//昵称显示
                }
            }
        }
        this.set = set
        this.forbids = forbids
        this.maProtectionForbids = maProtectionForbids
        this.totalNums = itemTotalNums
        this.types = types
        this.users = users
        this.charPosition = pos
        this.isAdmin = isAdmin
        this.isMore = isMore

        // Forces onLayout to rebuild even if the new data measures to the same height.
        mHeight = -1
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 24 dp is the left and right padding set in init; 10 icons and 9 gaps share the rest.
        iconSize = (measuredWidth - getDp(24f) - (maxLines - 1) * iconSpace) / maxLines
        var height = getDp(10f)
        types.indices.filter { isShown(it) }.forEach {
            // Ceiling division by 10: 25 slots take 3 rows, and an empty type still takes one row.
            val lines = max(1, (slotCount(it) + maxLines - 1) / maxLines)
            val titleHeight = if (isTiaopei(it)) getDp(52f) else getDp(36f)
            height += titleHeight + iconSize * lines + iconSpace * (lines - 1)
        }
        // The height spec is not used; the height is always the sum of the sections.
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Rebuilt only on new data or a new height, so a 调配 in progress survives layout passes.
        if (mHeight != measuredHeight) {
            // Clearing the maps drops the state of every button and adapter along with the old
            // views.
            removeAllViews()
            actions.clear()
            actionViews.clear()
            adapters.clear()
            types.forEachIndexed { index, type ->
                if (isShown(index)) {
                    val total = if (totalNums.size > index) totalNums[index] else 0
                    // With no set the title shows how many users are lined up; otherwise how many
                    // places are left.
                    if (set <= 0) {
                        addTitle("$type(排量:${users[index].size})")
                    } else {
                        // Example: set 20 with 15 users shows 余量:5/20; once the total passes set
                        // it shows 0/20.
                        val surplusCount = if (total > set) 0 else set - users[index].size
                        addTitle("$type(余量:${surplusCount}/${set})")
                    }
                    // The order matters: the buttons go right after the title they overlap, and
                    // addUsers stores the adapter that their listeners look up.
                    addAction(index)
                    if (isTiaopei(index)) addStatus()
                    addUsers(index)
                }
            }
        }
        // addView requests another layout; with mHeight now equal, that pass keeps the children.
        mHeight = measuredHeight
    }

    fun setListener(listener: RankDetailsListener) {
        this.listener = listener
    }
}
