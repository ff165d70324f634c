/*
 * Shows one footer row with a progress bar driven by isLoadMore and a retry button driven by
 * isError. The two flags are independent, so both can show at once. Each setter stores its flag
 * and then rebinds row 0, and tapping the retry button calls the retry lambda from the
 * constructor.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.databinding.ListFooterBinding

class PagingFooterAdapter(val retry: () -> Unit) :
    RecyclerView.Adapter<PagingFooterAdapter.ViewHolder>() {
    private var isLoadMore: Boolean = false
    private var isError: Boolean = false
    /**
     * There is always exactly one row, so position 0 is the only index the setters notify.
     */
    override fun getItemCount() = 1
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setLoadMore(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        notifyItemChanged(0)
    }
    fun setError(isError: Boolean) {
        this.isError = isError
        notifyItemChanged(0)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getBinding finds a binding here because onCreateViewHolder inflated the row through
        // DataBindingUtil; if it returns null, the row is left unchanged.
        val binding: ListFooterBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.apply {
            progressBar.isVisible = isLoadMore
            // Inside apply, retry refers to the binding's retry view, not to the constructor
            // lambda.
            retry.isVisible = isError
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListFooterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_footer,
            parent,
            false
        )
        binding.retry.setOnClickListener {
            retry()
        }
        return ViewHolder(binding.root)
    }
}
