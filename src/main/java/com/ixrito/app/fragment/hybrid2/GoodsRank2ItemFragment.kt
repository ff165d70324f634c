/*
 * Shows one group's ranked lineup as a header list of character/type columns (`types`) above a
 * ranks list (`ranks`), and lets users cancel, transfer or reorder entries in it. On every resume
 * the lineup is fetched through `GoodsDetailViewModel` and handed to both adapters. A cell's short
 * list is expanded on load-more by fetching that cell's full list once, caching it under a
 * "charPosition.rankTypePosition" key and revealing it 100 more entries at a time. Taps on an
 * entry open a `TransOrCancelDialog`, and its callbacks come back here to post cancel or transfer
 * requests; `onSaveMove` posts reorder requests. Each network callback posts to the main looper
 * before touching views or cached state, and a `rankPosition` of -1 selects the main lineup while
 * any other value selects an entry of `lineup.extras`.
 */
package com.ixrito.app.fragment.hybrid2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GoodsRank2Adapter
import com.ixrito.app.adapters.GoodsRankType2Adapter
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.Members
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.getLineupId
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.TransOrCancelDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.FragmentGoodsRank2ItemBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

/**
 * Acts as the adapter's `RankDetailsListener` and as the dialog's `OnTransOrCancelListener`, so
 * clicks, load-more, moves, cancels and transfers all end in the request methods below.
 */
@AndroidEntryPoint
class GoodsRank2ItemFragment() : Hilt_GoodsRank2ItemFragment(),
    RankDetailsListener, TransOrCancelDialog.OnTransOrCancelListener {

    private var binding: FragmentGoodsRank2ItemBinding? = null
    /**
     * Only this constructor sets the scroll callback, so an instance built with the no-argument
     * constructor never reports whether the ranks list is at its top.
     */
    constructor(listener: (Boolean) -> Unit): this() {
        this.listener = listener
    }

    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val groupDetailViewModel by viewModels<GroupDetailViewModel>()
    private val goodsRankAdapter = GoodsRank2Adapter()
    private var goodsRankTypeAdapter = GoodsRankType2Adapter()
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * Id of the selected extra lineup, re-read from `lineup` on view creation and after each
     * fetch; it is sent as `extra_id` or `gId` only when `rankPosition` is not -1.
     */
    private var lineUpId: String = ""

    /**
     * Must be assigned before `onViewCreated`, which reads it at once, and is replaced by every
     * successful `getLineup`.
     */
    lateinit var lineup: Lineup
    /**
     * -1 means the main lineup; any other value indexes `lineup.extras`.
     */
    var rankPosition: Int = -1
    var groupId: String = ""
    var rankGoodStatus: String? = null
    /**
     * Together with `typePositions`, records the cells whose full list has been fetched. The two
     * are separate lists, so the check in `onSaveMove` tests each index on its own.
     */
    private val charPositions = arrayListOf<Int>()
    private val typePositions = arrayListOf<Int>()
    /**
     * Full per-cell lists keyed "charPosition.rankTypePosition", for example "2.0" for char 2,
     * type 0, so later load-more calls need no new request.
     */
    private val lineupResMap = hashMapOf<String, ArrayList<LineupRes>>()
    /**
     * How many entries of the cached full list the next load-more reveals for each key.
     */
    private val lineupResMoreCountMap = hashMapOf<String, Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_goods_rank2_item, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the ranks adapter the header RecyclerView, presumably so the rows can line up with
        // the header columns.
        goodsRankAdapter.setHeadRc(binding?.types)
        goodsRankAdapter.rankDetailsListener = this
        lineUpId = lineup.getLineupId(rankPosition)
        val charIds = lineup.getChars(rankPosition)
        val forbidIds = lineup.getForbids(rankPosition)
        // Posted so the data is set after layout, when `types` has a measured width; before layout
        // the width would be 0.
        binding?.types?.post {
            val charNames = Utils.getCharsNameFromCid(lineup.workname, charIds, groupId)
            goodsRankTypeAdapter.setData(binding?.types?.width ?: 0, charNames, forbidIds)
            goodsRankAdapter.setData(binding?.types?.width ?: 0, rankPosition,lineup,groupDetailViewModel.isAdmin(),rankGoodStatus)
        }
        binding?.ranks?.setAdapter(goodsRankAdapter)
        binding?.types?.setAdapter(goodsRankTypeAdapter)
        binding?.ranks?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset of 0 means the list is scrolled fully to the top, and that boolean is
                // what the callback receives.
                val offset: Int = recyclerView.computeVerticalScrollOffset()
                listener?.invoke(offset == 0)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the view also refreshes after returning from another screen.
        getLineup()
    }

    /**
     * Shows the progress bar, fetches the lineup for `groupId` and rebuilds both adapters from it.
     */
    fun getLineup() {
        binding?.progress?.visibility = View.VISIBLE
        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    // The caches are cleared because the new lineup replaces the cell lists they
                    // were built on; the next load-more for any cell starts again with a fresh
                    // full fetch.
                    charPositions.clear()
                    typePositions.clear()
                    lineupResMap.clear()
                    lineupResMoreCountMap.clear()
                    lineup = data as Lineup
                    // The id and character columns are re-derived because the fetched lineup may
                    // differ from the one passed in.
                    lineUpId = lineup.getLineupId(rankPosition)
                    val charIds = lineup.getChars(rankPosition)
                    val forbidIds = lineup.getForbids(rankPosition)
                    val charNames = Utils.getCharsNameFromCid(lineup.workname, charIds,groupId)
                    goodsRankTypeAdapter.setData(binding?.types?.width ?: 0,charNames, forbidIds)
                    goodsRankAdapter.setData(
                        binding?.types?.width ?: 0,rankPosition, data,
                        groupDetailViewModel.isAdmin(),
                        rankGoodStatus
                    )
                    binding?.progress?.visibility = View.GONE
                }
            }

            override fun onFail(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    if (data != null) {
                        showToast(data as String)
                    }
                    binding?.progress?.visibility = View.GONE
                }
            }
        }, groupId)
    }

    private fun getFullLineup(rankTypePosition: Int, charPosition: Int) {
        // An empty id asks for the main lineup; otherwise the selected extra's id is sent.
        val gId = if (rankPosition == -1) "" else lineUpId
        goodsDetailViewModel.getFullLineup(
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding?.progress?.visibility = View.GONE
                        // Records the fetched cell so that a later successful move refetches just
                        // this cell instead of the whole lineup.
                        charPositions.add(charPosition)
                        typePositions.add(rankTypePosition)
                        val list = data as ArrayList<LineupRes>
                        lineupResMap["$charPosition.$rankTypePosition"] = list
                        // The first reveal after a fetch shows up to 200 entries; `updateLineup`
                        // then stores 300 for the next load-more.
                        updateLineup(list, 200, rankTypePosition, charPosition)
                    }
                }

                override fun onFail(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        if (data != null) {
                            showToast(data as String)
                        }
                        binding?.progress?.visibility = View.GONE
                    }
                }
            }, groupId, "$charPosition.$rankTypePosition", gId)
    }

    /**
     * Entries with a non-empty `localTaozou` always go to the cancel dialog. Otherwise admins get
     * the info dialog with admin rights, users tapping their own entry get the cancel dialog, and
     * everyone else gets the read-only info dialog.
     */
    override fun onRankDetailsClick(lineupRes: LineupRes, rankTypePosition: Int, charPosition: Int) {
        if (!lineupRes.localTaozou.isNullOrEmpty()) {
            showCancelLineupDialog(lineupRes, rankTypePosition, charPosition)
        } else {
            if (groupDetailViewModel.isAdmin()) {
                showUserInfoLineupDialog(lineupRes, rankTypePosition, charPosition, true)
            } else {
                if (lineupRes.userId == SharedPreferencesUtil.getMyId()) {
                    showCancelLineupDialog(lineupRes, rankTypePosition, charPosition)
                } else {
                    showUserInfoLineupDialog(lineupRes, rankTypePosition, charPosition, false)
                }
            }
        }
    }

    override fun onRankDetailsLoadMore(rankTypePosition: Int, charPosition: Int) {
        // Only the first load-more for a cell hits the network; later ones page through the cached
        // list.
        if (!lineupResMap.containsKey("$charPosition.$rankTypePosition")) {
            binding?.progress?.visibility = View.VISIBLE
            getFullLineup(rankTypePosition, charPosition)
            return
        }
        val list = lineupResMap["$charPosition.$rankTypePosition"]
        val moreCount = lineupResMoreCountMap["$charPosition.$rankTypePosition"] ?: return
        list?.let {
            updateLineup(list, moreCount, rankTypePosition, charPosition)
        }
    }

    /**
     * Writes the first `moreCount` entries of `list` into the matching cell of the lineup and
     * stores `moreCount + 100` for the next call. For a 450-entry list the calls show 200, 300,
     * 400 and then all 450, while the stored count keeps rising past the list size.
     */
    private fun updateLineup(list: ArrayList<LineupRes>, moreCount: Int, rankTypePosition: Int, charPosition: Int) {
        lineupResMoreCountMap["$charPosition.$rankTypePosition"] = (moreCount + 100)
        val pair = lineup
        if (pair == null) return
        // `take` with the smaller of the two sizes keeps this within bounds when the list is
        // shorter than `moreCount`.
        val listData = ArrayList(list.take(min(list.size, moreCount)))
        if (rankPosition == -1) {
            val lineups = lineup.lineup
            // Cells outside the lineup's bounds are left unchanged, but the adapter is still told
            // to update.
            if (lineups != null && lineups.size > charPosition && lineups[charPosition].size > rankTypePosition) {
                lineups[charPosition][rankTypePosition] = listData
            }
        } else {
            val extras = lineup.extras
            // For an extra lineup the cell lives inside `extras[rankPosition]`, so both the extras
            // index and the cell indexes are bounds-checked.
            if (extras != null && extras.size > rankPosition) {
                val lineups = extras[rankPosition].lineup
                if (lineups != null && lineups.size > charPosition && lineups[charPosition].size > rankTypePosition) {
                    lineups[charPosition][rankTypePosition] = listData
                }
            }
        }
        // The adapter is given the whole lineup plus the changed cell's coordinates.
        goodsRankAdapter.updateData(lineup,rankTypePosition, charPosition)
    }

    /**
     * Sends the reordered list of one cell as a change sequence; an empty list fails at once with
     * a toast.
     */
    override fun onSaveMove(rankTypePosition: Int, charPosition: Int, data: ArrayList<LineupRes>) {
        if (data.isEmpty()) {
            showToast("调配失败")
            return
        }
        val jsonSavaMove = JSONObject()
        if (rankPosition != -1) {
            jsonSavaMove.put("extra_id", lineUpId)
        }
        val tranList = JSONArray()
        // Each entry becomes "rankNum:timestamp:userId". Entries lacking `rankNum` or `userId` are
        // left out, so the sent array can be shorter than `data`.
        data.forEach { lineupRes ->
            if (!lineupRes.rankNum.isNullOrEmpty() && !lineupRes.userId.isNullOrEmpty()) {
                tranList.put("${lineupRes.rankNum}:${lineupRes.timestamp}:${lineupRes.userId}")
            }
        }
        // The cell key is the same "charPosition.rankTypePosition" format used for the caches.
        jsonSavaMove.put("$charPosition.$rankTypePosition", tranList)
        binding?.progress?.visibility = View.VISIBLE
        goodsDetailViewModel.moveLineup(
            admin = groupDetailViewModel.isAdmin(),
            changeSequence = jsonSavaMove.toString(),
            networkResultListener = object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding?.progress?.visibility = View.GONE
                        // A cell whose full list was loaded is refetched, which restarts its
                        // reveal at 200; any other cell triggers a full reload.
                        if (typePositions.contains(rankTypePosition) && charPositions.contains(charPosition)) {
                            getFullLineup(rankTypePosition, charPosition)
                        } else {
                            getLineup()
                        }
                        showToast("调配成功")
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        binding?.progress?.visibility = View.GONE
                        // Rebinds the row so it redraws from the adapter's data instead of the
                        // unsaved drag order.
                        goodsRankAdapter.notifyItemChanged(charPosition)
                        showToast("调配失败")
                    }
                }
            }
        )
    }

    /**
     * Loads the group's members first, since the info dialog is shown together with the member
     * data; `isAdmin` selects the dialog's admin mode.
     */
    private fun showUserInfoLineupDialog(lineupRes: LineupRes, rankTypePosition: Int, charPosition: Int, isAdmin: Boolean) {
        val context = activity?: return
        val lineupData = lineup?: return
        binding?.progress?.visibility = View.VISIBLE
        groupDetailViewModel.getMembers(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding?.progress?.visibility = View.GONE
                    val membersData = data as Members
                    val transOrCancelDialog =
                        TransOrCancelDialog(
                            context,
                        )
                    // The dialog reports cancel and transfer choices back through `onCancelLineUp`
                    // and `onTransLineUp`.
                    transOrCancelDialog.setListener(this@GoodsRank2ItemFragment)
                    transOrCancelDialog.showInfo(
                        rankPosition,lineupData,membersData, lineupRes, rankTypePosition, charPosition, isAdmin
                    )
                }
            }

            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    binding?.progress?.visibility = View.GONE
                    showToast("获取谷团成员失败")
                }
            }
        })
    }

    private fun showCancelLineupDialog(lineupRes: LineupRes, rankTypePosition: Int, charPosition: Int) {
        // An entry already marked `canceling` shows a toast instead of opening the dialog a second
        // time.
        if (lineupRes.canceling == true) {
            showToast(toResString(R.string.goods_chepaiing))
        } else {
            val context = activity ?: return
            val lineupData = lineup ?: return
            val cancelDialog = TransOrCancelDialog(context)
            cancelDialog.setListener(this)
            cancelDialog.showCancel(rankPosition,lineupData, lineupRes, rankTypePosition, charPosition, groupDetailViewModel.isAdmin())
        }
    }

    /**
     * Builds the cancel request. Entries with `localTaozou` use position "-1.type", an empty rank
     * and the extra `num_v1` field; other entries send their own cell and rank.
     */
    override fun onCancelLineUp(lineupRes: LineupRes,rankTypePosition: Int,charPosition:Int,reason: String) {
        val position = if (!lineupRes.localTaozou.isNullOrEmpty()) "-1.$rankTypePosition" else "$charPosition.$rankTypePosition"
        val rank = if (!lineupRes.localTaozou.isNullOrEmpty()) "" else lineupRes.rank
        val json = JSONObject()
        json.put("position", position)
        if (rankPosition != -1) {
            json.put("extra_id", lineUpId)
        }
        json.put("num", 1)
        if (!lineupRes.localTaozou.isNullOrEmpty()) {
            json.put("num_v1", "taozou:-1")
        }
        json.put("rank", rank)
        json.put("reason", reason)
        json.put("nickname", lineupRes.username)
        json.put("lineup_id", SharedPreferencesUtil.getGoodId())
        // `target_id` is added only when cancelling another user's entry.
        if (SharedPreferencesUtil.getMyId() != lineupRes.userId) {
            json.put("target_id", lineupRes.userId)
        }
        // Admin cancels are sent as "autoAccept"; everyone else sends "apply".
        val action = if (groupDetailViewModel.isAdmin()) "autoAccept" else "apply"
        binding?.progress?.visibility = View.VISIBLE
        goodsDetailViewModel.cancelLineup(
            keys = json.toString(),
            action = action,
            networkResultListener = object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        // `getString` needs an attached fragment, so a response that arrives after
                        // detaching is dropped.
                        if (!isAdded) return@post
                        getLineup()
                        if (groupDetailViewModel.isAdmin()) {
                            showToast(getString(R.string.goods_admin_chepai_success))
                        } else {
                            showToast(getString(R.string.goods_chepai_success))
                        }
                        binding?.progress?.visibility = View.GONE
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        if (!isAdded) return@post
                        if (groupDetailViewModel.isAdmin()) {
                            showToast(getString(R.string.goods_admin_chepai_failed))
                        } else {
                            showToast(getString(R.string.goods_chepai_failed))
                        }
                        binding?.progress?.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * Transfers one entry from `srcId` to `targetId`; any missing field fails locally without a
     * request.
     */
    override fun onTransLineUp(srcId:String?,targetId:String?,rankNum:String?,timeStamp:Long?,position: String) {
        if (srcId.isNullOrEmpty() || targetId.isNullOrEmpty() || rankNum.isNullOrEmpty() || timeStamp == null) {
            showToast("转单失败")
            return
        }
        // The body is `{position: [{src: {user_id, rank_num, timestamp}, dst: {user_id}}]}`, with
        // the timestamp sent as a string.
        val json = JSONObject()
        val array = JSONArray()
        val obj1 = JSONObject()
        val obj2 = JSONObject()
        obj2.put("user_id", srcId)
        obj2.put("rank_num", rankNum)
        obj2.put("timestamp", timeStamp.toString())
        val obj3 = JSONObject()
        obj3.put("user_id", targetId)
        obj1.put("src", obj2)
        obj1.put("dst", obj3)
        array.put(obj1)
        json.put(position, array)
        binding?.progress?.visibility = View.VISIBLE
        // Like `getFullLineup`, sends an empty id for the main lineup and the extra's id
        // otherwise.
        val gId = if (rankPosition == -1) "" else lineUpId
        goodsDetailViewModel.transLineup(
            admin = groupDetailViewModel.isAdmin(),
            trans = json.toString(),
            transExtra = gId,
            networkResultListener = object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding?.progress?.visibility = View.GONE
                        // A successful transfer reloads the whole lineup, which also clears the
                        // per-cell caches.
                        getLineup()
                        showToast("转单成功，列表已刷新")
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        binding?.progress?.visibility = View.GONE
                        showToast("转单失败")
                    }
                }
            }
        )
    }
}
