/*
 * Edits the rush-time settings of one Good and of each of its extras, then hands the edited Good
 * back to the caller. initData builds one row for the Good's own fields and one row per extra.
 * save checks each row in turn, copies the values back into mGood by row index, and returns it
 * under "data" with result code 303.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ixrito.app.adapters.GoodsRushTimeAdapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodRushTimeData
import com.ixrito.app.tools.showToast
import com.ixrito.databinding.ActivityGoodsRushTimeBinding

class GoodsRushTimeSetActivity : AbstractActivity() {
    private lateinit var binding: ActivityGoodsRushTimeBinding
    private val goodsRushTimeAdapter = GoodsRushTimeAdapter()
    private var mGood: Good? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsRushTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mGood = (if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
            "good",
            Good::class.java
        ) else @Suppress("DEPRECATION") intent.getSerializableExtra("good")) as? Good

        binding.back.setOnClickListener {
            finish()
        }

        goodsRushTimeAdapter.context = this
        binding.rvSet.adapter = goodsRushTimeAdapter

        // This must run after the adapter is attached and mGood has been read.
        initData()

        binding.save.setOnClickListener {
            save()
        }
    }


    private fun initData(){
        // When the extra is missing, mGood is null and the adapter's data set is left as it was.
        mGood?.apply {
            // Row 0 is always the Good's own fields, and row i corresponds to extras[i - 1]. save
            // depends on this mapping.
            val dataSet = arrayListOf(
                GoodRushTimeData(
                    title0,
                    goodsStageStarts,
                    cancelLimit,
                    cancelLimitEnds
                )
            )
            extras?.forEach {
                dataSet.add(GoodRushTimeData(
                    it.title,
                    it.goodsStageStarts,
                    it.cancelLimit,
                    it.cancelLimitEnds
                ))
            }

            goodsRushTimeAdapter.dataSet = dataSet
            goodsRushTimeAdapter.notifyDataSetChanged()
        }
    }


    private fun save(){
        goodsRushTimeAdapter.dataSet.forEachIndexed { index, it ->
            // 是否为当前允许
            if (it.isNowAllow){
                it.cancelLimitEnds = it.goodsStageStarts
            }

            // 判断撤排时间是否为空
            if (it.cancelLimit == true && (it.cancelLimitEnds == null || it.cancelLimitEnds == 9999999999L)){
                showToast("请设置谷子${it.title ?: ""}撤排时间")
                // Returning here leaves save entirely, so no result is set and the screen stays
                // open.
                return
            }

            // 判断撤排时间和开排时间
            if (
                it.cancelLimitEnds != null &&
                it.goodsStageStarts != null &&
                it.cancelLimitEnds!! < it.goodsStageStarts!! &&
                it.cancelLimit == true
            ){
                // For example, a start of 1000 with an end of 900 is rejected, but only when
                // cancelLimit is true.
                showToast("谷子${it.title ?: ""}撤排时间不能早于开排时间")
                return
            }

            if (index == 0){
                mGood?.goodsStageStarts = it.goodsStageStarts
                mGood?.cancelLimit = it.cancelLimit
                mGood?.cancelLimitEnds = it.cancelLimitEnds
            }else{
                mGood?.extras?.apply {
                    // For example, index 2 writes to extras[1]. Any row without a matching extra
                    // is skipped instead of throwing an error.
                    if (size > index - 1){
                        this[index - 1].goodsStageStarts = it.goodsStageStarts
                        this[index - 1].cancelLimit = it.cancelLimit
                        this[index - 1].cancelLimitEnds = it.cancelLimitEnds
                    }
                }
            }
        }

        val resultIntent = Intent()
        // This is the deserialized mGood with the edits applied, or null if no Good was received.
        resultIntent.putExtra("data", mGood)
        setResult(303, resultIntent)

        // 退出
        finish()
    }
}
