/*
 * Lists addressees, with an optional header row at position 0 that shows currentAddress when it is
 * non-null. Whether currentAddress is set shifts every content row by one and also switches the
 * row's mode: with it, each row shows a selection switch, and without it, an edit button.
 * setManage shows or hides each row's manage group, the set-default check and the delete button.
 * Clicks go to addresseeClickListener as an addresseeId, or as the whole Addressee for a
 * selection.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Addressee
import com.ixrito.app.listener.AddresseeClickListener
import com.ixrito.databinding.ListAddresseeBinding
import com.ixrito.databinding.ListAddresseeHeaderBinding

class AddresseeAdapter(private val currentAddress: Addressee?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType; onCreateViewHolder tests the literal 1 for HEADER
     * and builds a content row for any other value.
     */
    companion object {
        const val HEADER = 1
        const val CONTENT = 2
    }

    private var dataSet = ArrayList<Addressee>()
    /**
     * Adapter position, header counted, of the row whose switch is on, or -1 when none; setData
     * does not reset it.
     */
    private var selectPosition = -1
    private var isManage = false

    var addresseeClickListener: AddresseeClickListener? = null

    /**
     * The old rows, header included, are announced as removed and the new ones as inserted. The
     * caller's previous list is dropped, not emptied.
     */
    fun setData(data: ArrayList<Addressee>) {
        val mCount = itemCount
        dataSet = ArrayList()
        notifyItemRangeRemoved(0, mCount)

        dataSet = data
        notifyItemRangeInserted(0, itemCount)
    }

    fun setManage(isManage: Boolean) {
        this.isManage = isManage
        // Rebinds rows so each one reads isManage again and shows or hides its manage group.
        notifyItemRangeChanged(0, dataSet.size)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ListAddresseeHeaderBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.list_addressee_header,
                    viewGroup,
                    false
                )
                vh = HeaderViewHolder(binding.root)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ListAddresseeBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.list_addressee,
                    viewGroup,
                    false
                )
                vh = ContentViewHolder(binding.root)
            }
        }
        return vh
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, p: Int) {
        when (viewHolder.itemViewType) {
            HEADER -> {
                val binding =
                    DataBindingUtil.getBinding<ListAddresseeHeaderBinding>(viewHolder.itemView)
                        ?: return

                currentAddress?.let {
                    // Example: receiver "A", phone "1", location "L" and address "X" give "A  1"
                    // on the first line and "L X" on the second, with two spaces between name and
                    // phone.
                    val mAddress = "${it.receiver}  ${it.phone}\n${it.location} ${it.address}"
                    binding.addresseeAddress.text = mAddress
                }
            }
            CONTENT -> {
                val binding =
                    DataBindingUtil.getBinding<ListAddresseeBinding>(viewHolder.itemView) ?: return

                // With a header, position 1 shows dataSet[0]; without one, positions map straight
                // to indices.
                val mCurrentAddress = if (currentAddress != null) dataSet[p - 1] else dataSet[p]

                binding.addresseeName.text = mCurrentAddress.receiver
                binding.addresseePhone.text = mCurrentAddress.phone
                binding.addresseeDefault.visibility =
                    if (mCurrentAddress.isDefault) View.VISIBLE else View.GONE
                binding.groupManage.visibility = if (isManage) View.VISIBLE else View.GONE
                binding.addresseeSetDefault.isChecked = mCurrentAddress.isDefault
                // The check state is inverted again before the listener is told; if the view
                // toggles itself on click, as a CompoundButton does, this undoes that, so the
                // shown state follows isDefault on the next bind.
                binding.addresseeSetDefault.setOnClickListener {
                    binding.addresseeSetDefault.isChecked = !binding.addresseeSetDefault.isChecked
                    addresseeClickListener?.onSetDefaultAddressee(mCurrentAddress.addresseeId)
                }
                binding.addresseeDelete.setOnClickListener {
                    addresseeClickListener?.onDelAddressee(mCurrentAddress.addresseeId)
                }

                val mFullyAddress = "${mCurrentAddress.location}${mCurrentAddress.address}"
                binding.addresseeAddress.text = mFullyAddress

                // A row shows the switch when there is a current address and the edit button
                // otherwise, never both.
                binding.addresseeSwitch.visibility =
                    if (currentAddress != null) View.VISIBLE else View.GONE
                // Only the row whose position equals selectPosition shows as checked.
                binding.addresseeSwitch.isChecked = selectPosition == p
                binding.addresseeSwitch.setOnClickListener {
                    // isChecked is read before the flip on the next line: if it is on, this row
                    // becomes the selection, otherwise the selection clears to -1. The position p
                    // is the one captured at bind time.
                    selectPosition = if (binding.addresseeSwitch.isChecked) p else -1
                    binding.addresseeSwitch.isChecked = !binding.addresseeSwitch.isChecked
                    addresseeClickListener?.onSelectAddress(mCurrentAddress)
                    // The range counts the header too, so each switch reads selectPosition again
                    // and the previously selected row turns off.
                    notifyItemRangeChanged(0, dataSet.size + 1)
                }
                binding.addresseeEdit.visibility =
                    if (currentAddress == null) View.VISIBLE else View.GONE
                binding.addresseeEdit.setOnClickListener {
                    addresseeClickListener?.onEditAddressee(mCurrentAddress.addresseeId)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with currentAddress set and two addressees, positions 0, 1 and 2 give HEADER,
        // CONTENT and CONTENT.
        return if (currentAddress != null && position == 0) HEADER else CONTENT
    }

    override fun getItemCount(): Int {
        return if (currentAddress != null) dataSet.size + 1 else dataSet.size
    }
}
