/*
 * Shows a member's rank entries from the given MemberDetailRanks in a list, or an empty-state
 * message when there are none. All data and the click callback come through the constructor.
 * onViewCreated either shows the empty state and stops, or wires a two-tap click handler into the
 * adapter, fills it and attaches it to memberHeadMa. The adapter exists from construction onward,
 * so getAdatper returns the same instance before and after the view is built.
 */
package com.ixrito.app.fragment.mom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixrito.R
import com.ixrito.app.adapters.MemberDetailCharacterAdapter
import com.ixrito.app.data.MemberDetailRank
import com.ixrito.app.data.MemberDetailRanks
import com.ixrito.app.listener.ListClickListener
import com.ixrito.databinding.FragmentMemberMomItemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MemberMomItemFragment(
    private val isMySelf: Boolean,
    private val groupType: String,
    private val ranks: MemberDetailRanks?,
    private val listener: ((pos: Int, work: MemberDetailRank) -> Unit)
) : Hilt_MemberMomItemFragment() {
    private lateinit var binding: FragmentMemberMomItemBinding
    /**
     * Created with the fragment rather than in onViewCreated, so callers of getAdatper and the
     * list share one adapter.
     */
    private var memberDetailCharacterAdapter = MemberDetailCharacterAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil
            .inflate(
                layoutInflater,
                R.layout.fragment_member_mom_item, container, false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Elvis binds tighter than ==, so a null list counts as size 0 and shows the empty state,
        // just like an empty list.
        if(ranks==null || ranks.ranks?.size?:0 ==0)  {
            binding.emptyContainer.visibility= View.VISIBLE
            // The message depends on whether the member being viewed is the current user.
            if(isMySelf){
                binding.emptyTv.text= "快去申请妈位～(~▽~～)(～~▽~)～"
            }else{
                binding.emptyTv.text= "TA还没有抢到妈位哦～"
            }
            // Returning here leaves memberHeadMa without an adapter, so the list stays blank
            // behind the empty container.
            return
        }
        binding.emptyContainer.visibility= View.GONE
        // First tap on an item marks it; a second tap on the same item reports it to the listener
        memberDetailCharacterAdapter.itemClickListener = ListClickListener { _, pos ->
            val data = ranks?.ranks?.get(pos)
            if (data != null) {
                // deletePreparedIndex starts unmatched, so the first tap on any row always takes
                // the marking branch.
                if (memberDetailCharacterAdapter.deletePreparedIndex == pos) {
                    listener.invoke(pos, data)
                } else {
                    memberDetailCharacterAdapter.deletePreparedIndex = pos
                    // A full refresh is used so the previously marked row redraws unmarked as well
                    // as the new one.
                    memberDetailCharacterAdapter.notifyDataSetChanged()
                }
            }
        }
        // A null ranks list reaches the adapter as an empty list.
        memberDetailCharacterAdapter.setData(ranks.workname, this.groupType, ranks.ranks ?: arrayListOf<MemberDetailRank>())

        binding.memberHeadMa.adapter = memberDetailCharacterAdapter
    }

    public fun getAdatper():MemberDetailCharacterAdapter{
        return memberDetailCharacterAdapter
    }
}
