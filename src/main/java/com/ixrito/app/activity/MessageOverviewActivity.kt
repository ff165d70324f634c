/*
 * Shows a pull-to-refresh list of messages from MessageViewModel and reloads it each time the
 * screen resumes or the user swipes. The activity observes the view model's messages LiveData.
 * Each emission stops the refresh spinner, passes the list to MessageAdapter and shows or hides an
 * empty-state container. Item clicks come back through the MessageClickListener callback and open
 * one of two screens, depending on the admin flag.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixrito.R
import com.ixrito.app.adapters.MessageAdapter
import com.ixrito.app.listener.MessageClickListener
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.viewmodels.MessageViewModel
import com.ixrito.databinding.ActivityMessageOverviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageOverviewActivity : Hilt_MessageOverviewActivity(), MessageClickListener {
    private lateinit var binding: ActivityMessageOverviewBinding
    private val messageViewModel: MessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMessageOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.messageOverviewBack.setOnClickListener {
            finish()
        }

        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        binding.swipe.setOnRefreshListener { getData() }

        val adapter = MessageAdapter()
        binding.listMessages.adapter = adapter
        adapter.setMessageClickListener(this)

        // Every result ends the spinner, whether the load came from onResume or from a swipe.
        messageViewModel.messages.observe(this) {
            binding.swipe.isRefreshing = false
            adapter.setData(it)

            // An empty list shows the empty container; any other size hides it.
            if (it.size == 0) binding.emptyContainer.visibility = View.VISIBLE
            else binding.emptyContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate also refreshes the list when the user comes back
        // from a screen opened below.
        getData()
    }

    private fun getData() {
        messageViewModel.getMessages(this, null)
    }

    override fun messageItemClick(id: String?, groupName: String?, isAdmin: Boolean) {
        // A click with a null id does nothing.
        id?.let {
            if (isAdmin) {
                val intent = Intent(this, MessageInGroupActivity::class.java)
                intent.putExtra("id", it)
                intent.putExtra("groupName", groupName)
                startActivity(intent)
            } else {
                // Non-admin clicks send the group name under "name", with an empty sender and
                // admin set to false.
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("id", it)
                intent.putExtra("name", groupName)
                intent.putExtra("sender", "")
                intent.putExtra("admin", false)
                startActivity(intent)
            }
        }
    }
}
