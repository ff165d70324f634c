/*
 * Shows a lineup as tabbed pages of GoodsRank2ItemFragment with pull-to-refresh and an
 * estimated-discount label. getLineup runs on view creation and on each swipe refresh: it asks
 * GoodsDetailViewModel for the Lineup of groupId, then on the main thread rebuilds the tabs
 * through initTab and updates the discount label and margins. updateLineup repeats the fetch
 * without rebuilding tabs, and first asks the child page at tabPos to reload. goodStatus and
 * groupId should be set before the view is created, because both are copied into every child page.
 */
package com.ixrito.app.fragment.hybrid2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.FragmentGoodsRank2Binding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A host page whose discount label is hidden by isChange once goodStatus leaves the early
 * statuses.
 */
@AndroidEntryPoint
class GoodsRank2Fragment : Hilt_GoodsRank2Fragment() {

    private lateinit var binding: FragmentGoodsRank2Binding

    /**
     * Copied into each child as rankGoodStatus and read by isChange.
     */
    var goodStatus: String? = null
    /**
     * Set from each successful load whose lineup has a discount; a later lineup without one leaves
     * the old value in place.
     */
    var estimatedDiscount: Float? = null
    /**
     * Position of the last selected tab, kept so updateLineup reloads the page the user is on.
     */
    private var tabPos = 0

    private val goodsDetailViewModel: GoodsDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_goods_rank2, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same getLineup call serves both the first load and every pull-to-refresh.
        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        binding.swipe.setOnRefreshListener {
            getLineup()
        }

        getLineup()
    }

    /**
     * Holds the pages built by initTab; the adapter returns these exact instances, so clearing and
     * refilling it is how a refresh replaces the pages.
     */
    internal val hybridFragment = mutableListOf<GoodsRank2ItemFragment>()
    private fun getLineup() {
        if (isDetached) {
            return
        }
        binding.progress.visibility = View.VISIBLE

        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    // The response can arrive after the view is gone, so the post exits before any
                    // binding access.
                    if (view == null) return@post
                    binding.swipe.isRefreshing = false
                    binding.progress.visibility = View.GONE
                    (data as Lineup).let {
                        initTab(it)

                        // Both null and 0 count as no discount.
                        val discountViewShow = !(it.estimatedDiscount == null || it.estimatedDiscount == 0f)
                        // The 42 dp bottom margin below depends only on the discount, so it stays
                        // even when isChange hides the label.
                        binding.discount.visibility = if (discountViewShow && !isChange()) View.VISIBLE else View.GONE
                        (binding.viewpager.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                            if (discountViewShow) getDp(42f) else 0

                        it.estimatedDiscount?.let { discount ->
                            this@GoodsRank2Fragment.estimatedDiscount = discount
                            // Turns the fraction into the label's tenths form, e.g. 0.75 gives
                            // 7.5, scaled to 7.50 and stripped to "7.5"; 0.5 gives 5.00, then "5".
                            val discount1 =
                                BigDecimal((10 * discount).toDouble()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                )
                                    .stripTrailingZeros()
                                    .toPlainString()

                            binding.discount.text =
                                "预估折扣${discount1}折"
                        }
                    }
                }
            }

            override fun onFail(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding.swipe.isRefreshing = false
                    data?.let {
                        // The failure payload must be a String message, since it is cast before
                        // the toast.
                        showToast(it as String)
                    }

                    binding.progress.visibility = View.GONE
                }
            }

        }, groupId)
    }

    /**
     * 初始化tab和拍卖数据
     */
    private fun initTab(lineup: Lineup) {
        // Titles are title0 followed by each extra's title in order, with null titles shown as
        // empty text; there is always at least one.
        val hybridTitle = ArrayList<String>()
        hybridTitle.add(lineup.title0 ?: "")

        lineup.extras?.let {
            for (ext in it) {
                hybridTitle.add(ext.title ?: "")
            }
        }

        hybridFragment.clear()
        hybridTitle.forEachIndexed { index, _ ->
            val fragment = GoodsRank2ItemFragment {
                // A child can turn swipe refresh off and back on, so its own gestures are not
                // taken as pull-to-refresh.
                binding.swipe.isEnabled = it
            }
            // The first page gets -1 and each extra page gets its index among the extras, counted
            // from 0.
            fragment.rankPosition = index - 1
            fragment.groupId = groupId
            fragment.lineup = lineup
            fragment.rankGoodStatus = goodStatus
            hybridFragment.add(fragment)
        }

        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return hybridFragment.size
            }

            override fun createFragment(position: Int): GoodsRank2ItemFragment {
                return hybridFragment[position]
            }

        }

        // Paging happens only through tab selection, never by swiping the pager.
        binding.viewpager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPos = tab.position
                // The jump to the page has no scroll animation.
                binding.viewpager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            if (hybridTitle.size > position) {
                tab.text = hybridTitle[position]
            }
        }.attach()

        // With a single page there is nothing to choose between, so the tab bar is hidden and the
        // pager moves up from 50 dp to 8 dp.
        binding.tabLayout.visibility = if (hybridTitle.size == 1) View.GONE else View.VISIBLE
        (binding.viewpager.layoutParams as FrameLayout.LayoutParams).topMargin =
            getDp(if (hybridTitle.size == 1) 8f else 50f)
    }


    fun updateLineup() {
        if (isDetached) {
            return
        }


        // Reloads only a page that exists and is resumed; a stale tabPos past the list end is
        // skipped.
        if (hybridFragment.size > tabPos && hybridFragment[tabPos].isResumed) {
            hybridFragment[tabPos].getLineup()
        }
        binding.progress.visibility = View.VISIBLE
        // Reloads only the discount label and margin; the tabs and pages stay as built.
        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding.swipe.isRefreshing = false
                    binding.progress.visibility = View.GONE
                    (data as Lineup).let {
                        val discountViewShow = !(it.estimatedDiscount == null || it.estimatedDiscount == 0f)
                        binding.discount.visibility = if (discountViewShow && !isChange()) View.VISIBLE else View.GONE
                        (binding.viewpager.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                            if (discountViewShow) getDp(42f) else 0

                        it.estimatedDiscount?.let { discount ->
                            this@GoodsRank2Fragment.estimatedDiscount = discount
                            val discount1 =
                                BigDecimal((10 * discount).toDouble()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                )
                                    .stripTrailingZeros()
                                    .toPlainString()

                            binding.discount.text =
                                "预估折扣${discount1}折"
                        }
                    }
                }
            }

            override fun onFail(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding.swipe.isRefreshing = false
                    data?.let {
                        showToast(it as String)
                    }
                    binding.progress.visibility = View.GONE
                }
            }

        }, groupId)
    }

    /**
     * 当前的拍卖是否变化过
     */
    private fun isChange(): Boolean {
        // Returns false for no status and for PRE_POST, READY and OPEN, and true for any other
        // status string.
        return when (goodStatus) {
            null, GoodStatus.PRE_POST.status, GoodStatus.READY.status, GoodStatus.OPEN.status -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Sent with every lineup request and copied into each child page.
     */
    var groupId: String = ""
}
