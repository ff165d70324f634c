/*
 * Supplies the activity's ViewModelStore, reading it from the activity each time it is invoked.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GoodsDetailsStoreProducer5(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
