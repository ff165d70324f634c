/*
 * Lists the user's addressees from AddresseeViewModel and works in one of two modes, chosen by
 * whether the launching Intent carries an "address" extra. With that extra, the user picks an
 * addressee and the pick is returned as the activity result. Without it, the user can toggle
 * manage mode, add, edit, delete or set a default. The adapter reports row actions back through
 * the AddresseeClickListener callbacks, and changes reach the screen through the view model's
 * addresseeList LiveData, which is reloaded on every onResume.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.adapters.AddresseeAdapter
import com.ixrito.app.data.Addressee
import com.ixrito.app.listener.AddresseeClickListener
import com.ixrito.app.tools.setLeftImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.app.viewmodels.AddresseeViewModel
import com.ixrito.databinding.ActivityAddresseeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 收件人界面
 */
@AndroidEntryPoint
class AddresseeActivity : Hilt_AddresseeActivity(), AddresseeClickListener {
    private val addresseeViewModel: AddresseeViewModel by viewModels()
    private lateinit var binding: ActivityAddresseeBinding
    private lateinit var addresseeRC: RecyclerView
    private var addresseeAdapter: AddresseeAdapter? = null
    private var isManage = false        //是否是管理模式，默认值为false，不是管理模式
    /**
     * Set only by onSelectAddress, so it stays null until the adapter reports a pick.
     */
    private var selectAddress: Addressee? = null
    /**
     * Non-null switches the screen into selection mode and is also handed to the adapter.
     */
    private var currentAddress: Addressee? = null   //Intent中得到的当前收件人地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddresseeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 the typed overload is used; older releases use the untyped call, and the
        // safe cast yields null for a missing or non-Addressee extra, which leaves the screen in
        // manage mode.
        currentAddress = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("address", Addressee::class.java)
        } else {
            intent.getSerializableExtra("address") as? Addressee
        }

        binding.addresseeBack.setOnClickListener {
            this.finish()
        }

        addresseeRC = binding.addresseeList

        // In selection mode the manage toggle is hidden and the bottom button becomes a submit
        // button; otherwise it is labelled as an add button with an icon.
        if (currentAddress != null) {
            //传入了当前地址时，用于选择收件人
            binding.addresseeManage.visibility = View.GONE
            binding.addresseeAdd.text = getString(R.string.submit_changes)
        } else {
            binding.addresseeManage.visibility = View.VISIBLE
            setLeftImage(
                binding.addresseeAdd,
                this,
                getString(R.string.addressee_add),
                R.drawable.ic_add_address
            )
        }

        //管理
        binding.addresseeManage.setOnClickListener {
            // Each tap flips the flag, relabels the button and passes the new mode to the adapter.
            isManage = !isManage
            if (isManage) {
                binding.addresseeManage.text = getString(R.string.address_manage_over)
            } else {
                binding.addresseeManage.text = getString(R.string.address_manage)
            }
            addresseeAdapter?.setManage(isManage)
        }

        //提交所选地址，或添加新的收件人地址
        binding.addresseeAdd.setOnClickListener {
            // Uses the same mode test as the layout setup, so the button's action matches its
            // label.
            if (currentAddress != null) {
                val intent = Intent().putExtra("address", selectAddress)
                // Result code 200 carries selectAddress under "address", or null if no row was
                // picked.
                setResult(200, intent)
                finish()
            } else {
                startActivity(Intent(this, EditAddressActivity::class.java))
            }
        }

        // LiveData delivers only once the activity is started, so by then the adapter below has
        // been assigned and the safe call reaches it.
        addresseeViewModel.addresseeList.observe(this) { list ->
            addresseeAdapter?.setData(list)
            // The empty placeholder is shown exactly when the delivered list has no entries.
            if (list.isEmpty()) {
                binding.emptyContainer.visibility = View.VISIBLE
            } else {
                binding.emptyContainer.visibility = View.GONE
            }

        }

        addresseeAdapter = AddresseeAdapter(currentAddress).apply {
            addresseeClickListener = this@AddresseeActivity
        }

        addresseeRC.adapter = addresseeAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list after returning from EditAddressActivity, as well as
        // on first display.
        addresseeViewModel.getAddressee()
    }

    override fun onSelectAddress(addressee: Addressee) {
        this.selectAddress = addressee
    }

    override fun onDelAddressee(id: Int) {
        showDeleteDialog(id)
    }

    override fun onEditAddressee(id: Int) {
        //编辑地址
        val intent = Intent(this, EditAddressActivity::class.java)
        // EditAddressActivity gets the row id under "id"; the add path sends no id.
        intent.putExtra("id", id)
        startActivity(intent)
    }

    override fun onSetDefaultAddressee(id: Int) {
        //设置默认收件人
        addresseeViewModel.updateAddressee(id, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    val resultStr = Utils.getResultString(request, response)
                    LogUtil.d(resultStr)
                    // Any status of 300 or above is treated as a failure, and the code is
                    // formatted into the toast text, e.g. 404 is shown in the failure message.
                    if (response.code >= 300) {
                        runOnUiThread {
                            val msg =
                                String.format(getString(R.string.change_address_failed), response.code)
                            showToast(msg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The adapter is refilled from getAllAddressee right away, before the update response
        // arrives.
        addresseeAdapter?.setData(addresseeViewModel.getAllAddressee() as ArrayList<Addressee>)
    }

    private fun showDeleteDialog(id: Int) {
        // Button 1 only closes the dialog; button 2 closes it and then starts the deletion.
        DoubleBtnDialog(this)
            .setTitle("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5730\u5740\u5417\uff1f")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.delete_button))
            .setBtn1ClickListener { dialog: Dialog ->
                dialog.dismiss()
            }.setBtn2ClickListener { dialog: Dialog ->
                dialog.dismiss()
                delAddress(id)
            }.show()
    }

    private fun delAddress(id: Int) {
        addresseeViewModel.delAddressee(id, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    val resultStr = Utils.getResultString(request, response)
                    LogUtil.d(resultStr)
                    // Only status 200 counts as success; on success the list is reloaded through
                    // getAddressee, which updates addresseeList and so the observer above.
                    if (response.code == 200) {
                        runOnUiThread {
                            showToast(getString(R.string.delete_address_success))
                        }
                        addresseeViewModel.getAddressee()
                    } else {
                        // Any other status shows a toast with the code formatted in; exceptions
                        // from reading the response are only printed.
                        runOnUiThread {
                            val msg =
                                String.format(getString(R.string.delete_address_failed), response.code)
                            showToast(msg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
