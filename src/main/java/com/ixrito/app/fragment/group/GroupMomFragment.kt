/*
 * Shows a horizontal list of group mothers, or hides it when GroupDetailViewModel reports the
 * no-mom setting for rankNums. While the list is shown, every resume asks MothersListViewModel for
 * workname's list in "preview" mode. The observer passes each result through loadCharacter and
 * hands it to the adapter with rankNums and aojianTogether. A short tap on the list becomes a
 * click, which calls openMaList with type.
 */
package com.ixrito.app.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GroupMothersAdapter
import com.ixrito.app.data.RankNums
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.app.viewmodels.MothersListViewModel
import com.ixrito.databinding.FragmentGroupMomBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class GroupMomFragment() : Hilt_GroupMomFragment() {
    private lateinit var binding: FragmentGroupMomBinding
    private val mothersListViewModel by viewModels<MothersListViewModel>()

    interface GroupMomFragmentListener {
        fun openMaList(groupType: String)
    }

    private var type = ""
    private var workname = "zonghezidingyi"
    private val groupDetailViewModel by viewModels<GroupDetailViewModel>()
    private val groupMotherAdapter = GroupMothersAdapter()
    private var aojianTogether = false
    private var listener: GroupMomFragmentListener? = null
    private var rankNums: RankNums? = null

    /**
     * These values live only in fields, so an instance built with the no-arg constructor keeps the
     * defaults above and a null listener, and its clicks do nothing.
     */
    constructor(
        aojianTogether: Boolean,
        type: String,
        rankNums: RankNums?,
        workname: String,
        listener: GroupMomFragmentListener
    ) : this() {
        this.aojianTogether = aojianTogether
        this.type = type
        this.listener = listener
        this.rankNums = rankNums
        this.workname = workname
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_group_mom,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rVClick(binding.rvMom)

        // onResume runs the same check, so a hidden list is never loaded.
        if (groupDetailViewModel.getNoMomSetting(rankNums)) {
            binding.rvMom.visibility = View.GONE
        } else {
            binding.rvMom.visibility = View.VISIBLE
            binding.rvMom.adapter = groupMotherAdapter
            // Bound to the view lifecycle, so the observer goes away with the view; each new
            // emission replaces the adapter data.
            mothersListViewModel.motherList.observe(viewLifecycleOwner) {
                groupMotherAdapter.setData(
                    mothersListViewModel.loadCharacter(workname, it.customWorks),
                    rankNums,
                    aojianTogether
                )
            }
        }

        // The list consumes its own touches, so this runs only through performClick in rVClick.
        binding.rvMom.setOnClickListener { listener?.openMaList(type) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen reloads the list.
        if (!groupDetailViewModel.getNoMomSetting(rankNums))
            mothersListViewModel.getMotherList(workname, "preview")
    }

    // A short touch that barely scrolls the list is forwarded as a click on the list.
    private fun rVClick(recyclerView: RecyclerView) {
        // Kept in the closure so ACTION_UP can compare against the values recorded at ACTION_DOWN.
        var momScrollOffset = 0
        var momScrollOffStart = 0L
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    momScrollOffset = recyclerView.computeHorizontalScrollOffset()
                    momScrollOffStart = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    val offset = recyclerView.computeHorizontalScrollOffset() - momScrollOffset
                    val duration = System.currentTimeMillis() - momScrollOffStart
                    // Down at offset 300 and up at 301 after 150 ms gives 1 and 150, a click; a 5
                    // px drag or a 250 ms press is not.
                    if (abs(offset) < 2 && duration < 200) {
                        v.performClick()
                    }
                }
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            false
        }
    }
}
