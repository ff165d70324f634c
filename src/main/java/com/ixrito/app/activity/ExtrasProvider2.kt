/*
 * Gives CreationExtras for building a view model, taking them from the optional producer if
 * present, else from the activity's defaults.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras>, Lambda<CreationExtras>(0) {

    override fun invoke(): CreationExtras {
        // The fallback to the activity defaults happens only when the producer itself is null.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
