/*
 * When invoked, asks the activity to show its shopping car, always passing true.
 */
package com.ixrito.app.activity

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ShowShoppingCarLambda(private val activity: GoodsDetails2Activity): Function0<Unit>, Lambda<Unit>(0) {

    override fun invoke() {
        showCar()
    }

    fun showCar() {
        activity.showShoppingCar(true)
    }
}
