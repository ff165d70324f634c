/*
 * Callbacks for adding or removing a location, each given as a string.
 */
package com.ixrito.app.listener

interface OnLocationChangeListener {

    fun addLocation(location: String)

    fun removeLocation(location: String)
}
