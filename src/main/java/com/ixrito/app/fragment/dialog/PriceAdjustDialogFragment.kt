/*
 * Lets the user nudge one price for a given role and goods item in steps of plus or minus 10, 1
 * and 0.1, then returns the result to the host. The caller must set the public fields before the
 * dialog is shown. After the fragment is re-created, onCreate reloads them from the keys that
 * onSaveInstanceState wrote. Each step button rewrites the second string of mPriceData and redraws
 * the price views through LayoutUtils.setPriceView. Confirm passes the indexes and the edited pair
 * to the AdjustPriceDialogListener that onAttach took from the host context.
 */
package com.ixrito.app.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixrito.R
import com.ixrito.app.utilities.LayoutUtils
import kotlin.properties.Delegates

class PriceAdjustDialogFragment: DialogFragment() {
    /**
     * Only the second string is edited; the first is carried through unchanged to the listener.
     */
    lateinit var mPriceData: Pair<String, String>
    lateinit var mGoodsName: String
    lateinit var mRoleName: String
    /**
     * Delegates.notNull makes any read before assignment throw IllegalStateException, including
     * the read in onSaveInstanceState.
     */
    var roleIndex: Int by Delegates.notNull()
    var goodsIndex: Int by Delegates.notNull()

    private lateinit var roleNameTv: TextView
    private lateinit var goodsNameTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var diffPriceTv: TextView
    private lateinit var minus10TV: TextView
    private lateinit var minus1TV: TextView
    private lateinit var minus01TV: TextView
    private lateinit var plus10TV: TextView
    private lateinit var plus1TV: TextView
    private lateinit var plus01TV: TextView

    private lateinit var mDialogListener: AdjustPriceDialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after re-creation; the !! calls throw if a key written in onSaveInstanceState
        // is missing.
        savedInstanceState?.let {
            mPriceData = Pair(it.getString("price_first")!!, it.getString("price_second")!!)
            mGoodsName = it.getString("goods_name")!!
            mRoleName = it.getString("role_name")!!
            roleIndex = it.getInt("role_index")
            goodsIndex = it.getInt("goods_index")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("price_first", mPriceData.first)
        outState.putString("price_second", mPriceData.second)
        outState.putString("goods_name", mGoodsName)
        outState.putString("role_name", mRoleName)
        outState.putInt("role_index", roleIndex)
        outState.putInt("goods_index", goodsIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_goods_price_adjust, container, false)

        rootView.findViewById<View>(R.id.dialog_close).setOnClickListener { dismiss() }

        roleNameTv = rootView.findViewById(R.id.role_name_tv)
        goodsNameTv = rootView.findViewById(R.id.goods_name_tv)
        priceTv = rootView.findViewById(R.id.item_price)
        diffPriceTv = rootView.findViewById(R.id.item_price_diff)
        minus10TV = rootView.findViewById(R.id.adjust_minus10)
        minus1TV = rootView.findViewById(R.id.adjust_minus1)
        minus01TV = rootView.findViewById(R.id.adjust_minus01)
        plus10TV = rootView.findViewById(R.id.adjust_plus10)
        plus1TV = rootView.findViewById(R.id.adjust_plus1)
        plus01TV = rootView.findViewById(R.id.adjust_plus01)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        roleNameTv.text = mRoleName
        goodsNameTv.text = mGoodsName
        // Draws the starting pair; adjustPrice calls the same method after each step, so the views
        // follow mPriceData.
        LayoutUtils.setPriceView(mPriceData, priceTv, diffPriceTv)

        minus10TV.setOnClickListener {
            adjustPrice(-10f)
        }
        minus1TV.setOnClickListener {
            adjustPrice(-1f)
        }
        minus01TV.setOnClickListener {
            adjustPrice(-0.1f)
        }
        plus10TV.setOnClickListener {
            adjustPrice(10f)
        }
        plus1TV.setOnClickListener {
            adjustPrice(1f)
        }
        plus01TV.setOnClickListener {
            adjustPrice(0.1f)
        }

        view.findViewById<View>(R.id.confirm_button).setOnClickListener {
            // goodsIndex comes first, matching the goodsPosition parameter, followed by roleIndex
            // and the pair as edited so far.
            mDialogListener.onAdjustConfirmClick(goodsIndex, roleIndex, mPriceData)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement AdjustPriceDialogListener; otherwise attaching fails
            // with a ClassCastException.
            mDialogListener = context as AdjustPriceDialogListener
        } catch (e: ClassCastException) {
            // The context doesn't implement the interface, throw exception
            throw ClassCastException("$context must implement AppDialogListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's own background drawable, so the only background is whatever the
        // inflated layout draws.
        dialog?.window?.setBackgroundDrawable(null)
    }

    private fun adjustPrice(diff: Float) {
        // The second string is parsed as a Float, so a non-numeric value throws
        // NumberFormatException; for "5" and the +10 step the stored value becomes "15.0", because
        // Float.toString keeps a decimal point.
        mPriceData = Pair(mPriceData.first, (mPriceData.second.toFloat() + diff).toString())
        LayoutUtils.setPriceView(mPriceData, priceTv, diffPriceTv)
    }

    /**
     * Implemented by the host context; called once per confirm, just before the dialog dismisses
     * itself.
     */
    interface AdjustPriceDialogListener {
        fun onAdjustConfirmClick(goodsPosition: Int, rolePosition: Int, newPrice: Pair<String, String>)
    }
}
