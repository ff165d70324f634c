/*
 * On each invoke, hands back the activity's ViewModelStore, scoping any view models looked up
 * through it to that activity.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore>, Lambda<ViewModelStore>(0) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
