/*
 * Shows one work's entries as a horizontal list and refreshes them from MothersListViewModel on
 * every resume. onResume requests the list, the motherList LiveData feeds the observer set up in
 * onViewCreated, and that observer passes the filtered works and user info to the adapter. A touch
 * listener turns short, still taps into clicks, and the click listener forwards them to the parent
 * listener with this fragment's type.
 */
package com.ixrito.app.fragment.group

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.GroupShiliangMothersAdapter
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.MothersListViewModel
import com.ixrito.databinding.FragmentGroupMomBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class GroupShiliangMomFragment() : Hilt_GroupShiliangMomFragment() {

    private var binding: FragmentGroupMomBinding? = null

    private val mothersListViewModel: MothersListViewModel by viewModels()
    private var type: String = ""
    private var workname: String = "zonghezidingyi"
    private val groupMotherAdapter: GroupShiliangMothersAdapter = GroupShiliangMothersAdapter()
    private var listener: GroupMomFragment.GroupMomFragmentListener? = null
    private var shiliang: Int? = null

    /**
     * Only this constructor sets type, shiliang, workname and listener; an instance made with the
     * empty constructor keeps the defaults, so listener stays null and taps do nothing.
     */
    constructor(
        type: String,
        shiliang: Int?,
        workname: String,
        listener: GroupMomFragment.GroupMomFragmentListener
    ) : this() {
        this.type = type
        this.listener = listener
        this.shiliang = shiliang
        this.workname = workname
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentGroupMomBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_group_mom, container, false
        )
        this.binding = binding

        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The drawable is 4 dp wide and 0 high, so the horizontal divider only adds a 4 dp gap
        // between items.
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setSize(Utils.dip2px(4f), 0)
        dividerItemDecoration.setDrawable(gradientDrawable)
        binding?.rvMom?.addItemDecoration(dividerItemDecoration)

        binding?.rvMom?.rVClick()
        binding?.rvMom?.adapter = groupMotherAdapter

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed;
        // a null shiliang reaches the adapter as 0.
        mothersListViewModel.motherList.observe(viewLifecycleOwner) { motherList ->
            groupMotherAdapter.setData(
                mothersListViewModel.loadShiliangCharacter(
                    workname,
                    motherList.customWorks
                ), shiliang ?: 0
            )
            groupMotherAdapter.setUsers(motherList.userInfos)
        }

        binding?.rvMom?.setOnClickListener {
            listener?.openMaList(type)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs again on every resume, so the list is fetched anew each time the fragment
        // returns to the foreground.
        mothersListViewModel.getMotherList(workname, "preview")
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun RecyclerView.rVClick() {
        // dX holds the scroll offset and dY the press time in milliseconds; both are captured on
        // press and compared on release.
        var dX = 0
        var dY = 0L
        this.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = this.computeHorizontalScrollOffset()
                    dY = System.currentTimeMillis()
                }

                MotionEvent.ACTION_UP -> {
                    val offX = this.computeHorizontalScrollOffset() - dX
                    val offY = System.currentTimeMillis() - dY
                    //x轴偏移小于2个单位，且时间差小于200毫秒，可以判定为点击事件，而不是滑动
                    if (abs(offX) < 2 && offY < 200L) {
                        // For example, a 1 px offset change within 150 ms counts as a tap and runs
                        // the click listener set on the list, while a 5 px change or a 250 ms
                        // press does not.
                        v.performClick()
                    }
                }
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works
            // alongside tap detection.
            false
        }
    }
}
