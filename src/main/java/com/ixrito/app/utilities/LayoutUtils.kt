/*
 * Builds reusable, stateless UI pieces from a companion object: dialogs, price-change styling,
 * quantity steppers, switch labels with dependent visibility, popup menus, flexbox spacing,
 * background colours taken from RGB lists, a countdown display and numeric input filters. Several
 * helpers read strings and colours through MainApplication.appContext instead of the passed
 * context, so the application context must exist before they run. The two money filters rewrite
 * the EditText from inside afterTextChanged. That setText runs the same watcher again with the new
 * text, and this repeats until a pass leaves the text alone. Only passes that reach the final
 * branch call the callback.
 */
package com.ixrito.app.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.listener.AfterEditTextFixCallback
import com.ixrito.app.listener.CounterDownListener
import com.ixrito.app.listener.QQShareCallback
import com.ixrito.app.listener.SimpleClickListener
import com.ixrito.app.tools.toResString
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.DialogShareBinding

import kotlin.random.Random

class LayoutUtils {
    companion object {

        /**
         * Returns without showing anything when the context is an Activity that is already
         * finishing, so no dialog is attached to a closing screen. Tapping the single button
         * dismisses the dialog first and then calls clickListener, if one was given.
         */
        fun showErrorMessage(context: Context, message: String, clickListener: SimpleClickListener? = null, buttonStr: String? = null) {

            if (context is Activity) {
                val act = context as Activity?
                if (act!!.isFinishing) {
                    return
                }
            }

            // A null buttonStr falls back to the R.string.ok_button text.
            val button = buttonStr ?: toResString(R.string.ok_button)
            SingleBtnWithContentDialog(context).setContent(message)
                .setTitle("温馨提示")
                .setBtnText(button)
                .setBtnClickListener {
                    it.dismiss()
                    clickListener?.onSimpleClick()
                }
                .show()
        }

        /**
         * The dialog cannot be cancelled by back press or an outside tap, so the caller must call
         * show() and later dismiss it itself.
         */
        fun getLoadingDialog(context: Context): Dialog {
            val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_loading)

            dialog.window?.setBackgroundDrawableResource(R.color.white_87)
            return dialog
        }

        /**
         * The difference is second minus first, and both are parsed with toFloat, so non-numeric
         * text throws NumberFormatException. For example, ("10", "8.5") gives -1.5, which selects
         * the green colours and formats price_minus with -1.5. A rise selects red, and exactly
         * zero selects black with the literal text "0.0".
         */
        fun setPriceView(priceData: Pair<String, String>, nowPriceTV: TextView, diffPriceTV: TextView) {
            val textColorMinus = ContextCompat.getColor(MainApplication.appContext, R.color.main_green_87)
            val textBgColorMinus = ContextCompat.getColor(MainApplication.appContext, R.color.main_green_8)
            val textColorPlus = ContextCompat.getColor(MainApplication.appContext, R.color.main_red)
            val textBgColorPlus = ContextCompat.getColor(MainApplication.appContext, R.color.main_red_8)
            val textColorEqual = ContextCompat.getColor(MainApplication.appContext, R.color.black_87)
            val textBgColorEqual = ContextCompat.getColor(MainApplication.appContext, R.color.black_8)

            nowPriceTV.text = MainApplication.appContext.getString(R.string.price_yuan, priceData.second.toFloat())
            val diffPrice = priceData.second.toFloat() - priceData.first.toFloat()
            if (diffPrice < 0) {
                nowPriceTV.setTextColor(textColorMinus)
                diffPriceTV.setTextColor(textColorMinus)
                diffPriceTV.setBackgroundColor(textBgColorMinus)
                diffPriceTV.text = MainApplication.appContext.getString(R.string.price_minus, diffPrice)
            } else if (diffPrice > 0) {
                nowPriceTV.setTextColor(textColorPlus)
                diffPriceTV.setTextColor(textColorPlus)
                diffPriceTV.setBackgroundColor(textBgColorPlus)
                diffPriceTV.text = MainApplication.appContext.getString(R.string.price_plus, diffPrice)
            } else {
                nowPriceTV.setTextColor(textColorEqual)
                diffPriceTV.setTextColor(textColorEqual)
                diffPriceTV.setBackgroundColor(textBgColorEqual)
                diffPriceTV.text = "0.0"
            }
        }

        /**
         * Steps the number down only while the minus button is enabled, so the lower bound of 1
         * depends entirely on that button's state. The text must parse as an Int or toInt throws.
         * Reaching 1 disables minus. With maxNumber 5, going from 5 to 4 re-enables plus. The
         * caller must set initial enabled states that match the starting value.
         */
        fun minusClick(minusButton: View, plusButton: View, numberTV: TextView, maxNumber: Int) {
            if (minusButton.isEnabled) {
                val numberNext = numberTV.text.toString().toInt() - 1
                numberTV.text = numberNext.toString()

                if (numberNext == 1) {
                    minusButton.isEnabled = false
                }
                if (numberNext == maxNumber -1) {
                    plusButton.isEnabled = true
                }
            }
        }

        /**
         * Mirrors minusClick. Going from 1 to 2 re-enables minus, and reaching maxNumber disables
         * plus. For example, with maxNumber 3, going from 2 to 3 leaves only minus enabled.
         */
        fun plusClick(minusButton: View, plusButton: View, numberTV: TextView, maxNumber: Int) {
            if (plusButton.isEnabled) {
                val numberNext = numberTV.text.toString().toInt() + 1
                numberTV.text = numberNext.toString()
                if (numberNext == 2) {
                    minusButton.isEnabled = true
                }
                if (numberNext == maxNumber) {
                    plusButton.isEnabled = false
                }
            }
        }

        /**
         * Uses the allow/forbid strings as the on/off labels.
         */
        fun onSwitchChangeHasOrNo(isChecked: Boolean, textView: TextView, hideLayout: ViewGroup? = null, hideLayout2: ViewGroup? = null) {
            val string1 = MainApplication.appContext.getString(R.string.switch_allow)
            val string2 = MainApplication.appContext.getString(R.string.switch_forbid)
            onSwitchChange(isChecked, textView, string1, string2, hideLayout, hideLayout2)
        }

        /**
         * Uses the yes/no strings as the on/off labels.
         */
        fun onSwitchChangeYesOrNo(isChecked: Boolean, textView: TextView, hideLayout: ViewGroup? = null, hideLayout2: ViewGroup? = null) {
            val string1 = MainApplication.appContext.getString(R.string.switch_yes)
            val string2 = MainApplication.appContext.getString(R.string.switch_no)
            onSwitchChange(isChecked, textView, string1, string2, hideLayout, hideLayout2)
        }

        /**
         * Both optional layouts follow the switch together. They are VISIBLE when checked and
         * GONE, so they take no space, when unchecked.
         */
        private fun onSwitchChange(isChecked: Boolean, textView: TextView, onText: String, offText: String, hideLayout: ViewGroup? = null, hideLayout2: ViewGroup? = null) {
            if (isChecked) {
                textView.text = onText
                hideLayout?.visibility = View.VISIBLE
                hideLayout2?.visibility = View.VISIBLE
            } else {
                textView.text = offText
                hideLayout?.visibility = View.GONE
                hideLayout2?.visibility = View.GONE
            }
        }

        /**
         * The returned window is not shown yet, so the caller calls show(). A selection is
         * forwarded to clickListener before the window dismisses itself.
         */
        fun makeMenuList(activity: Activity, anchor: View, listMenu: List<String>, clickListener: AdapterView.OnItemClickListener): ListPopupWindow {
            val window = ListPopupWindow(activity, null, androidx.appcompat.R.attr.listPopupWindowStyle)

            window.anchorView = anchor

            window.setAdapter(
                ArrayAdapter(
                    activity,
                    R.layout.list_popup_window_item,
                    listMenu
                )
            )
            window.setOnItemClickListener { parent, view, position, id ->
                clickListener.onItemClick(parent, view, position, id)
                window.dismiss()
            }
            return window
        }

        /**
         * size is in pixels and sets both dimensions of an otherwise empty drawable, which the
         * decoration uses as the gap between items. Each call adds another decoration, so it is
         * meant to run once per RecyclerView.
         */
        fun setFlexboxRC(context: Context, rc: RecyclerView, size: Int) {
            val itemDecoration = FlexboxItemDecoration(context)
            itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            val drawable = GradientDrawable()
            drawable.setSize(size, size)
            itemDecoration.setDrawable(drawable)
            rc.layoutManager = FlexboxLayoutManager(context)
            rc.addItemDecoration(itemDecoration)
        }

        /**
         * Same setup as the overload above, with a fixed 4dp gap converted to pixels by
         * Utils.dip2px.
         */
        fun setFlexboxRC(context: Context, rc: RecyclerView) {
            val itemDecoration = FlexboxItemDecoration(context)
            itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            val drawable = GradientDrawable()
            drawable.setSize(Utils.dip2px(4f), Utils.dip2px(4f))
            itemDecoration.setDrawable(drawable)
            rc.layoutManager = FlexboxLayoutManager(context)
            rc.addItemDecoration(itemDecoration)
        }

        /**
         * Expects exactly 8 triples, one per view, so bgViews needs at least 8 entries. Any other
         * count falls back to a single random default colour for all views. Each triple is checked
         * inside the loop, so views before a bad triple are painted first and then overwritten by
         * the default.
         */
        fun setRoleBgColor(bgViews: List<View>, colors: List<List<Int>>?) {

            if (colors == null) {
                setDefaultColor(bgViews)
            } else {
                if (colors.size != 8) {
                    setDefaultColor(bgViews)
                    return
                }

                for ((index, value) in colors.withIndex()) {
                    if (value.size != 3) {
                        setDefaultColor(bgViews)
                        return
                    }
                    // Components go to Color.rgb in red, green, blue order.
                    bgViews[index].setBackgroundColor(Color.rgb(value[0], value[1], value[2]))
                }
            }
        }

        /**
         * alpha defaults to fully opaque. The fallback used for a null list or a list that is not
         * exactly 3 long ignores alpha.
         */
        fun setOwnerBgColor(bgView: View, colors: List<Int>?, alpha: Int = 255) {

            if (colors == null || colors.size != 3) {
                setDefaultColor(listOf(bgView))
            } else {
                bgView.setBackgroundColor(
                    Color.argb(
                        alpha,
                        colors[0],
                        colors[1],
                        colors[2]
                    )
                )
            }
        }

        /**
         * The timer starts before it is returned, so the caller only keeps it in order to cancel
         * it. It ticks every second. The hour field is total hours, not wrapped at 24. For
         * example, 3,725,000 ms left gives hour 1, minute 2 and second 5.
         */
        fun getCountTimer(millisInFuture: Long, hourTv: TextView, minTv: TextView, secTv: TextView, counterDownListener: CounterDownListener): CountDownTimer {
            return object: CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    hourTv.text = Utils.digitComplement((millisUntilFinished / (60 * 60 * 1000)).toString())
                    minTv.text = Utils.digitComplement((millisUntilFinished / (60 * 1000) % 60).toString())
                    secTv.text = Utils.digitComplement((millisUntilFinished / (1000) % 60).toString())
                }

                override fun onFinish() {
                    counterDownListener.onFinish()
                }
            }.start()
        }

        /**
         * Builds a non-cancellable dialog with a transparent window, so only the dialog_result
         * layout is visible. The message and icon are filled in before the dialog is returned
         * unshown.
         */
        fun setResultDialog(context: Context, iconRes: Int, message: String): Dialog {
            val dialog = Dialog(context)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_result)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.findViewById<TextView>(R.id.message).text = message
            dialog.findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
            return dialog
        }

        /**
         * Limits input to three decimal places. The branches are tested in order: a leading dot,
         * then leading zeros, then too many decimals, then a double dot. Only the last branch
         * reports to the callback.
         */
        fun setMoney3EditText(editText: EditText, callback: AfterEditTextFixCallback) {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var str = s.toString()

                    //判定是不是以.開頭
                    if (Regex("\\.[0-9]*").matches(str)) {
                        // ".5" becomes "0.5". The nested pass then finds no rule to apply and
                        // calls onFix("0.5").
                        str =
                            "0$str"
                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定字首數字都是0，且長度大於1
                    else if (Regex("0[0-9]+.*").matches(str)) {
                        // The pattern demands a digit after the first 0, so "0.5" is not caught
                        // here. The match guarantees a leading run of zeros, so find is non-null.
                        // For "007" the run covers indices 0 to 1, next is 2, and the result is
                        // "7". For "000" next equals the length, so the result is "0".
                        val find = "0+".toRegex().find(str)
                        val next = find!!.range.last + 1

                        if (next == str.length)
                            str = "0"
                        else
                            str = str.substring(next)

                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    // 小數點後超過三位時截斷
                    else if (Regex("[0-9]+\\.[0-9]{4,}").matches(str)) {
                        // "1.23456" has its dot at index 1, and substring(0, 5) keeps "1.234".
                        val dotIndex = str.indexOf(".")
                        str = str.substring(0, dotIndex.plus(4))
                        editText.setText(str)
                        editText.setSelection(str.length)
                    } else {
                        //有兩個.時去掉最後一個字
                        var count = 0
                        // The loop stops at the second dot, because only whether there is more
                        // than one matters.
                        for (ch in str.iterator()) {
                            if (ch.toString() == ".") {
                                count++
                                if (count > 1) {
                                    break
                                }
                            }
                        }

                        if (count > 1) {
                            // Only the last character is removed. Pasted "1.2.3" becomes "1.2.",
                            // and the nested pass trims it again to "1.2".
                            str = str.take(str.lastIndex)
                            editText.setText(str)
                            editText.setSelection(str.length)
                        }

                        callback.onFix(str)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }

            editText.addTextChangedListener(watcher)
        }

        /**
        以下為將edit_text的內容控制在想要的格式
        1.避免出現0xx或00xx這種格式
        2.避免出現xx.xx.這種格式，去掉最後一個字
        3.避免出現.xx這種格式
        4.以上格式都正確，且小數點後只有兩位
         */
        fun setMoneyEditText(editText: EditText, callback: AfterEditTextFixCallback?) {
            // Works like setMoney3EditText but allows a leading + or - and keeps two decimal
            // places. The callback may be null.
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var str = s.toString()

                    //判定是不是以.開頭
                    if (Regex("""\.[0-9]*""").matches(str)) {
                        str =
                            "0$str"
                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定有+.x這種格式
                    else if (Regex("""\+\.[0-9]*""").matches(str)) {
                        // "+.5" becomes "+0.5".
                        str =
                            "+" + "0" + str.replace("+", "")
                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定有-.x這種格式
                    else if (Regex("""\-\.[0-9]*""").matches(str)) {
                        // Keeps what follows the dot, so "-.5" becomes "-0.5".
                        str =
                            str.substring(str.indexOf(".") + 1, str.length)
                        str =
                            "-" + "0." + str
                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定-0後接數字，去掉多餘的0
                    else if (Regex("""\-0[0-9]+.*""").matches(str)) {

                        // The first run of zeros starts right after the sign. For "-007" it covers
                        // indices 1 to 2, next is 3, and the result is "-7". "-00" collapses to
                        // "-0". "-0.5" does not match, because a digit must follow the 0.
                        val find = "0+".toRegex().find(str)
                        val next = find!!.range.last + 1

                        if (next == str.length)
                            str = "-" + "0"
                        else
                            str = "-" + str.substring(next)

                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定+0後接數字，去掉多餘的0
                    else if (Regex("""\+0[0-9]+.*""").matches(str)) {

                        // Same zero stripping as the minus case. "+05" becomes "+5", and "+00"
                        // becomes "+0".
                        val find = "0+".toRegex().find(str)
                        val next = find!!.range.last + 1

                        if (next == str.length)
                            str = "+" + "0"
                        else
                            str = "+" + str.substring(next)

                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }
                    //判定字首數字都是0，且長度大於1
                    else if (Regex("""0[0-9]+.*""").matches(str)) {
                        // Unsigned leading zeros. "012" becomes "12", and "00" becomes "0".
                        val find = "0+".toRegex().find(str)
                        val next = find!!.range.last + 1

                        if (next == str.length)
                            str = "0"
                        else
                            str = str.substring(next)

                        editText.setText(str)
                        editText.setSelection(editText.text.length)
                    }

                    //小數點後超過兩位時截斷
                    else if (Regex("""[0-9]+\.[0-9]{3,}""").matches(str)) {
                        // matches() needs the whole string, so signed values skip this branch and
                        // use the ones below. "12.345" has its dot at 2, and substring(0, 5) keeps
                        // "12.34".
                        val dotIndex = str.indexOf(".")
                        str = str.substring(0, dotIndex.plus(3))
                        editText.setText(str)
                        editText.setSelection(str.length)
                    }
                    //負數小數點後超過兩位時截斷
                    else if (Regex("""-[0-9]+\.[0-9]{3,}""").matches(str)) {
                        // "-1.239" has its dot at 2 and becomes "-1.23".
                        val dotIndex = str.indexOf(".")
                        str = str.substring(0, dotIndex.plus(3))
                        editText.setText(str)
                        editText.setSelection(str.length)
                    }
                    //+號開頭小數點後超過兩位時截斷
                    else if (Regex("""\+[0-9]+\.[0-9]{3,}""").matches(str)) {
                        // "+3.1415" has its dot at 2 and becomes "+3.14".
                        val dotIndex = str.indexOf(".")
                        str = str.substring(0, dotIndex.plus(3))
                        editText.setText(str)
                        editText.setSelection(str.length)
                    }
                    else if (str != "-" && str != "+"){
                        //有兩個.時去掉最後一個字
                        var count = 0
                        for (ch in str.iterator()) {
                            if (ch.toString() == ".") {
                                count++
                                if (count > 1) {
                                    break
                                }
                            }
                        }

                        if (count > 1) {
                            str = str.take(str.lastIndex)
                            editText.setText(str)
                            editText.setSelection(str.length)
                        }

                        callback?.onFix(str)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }

            editText.addTextChangedListener(watcher)
        }


        /**
         * Picks one of the twelve listed colours at random on each call and paints every view with
         * that same colour. Repeated calls can therefore give different colours.
         */
        private fun setDefaultColor(bgViews: List<View>) {
            val defaultColor =
                "#48CF00,#00AD40,#009581,#095D99,#1238A0,#2317A6,#4210A3,#610AA0,#96019B,#C20066,#DC002F,#EE2900"
                    .split(",")

            val colorString = defaultColor[Random.nextInt(defaultColor.size)]
            for (partView in bgViews) {
                partView.setBackgroundColor(Color.parseColor(colorString))
            }
        }

        /**
         * The bottom sheet is shown as soon as it is built. Each share option dismisses the sheet
         * before calling its callback method.
         */
        fun shareDialog(context: Context, callback: QQShareCallback) {

            val dialog = BottomSheetDialog(context)

            // Inflated without a parent. The dialog's setContentView supplies the container.
            val binding = DataBindingUtil.inflate<DialogShareBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_share, null, false)

            dialog.setContentView(binding.root)

            dialog.show()

            binding.qq.setOnClickListener {
                dialog.dismiss()
                callback.qqShare()
            }

            binding.qqZone.setOnClickListener {
                dialog.dismiss()
                callback.qqZoneShare()
            }
        }
    }
}
