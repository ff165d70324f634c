/*
 * Shows two tabbed pages of goods, to-send and history, in a ViewPager2 whose tab labels carry
 * counts from the view model. onCreate builds the page fragments and ties them to the tabs through
 * TabLayoutMediator. It then observes the view model's LiveData, so count changes relabel the tabs
 * and the to-send list is pushed into its fragment. The two view model requests at the end are
 * made only after every observer is registered.
 */
package com.ixrito.app.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.adapters.ViewPagerAdapterForActivity
import com.ixrito.app.fragment.mygoods.HistoryGoodsFragment
import com.ixrito.app.fragment.mygoods.ToSendGoodsFragment
import com.ixrito.app.viewmodels.MyGoodsViewModel
import com.ixrito.databinding.ActivityMyGoodsBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewpager2.widget.ViewPager2

@AndroidEntryPoint
class MyGoodsActivity : Hilt_MyGoodsActivity() {
    private lateinit var binding: ActivityMyGoodsBinding

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var myGoodsViewPagerAdapter: ViewPagerAdapterForActivity
    private lateinit var fragments: List<Fragment>
    private val myGoodsViewModel: MyGoodsViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        Set View Binding and ContentView
        */
        binding = ActivityMyGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.myGoodsBack.setOnClickListener {
            finish()
        }

        // Order matters: index 0 and 1 here must match the tab positions labelled below and the
        // cast in the to-send observer.
        fragments = listOf(
            ToSendGoodsFragment(),
            HistoryGoodsFragment()
        )
        myGoodsViewPagerAdapter = ViewPagerAdapterForActivity(this, fragments)

        viewPager = binding.viewpager
        // Pages are switched only through the tabs, not by swiping
        viewPager.isUserInputEnabled = false
        viewPager.adapter = myGoodsViewPagerAdapter

        tabLayout = binding.goodsTab
        // The mediator asks for a label for each position; only 0 and 1 are handled, so an added
        // page would get an empty tab.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.text = getString(R.string.my_goods_to_send)
                1 -> tab.text = getString(R.string.my_goods_sent)
            }
        }.attach()

        
        myGoodsViewModel.toSendGoodsCount.observe(this, Observer {
            // getTabAt returns null if no tab exists at that index, so the safe call skips
            // relabelling; the count is formatted into the same string used for the initial label.
            tabLayout.getTabAt(0)?.text =
                String.format(getString(R.string.my_goods_to_send), it)
        })

        myGoodsViewModel.historyGoodsCount.observe(this, Observer {
            tabLayout.getTabAt(1)?.text =
                String.format(getString(R.string.my_goods_sent), it)
        })

        myGoodsViewModel.toSendGoods.observe(this, Observer {
            val fragment = fragments[0] as ToSendGoodsFragment
            fragment.update(it)
        })

        myGoodsViewModel.getToSendGoods_2()

        myGoodsViewModel.getLastedHistoryGoodsCount()
    }
}
