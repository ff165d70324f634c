/*
 * A network result callback that passes optional data on both failure and success.
 */
package com.ixrito.app.listener

interface NetworkResultWithDataListener {

    fun onFail(data: Any?)

    fun onSuccess(data: Any?)

}
