/*
 * Renders editable rows of GoodRushTimeData, each with a title, a start time, a three-option
 * cancel-limit selector and a cancel-deadline field. Binding reads the stored timestamps, writes
 * default times back into the data when one is missing, and picks the selector option from
 * cancelLimit and from whether the deadline equals the start. The per-row selector listener, the
 * two time-field click handlers and the picker callbacks all write straight into the bound
 * GoodRushTimeData, so dataSet itself holds the user's edits. context must be assigned before any
 * time field is tapped, because showDatePicker builds its dialog from it.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.GoodRushTimeData
import com.ixrito.app.tools.ItemRadioGroupView
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsRushTimeItemBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.util.ArrayList

class GoodsRushTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Host activity used only to build the date picker dialog; since it is lateinit, tapping a
     * time field before it is assigned throws.
     */
    lateinit var context: AppCompatActivity
    var dataSet: ArrayList<GoodRushTimeData> = arrayListOf()
    /**
     * Selection listeners kept by row position: an existing slot is replaced, otherwise the new
     * listener is appended.
     */
    private var chepaiListeners: ArrayList<ItemRadioGroupView.ItemRadioGroup2Listener> = arrayListOf()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_goods_rush_time_item,
            viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }

//    对缓存的View和position进行重绑定，
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val root = holder.itemView ?: return
        // A position past the end of dataSet binds nothing, so the recycled view keeps whatever it
        // showed before.
        if (dataSet.size > pos) {
            val data = dataSet[pos]
            val binding = DataBindingUtil.getBinding<ListGoodsRushTimeItemBinding>(root)
            if (binding != null) {
                // The selector writes 9999999999 for 'no cancel deadline', so that value is
                // treated like null here, and either case yields a null timer.
                var cancelTimer:Long? = (if (data.goodsStageStarts != null && data.goodsStageStarts != 9999999999L) {
                    data.goodsStageStarts
                } else {
                    null
                })
                val cancelLimitTimer:Long? = (if (data.cancelLimitEnds != null && data.cancelLimitEnds != 9999999999L) {
                    data.cancelLimitEnds
                } else {
                    null
                })
                // A deadline equal to the start means cancelling is allowed right away; for
                // example, start 1000 and deadline 1000 give true, while a sentinel or null on
                // either side gives false.
                val nowAllow = (cancelTimer != null &&
                        cancelLimitTimer != null &&
                        data.goodsStageStarts == data.cancelLimitEnds)
                binding.title.text = data.title

                // When the formatted start comes back empty, the default start replaces it on
                // screen and in data; the millisecond stamp is divided by 1000 because the data
                // keeps seconds.
                var startTime = Utils.getCSTDateTimeFromUTC(cancelTimer, "yyyy-MM-dd HH:mm")
                if (startTime.isEmpty()) {
                    startTime = Utils.getDefaultStartTime()
                    data.goodsStageStarts =
                        Utils.date2TimeStamp(startTime, "yyyy-MM-dd HH:mm") / 1000
                }
                binding.startTime.setText(startTime)
                //对时间进行设置
                binding.startTime.setOnClickListener {
                    // The picker opens on the time currently shown, parsed back with the same
                    // pattern used to display it.
                    val startAt =
                        Utils.date2TimeStamp(
                            binding.startTime.getText().trim()
                                .toString(), "yyyy-MM-dd HH:mm"
                        )
                    showDatePicker(startAt).setOnChoose { t ->
                        // Option 2 keeps its end equal to the start.
                        val wasNowAllow = data.cancelLimit == true &&
                                data.cancelLimitEnds == data.goodsStageStarts
                        data.goodsStageStarts = t / 1000
                        if (wasNowAllow) data.cancelLimitEnds = data.goodsStageStarts
                        binding.startTime.setText(
                            Utils.getCSTDateTimeFromUTC(t / 1000, "yyyy-MM-dd HH:mm"))
                    }
                }

                var endTime = Utils.getCSTDateTimeFromUTC(cancelLimitTimer, "yyyy-MM-dd HH:mm")
                // Option 2 is shown only when cancelLimit is true and nowAllow holds. A false
                // cancelLimit shows option 0 with the cancel time hidden; null shows option 1.
                if (data.cancelLimit == true) {
                    if (nowAllow) {
                        binding.setChepai.setSelect(2)
                        binding.cancelTime.visibility = View.GONE
                    } else {
                        binding.setChepai.setSelect(1)
                        binding.cancelTime.visibility = View.VISIBLE

                        // Only option 1 shows a deadline, so only here is a missing deadline
                        // replaced by the default end and written back into data.
                        if (endTime.isEmpty()) {
                            endTime = Utils.getDefaultEndTime()
                            data.cancelLimitEnds =
                                Utils.date2TimeStamp(endTime, "yyyy-MM-dd HH:mm") / 1000
                        }
                        binding.cancelTime.setText(endTime)
                    }
                } else if (data.cancelLimit == false) {
                    binding.setChepai.setSelect(0)
                    binding.cancelTime.visibility = View.GONE
                } else {
                    binding.setChepai.setSelect(1)
                    binding.cancelTime.visibility = View.VISIBLE
                }


                //为该位置新建选择监听并缓存
                val chePaiListener = run {
                    // A new listener is built on each bind and captures this pos, so its later
                    // selections write to dataSet at the position this row was bound for.
                    object : ItemRadioGroupView.ItemRadioGroup2Listener {
                        override fun selectItem(value: Int) {
                            binding.cancelTime.visibility = if (value == 1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            binding.cancelTime.visibility = if (value == 1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            // Every option except 0 turns the cancel limit on, and only option 2
                            // sets isNowAllow.
                            dataSet[pos].cancelLimit = value != 0
                            dataSet[pos].isNowAllow = value == 2
                            binding.note.visibility = if (value == 1) View.VISIBLE else View.GONE
                            // Option 1 leaves cancelLimitEnds untouched, keeping whatever deadline
                            // was already set.
                            when (value) {
                                //不需要截单时间
                                0 -> {
                                    //设立一个足够大的值 9999999999
                                    dataSet[pos].cancelLimitEnds = 9999999999
                                }
                                //需要截单时间但是可以立即取消
                                2 -> {
                                    //配置成开始时间
                                    dataSet[pos].cancelLimitEnds = dataSet[pos].goodsStageStarts
                                }
                            }
                        }
                    }.apply {
                        if (chepaiListeners.size > pos) chepaiListeners.set(pos, this) else chepaiListeners.add(this)
                    }
                }
                binding.setChepai.setListener2(chePaiListener)

                //对截止时间进行设置
                binding.cancelTime.setOnClickListener {
                    // Unlike the start handler, choosing a deadline changes neither
                    // goodsStageStarts nor the selector option.
                    val endAt = Utils.date2TimeStamp(
                        binding.cancelTime.getText().trim().toString(),
                        "yyyy-MM-dd HH:mm"
                    )
                    showDatePicker(endAt).setOnChoose { t ->
                        data.cancelLimitEnds = t / 1000
                        binding.cancelTime.setText(
                            Utils.getCSTDateTimeFromUTC(t / 1000, "yyyy-MM-dd HH:mm"))
                    }
                }

            }
        }
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {}

//    显示时间选择的对话框
    private fun showDatePicker(time: Long): CardDatePickerDialog.Builder {
        // The five entries 0 to 4 are handed to setDisplayType as the picker's set of visible
        // fields.
        val display: MutableList<Int> = mutableListOf(0, 1, 2, 3, 4)
        val builder = CardDatePickerDialog.Builder(context)
            .setDefaultTime(time)
            .showBackNow(false)
            .setDisplayType(display)
            .showFocusDateInfo(false)
            .setBackGroundModel(2)
        // The dialog is shown before the builder is returned; callers then register setOnChoose on
        // the returned builder.
        builder.build().show()
        return builder
    }
}
