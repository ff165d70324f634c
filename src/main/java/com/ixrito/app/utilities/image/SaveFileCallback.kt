/*
 * Callback pair reporting a saved image file or a failure reason.
 */
package com.ixrito.app.utilities.image

import java.io.File

interface SaveFileCallback {
    fun saveSuccess(file: File)
    fun saveFailed(reason: String)
}
