/*
 * Callbacks for selecting, deleting, defaulting or editing an addressee; only selection passes the
 * whole object.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.Addressee

interface AddresseeClickListener {

    fun onSelectAddress(addressee: Addressee)

    fun onDelAddressee(id: Int)

    fun onSetDefaultAddressee(id: Int)

    fun onEditAddressee(id: Int)
}
