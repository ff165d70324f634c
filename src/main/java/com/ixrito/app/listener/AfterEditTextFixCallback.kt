package com.ixrito.app.listener

interface AfterEditTextFixCallback {
    fun onFix(fixText: String)
}
