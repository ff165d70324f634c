// Stands in for com.loper7.date_time_picker.dialog.CardDatePickerDialog of loper7's DateTimePicker
// (JitPack only, not served): a dialog with the framework's DatePicker and TimePicker and a choose
// button that hands the chosen time, in milliseconds, to the builder's listener. The callers show
// the dialog before they attach the listener, so the dialog reads it from the builder on the click.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import java.util.Calendar

class CardDatePickerDialog(context: Context, builder: Builder) : Dialog(context) {
    internal val chooseButton = Button(context)

    init {
        val datePicker = DatePicker(context)
        val timePicker = TimePicker(context)
        val default = Calendar.getInstance().apply { timeInMillis = builder.defaultTime }
        datePicker.updateDate(default.get(Calendar.YEAR), default.get(Calendar.MONTH), default.get(Calendar.DAY_OF_MONTH))
        timePicker.setIs24HourView(true)
        timePicker.hour = default.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = default.get(Calendar.MINUTE)
        chooseButton.text = builder.chooseText
        chooseButton.setOnClickListener {
            val chosen = Calendar.getInstance()
            chosen.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
            chosen.set(Calendar.MILLISECOND, 0)
            builder.listener?.invoke(chosen.timeInMillis)
            dismiss()
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
            addView(chooseButton)
        })
    }

    class Builder(private val context: Context) {
        internal var defaultTime = System.currentTimeMillis()
        internal var chooseText = "确定"
        internal var listener: ((Long) -> Unit)? = null
        private var dialog: CardDatePickerDialog? = null

        fun setDefaultTime(millisecond: Long): Builder {
            defaultTime = millisecond
            return this
        }

        // The "back to now" button, the focused-date line and the background styles are not
        // drawn; every caller asks for year, month, day, hour and minute, which are all shown.
        fun showBackNow(show: Boolean): Builder = this

        fun setDisplayType(types: MutableList<Int>): Builder = this

        fun showFocusDateInfo(show: Boolean): Builder = this

        fun setBackGroundModel(model: Int): Builder = this

        fun setOnChoose(text: String = "确定", listener: ((Long) -> Unit)? = null): Builder {
            chooseText = text
            this.listener = listener
            dialog?.chooseButton?.text = text
            return this
        }

        fun build(): CardDatePickerDialog {
            dialog = CardDatePickerDialog(context, this)
            return dialog!!
        }
    }
}
