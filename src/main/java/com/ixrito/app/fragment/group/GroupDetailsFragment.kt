/*
 * Shows one tab's paged goods list for a group, choosing the goods type by index and by whether
 * the view model reports an admin. refreshData resets the page token, and loadData asks
 * GroupDetailViewModel for a page. Results arrive through the goods LiveData, which replaces or
 * appends adapter data depending on isInsertData. The scroll listener records the offset and
 * requests the next page near the end of the list, while the footer adapter shows loading or error
 * states and retries through loadData.
 */
package com.ixrito.app.fragment.group

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GroupDetailAdapter
import com.ixrito.app.adapters.PagingFooterAdapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Good
import com.ixrito.app.listener.GroupDetailClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.FragmentGroupDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupDetailsFragment() : Hilt_GroupDetailsFragment() {
  private lateinit var binding: FragmentGroupDetailsBinding
  private val groupDetailViewModel: GroupDetailViewModel by viewModels()

  private var groupDetailAdapter = GroupDetailAdapter()
  private var pagingFooterAdapter = PagingFooterAdapter {
    loadData()
  }

  /**
   * Next-page cursor returned by the network call; zero asks for the first page, and a negative
   * value stops scroll-triggered loading.
   */
  private var pageToken = 0.0
  /**
   * False means the next goods emission replaces the list and updates the empty state; true means
   * it is appended.
   */
  private var isInsertData = false
  /**
   * Set while a scroll-triggered page is pending, so further scrolling does not start duplicate
   * requests; cleared when goods arrive.
   */
  private var isLoadMore = false
  private var offsetY = 0

  private var index = 0
  private var listener: GroupDetailsFragmentListener? = null
  private var groupDetailClickListener: GroupDetailClickListener? = null

  /**
   * Fragments recreated by the system use the no-argument constructor; they take the index from
   * their arguments and both listeners from their host activity.
   */
  constructor(
    index: Int,
    listener: GroupDetailsFragmentListener,
    groupDetailClickListener: GroupDetailClickListener
  ) : this() {
    this@GroupDetailsFragment.index = index
    this@GroupDetailsFragment.listener = listener
    this@GroupDetailsFragment.groupDetailClickListener = groupDetailClickListener
    // Storing the index in arguments lets a recreated fragment restore it in onViewCreated.
    arguments = Bundle().apply { putInt("index", index) }
  }

  interface GroupDetailsFragmentListener {
    fun refreshFinish()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      layoutInflater,
      R.layout.fragment_group_details, container, false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Bundle.getInt returns 0 when the key is absent, so the fallback to the field applies only
    // when arguments is null.
    index = arguments?.getInt("index") ?: index
    // If the activity does not implement the interface, listener stays null and the safe calls
    // below are skipped.
    listener = listener ?: activity as? GroupDetailsFragmentListener
    groupDetailClickListener = groupDetailClickListener ?: activity as? GroupDetailClickListener

    groupDetailAdapter.groupDetailClickListener = groupDetailClickListener
    if (groupDetailViewModel.isAdmin()) {
      binding.emptyTv.setText("团员嗷嗷待哺中～快去发布新谷子！")
    } else {
      binding.emptyTv.setText("突击检查！！竟然无谷子\u0e5b\u0e01(\uff70\u0300\u03c9\uff70\u0301\u0e01)")
    }

    binding.rvGroupDetails.adapter = ConcatAdapter(groupDetailAdapter, pagingFooterAdapter)

    groupDetailViewModel.goods.observe(viewLifecycleOwner) { data ->
      listener?.refreshFinish()
      if (data == null) return@observe
      if (!isInsertData) {
        binding.emptyTv.isVisible = data.isEmpty()
        binding.emptyIv.isVisible = data.isEmpty()
        // Only a replacing emission toggles the empty text and image.
        groupDetailAdapter.setData(data as ArrayList<Good>)
      } else {
        groupDetailAdapter.addData(data as ArrayList<Good>)
      }

      // Clearing both footer flags re-enables scroll loading after a success or a retry.
      isLoadMore = false
      pagingFooterAdapter.setError(false)
      pagingFooterAdapter.setLoadMore(false)
    }

    binding.rvGroupDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 用于滚动距离实时刷新
        offsetY = recyclerView.computeVerticalScrollOffset()

        // Example: with pageToken 3.0 and no pending load, reaching the bottom starts exactly one
        // request, while a negative token ends paging.
        if (isVisBottom(recyclerView) &&
          !isLoadMore && pageToken >= 0) {
          loadData()
          isLoadMore = true
          pagingFooterAdapter.setLoadMore(true)
        }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    // 由于上面已经设置了滚动实时刷新的listener，于是直接判断offsetY就可以知道是否需要刷新了
    if (offsetY < getDp(1200f)) {
      refreshData()
    }
  }

  fun refreshData() {
    pageToken = 0.0
    isInsertData = false
    loadData()
  }

  fun loadData() {
    val type =
      if (groupDetailViewModel.isAdmin())
        // index must be a valid position in whichever type array is used.
        CommonConstants.GROUP_ADMIN_GOODS_TYPES[index]
      else
        CommonConstants.GROUP_GOODS_TYPES[index]
    groupDetailViewModel.getPageGroup(type,
      pageToken,
      object : NetworkResultListener {
        override fun onSuccess(extra: Any?) {
          if (extra == null) return
          // Only a non-null extra updates the cursor; a null extra leaves pageToken unchanged.
          this@GroupDetailsFragment.pageToken = extra as Double
        }

        override fun onFail() {
          // Posting to the main looper keeps footer updates on the UI thread, whichever thread
          // onFail runs on.
          Handler(Looper.getMainLooper()).post {
            pagingFooterAdapter.setError(true)
            pagingFooterAdapter.setLoadMore(false)
          }
        }
      }) {
      // Once getPageGroup invokes this lambda, later goods emissions append until refreshData
      // clears the flag.
      isInsertData = true
    }
  }

  /**
   * Requires a LinearLayoutManager. Example: with 20 items and last visible position 15, 15 >= 15
   * gives true; a list with no laid-out children returns false.
   */
  fun isVisBottom(recyclerView: RecyclerView): Boolean {
    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    //屏幕中最后一个可见子项的position
    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
    //当前屏幕所看到的子项个数
    val visibleItemCount = linearLayoutManager.childCount
    //当前RecyclerView的所有子项个数
    val totalItemCount = linearLayoutManager.itemCount
    //最后可见项距末尾还剩5项时视为到底
    return visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 5
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
