/*
 * Callback that receives an adapter's letter-to-row index map.
 */
package com.ixrito.app.adapters

/**
 * 加载完成的回调
 */
interface DataPreparedListener {
    fun onPrepared(map: Map<String, Int>)
}
