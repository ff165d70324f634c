/*
 * Shows one rank position of a lineup as a header list of characters and a grid of point values.
 * The caller passes index and the point matrix, and must set lineup (and normally rankPosition and
 * groupId) before the view is created. onViewCreated derives characters and forbidden entries,
 * attaches both adapters empty, then fills them after layout using the header's measured width.
 * getPoint reads the current values back from the points adapter.
 */
package com.ixrito.app.fragment.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.adapters.GoodsPointAdapter
import com.ixrito.app.adapters.GoodsRankType2Adapter
import com.ixrito.app.data.Lineup
import com.ixrito.app.tools.getChars
import com.ixrito.app.tools.getForbids
import com.ixrito.app.tools.trans
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.FragmentPointItemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsPointItemFragment(
    val index: Int, private val point: ArrayList<ArrayList<Int>>
): Hilt_GoodsPointItemFragment() {
    private lateinit var binding: FragmentPointItemBinding
    /**
     * Must be assigned before onViewCreated runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lineup: Lineup
    /**
     * Scoped to this fragment through viewModels(), so each page gets its own instance.
     */
    private val groupDetailViewModel: GroupDetailViewModel by viewModels ()
    private var goodsRankTypeAdapter = GoodsRankType2Adapter()
    private val goodsPointAdapter = GoodsPointAdapter()

    /**
     * Defaults to -1 and is passed unchanged to getChars, getForbids and the points adapter if the
     * caller never sets it.
     */
    var rankPosition = -1
    var groupId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil
            .inflate(
                layoutInflater,
                R.layout.fragment_point_item, container, false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the points adapter a reference to the header list so the two lists can work
        // together.
        goodsPointAdapter.setHeadRc(binding.types)
        val chars = getChars(lineup, rankPosition)
        val forbids = getForbids(lineup, rankPosition)

        // Data is set after layout so the adapters get the measured width of the types list
        binding.types.post {
            val c= Utils.getCharsNameFromCid(lineup.workname, chars, groupId)
            goodsRankTypeAdapter.setData(binding.types.width,c, forbids)
            // The admin flag comes from the view model at fill time, not at construction.
            goodsPointAdapter.setData(point, binding.types.width, rankPosition, lineup, groupDetailViewModel.isAdmin())
        }

        // Both adapters are attached right away while still empty; the post block fills them once
        // layout finishes.
        binding.ranks.adapter = goodsPointAdapter

        binding.types.adapter = goodsRankTypeAdapter
    }

    public fun getPoint(): ArrayList<ArrayList<Int>> {
        // The adapter's values pass through trans before returning, so they may not be in the raw
        // form the adapter keeps.
        return trans(goodsPointAdapter.getPoints())
    }
}
