/*
 * Backs a ViewPager2 with a prebuilt fragment list: page count is the list size and position n
 * returns the n-th fragment.
 */
package com.ixrito.app.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: GroupDetailActivity,private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
