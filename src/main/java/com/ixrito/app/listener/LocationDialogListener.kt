/*
 * A callback reporting the city chosen in a location dialog.
 */
package com.ixrito.app.listener

interface LocationDialogListener {

    fun onDialogSelectClick(city: String)
}
