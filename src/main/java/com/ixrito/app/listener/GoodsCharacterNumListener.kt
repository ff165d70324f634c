/*
 * Holds an optional Int lambda that changeEvent forwards values to; while listener is null, events
 * are dropped.
 */
package com.ixrito.app.listener

class GoodsCharacterNumListener(var listener: ((Int) -> Unit)? = null) {

    fun changeEvent(visualPara: Int) {
        listener?.let { it(visualPara) }
    }

}
