/*
 * Photo capture callbacks: a Uri on success, or a reason string on failure.
 */
package com.ixrito.app.listener

import android.net.Uri

interface TakePhotoListener {
    fun takeSuccess(uri: Uri)

    fun takeFailure(reason: String)
}
