/*
 * Drives a RecyclerView where the user picks how many units to rush per row, capped at setCount
 * minus that row's got and waiting counts. prepareRushData holds the chosen counts and sets the
 * item count, while alreadyGotData and forbidList are read at the same index, so alreadyGotData
 * must be at least as long. Binding, the plus and minus buttons and onSetPlusClick all write into
 * prepareRushData and then call onSetChanged, which tells the listener whether every allowed row
 * is at its cap.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.data.LineupCount
import com.ixrito.app.listener.RushNumberChangedListener
import com.ixrito.app.tools.toColorValue

import kotlin.properties.Delegates

class GoodsRushTableItemAdapter(var rushNumberChangedListener: RushNumberChangedListener? = null) : RecyclerView.Adapter<GoodsRushTableItemAdapter.ViewHolder>() {

    /**
     * Chosen rush count per row; its size sets the item count.
     */
    var prepareRushData: ArrayList<Int> = ArrayList()
    var alreadyGotData: ArrayList<LineupCount> = ArrayList()

    var goodsIndex: Int by Delegates.notNull()
    /**
     * Per-row cap before got and waiting are subtracted; reading it before assignment throws
     * IllegalStateException.
     */
    var setCount: Int by Delegates.notNull()

    /**
     * A value of 1 forbids a row; rows past the end of this list are treated as allowed.
     */
    var forbidList: ArrayList<Int> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gotCountTV: TextView = view.findViewById(R.id.count_got_tv)
        val gotPlusMark: TextView = view.findViewById(R.id.count_plus_tv)

        val gotWaitTV: TextView = view.findViewById(R.id.count_wait_tv)
        val rushCountTV: TextView = view.findViewById(R.id.rush_number)
        val rushCountMinusButton: View = view.findViewById(R.id.rush_minus_button)
        val rushCountAddButton: View = view.findViewById(R.id.rush_add_button)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val context = viewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.goods_rush_item_list, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = prepareRushData.size


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // 1 marks a row that may not be rushed; rows beyond the list are allowed
        val isForbidden: Int = if (forbidList.size > position) forbidList[position] else 0

        if (isForbidden == 1) {
            // Binding a forbidden row also resets its stored count to zero, so later checks in
            // onSetChanged see zero for it.
            prepareRushData[position] = 0
            viewHolder.rushCountTV.isActivated = false
            viewHolder.gotCountTV.setTextColor(R.color.gray.toColorValue())
        } else {
            viewHolder.rushCountTV.isActivated = true
            viewHolder.gotCountTV.setTextColor(R.color.main_orange.toColorValue())
        }

        var rushCountData = prepareRushData[position]
        var gotCountData = alreadyGotData[position]

        viewHolder.rushCountTV.text = rushCountData.toString()
        viewHolder.rushCountMinusButton.isEnabled = rushCountData != 0 && isForbidden == 0

        // The cap is setCount - got - waiting, for example 5 - 2 - 1 = 2, so add is disabled once
        // the count reaches 2; got or waiting being null throws here.
        viewHolder.rushCountAddButton.isEnabled = if (rushCountData >= setCount - alreadyGotData[position].got!! - alreadyGotData[position].waiting!!) false else !(isForbidden != 0)

        // Both click handlers capture rushCountData from this bind, and notifyItemChanged rebinds
        // the row so the next click uses fresh values.
        viewHolder.rushCountMinusButton.setOnClickListener {
            if (rushCountData > 0) {
                rushCountData -= 1
                prepareRushData[position] = rushCountData
                notifyItemChanged(position)
                onSetChanged()
            } else {
                prepareRushData[position] = 0
                notifyItemChanged(position)
                onSetChanged()
                it.isEnabled = false
            }

        }

        viewHolder.rushCountAddButton.setOnClickListener {
            if (rushCountData < setCount - alreadyGotData[position].got!! - alreadyGotData[position].waiting!!) {
                rushCountData += 1
                prepareRushData[position] = rushCountData
                notifyItemChanged(position)
                onSetChanged()
            } else {
                // At or over the cap, the count is set to the cap, which lowers it if the cap has
                // shrunk since it was chosen.
                rushCountData = (setCount - alreadyGotData[position].got!! - alreadyGotData[position].waiting!!)
                prepareRushData[position] = rushCountData
                notifyItemChanged(position)
                onSetChanged()
                it.isEnabled = false
            }
        }

        viewHolder.gotCountTV.text = gotCountData.got.toString()

        // The plus mark and waiting count are shown only when waiting is not zero.
        if (gotCountData.waiting == null || gotCountData.waiting != 0) {
            viewHolder.gotPlusMark.visibility = View.VISIBLE
            viewHolder.gotWaitTV.visibility = View.VISIBLE
            viewHolder.gotWaitTV.text = gotCountData.waiting.toString()
        } else {
            viewHolder.gotPlusMark.visibility = View.GONE
            viewHolder.gotWaitTV.visibility = View.GONE
        }
    }

    /**
     * Adds one to every allowed row still below its cap, then reports through onSetChanged and
     * redraws all rows.
     */
    fun onSetPlusClick() {
        prepareRushData.size.let {

            for (i in 0 until it) {
                val rushCountData = prepareRushData[i]

                val isForbidden: Int = if (forbidList.size > i) forbidList[i] else 0

                // rushEnabled is true for a forbidden row, so the increment below runs only for
                // allowed rows.
                val rushEnabled = isForbidden == 1
                if (!rushEnabled)
                    if (rushCountData < setCount - alreadyGotData[i].got!! - alreadyGotData[i].waiting!!) {
                        prepareRushData[i] = rushCountData + 1
                    }
            }
        }
        onSetChanged()
        notifyDataSetChanged()
    }

    /**
     * stock stays true only if no allowed row is below its cap; the loop returns at the first such
     * row, and an empty list reports true.
     */
    fun onSetChanged() {

        var stock = true
        prepareRushData.size.let outerElse@{
            for (i in 0 until it) {
                val rushCountData = prepareRushData[i]

                val isForbidden: Int = if (forbidList.size > i) forbidList[i] else 0

                val rushEnabled = isForbidden == 1
                if (!rushEnabled) {
                    if (rushCountData < setCount - alreadyGotData[i].got!! - alreadyGotData[i].waiting!!) {
                        stock = false
                        return@outerElse
                    }
                }
            }
        }

        // With no listener set, the result is dropped.
        rushNumberChangedListener?.onRushNumberChanged(stock)
    }
}
