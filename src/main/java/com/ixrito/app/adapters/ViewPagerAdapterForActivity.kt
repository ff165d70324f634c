/*
 * FragmentStateAdapter for an activity that pages over a given fragment list. Position 0 returns
 * the first fragment and every other position returns the second.
 */
package com.ixrito.app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapterForActivity(
    fragment: FragmentActivity,
    private val mFragments: List<Fragment>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) mFragments[0]
        else mFragments[1]
    }
}
