/*
 * Implements every TextWatcher callback as a no-op, so subclasses override only what they use.
 */
package com.ixrito.app.tools

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty bodies, so a watcher overrides only the callbacks it needs.
 */
open class MyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
