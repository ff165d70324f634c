/*
 * Counts down to a future moment in one-second ticks, writing the remaining time into the row's
 * rankTime label and hiding that label once the timer finishes.
 */
package com.ixrito.app.adapters

import android.os.CountDownTimer
import android.view.View
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ListGoodsDetails2GoodBinding

class RankCountDownTimer internal constructor(
    millisInFuture: Long,
    internal val binding: ListGoodsDetails2GoodBinding
) : CountDownTimer(millisInFuture, 1000L) {

    // Shows the remaining time as days, hours, minutes and seconds
    override fun onTick(millisUntilFinished: Long) {
        // For example, 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second, and each part
        // passes through Utils.digitComplement before joining.
        binding.rankTime.text = Utils.digitComplement((millisUntilFinished / 86400000L).toString()) + "天" + Utils.digitComplement(((millisUntilFinished % 86400000L) / 3600000L).toString()) + ":" + Utils.digitComplement((((millisUntilFinished % 86400000L) % 3600000L) / 60000L).toString()) + ":" + Utils.digitComplement(((((millisUntilFinished % 86400000L) % 3600000L) % 60000L) / 1000L).toString()) + "\n后抢谷"
    }

    override fun onFinish() {
        binding.rankTime.visibility = View.GONE
    }
}
