/*
 * Finishes the puppet reload: it closes the progress dialog, stores the new PuppetList in the rush
 * dialog fragment, then switches the lineup to the selected user.
 */
package com.ixrito.app.activity

import com.ixrito.app.data.PuppetList
import com.ixrito.app.listener.NetworkResultListener

class GoodsDetailsUpdatePuppetOnSuccessListener(private val activity: GoodsDetailsActivity) : NetworkResultListener {

    override fun onSuccess(data: Any?) {

        activity.processDialog.dismiss()

        activity.goodsRushDialogFragment.puppetList = data as PuppetList
        // This uses the id stored by the add-puppet step.
        activity.onLineupChangePuppet(activity.goodsRushDialogFragment.selectUserId)
    }

    override fun onFail() {
        activity.processDialog.dismiss()
    }

}
