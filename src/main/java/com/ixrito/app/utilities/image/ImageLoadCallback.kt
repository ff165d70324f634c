/*
 * Callback pair reporting a decoded bitmap or a failure reason from a load.
 */
package com.ixrito.app.utilities.image

import android.graphics.Bitmap

interface ImageLoadCallback {
    fun loadSuccess(bitmap: Bitmap)
    fun loadFailed(reason: String)
}
