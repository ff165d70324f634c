/*
 * Supplies the activity's default ViewModel factory, reading it from the activity on each call.
 */
package com.ixrito.app.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GoodsDetailsFactoryProducer4(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
