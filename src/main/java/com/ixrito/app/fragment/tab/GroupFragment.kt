/*
 * Shows a swipe-to-refresh list of groups, loads it when the view is created, and turns adapter
 * callbacks into view model calls. Group data flows from groupViewModel.groups into the adapter.
 * Follow toggles go through groupDetailViewModel and a result listener, and that listener mutates
 * the FixedGroup in place before asking the adapter to redraw that position.
 */
package com.ixrito.app.fragment.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.SearchActivity
import com.ixrito.app.adapters.GroupsAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.FixedGroup
import com.ixrito.app.data.Group
import com.ixrito.app.listener.GroupListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.app.viewmodels.GroupViewModel
import com.ixrito.databinding.FragmentGroupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupFragment : Hilt_GroupFragment(), GroupListener {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentGroupBinding
    private val groupViewModel: GroupViewModel by viewModels()
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    /**
     * Created with the fragment rather than the view, so it persists across view recreation; its
     * listener is reattached in onCreateView.
     */
    private val groupsAdapter = GroupsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        // Pull-to-refresh reloads every group; the spinner is cleared only when the groups
        // observer fires.
        binding.swipe.setOnRefreshListener {
            groupViewModel.getAllGroups()
        }
        binding.groupSearch.text = String.format(
            getString(R.string.group_search_hint), getString(R.string.work_name_eg)
        )
        binding.groupSearch.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }
        groupViewModel.groups.observe(viewLifecycleOwner) {
            binding.swipe.isRefreshing = false
            groupsAdapter.setData(it as MutableList<FixedGroup>)
        }
        groupsAdapter.groupListener = this
        binding.rvGroup.adapter = groupsAdapter
        // Runs on each view creation, so returning to the tab reloads the list.
        groupViewModel.getAllGroups()

        return binding.root
    }

    override fun refreshRecommend() {
        groupViewModel.getMoreRecommendGroups()
    }

    override fun getMoreMyGroup() {
        groupViewModel.getMoreMyGroups()
    }

    override fun getMoreFollowGroup() {
        groupViewModel.getMoreFollowGroups()
    }

    override fun groupItemClick(group: Group, isFollow: Boolean) {
        val intent = Intent(MainApplication.appContext, GroupDetailActivity::class.java)
        intent.putExtra("isFollow", isFollow)
        // The group id goes to the view model instead of into the intent, which carries only
        // isFollow, and it is saved before the activity starts.
        groupViewModel.saveGroupId(group.groupId)
        startActivity(intent)
    }

    override fun followGroup(position: Int, fixedGroup: FixedGroup) {
        // Without content there is no group id, so no request is sent.
        val group = fixedGroup.contentData ?: return

        // Chosen from the current state: an already-followed group sends "unfollow_group".
        val action = if (fixedGroup.isFollow) "unfollow_group" else "follow_group"

        groupDetailViewModel.followGroup(action, group.groupId, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // Runs the update on the UI thread and drops it if the fragment has detached
                // meanwhile.
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // The toast reads isFollow before the flip below, so it describes the action
                    // just taken.
                    if (fixedGroup.isFollow) {
                        showToast(getString(R.string.unfollow_group_success))
                    } else {
                        showToast(getString(R.string.follow_group_success))
                    }
                    fixedGroup.isFollow = !fixedGroup.isFollow
                    groupsAdapter.notifyItemChanged(position)
                }
            }

            override fun onFail() {
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // On failure isFollow stays unchanged and no redraw is requested.
                    if (fixedGroup.isFollow) {
                        showToast(getString(R.string.unfollow_group_failed))
                    } else {
                        showToast(getString(R.string.follow_group_failed))
                    }
                }
            }
        })
    }
}
