/*
 * After a puppet is added, it closes the input dialog, shows a toast, records the returned id as
 * the selected user and reloads the puppet list. On failure it only closes the progress dialog.
 */
package com.ixrito.app.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ixrito.R
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.view.SingleBtnWithEditDialog

class GoodsDetailsUpdatePuppetListener(private val dialog: SingleBtnWithEditDialog, private val activity: GoodsDetailsActivity) : NetworkResultListener {

    override fun onSuccess(data: Any?) {
        dialog.dismiss()
        val handler = Handler(Looper.getMainLooper())
        // The toast is posted to the main looper so it is shown on the UI thread.
        handler.post {
            Toast.makeText(activity, activity.getString(R.string.success_add_new_puppet), Toast.LENGTH_LONG).show()
        }

        // Data must be a String id. It is stored before the reload so the follow-up listener can
        // read it.
        activity.goodsRushDialogFragment.selectUserId = data as String
        activity.goodsDetailViewModel.getPuppetList(GoodsDetailsUpdatePuppetOnSuccessListener(activity))

    }

    override fun onFail() {
        activity.processDialog.dismiss()
    }

}
