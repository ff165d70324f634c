/*
 * Message list entry of type TITLE or CONTENT, with nullable payloads.
 */
package com.ixrito.app.data

data class FixedMessage


(var type:Int,var isAdmin: Boolean,var contentData: MessageOwner?=null,var titleData: MessageTitle?=null){

    companion object {
        const val TITLE = 1
        const val CONTENT = 2
    }

}
