/*
 * Shows the members of one message group as a paged list and opens a member's conversation when
 * one is tapped. onCreate reads the group id and title from the launching intent and wires back
 * navigation, pull-to-refresh and the adapter. Each onResume and each swipe calls getData, which
 * cancels the previous collection job before starting a new one, so only one paging stream feeds
 * the adapter at a time. Taps come back through the listener interface this activity implements.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrito.R
import com.ixrito.app.adapters.MessageGroupAdapter
import com.ixrito.app.listener.MessageInGroupClickListener
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.viewmodels.MessageViewModel
import com.ixrito.databinding.ActivityMessageInGroupBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageInGroupActivity : Hilt_MessageInGroupActivity(), MessageInGroupClickListener {
    lateinit var binding: ActivityMessageInGroupBinding
    private val messageViewModel : MessageViewModel by viewModels()
    val messageGroupAdapter = MessageGroupAdapter()
    /**
     * Null when the intent has no "id" extra; getData then launches a job that collects nothing.
     */
    private var messageId: String? = null
    private var groupName: String? = null
    private var messageGroupJob: Job? = null
    /**
     * Keeps repeated getData calls from stacking duplicate load-state listeners on the same
     * adapter.
     */
    private var loadStateListenerAdded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageInGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messageId = intent.getStringExtra("id")
        groupName = intent.getStringExtra("groupName")
        binding.apply {
            messageInGroupTitle.text = groupName
            messageInGroupBack.setOnClickListener {
                finish()
            }
            swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
            swipe.setOnRefreshListener { getData() }
            messageGroupAdapter.apply {
                setMessageInGroupClickListener(this@MessageInGroupActivity)
                listMyGroupMembers.adapter = this
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        messageGroupJob?.cancel()
        messageGroupJob = lifecycleScope.launch {
            messageId?.let {
                messageViewModel.getMessageGroup(it).collectLatest { tagMember ->
                    binding.swipe.isRefreshing = false
                    messageGroupAdapter.submitData(tagMember)
                }
            }
        }

        // Each getData call replaces the previous collector; the listener is added only once.
        if (!loadStateListenerAdded) {
        loadStateListenerAdded = true
        messageGroupAdapter.addLoadStateListener { tagMember ->
            if (messageGroupAdapter.itemCount < 1) {
                binding.emptyContainer.visibility = View.VISIBLE
            } else {
                binding.emptyContainer.visibility = View.GONE
            }
        }
        }
    }

    override fun messageInGroupItemClick(nickName: String?, senderId: String?, isPuppet: Boolean) {
        // A tap is ignored unless both the group id and the sender id are non-empty.
        if (!messageId.isNullOrEmpty() && !senderId.isNullOrEmpty()) {
            Intent(this, MessageDetailActivity::class.java).apply {
                putExtra("id", messageId)
                putExtra("name", nickName)
                putExtra("sender", senderId)
                putExtra("admin", true)
                putExtra("is_puppet", isPuppet)
                startActivity(this)
            }
        }
    }
}
