/*
 * Keeps a tab strip, its ViewPager2 and the owning activity in step. Selecting a tab records the
 * choice on the activity according to which of its two tab layouts this listener serves, jumps the
 * pager without animation and highlights the tab; unselecting reverts the highlight.
 */
package com.ixrito.app.activity

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.ixrito.R
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.CustomTabItemBinding

class TabSelectionListener(
    private val tabLayout: TabLayout,
    private val activity: GroupDetailActivity,
    private val viewPager2: ViewPager2
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tabLayout == activity.binding.tabLayout) {
            activity.selectTab = tab.position
        } else if (tabLayout == activity.binding.tabMomLayout) {
            // The mom tabs store a work name rather than the index, so momTitles needs an entry at
            // every tab position.
            activity.selectMomWorkname = activity.momTitles[tab.position].workname
        }
        viewPager2.setCurrentItem(tab.position, false)
        // Tabs lacking a custom view or binding still get the state update and page jump, only
        // restyling is skipped.
        val tabBinding =
            DataBindingUtil.getBinding<CustomTabItemBinding>(tab.customView?: return)?:return
        tabBinding.text.setTextColor(R.color.ks_orange.toColorValue())
        tabBinding.tabIndicator.visibility = View.VISIBLE
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabBinding =
            DataBindingUtil.getBinding<CustomTabItemBinding>(tab.customView?: return)?:return
        tabBinding.text.setTextColor(R.color.ks_black.toColorValue())
        tabBinding.tabIndicator.visibility = View.GONE

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
