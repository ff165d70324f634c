/*
 * A single-method callback that can be written as a lambda and reports a deleted character by
 * name.
 */
package com.ixrito.app.listener

fun interface CharacterListener {

    fun onDelChar(name: String)
}
