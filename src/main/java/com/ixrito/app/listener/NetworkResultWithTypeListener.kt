/*
 * A network result callback that tags each outcome with type and action strings plus optional
 * data.
 */
package com.ixrito.app.listener

interface NetworkResultWithTypeListener {

    fun onFail(type: String, action: String, data: Any?)

    fun onSuccess(type: String, action: String, data: Any?)
}
