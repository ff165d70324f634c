/*
 * Shows one ranking of lineup entries as a grid indexed by "char" and "type" positions, either the
 * main lineup or, when rankPosition is not -1, the extras entry at that index. getLineup loads the
 * whole Lineup and hands it to both adapters. Load-more requests fetch one full cell through
 * getFullLineup, cache it by a "char.type" key and reveal it in growing slices via updateLineup.
 * Clicks open a TransOrCancelDialog whose callbacks, like the adapter's onSaveMove, post JSON
 * requests and then reload data. Every network callback posts its UI work to the main looper.
 */
package com.ixrito.app.fragment.hybrid

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.adapters.GoodsRankAdapter
import com.ixrito.app.adapters.GoodsRankTypeAdapter
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.Members
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.RankDetailsListener
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.getTypes
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.tools.toResString
import com.ixrito.app.view.TransOrCancelDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.FragmentGoodsRankBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class GoodsRankFragment : Hilt_GoodsRankFragment(), RankDetailsListener,
    TransOrCancelDialog.OnTransOrCancelListener {

    /**
     * Assigned in onCreateView and used by every later method and callback, so nothing may touch
     * it before the view is created.
     */
    private lateinit var binding: FragmentGoodsRankBinding

    /**
     * Null until the first successful getLineup; updateLineup replaces cells of its nested lists
     * in place and then reuses it for the adapter.
     */
    private var lineup: Lineup? = null

    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val groupDetailViewModel by viewModels<GroupDetailViewModel>()

    private val goodsRankAdapter: GoodsRankAdapter = GoodsRankAdapter()
    private var goodsRankTypeAdapter: GoodsRankTypeAdapter =
        GoodsRankTypeAdapter()

    /**
     * -1 selects lineup.lineup and sends no extra id; any other value indexes lineup.extras and
     * makes requests carry lineUpId.
     */
    var rankPosition: Int = -1

    var lineUpId: String = ""
    var groupId: String = ""

    /**
     * Record the char and type of each cell fetched by getFullLineup; onSaveMove checks the two
     * lists separately, and repeated fetches add duplicates.
     */
    private val charPositions = arrayListOf<Int>()
    private val typePositions = arrayListOf<Int>()

    /**
     * Full entry lists keyed "char.type", e.g. charPosition 2 and typePosition 0 give "2.0".
     */
    private val lineupResMap = hashMapOf<String, ArrayList<LineupRes>>()
    /**
     * Next number of entries to reveal for a cached key; grows by 100 on each updateLineup.
     */
    private val lineupResMoreCountMap = hashMapOf<String, Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_goods_rank,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        goodsRankAdapter.setHeadRc(binding.types)
        goodsRankAdapter.rankDetailsListener = this@GoodsRankFragment

        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        // Pull-to-refresh reloads the whole lineup, which also clears both caches.
        binding.swipe.setOnRefreshListener {
            getLineup()
        }

        binding.ranks.adapter = goodsRankAdapter
        binding.types.adapter = goodsRankTypeAdapter

        getLineup()
    }

    private fun getLineup() {
        // Skips the request once the fragment has been detached from its activity.
        if (isDetached) return

        binding.progress.visibility = View.VISIBLE

        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                if (isDetached) return

                // The listener's calling thread is not fixed, so view and adapter updates are
                // posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    // A fresh Lineup replaces every trimmed cell, so the cache of full lists and
                    // reveal counts is dropped and load-more fetches again.
                    charPositions.clear()
                    typePositions.clear()

                    lineupResMap.clear()
                    lineupResMoreCountMap.clear()

                    binding.swipe.isRefreshing = false

                    lineup = data as Lineup
                    // Type headers and forbids are taken for the chosen ranking, and both adapters
                    // get the current width of the types list.
                    val types = data.getTypes(rankPosition)
                    val forbids = data.getForbids(rankPosition)
                    goodsRankTypeAdapter.setData(
                        binding.types.width,
                        types,
                        forbids
                    )

                    // lineup was assigned two lines above on the same thread, so the non-null
                    // assertion holds here.
                    goodsRankAdapter.setData(
                        binding.types.width,
                        rankPosition,
                        lineup!!,
                        groupDetailViewModel.isAdmin()
                    )

                    binding.progress.visibility = View.GONE
                }
            }

            override fun onFail(data: Any?) {
                if (isDetached) return

                Handler(Looper.getMainLooper()).post {

                    binding.swipe.isRefreshing = false

                    if (data != null) {
                        (data as String).showToast()
                    }

                    binding.progress.visibility = View.GONE
                }
            }
        }, groupId)
    }

    /**
     * Fetches every entry of one cell; the key "char.type" names it, and lineUpId is sent only for
     * an extras ranking.
     */
    private fun getFullLineup(typePosition: Int, charPosition: Int) {
        if (isDetached) return

        goodsDetailViewModel.getFullLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                if (isDetached) return

                Handler(Looper.getMainLooper()).post {
                    charPositions.add(charPosition)
                    typePositions.add(typePosition)

                    binding.swipe.isRefreshing = false

                    val lineupRes = data as ArrayList<LineupRes>
                    // The full list is cached, then the first 200 entries are shown, which leaves
                    // the next reveal count at 300.
                    lineupResMap["${charPosition}.${typePosition}"] = lineupRes
                    updateLineup(lineupRes, 200, typePosition, charPosition)

                    binding.progress.visibility = View.GONE
                }
            }

            override fun onFail(data: Any?) {
                if (isDetached) return

                Handler(Looper.getMainLooper()).post {

                    binding.swipe.isRefreshing = false

                    if (data != null) {
                        (data as String).showToast()
                    }

                    binding.progress.visibility = View.GONE
                }
            }
        }, groupId, "${charPosition}.${typePosition}", if (rankPosition != -1) lineUpId else "")
    }

    /**
     * Admins always get the info dialog with admin rights; a non-admin clicking their own entry
     * gets the cancel dialog; anyone else gets the read-only info dialog.
     */
    override fun onRankDetailsClick(
        lineupRes: LineupRes,
        typePosition: Int,
        charPosition: Int
    ) {
        if (groupDetailViewModel.isAdmin() == true) {
            showUserInfoLineupDialog(lineupRes, typePosition, charPosition, true)
        } else if (lineupRes.userId == SharedPreferencesUtil.getMyId()) {
            showCancelLineupDialog(lineupRes, typePosition, charPosition)
        } else {
            showUserInfoLineupDialog(lineupRes, typePosition, charPosition, false)
        }
    }

    /**
     * The first load-more for a cell fetches it from the network; later calls reveal more of the
     * cached list without a request.
     */
    override fun onRankDetailsLoadMore(typePosition: Int, charPosition: Int) {

        binding.progress.visibility = View.VISIBLE

        if (!lineupResMap.containsKey("${charPosition}.${typePosition}")) {
            getFullLineup(typePosition, charPosition)
            return
        }

        val res = lineupResMap["${charPosition}.${typePosition}"] ?: return
        val moreCount = lineupResMoreCountMap["${charPosition}.${typePosition}"] ?: return

        updateLineup(res, moreCount, typePosition, charPosition)

        binding.progress.visibility = View.GONE
    }

    /**
     * Shows at most count entries of res in the chosen cell and sets the next reveal to count +
     * 100. With 450 entries, calls with 200, 300, 400 and 500 show 200, 300, 400 and finally all
     * 450, since minOf caps the slice.
     */
    private fun updateLineup(
        res: ArrayList<LineupRes>,
        count: Int,
        typePosition: Int,
        charPosition: Int
    ) {

        // Stored before the null check, so the count advances even when no lineup is loaded.
        lineupResMoreCountMap["${charPosition}.${typePosition}"] = count + 100

        if (lineup == null) return

        // copy into a real ArrayList: take() may return other List types
        val newData = arrayListOf<LineupRes>()
        newData.addAll(res.take(minOf(res.size, count)))

        // Same replacement for the main grid or for the extras grid of this ranking; indices
        // outside either grid leave it unchanged.
        if (rankPosition == -1) {
            lineup?.lineup?.let {
                if (it.size > charPosition && it[charPosition].size > typePosition) {
                    it[charPosition][typePosition] = newData
                }
            }
        } else {
            lineup?.extras?.let {
                if (it.size > rankPosition) {
                    it[rankPosition].lineup?.let { extraLineup ->
                        if (extraLineup.size > charPosition && extraLineup[charPosition].size > typePosition) {
                            extraLineup[charPosition][typePosition] = newData
                        }
                    }
                }
            }
        }

        // Tells the adapter which cell changed after its list was replaced.
        goodsRankAdapter.updateData(
            lineup!!,
            typePosition,
            charPosition
        )
    }

    /**
     * Sends a new order for one cell, built as {"extra_id": lineUpId, "char.type":
     * ["rankNum:timestamp:userId", ...]}, with extra_id only for an extras ranking. An entry with
     * rankNum "3", timestamp 12 and userId "u1" becomes "3:12:u1".
     */
    override fun onSaveMove(
        typePosition: Int,
        charPosition: Int,
        data: ArrayList<LineupRes>
    ) {
        // An empty list is refused before any request.
        if (data.isEmpty()) {
            "调配失败".showToast()
            return
        }

        val changeSequence = JSONObject()
        if (rankPosition != -1) {
            changeSequence.put("extra_id", lineUpId)
        }
        val dataArray = JSONArray()
        data.forEach {
            // Entries without a rankNum or userId are left out of the sent order.
            if (!it.rankNum.isNullOrEmpty() && !it.userId.isNullOrEmpty()) {
                dataArray.put("${it.rankNum}:${it.timestamp}:${it.userId}")
            }
        }
        changeSequence.put("${charPosition}.${typePosition}", dataArray)

        binding.progress.visibility = View.VISIBLE

        goodsDetailViewModel.moveLineup(groupDetailViewModel.isAdmin(),
            changeSequence.toString(),
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE

                        // A cell that was fully fetched before is fetched again so its cache
                        // matches the saved order; otherwise the whole lineup is reloaded.
                        if (typePositions.contains(typePosition) && charPositions.contains(
                                charPosition
                            )
                        ) {
                            getFullLineup(typePosition, charPosition)
                        } else {
                            getLineup()
                        }

                        "调配成功".showToast()
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        // Redraws the char row from the adapter's current data after the move
                        // fails.
                        goodsRankAdapter.notifyItemChanged(charPosition)
                        "调配失败".showToast()
                    }
                }
            })
    }

    /**
     * Needs an activity for the dialog and a loaded lineup; loads the group members first and
     * shows the info dialog only once they arrive.
     */
    private fun showUserInfoLineupDialog(
        lineupRes: LineupRes,
        typePosition: Int,
        charPosition: Int,
        isAdmin: Boolean
    ) {
        val ctx = activity ?: return
        val lineupData = lineup ?: return

        binding.progress.visibility = View.VISIBLE

        val transOrCancelDialog = TransOrCancelDialog(ctx)
        transOrCancelDialog.setListener(this)
        groupDetailViewModel.getMembers(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding.progress.visibility = View.GONE
                    val members = data as Members
                    transOrCancelDialog.showInfo(
                        rankPosition,
                        lineupData,
                        members,
                        lineupRes,
                        typePosition,
                        charPosition,
                        isAdmin
                    )
                }
            }

            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    // The dialog was built but never shown, so it is dismissed before the failure
                    // toast.
                    transOrCancelDialog.dismiss()
                    binding.progress.visibility = View.GONE
                    "获取谷团成员失败".showToast()
                }
            }
        })
    }

    private fun showCancelLineupDialog(
        lineupRes: LineupRes,
        typePosition: Int,
        charPosition: Int
    ) {
        // An entry already marked canceling opens no dialog and only shows a toast.
        if (lineupRes.canceling == true) {
            R.string.goods_chepaiing.toResString().showToast()
            return
        }
        val ctx = activity ?: return
        val lineupData = lineup ?: return

        val transOrCancelDialog = TransOrCancelDialog(ctx)
        transOrCancelDialog.setListener(this)
        transOrCancelDialog.showCancel(
            rankPosition,
            lineupData,
            lineupRes,
            typePosition,
            charPosition,
            groupDetailViewModel.isAdmin()
        )
    }

    /**
     * Builds the cancel request for one entry: position "char.type", extra_id for an extras
     * ranking, num fixed at 1, rank, reason, nickname and the lineup id from SharedPreferencesUtil
     * rather than lineUpId.
     */
    override fun onCancelLineUp(
        lineupRes: LineupRes,
        typePosition: Int,
        charPosition: Int,
        reason: String
    ) {
        val cancelLineup = JSONObject()
        cancelLineup.put("position", "${charPosition}.${typePosition}")
        if (rankPosition != -1) {
            cancelLineup.put("extra_id", lineUpId)
        }
        cancelLineup.put("num", 1)
        cancelLineup.put("rank", lineupRes.rank)
        cancelLineup.put("reason", reason)
        cancelLineup.put("nickname", lineupRes.username)
        cancelLineup.put("lineup_id", SharedPreferencesUtil.getGoodId())
        // target_id is added only when the entry belongs to someone other than the current user.
        if (SharedPreferencesUtil.getMyId() != lineupRes.userId) {
            cancelLineup.put("target_id", lineupRes.userId)
        }

        binding.progress.visibility = View.VISIBLE

        // Admin requests use mode "autoAccept", all others "apply".
        goodsDetailViewModel.cancelLineup(cancelLineup.toString(),
            if (groupDetailViewModel.isAdmin()) "autoAccept" else "apply",
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        // The fragment may have been removed while the request ran; getString
                        // needs an attached context, so the update stops there.
                        if (!isAdded) return@post
                        getLineup()

                        if (groupDetailViewModel.isAdmin()) {
                            getString(R.string.goods_admin_chepai_success).showToast()
                        } else {
                            getString(R.string.goods_chepai_success).showToast()
                        }

                        binding.progress.visibility = View.GONE
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        if (!isAdded) return@post
                        if (groupDetailViewModel.isAdmin()) {
                            getString(R.string.goods_admin_chepai_failed).showToast()
                        } else {
                            getString(R.string.goods_chepai_failed).showToast()
                        }

                        binding.progress.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Transfers one entry to another user; any missing id, rank number or timestamp stops it with
     * a toast before a request.
     */
    override fun onTransLineUp(
        fromId: String?,
        toId: String?,
        rankNum: String?,
        timeStamp: Long?,
        position: String
    ) {
        if (fromId.isNullOrEmpty() || toId.isNullOrEmpty() || rankNum.isNullOrEmpty() || timeStamp == null) {
            "转单失败".showToast()
            return
        }

        // Body shape: {position: [{"src": {user_id, rank_num, timestamp as a string}, "dst":
        // {user_id}}]}, with one transfer in the array.
        val transData = JSONObject()
        val array = JSONArray()
        val prof = JSONObject()
        val src = JSONObject()
        src.put("user_id", fromId)
        src.put("rank_num", rankNum)
        src.put("timestamp", timeStamp.toString())
        val dst = JSONObject()
        dst.put("user_id", toId)
        prof.put("src", src)
        prof.put("dst", dst)
        array.put(prof)
        transData.put(position, array)

        binding.progress.visibility = View.VISIBLE

        goodsDetailViewModel.transLineup(groupDetailViewModel.isAdmin(),
            transData.toString(),
            if (rankPosition == -1) "" else lineUpId,
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        // A transfer can change any cell, so the whole lineup is reloaded, which
                        // also clears the cached full lists.
                        getLineup()
                        "转单成功，列表已刷新".showToast()
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        "转单失败".showToast()
                    }
                }
            })
    }


}
