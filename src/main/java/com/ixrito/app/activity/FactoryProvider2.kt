/*
 * When invoked, returns the activity's default ViewModelProvider.Factory, read fresh on each call
 * instead of stored at construction.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactoryProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory>, Lambda<ViewModelProvider.Factory>(0) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
