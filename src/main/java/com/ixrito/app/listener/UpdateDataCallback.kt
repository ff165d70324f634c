/*
 * A callback that receives non-null response data.
 */
package com.ixrito.app.listener

interface UpdateDataCallback {
    fun onResponse(data: Any)
}
