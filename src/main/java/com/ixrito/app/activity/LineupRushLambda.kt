/*
 * Runs a lineup request for a ShoppingCar: shows the progress dialog, fetches two lineup values
 * from the view model and passes them to sublimeLineup.
 */
package com.ixrito.app.activity

import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.utilities.LogUtil
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LineupRushLambda(private val activity: GoodsDetails2Activity) : Function1<ShoppingCar, Unit>, Lambda<Unit>(1) {

    override fun invoke(it: ShoppingCar) {
        activity.processDialog.show()
        val result = activity.goodsDetailViewModel.getLineupData(it)
        // If both values are empty, the dialog is hidden and nothing is sent; otherwise the dialog
        // stays shown here.
        if (result[0].isEmpty() && result[1].isEmpty()) {
            activity.processDialog.hide()
            return
        }
        LogUtil.e("LineupDialog: $result")
        activity.sublimeLineup(result[0], result[1], activity.lineupDialog)
    }
}
