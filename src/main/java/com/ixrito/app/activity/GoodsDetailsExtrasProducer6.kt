/*
 * Supplies ViewModel creation extras, using the given producer when present and otherwise the
 * activity's default extras.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GoodsDetailsExtrasProducer6(private val extrasProducer: (() -> CreationExtras)?,
                                  private val activity: ComponentActivity) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
