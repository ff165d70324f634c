/*
 * A callback with one method, signalling that a countdown has finished.
 */
package com.ixrito.app.listener

interface CounterDownListener {

    fun onFinish()
}
