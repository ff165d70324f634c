/*
 * FragmentStateAdapter hosted by a fragment that pages over a given list. Position 0 returns the
 * first fragment and any other position returns the second.
 */
package com.ixrito.app.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapterForFragment(
    fragment: Fragment,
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
