/*
 * Callbacks for a rush request: failure carries no data, and success carries non-null data.
 */
package com.ixrito.app.listener

interface RushGoodsListener {

    fun onFail()

    fun onSuccess(data: Any)
}
