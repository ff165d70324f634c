/*
 * Draws a vertical ranking panel for one type, with one section per char. The caller passes all
 * rows to setData, which fills in colour, avatar and name on the user entries, stores everything
 * and forces a relayout. onMeasure works out the icon size from the width and predicts the full
 * height from the row counts. onLayout then tears down and rebuilds every child whenever that
 * height changes. actions, actionViews and adapters are parallel lists indexed by slot, which
 * couples the admin buttons, the move mode and each section's grid. The listener is copied into
 * adapters only while they are being built, so call setListener before the layout that builds
 * them.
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
import com.ixrito.app.adapters.GoodsRankDetail2Adapter
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.Player
import com.ixrito.app.data.RankRvData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import kotlin.math.max
import kotlin.math.min

class RankDetailsView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Serves as the grid column count and as the unit for rows. The separate literal 10 caps the
     * number of visible rows.
     */
    private val maxLines = 10
    /**
     * Height that the current children were built for. -1 forces onLayout to rebuild, because no
     * measured height equals it.
     */
    private var mHeight = -1
    /**
     * The 30dp is only a starting value. onMeasure overwrites it on every pass before any grid is
     * built.
     */
    private var iconSize = getDp(30f)
    private val iconSpace = getDp(4f)

    private var workname: String = ""
    private var type: String = ""
    private var set: Int = 0
    private var totalNums: ArrayList<Int> = ArrayList()
    /**
     * A non-zero entry at index i hides the section for char i, both in the measured height and in
     * the views that are built.
     */
    private var forbids: ArrayList<Int>? = null
    /**
     * Only an entry equal to exactly 1 shows the image tag for that char.
     */
    private var maProtectionForbids: ArrayList<Int>? = null
    /**
     * Full char list. A displayed char's index here is the charPos that goes to the adapter and to
     * onSaveMove, and it is -1 if the char is absent.
     */
    private var originalChars: ArrayList<String> = ArrayList()
    /**
     * Chars that are actually iterated for sections. users, totalNums, forbids and the tag lists
     * are read at the same index.
     */
    private var chars: ArrayList<String> = ArrayList()
    private var users: List<List<LineupRes>> = ArrayList()
    private var taozou: ArrayList<LineupRes> = ArrayList()
    private var baowei: ArrayList<ArrayList<LineupRes>> = ArrayList()//数据结构是 [[包尾1用户1, 包尾1用户2], [包尾2用户1, 包尾2用户2]] 里层是一个字的包尾用户，外层是不同字
    private var aoyu: ArrayList<ArrayList<LineupRes>> = ArrayList()//数据结构是 [[用户1,用户2], [用户1,用户2]] 里层是一个字的凹余用户，外层是不同字

    private var listener: RankDetailsListener? = null
    private var typePosition = 0

    private var isAdmin = false
    private var isMore = false//查看更多
    private var moreCharPos = 0//展开查看更多的字位置

    private var isChengpei = true
    /**
     * Smallest value of min(ranking size, set) over all built sections. -1 means no section has
     * been built yet.
     */
    private var chengpeiNum = -1//最小成配数

    private var actions: ArrayList<Boolean> = ArrayList()//记录每个字是否正在调配
    private var actionViews: ArrayList<TextView> = ArrayList()
    private var adapters: ArrayList<GoodsRankDetail2Adapter> = ArrayList()//每个字的适配器

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.ks_bg))
        setPadding(getDp(12f), getDp(10f), getDp(12f), 0)
    }

    /**
     * Adds the right-aligned toggle. Each click flips isChengpei and swaps its label and icon.
     * When at least one section produced chengpeiNum > 0, every char adapter gets the inverted
     * flag and the shared number, so the first click sends setChengpei(true, n). The taozou grid
     * is not in adapters and is never affected.
     */
    private fun addChengPei() {
        val action = TextView(context).apply {
            text = "隐藏成配"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(ContextCompat.getColor(context, R.color.ks_orange))
            setPadding(getDp(8f), 0, getDp(8f), 0)
            setDrawable(this, context, 0, R.drawable.ic_rank_details_hide_chengpei)
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(20f)).apply {
            gravity = Gravity.END
        }
        addView(action, lp)
        action.setOnClickListener {
            isChengpei = !isChengpei
            action.text = if (isChengpei) "隐藏成配" else "成配"
            val drawableId =
                if (isChengpei) R.drawable.ic_rank_details_hide_chengpei else R.drawable.ic_rank_details_show_chengpei
            setDrawable(action, context, 0, drawableId)
            LogUtil.e("addChengPei: $chengpeiNum")
            if (chengpeiNum > 0) {
                adapters.forEach { it.setChengpei(!isChengpei, chengpeiNum) }
            }
        }
    }

    //套走单独的标题
    private fun addTaozouTitle(type: String) {
        val view = TextView(context).apply {
            text = Utils.spannableRankDetailsTitle2(type)
        }
        val lp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        addView(view, lp)
    }

    private fun addTitle(type: String) {
        val view = TextView(context).apply {
            text = Utils.spannableRankDetailsTitle(type)
        }
        val lp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        addView(view, lp)
    }

    /**
     * Builds the 16dp tag row under a title. Up to three tags are added in fixed order: image,
     * blue label, green label. Its conditions match isShowTag, which onMeasure uses to reserve
     * 16dp extra (52dp instead of 36dp).
     */
    private fun addStatus(pos: Int) {
        val rowView = LinearLayout(context)
        rowView.orientation = HORIZONTAL
        val rowLp = LayoutParams(MATCH_PARENT, getDp(16f))
        rowLp.gravity = Gravity.CENTER_VERTICAL
        addView(rowView, rowLp)

        // The elvis operator binds tighter than the comparison, so this reads (size or 0) > pos
        // and then checks that the entry equals 1. A null list gives false.
        val tiaopei =
            maProtectionForbids?.size ?: 0 > pos && maProtectionForbids?.get(pos) == 1
        if (tiaopei) {
            val view = ImageView(context)
            view.setImageResource(R.drawable.img_tiaopei)
            val lp = LinearLayout.LayoutParams(getDp(49f), getDp(16f))
            lp.rightMargin = getDp(5f)
            rowView.addView(view, lp)
        }
        if (aoyu.size > pos) {
            if (aoyu[pos].isNotEmpty()) {
                val aoyuView = TextView(context)
                aoyuView.text = "凹余(吃加开)"
                aoyuView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                aoyuView.setTextColor(ContextCompat.getColor(context, R.color.ks_blue))
                aoyuView.setPadding(getDp(4f), getDp(1f), getDp(4f), getDp(1f))
                aoyuView.setBackgroundResource(R.drawable.shape_blue10_4rad)
                val lp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                lp.rightMargin = getDp(5f)
                rowView.addView(aoyuView, lp)
            }
        }
        if (baowei.size > pos) {
            if (baowei[pos].isNotEmpty()) {
                val baoweiView = TextView(context)
                baoweiView.text = "包尾"
                baoweiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                baoweiView.setTextColor(ContextCompat.getColor(context, R.color.ks_green))
                baoweiView.setPadding(getDp(4f), getDp(1f), getDp(4f), getDp(1f))
                baoweiView.setBackgroundResource(R.drawable.shape_green10_4rad)
                val lp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                rowView.addView(baoweiView, lp)
            }
        }
    }

    /**
     * Only admins get buttons, so for others actions and actionViews stay empty and the slot
     * checks below fail quietly.
     */
    private fun addAction(pos: Int, char: String) {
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
        // The negative top margin pulls the button up onto the title line just added. The cancel
        // button uses the same trick and shifts 46dp left to sit beside it.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(18f)).apply {
            gravity = Gravity.END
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
            rightMargin = getDp(46f)
        }
        addView(cancel, lp2)

        // Slot is taken before appending. Because addUsers appends to adapters in the same section
        // order, adapters[slot] is this section's grid.
        val slot = actions.size
        actions.add(false)//第pos个字是否正在调配
        actionViews.add(action)
        // First click enters move mode: the label changes, cancel appears, and the button is
        // disabled. The adapter's startMove callback re-enables it once a piece is picked. The
        // next click leaves move mode and passes the adapter's current data to onSaveMove with the
        // originalChars index of this char.
        action.setOnClickListener {
            if (actions.size > slot && adapters.size > slot) {
                val showAction = actions[slot]
                if (showAction) {
                    action.text = "调配"
                    cancel.isVisible = false
                    action.isSelected = true
                    action.isEnabled = true
                    val charPos = originalChars.indexOf(char)
                    listener?.onSaveMove(typePosition, charPos, adapters[slot].getData())
                } else {
                    action.text = "保存"
                    cancel.isVisible = true
                    action.isSelected = false
                    action.isEnabled = false
                }
                actions[slot] = !showAction
                adapters[slot].setMove(actions[slot])
            }
        }
        //取消不保存
        cancel.setOnClickListener {
            if (actions.size > slot && adapters.size > slot) {
                action.text = "调配"
                action.isSelected = true
                action.isEnabled = true
                cancel.isVisible = false
                actions[slot] = false
                adapters[slot].setMove(actions[slot])
                adapters[slot].cancelMove()
            }
        }
    }

    /**
     * Grid for the taozou list. It uses one cell per entry with no truncation, masks or overflow,
     * and is built with charPos -1. Its adapter is kept out of the adapters list, so move mode and
     * the toggle never reach it.
     */
    private fun addTaozouUsers(users: ArrayList<LineupRes>) {
        val recyclerView = RecyclerView(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The empty drawable only carries a height, so the divider adds an iconSpace gap between
        // grid rows.
        divider.setDrawable(GradientDrawable().apply {
            setSize(0, iconSpace)
        })
        recyclerView.layoutManager = GridLayoutManager(context, maxLines)
        recyclerView.addItemDecoration(divider)
        val lp = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDp(8f)
        lp.bottomMargin = getDp(8f)
        addView(recyclerView, lp)
        val chars = ArrayList<RankRvData>()
        users.forEach {
            val rankRvData =
                RankRvData(
                    showOver = false,
                    isPageOver = false,
                    overCount = 0,
                    isMySelf = it.userId == SharedPreferencesUtil.getMyId(),
                    showMask = false,
                    user = it,
                    isChaopei = false
                )
            chars.add(rankRvData)
        }
        val adapter = GoodsRankDetail2Adapter()
        recyclerView.adapter = adapter
        adapter.setData(-1, typePosition, chars, iconSize)
        adapter.rankDetailsListener = listener
    }

    /**
     * Builds one section's grid. The number of cells is bounded by set, by how many users fit and
     * by the row cap, and the last cell may stand for everyone left over. It also lowers
     * chengpeiNum and wires the adapter's move callback to this section's action button.
     */
    private fun addUsers(
        pos: Int, char: String, total: Int, users: List<LineupRes>, _baowei: ArrayList<LineupRes>
    ) {
        val recyclerView = RecyclerView(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(GradientDrawable().apply {
            setSize(0, iconSpace)
        })
        recyclerView.layoutManager = GridLayoutManager(context, maxLines)
        recyclerView.addItemDecoration(divider)
        val lp = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.topMargin = getDp(8f)
        lp.bottomMargin = getDp(8f)
        addView(recyclerView, lp)
        val charPos = originalChars.indexOf(char)

        val adapter: GoodsRankDetail2Adapter
        // After the clears in onLayout the list is empty, so a new adapter is normally appended.
        // Hidden sections do not append, which is why the slot is looked up with indexOf below
        // rather than taken from pos.
        if (adapters.size > pos) {
            adapter = adapters[pos]
        } else {
            adapter = GoodsRankDetail2Adapter()
            adapters.add(adapter)
        }
        val chars = ArrayList<RankRvData>()
        // Cap on cells shown. An expanded section shows all users. Otherwise the grid shows the
        // rows needed for set plus one spare row, capped at 10 rows. Example: set 25 gives 25/10+2
        // = 4 rows, so 40 cells; set 20 gives 3 rows, so 30 cells; set 100 gives 11, capped to 100
        // cells.
        val maxCount =
            if (isMore && moreCharPos == pos) users.size else if (set % maxLines == 0) {
                val count = set / maxLines + 1
                if (count > 10) {
                    10 * maxLines
                } else {
                    (set / maxLines + 1) * maxLines
                }
            } else {
                val count = set / maxLines + 2
                if (count > 10) {
                    10 * maxLines
                } else {
                    (set / maxLines + 2) * maxLines
                }
            }
        // Worked example: set 25, total 50, maxCount 40. realCount is 50 and count is 40.
        // overCount is 50-40+1 = 11, because the last cell shows the ellipsis in place of one more
        // user, leaving 39 users plus 11 hidden.
        val realCount =
            if (total < set) set else total // 是否溢出
        val count = if (realCount > maxCount) maxCount else realCount // 显示棋子数
        val overCount = if (total > count) (total - count + 1) else 0 // 超出数
        //成配数计算 就是set和排名的最小值
        val userCount =
            if (set > 0) {
                min(users.size, set)
            } else {
                users.size
            }
        LogUtil.e("11addUsers: $chengpeiNum, $userCount")
        // Keeps the minimum across sections. Example: set 25 with rankings of 18 and 30 users
        // gives 18 and then 25, so chengpeiNum stays 18.
        if (chengpeiNum == -1 || chengpeiNum > userCount) {
            chengpeiNum = userCount
        }
        LogUtil.e("22addUsers: $chengpeiNum")
        // Only the first baowei entry is used. It fills every cell past the end of the ranking,
        // and if there is none the user is null there.
        val baowei = if (_baowei.isNotEmpty()) _baowei[0] else null
        val isBaowei = baowei != null && users.size < set
        for (i in 0 until count) {
            val isEllipsis = overCount > 0 && i == count - 1
            // 排名不足时用包尾用户补位
            val user = if (users.size > i) users[i] else baowei
            val rankRvData =
                RankRvData(
                    showOver = isEllipsis,
                    isPageOver = users.size <= set,
                    overCount = overCount,
                    isMySelf = user?.userId == SharedPreferencesUtil.getMyId(),
                    showMask = if (set in 1..i && !isEllipsis) true else isBaowei && i > users.size - 1,
                    user = user,
                    isChaopei = set > 0 && i >= set
                )
            chars.add(rankRvData)
        }
        recyclerView.adapter = adapter
        adapter.setData(charPos, typePosition, chars, iconSize)
        adapter.rankDetailsListener = listener
        // Index of this adapter in the parallel lists. The listener captures it so it can
        // re-enable the matching action button once a move starts.
        val slot = adapters.indexOf(adapter)
        //选择棋子触发
        adapter.rankDetailsMoveListener = object : GoodsRankDetail2Adapter.RankDetailsMoveListener {
            override fun startMove(index: Int) {
                if (actionViews.size > slot && isAdmin) {
                    actionViews[slot].isEnabled = true
                    actionViews[slot].isSelected = true
                }
            }
        }
    }

    /**
     * Ignored entirely, with old state and views kept, when there are no types, no users or set is
     * 0. Otherwise it fills in colorInt, avatarUrl and username on the passed LineupRes objects in
     * the taozou, baowei and users lists. aoyu entries are stored unchanged.
     */
    fun setData(
        workname: String,
        type: String,
        set: Int,
        forbids: ArrayList<Int>?,
        maProtectionForbids: ArrayList<Int>?,
        itemTotalNums: ArrayList<Int>,
        originalChars: ArrayList<String>,
        types: ArrayList<String>,
        taozou: ArrayList<LineupRes>,
        baowei: ArrayList<ArrayList<LineupRes>>,
        aoyu: ArrayList<ArrayList<LineupRes>>,
        users: List<List<LineupRes>>,
        usersInfo: Map<String, Player?>,
        pos: Int,
        isAdmin: Boolean,
        isMore: Boolean,
        moreCharPosition: Int
    ) {
        if (types.size == 0 || users.isEmpty() || set == 0) return
        taozou.forEach {
            if (it.userId != null) {
                // A player colour is used only when rgb has exactly three components. Otherwise,
                // and for players missing from usersInfo, a colour comes from Utils.generateColor.
                // Entries with a null userId keep their fields.
                it.colorInt = if (usersInfo[it.userId] != null) {
                    val rgb = usersInfo[it.userId]?.rgb
                    if (rgb != null && rgb.size == 3) {
                        Color.rgb(rgb[0], rgb[1], rgb[2])
                    } else {
                        Utils.generateColor()
                    }
                } else Utils.generateColor()
                it.avatarUrl = usersInfo[it.userId]?.avatarUrl//头像显示
                it.username = usersInfo[it.userId]?.username//昵称显示
            }
            // Unlike the enrichment above, this applies to every taozou entry, including those
            // with a null userId.
            it.localTaozou = type
        }
        baowei.forEach {
            it.forEach {
                if (it.userId != null) {
                    it.colorInt = if (usersInfo[it.userId] != null) {
                        val rgb = usersInfo[it.userId]?.rgb
                        if (rgb != null && rgb.size == 3) {
                            Color.rgb(rgb[0], rgb[1], rgb[2])
                        } else {
                            Utils.generateColor()
                        }
                    } else Utils.generateColor()
                    it.avatarUrl = usersInfo[it.userId]?.avatarUrl//头像显示
                    it.username = usersInfo[it.userId]?.username//昵称显示
                }
            }
        }
        users.forEach {
            it.forEach {
                if (it.userId != null) {
                    it.colorInt = if (usersInfo[it.userId] != null) {
                        val rgb = usersInfo[it.userId]?.rgb
                        if (rgb != null && rgb.size == 3) {
                            Color.rgb(rgb[0], rgb[1], rgb[2])
                        } else {
                            Utils.generateColor()
                        }
                    } else Utils.generateColor()
                    it.avatarUrl = usersInfo[it.userId]?.avatarUrl//头像显示
                    it.username = usersInfo[it.userId]?.username//昵称显示
                }
            }
        }
        this.workname = workname
        this.type = type
        this.isAdmin = isAdmin
        this.set = set
        this.forbids = forbids
        this.maProtectionForbids = maProtectionForbids
        this.totalNums = itemTotalNums
        this.originalChars = originalChars
        this.chars = types
        this.users = users
        this.taozou = taozou
        this.baowei = baowei
        this.aoyu = aoyu
        this.typePosition = pos
        this.isMore = isMore
        this.moreCharPos = moreCharPosition

        // Resetting mHeight guarantees that the next onLayout rebuilds the children, even if the
        // new height equals the old one.
        mHeight = -1
        requestLayout()
    }

    /**
     * Mirrors the three conditions in addStatus, so the measured height and the built views agree
     * on whether a tag row exists.
     */
    private fun isShowTag(pos: Int): Boolean {
        val tiaopei =
            maProtectionForbids?.size ?: 0 > pos && maProtectionForbids?.get(pos) == 1
        val aoyu = aoyu.size > pos && aoyu[pos].isNotEmpty()
        val baowei = baowei.size > pos && baowei[pos].isNotEmpty()
        return tiaopei || aoyu || baowei
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fits maxLines icons and maxLines-1 gaps into the width minus the 12dp side paddings.
        // Example: 1080px at density 3 gives (1080-72-9*12)/10 = 90px.
        iconSize = (measuredWidth - getDp(24f) - (maxLines - 1) * iconSpace) / maxLines
        // The 40dp base covers the top padding and the toggle row.
        var height = getDp(40f)
        if (taozou.isNotEmpty()) {
            val counts = taozou.size
            // Ceiling of entries over columns, at least 1. Example: 23 entries give 3 rows, adding
            // 36dp + 3*90 + 2*12 px.
            val lines = if (counts < maxLines) 1
            else if (counts % maxLines == 0) (counts / maxLines)
            else (counts / maxLines + 1)
            height =
                height + getDp(36f) + iconSize * lines + iconSpace * (lines - 1)
        }
        chars.forEachIndexed { index, s ->
            val isForbid = forbids?.let {
                return@let it.size > index && it[index] != 0
            }
            if (users.size > index && isForbid != true) {
                val userNum = users[index].size
                // Sizes on the larger of ranking and set, matching the cells built in addUsers.
                val count = max(userNum, set)
                val lines =
                    if (count < maxLines) 1
                    else if (count % maxLines == 0) (count / maxLines)
                    else (count / maxLines + 1)
                val allCost = isMore && moreCharPos == index
                // For the expanded section this is count, not rows, and realLines then takes lines
                // because allCost skips the cap. Other sections use the same row cap as addUsers.
                val visibleLines =
                    if (allCost) count
                    else if (set % maxLines == 0) {
                        if (set / maxLines + 1 > 10) 10 else set / maxLines + 1
                    } else {
                        val _count = (set / maxLines + 2)
                        if (_count > 10) 10 else _count
                    }
                val realLines =
                    if (lines > visibleLines && !allCost) visibleLines else lines
                val tagHeight = if (isShowTag(index)) getDp(52f) else getDp(36f)
                height =
                    height + tagHeight + iconSize * realLines + iconSpace * (realLines - 1)
            }
        }
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Rebuilds only when the measured height changed since the last build, or after setData
        // reset mHeight. Otherwise relayouts keep the existing views and move state.
        if (mHeight != measuredHeight) {
            // Clearing actions, actionViews and adapters together keeps the same index of each list
            // pointing at the same char row; addAction and addUsers append in char order and the
            // click handlers look rows up by that index.
            removeAllViews()
            actions.clear()
            actionViews.clear()
            adapters.clear()
            // Resets the toggle state, because the rebuilt adapters start without any setChengpei
            // call.
            isChengpei = true
            chengpeiNum = -1
            addChengPei()//成配
            if (taozou.isNotEmpty()) {
                addTaozouTitle("$type(套走)(排量:${taozou.size})")
                addTaozouUsers(taozou)
            }
            chars.forEachIndexed { index, char ->
                val name = Utils.getCharFromCid(
                    workname, char, SharedPreferencesUtil.getGroupId()
                )
                // A missing total counts as 0, which makes the overflow path in addUsers
                // impossible for that section.
                val totalNum = if (totalNums.size > index) totalNums[index] else 0
                val isForbid = forbids?.let {
                    return@let it.size > index && it[index] != 0
                }
                if (users.size > index && isForbid != true) {
                    if (set <= 0) {
                        addTitle("$name(排量:${users[index].size})")
                    } else {
                        // Remaining places. Example: set 25, 18 users and total 18 give 7/25. A
                        // total above set shows 0.
                        val surplusCount = if (totalNum > set) 0 else set - users[index].size
                        addTitle("$name(余量:${surplusCount}/${set})")
                    }
                    // addAction, then addStatus, then addUsers must stay in this order: the action
                    // buttons overlap the title above them by margin, and the adapter list index
                    // must match the action's slot.
                    addAction(index, char)
                    if (isShowTag(index)) addStatus(index)
                    val baowei = if (baowei.size > index) baowei[index] else arrayListOf()
                    addUsers(index, char, totalNum, users[index], baowei)
                }
            }
        }
        // Recorded after the rebuild, so the next pass at the same height skips it.
        mHeight = measuredHeight
    }

    /**
     * Only adapters built after this call receive the listener, and the save and status callbacks
     * read the field at click time.
     */
    fun setListener(listener: RankDetailsListener) {
        this.listener = listener
    }

}
