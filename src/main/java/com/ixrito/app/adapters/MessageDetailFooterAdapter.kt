/*
 * Acts as the Paging footer and is fed through update. Each new CombinedLoadStates sets
 * LoadStateAdapter's loadState, which adds, removes or rebinds the single footer row. The owner's
 * retry lambda is attached once per inflated footer view.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.databinding.ListMessageFooterBinding

/**
 * Paging footer of a message thread: shows a progress bar while older messages load and a retry
 * button when that load failed.
 */
class MessageDetailFooterAdapter(val retry: () -> Unit) :
    LoadStateAdapter<MessageDetailFooterAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Takes the append state, which is the one that loads older messages.
     */
    fun update(loadStates: CombinedLoadStates) {
        /**
         * Refresh and prepend states are ignored, so a failing first load produces no footer.
         */
        loadState = loadStates.append
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding: ListMessageFooterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_message_footer,
            parent,
            false
        )
        binding.retry.setOnClickListener {
            retry()
        }
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        val binding: ListMessageFooterBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.apply {
            // At most one of the two is shown. By default LoadStateAdapter only shows this row
            // while loading or after an error.
            progressBar.isVisible = loadState is LoadState.Loading
            retry.isVisible = loadState is LoadState.Error
        }
    }
}
