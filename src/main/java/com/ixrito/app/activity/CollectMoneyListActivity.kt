/*
 * Shows the payment history list: on creation it inflates the layout, makes the back button close
 * the screen, attaches the adapter and starts one history request through the view model. The
 * request's callbacks switch to the UI thread, then either hand the record to the adapter or toast
 * the failure, and both dismiss the progress dialog.
 */
package com.ixrito.app.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrito.app.adapters.CollectMoneyAdapter
import com.ixrito.app.data.CollectMoneyRecord
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityCollectMoneyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectMoneyListActivity : Hilt_CollectMoneyListActivity() {
    private lateinit var binding: ActivityCollectMoneyBinding
    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val collectMoneyAdapter = CollectMoneyAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        // The adapter is attached before the request starts, so the list is ready for data from a
        // later callback.
        binding.rvCollectMoney.setAdapter(collectMoneyAdapter)
        getData()
    }
    private fun getData() {
        processDialog.show()
        goodsDetailViewModel.getPayHistory(object : NetworkResultWithDataListener{
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // The cast expects success data to be a CollectMoneyRecord.
                    val collectMoneyRecord = data as CollectMoneyRecord
                    collectMoneyAdapter.setData(collectMoneyRecord)
                    processDialog.dismiss()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    // A null failure payload skips the toast, and a non-null one is cast to
                    // String.
                    data?.apply {
                        showToast(this as String)
                    }
                    processDialog.dismiss()
                }
            }
        })
    }
}
