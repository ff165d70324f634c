/*
 * A network result callback; onSuccess is declared with @Throws, so Java callers must handle
 * MalformedURLException.
 */
package com.ixrito.app.listener

import java.net.MalformedURLException

interface NetworkResultListener {

    fun onFail()

    @Throws(MalformedURLException::class)
    fun onSuccess(data: Any?)
}
