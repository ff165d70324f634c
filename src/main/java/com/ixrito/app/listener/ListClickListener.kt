package com.ixrito.app.listener

import android.view.View

interface ListClickListener {

    fun onItemClick(view: View, position: Int)
}
