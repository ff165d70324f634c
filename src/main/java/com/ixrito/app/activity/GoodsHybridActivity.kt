/*
 * Shows a rank sheet and a payment sheet as two tabbed pages of a ViewPager2 that the user cannot
 * swipe. In onCreate the intent extras are pushed onto the fragments before the adapter is
 * attached. Only tab taps change the page.
 */
package com.ixrito.app.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.app.adapters.ViewPagerAdapterForActivity
import com.ixrito.app.fragment.hybrid.GoodsPaymentFragment
import com.ixrito.app.fragment.hybrid.GoodsRankFragment
import com.ixrito.databinding.ActivityGoodsHybridBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsHybridActivity : Hilt_GoodsHybridActivity() {
    private lateinit var binding: ActivityGoodsHybridBinding

    /**
     * Tab labels are looked up by page position, so their order and count must match
     * hybridFragment.
     */
    private val hybridTitle = listOf(
        "排谷表",
        "结算表"
    )

    private val goodsRankFragment = GoodsRankFragment()
    private val goodsPaymentFragment = GoodsPaymentFragment()

    /**
     * The order here fixes each page's position: 0 is the rank sheet and 1 is the payment sheet.
     */
    private val hybridFragment: List<Fragment> = listOf(
        goodsRankFragment,
        goodsPaymentFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsHybridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 传递参数给子Fragment
        (supportFragmentManager.fragments.filterIsInstance<GoodsRankFragment>() + goodsRankFragment).forEach {
            // The values go both to any GoodsRankFragment that the fragment manager restored after
            // recreation and to the new field instance, so whichever one the pager shows has them.
            // A missing position becomes -1 and missing ids become empty strings.
            it.rankPosition = intent.getIntExtra("position", -1)
            it.lineUpId = intent.getStringExtra("lineUpId") ?: ""
            it.groupId = intent.getStringExtra("groupId") ?: ""
        }

        (supportFragmentManager.fragments.filterIsInstance<GoodsPaymentFragment>() + goodsPaymentFragment).forEach {
            // The same restored-plus-new pattern supplies the payment fragment's title, with an
            // empty string when the extra is absent.
            it.title = intent.getStringExtra("title") ?: ""
        }

        binding.back.setOnClickListener {
            finish()
        }

        // 设置viewpager2
        val viewpagerAdapter = ViewPagerAdapterForActivity(this, hybridFragment)
        binding.viewpager.adapter = viewpagerAdapter
        // Swiping is disabled, so the tabs are the only way to move between pages.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Sets the selected position again with smooth scrolling turned off.
                binding.viewpager.setCurrentItem(position, false)
            }
        })

        // tablayout调定viewpage
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = hybridTitle[position]
            }).attach()
    }
}
