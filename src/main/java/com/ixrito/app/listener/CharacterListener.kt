package com.ixrito.app.listener

interface CharacterListener {

    fun onDelChar(name: String)
}
