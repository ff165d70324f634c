/*
 * A callback with a single parameterless click method.
 */
package com.ixrito.app.listener

interface SimpleClickListener {

    fun onSimpleClick()
}
