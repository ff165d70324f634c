/*
 * Shows a paged list of history goods with keyword search, an ordering menu and pull-to-refresh.
 * onCreateView wires the views and onViewCreated starts updateData, which collects the view
 * model's history flow into HistoryGoodsAdapter and toggles the empty view. A search stores the
 * keyword on MyGoodsViewModel and reloads. Clearing the search resubmits tmpHistoryData, the last
 * page data received while the keyword was empty. Ordering choices set orderBy on the view model
 * and call getLastedHistoryGoodsCount.
 */
package com.ixrito.app.fragment.mygoods

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrito.R
import com.ixrito.app.adapters.HistoryGoodsAdapter
import com.ixrito.app.data.GoodsGroupItem
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.MyGoodsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryGoodsFragment : Fragment() {

    private val mContext: Activity get() = requireActivity()
    internal val myGoodsViewModel: MyGoodsViewModel by viewModels()
    internal lateinit var historyGoodsAdapter: HistoryGoodsAdapter
    internal lateinit var swipe: SwipeRefreshLayout

    private lateinit var searchEditText: EditText
    private lateinit var searchButton: ImageView
    private lateinit var goodsRC: RecyclerView
    private lateinit var emptyContainer: FrameLayout
    private lateinit var filterTv: TextView
    /**
     * Decides whether the search button clears the current search or starts one, and its icon
     * follows this value.
     */
    private var isSearch = false
    /**
     * The running collection of the history flow. It is cancelled before each new one starts, so
     * only one flow feeds the adapter at a time.
     */
    private var historyJob: Job? = null

    // Unfiltered history, restored when the search is cleared
    internal var tmpHistoryData: PagingData<GoodsGroupItem>? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseView = inflater.inflate(R.layout.fragment_my_goods_history, container, false)
        searchEditText = baseView.findViewById(R.id.goods_search_ET)
        searchButton = baseView.findViewById(R.id.goods_search_icon)
        emptyContainer = baseView.findViewById(R.id.empty_container)

        // The listener returns false, so the key event still reaches the EditText. The search runs
        // once per ENTER press, on the key release, not on both the down and up events.
        searchEditText.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    search()
                }
            }
            false
        })
        searchButton.setOnClickListener {
            // While a search is active, the button clears it: the keyword becomes empty and the
            // cached unfiltered data is resubmitted without fetching again.
            if (isSearch) {
                searchButton.setImageResource(R.drawable.icon_search)
                searchEditText.setText("")
                myGoodsViewModel.keyword = ""
                showListData()
                isSearch = false
            } else {
                search()
            }
        }

        filterTv = baseView.findViewById(R.id.order_select_tv)
        // Registering the view lets a long press open the context menu. The click listener opens
        // the same menu at the view's x and y.
        registerForContextMenu(filterTv)
        filterTv.setOnClickListener {
            it.showContextMenu(it.x, it.y)
        }

        goodsRC = baseView.findViewById(R.id.goods_recyclerview)
        historyGoodsAdapter = HistoryGoodsAdapter()
        goodsRC.adapter = historyGoodsAdapter

        val iconView = baseView.findViewById<View>(R.id.icon_pulldown)
        iconView.setOnClickListener { filterTv.performClick() }

        swipe = baseView.findViewById(R.id.swipe)
        swipe.setColorSchemeColors(toColorValue(R.color.ks_orange))
        swipe.setOnRefreshListener {
            updateData()
        }
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateData()

    }

    private fun updateData() {
        // Cancelling first stops the previous flow from submitting stale pages after the new
        // keyword or refresh takes effect.
        historyJob?.cancel()
        historyJob = lifecycleScope.launch {
            myGoodsViewModel.getHistoryGoods().collectLatest { data ->
                swipe.isRefreshing = false
                // Only results fetched with an empty keyword are cached, so after a search
                // tmpHistoryData still holds the full list.
                if (TextUtils.isEmpty(myGoodsViewModel.keyword))
                    tmpHistoryData = data
                historyGoodsAdapter.submitData(data)
            }
        }
        // Each call adds one more listener, but they all set the same visibility from itemCount.
        // The empty view shows whenever the adapter has zero items after a load state change.
        historyGoodsAdapter.addLoadStateListener {
            if (historyGoodsAdapter.itemCount < 1) {
                emptyContainer.visibility = View.VISIBLE
            } else {
                emptyContainer.visibility = View.GONE
            }
        }
    }

    private fun showListData() {
        lifecycleScope.launch {
            // If nothing has been cached yet (null), nothing is submitted and the list keeps its
            // current data.
            tmpHistoryData?.let { historyGoodsAdapter.submitData(it) }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // The menu is inflated with the host Activity's inflater.
        val inflater: MenuInflater = mContext.menuInflater
        inflater.inflate(R.menu.context_menu, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.option_1 -> {
                filterTv.text = mContext.getText(R.string.history_by_clear_time)
                // Only orderBy and the count call change here. The list is not reloaded by this
                // branch.
                myGoodsViewModel.orderBy = "cleared_at"
                myGoodsViewModel.getLastedHistoryGoodsCount()
                true
            }
            R.id.option_2 -> {
                filterTv.text = mContext.getText(R.string.history_by_create_table_time)
                myGoodsViewModel.orderBy = "closed_at"
                myGoodsViewModel.getLastedHistoryGoodsCount()
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    private fun search() {
        Utils.hideSoftKeyboard(requireContext(), searchEditText)
        val content = searchEditText.text.toString()
        // Blank input, whether empty or only whitespace, just shows a toast and leaves the keyword
        // and search state untouched.
        if (content.isBlank()) {
            showToast(getString(R.string.empty_search_content))
        } else {
            myGoodsViewModel.keyword = content
            // From the idle state this flips isSearch to true and shows the close icon, so the
            // next button press clears the search.
            isSearch = !isSearch
            searchButton.setImageResource(if (isSearch) R.drawable.icon_close_black else R.drawable.icon_search)
            updateData()
        }
    }

}
