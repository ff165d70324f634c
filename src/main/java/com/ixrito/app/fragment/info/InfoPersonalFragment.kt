/*
 * Fragment that shows a paged list of interest-based recommendations from InfoViewModel. The
 * secondary constructor sets the listener and two flags, and loadData checks those flags before it
 * asks the view model for the "interests" data. Results do not come back through the request
 * callback. They arrive through the recommendations LiveData observer, which either replaces or
 * appends list items depending on isInsertData. Scrolling near the end triggers loadData again.
 * isLoadMore blocks overlapping loads until the observer or onFail clears it.
 */
package com.ixrito.app.fragment.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ixrito.databinding.FragmentInfoPersonalBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoPersonalFragment() : Hilt_InfoPersonalFragment() {

    /**
     * Only this constructor sets the listener and flags. With the no-arg constructor, listener
     * stays null and both flags stay false, so loadData only shows the personalized-recommendation
     * prompt.
     */
    constructor(listener: FragmentItemListener, personalRecommendation: Boolean, haveInterest: Boolean) : this() {
        this.listener = listener
        this.haveInterest = haveInterest
        this.personalRecommendation = personalRecommendation
    }

    private val infoAdapter: InfoAdapter = InfoAdapter()

    private var binding: FragmentInfoPersonalBinding? = null

    private lateinit var infoViewModel: InfoViewModel

    private var listener: FragmentItemListener? = null

    private var haveInterest = false

    private var personalRecommendation = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so its paging state (pageNum, isInsertData)
        // persists when the view is recreated.
        infoViewModel = ViewModelProvider(this).get(InfoViewModel::class.java)
        val binding = FragmentInfoPersonalBinding.inflate(inflater, container, false)
        val root: View = binding.root
        this.binding = binding

        // A tapped item's group and good ids are saved before a detail screen opens. Version "1.2"
        // opens GoodsDetails2Activity, and any other version opens GoodsDetailsActivity. A
        // position with no data does nothing.
        infoAdapter.clickListener = object: ListClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = infoAdapter.getItemData(position)
                if (item == null)return
                SharedPreferencesUtil.saveGroupId(item.groupId)
                SharedPreferencesUtil.saveGoodId(item.id)
                val intent = if (item.version == "1.2") {
                    Intent(requireContext(), GoodsDetails2Activity::class.java)
                } else {
                    Intent(requireContext(), GoodsDetailsActivity::class.java)
                }
                startActivity(intent)
            }
        }
        binding.listGoods.adapter = infoAdapter

        loadData()

        // This uses the same flag order as loadData. If personalRecommendation is off, it opens
        // settings. If it is on but haveInterest is off, it opens user info. If both are true, the
        // click does nothing.
        binding.setting.setOnClickListener {
            if (!personalRecommendation) {
                listener?.openSetting()
                return@setOnClickListener
            }
            if (!haveInterest){
                listener?.openUserInfo()
                return@setOnClickListener
            }
        }

        // Every emission ends the listener's refresh. When isInsertData is false, the list is
        // replaced, the empty views follow the result size, and the prompt button hides. Otherwise
        // items are appended.
        infoViewModel.recommendations.observe(viewLifecycleOwner) {
            listener?.refreshFinish()
            if (!infoViewModel.isInsertData) {
                binding.infoEmptyIv.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.infoEmptyTv.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.setting.visibility = View.GONE
                infoAdapter.setData(it)
            }else {
                infoAdapter.addData(it)
            }
            isLoadMore = false
            pagingFooterAdapter.setError(false)
            pagingFooterAdapter.setLoadMore(false)
        }

        // isLoadMore is set after a load starts, and it stops further scroll callbacks from
        // loading again until it is cleared.
        binding.listGoods.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isVisBottom(recyclerView) && !isLoadMore) {
                    if (infoViewModel.pageNum < 0){ //本组数据加载完成
                        return
                    }
                    loadData()
                    isLoadMore = true
                    pagingFooterAdapter.setLoadMore(true)
                }
            }
        })

        return root
    }

    private var isLoadMore = false
    private var pagingFooterAdapter = PagingFooterAdapter { loadData() }
    /**
     * This depends on infoViewModel, which is lateinit, so it can only run after onCreateView.
     * refreshPageGroup runs before the load so the request uses the reset paging state.
     */
    fun refreshData() {
        infoViewModel.refreshPageGroup()
        loadData()
    }

    /**
     * personalRecommendation is checked first, so when both flags are false the settings prompt
     * wins. onSuccess is empty because data is delivered through the recommendations observer.
     */
    private fun loadData() {
        if (!personalRecommendation) {
            listener?.refreshFinish()
            binding?.infoEmptyIv?.visibility = View.VISIBLE
            binding?.infoEmptyTv?.visibility = View.VISIBLE
            binding?.setting?.visibility = View.VISIBLE
            binding?.infoEmptyTv?.text = "请在\"我的-设置\"中打开个性化推荐，再查看情报吧～"
            return
        }
        if (!haveInterest) {
            listener?.refreshFinish()
            binding?.infoEmptyIv?.visibility = View.VISIBLE
            binding?.infoEmptyTv?.visibility = View.VISIBLE
            binding?.setting?.visibility = View.VISIBLE
            binding?.infoEmptyTv?.text = "还未设置感兴趣作品，请在\"我的-个人信息\"中设置～"
            return
        }
        infoViewModel.getInfo("interests",object: NetworkResultListener{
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

    // 最后一个可见子项距末尾5项时触发加载
    fun isVisBottom(recyclerView: RecyclerView): Boolean {
        // The cast throws unless the list uses a LinearLayoutManager. Example: with 20 items,
        // positions 15 and above trigger a load. With childCount 0, nothing has been laid out, so
        // it returns false.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //屏幕中最后一个可见子项的position
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
        //当前屏幕所看到的子项个数
        val visibleItemCount: Int = layoutManager.childCount
        //当前RecyclerView的所有子项个数
        val totalItemCount: Int = layoutManager.itemCount

        // Any position at or past the trigger fires, so a fling that skips from 14 to 17 with 20
        // items still triggers a load.
        return visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 5
    }
}
