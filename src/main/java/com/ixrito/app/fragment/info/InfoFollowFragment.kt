/*
 * Shows the followed goods list, fetched through InfoViewModel with the "my_follows" key, and
 * opens a details screen for a tapped item. loadData asks the view model for a page, and results
 * come back through the recommendations LiveData. Depending on the view model's isInsertData flag,
 * that data either replaces or extends the adapter's list. A scroll listener asks for the next
 * page near the end of the list, with isLoadMore keeping a second request from starting.
 * refreshData resets paging before loading again.
 */
package com.ixrito.app.fragment.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.adapters.InfoAdapter
import com.ixrito.app.adapters.PagingFooterAdapter
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.FragmentItemListener
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.viewmodels.InfoViewModel
import com.ixrito.databinding.FragmentInfoFollowBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoFollowFragment : Hilt_InfoFollowFragment {
    private lateinit var infoViewModel:InfoViewModel
    private val infoAdapter: InfoAdapter
    private var listener: FragmentItemListener? = null
    /**
     * Set when a scroll starts a page load and cleared when data arrives or the load fails, so
     * repeated onScrolled calls do not issue duplicate requests.
     */
    private var isLoadMore = false

    private lateinit var pagingFooterAdapter: PagingFooterAdapter
    constructor() : super() {
        infoAdapter = InfoAdapter()
        pagingFooterAdapter = PagingFooterAdapter({ loadData() })
    }

    /**
     * The listener gets refreshFinish each time the recommendations observer fires.
     */
    constructor(listener: FragmentItemListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so paging state lives as long as the fragment rather than its
        // view.
        infoViewModel = ViewModelProvider(this).get(InfoViewModel::class.java)
        val binding = FragmentInfoFollowBinding.inflate(inflater, container, false)
        val root: View = binding.root

        infoAdapter.clickListener = object : ListClickListener {
            override fun onItemClick(view: View, position: Int) {
                // With no item data at this position, the click does nothing.
                val itemData = infoAdapter.getItemData(position) ?: return
                SharedPreferencesUtil.saveGroupId(itemData.groupId)
                SharedPreferencesUtil.saveGoodId(itemData.id)
                // Only a version of exactly "1.2" opens GoodsDetails2Activity; any other value,
                // including null, opens GoodsDetailsActivity.
                val intent = if(itemData.version == "1.2")
                    Intent(requireContext(), GoodsDetails2Activity::class.java)
                    else
                        Intent(requireContext(), GoodsDetailsActivity::class.java)
                startActivity(intent)
            }
        }
        binding.listGoods.adapter = infoAdapter

        // Results arrive through the LiveData, so requesting before observing still delivers the
        // latest value to the observer.
        loadData()
        infoViewModel.recommendations.observe(
            viewLifecycleOwner
        ) { recommendationEntities ->
            listener?.refreshFinish()
            // A fresh page replaces the list and toggles the empty views; appended pages leave the
            // empty views as they were.
            if (!infoViewModel.isInsertData) {
                binding.infoEmptyIv.isVisible = recommendationEntities.isEmpty()
                binding.infoEmptyTv.isVisible = recommendationEntities.isEmpty()
                infoAdapter.setData(recommendationEntities)
            } else {
                infoAdapter.addData(recommendationEntities)
            }
            // Clearing loading state here lets the next scroll near the end fetch another page.
            isLoadMore = false
            pagingFooterAdapter.setError(false)
            pagingFooterAdapter.setLoadMore(false)
        }

        binding.listGoods.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative pageNum stops further scroll-triggered loads.
                if(isVisBottom(recyclerView) && !isLoadMore && infoViewModel.pageNum >= 0){
                    loadData()
                    isLoadMore = true
                    pagingFooterAdapter.setLoadMore(true)
                }
            }
        })

        return root
    }

    fun refreshData(){
        // Resets the view model's paging so the following load starts over rather than appending.
        infoViewModel.refreshPageGroup()
        loadData()
    }
    private fun loadData(){
        infoViewModel.getInfo("my_follows", object: NetworkResultListener {
            // Success needs no handling here because the UI updates in the recommendations
            // observer.
            override fun onSuccess(data: Any?) {
            }
            override fun onFail() {
                // A failure clears isLoadMore, so scrolling near the end retries; the footer's
                // callback also calls loadData again.
                isLoadMore = false
                pagingFooterAdapter.setError(true)
                pagingFooterAdapter.setLoadMore(false)
            }
        })
    }
    // True when the last visible item is at or past five positions before the end of the list
    fun isVisBottom(recyclerView: RecyclerView): Boolean {
        // The cast requires a LinearLayoutManager, and any other layout manager throws
        // ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // Uses >= so a load is triggered once the last visible position reaches five before the
        // end; with 20 items that is position 15 or later.
        return visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 5
    }

}
