/*
 * Screen for adding or editing an address. onCreate reads the "isCreate" and "id" extras. If the
 * id is not -1, it fills the form from the view model's addressee; otherwise it shows the add
 * title. Saving checks the four text fields, builds an Addressee, and sends it with editId to
 * addAddressee. The callback shows a toast on the UI thread and, on code 200, closes the screen,
 * returning the address first when in create mode.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.data.Addressee
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.AddresseeViewModel
import com.ixrito.databinding.ActivityEditAddressBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressActivity : Hilt_EditAddressActivity() {
    private lateinit var binding: ActivityEditAddressBinding
    private val addresseeViewModel: AddresseeViewModel by viewModels()
    /**
     * -1 means no existing address was passed; the value goes unchanged to addAddressee when
     * saving.
     */
    private var editId = -1
    /**
     * Separate from editId: it only decides whether the saved address is sent back to the caller.
     */
    private var isCreate = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isCreate = intent.getBooleanExtra("isCreate", false)
        editId = intent.getIntExtra("id", -1)
        if (editId != -1) {
            binding.editAddressChange.text = getString(R.string.title_edit_address)
            // The returned addressee is read straight away to fill the form, so this lookup must
            // return a complete object right away.
            val address = addresseeViewModel.getAddresseeById(editId)
            binding.editAddressName.setText(address.receiver)
            binding.editAddressPhone.setText(address.phone)
            binding.editAddressAddress1.setText(address.location)
            binding.editAddressAddress2.setText(address.address)
            binding.editAddressDefault.isChecked = address.isDefault
        } else {
            binding.editAddressChange.text = getString(R.string.addressee_add)
        }

        binding.editAddressBack.setOnClickListener { finish() }
        binding.editAddressSave.setOnClickListener { saveAddress() }
    }

    /**
     * 保存地址信息
     */
    private fun saveAddress() {
        val name = binding.editAddressName.text.toString()
        val phone = binding.editAddressPhone.text.toString()
        val addressInput = binding.editAddressAddress1.text.toString()
        val addressDetail = binding.editAddressAddress2.text.toString()
        val isDefault = binding.editAddressDefault.isChecked

        //判断地址
        if (name.isBlank() || phone.isBlank() || addressInput.isBlank() || addressDetail.isBlank()) {
            getString(R.string.please_complete_address_info).showToast()
            return
        }

        val address = Addressee(
            receiver = name,
            phone = phone,
            location = addressInput,
            address = addressDetail,
            isDefault = isDefault
        )
        // All UI work in this callback is wrapped in runOnUiThread, so toasts and finish happen on
        // the main thread.
        addresseeViewModel.addAddressee(editId, address, object : ApiCallback {
            // The error is only printed; the user gets no message and the screen stays open.
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    val result = Utils.getResultString(request, response)
                    LogUtil.d(result)
                    // Success depends only on the response code; the result string is just logged.
                    // A code such as 500 shows the failure toast with 500 filled in.
                    if (response.code == 200) {
                        runOnUiThread {
                            getString(R.string.add_address_success).showToast()
                            if (isCreate) {
                                val intent = Intent().putExtra("address", address)
                                // setResult comes before finish so the caller gets the address
                                // with code 100; in edit mode no result is set.
                                setResult(100, intent)
                            }
                            finish()
                        }
                    } else {
                        runOnUiThread {
                            String.format(getString(R.string.add_address_failed), response.code).showToast()
                        }
                    }
                } catch (e: Exception) {
                    // An exception from reading or logging the result is caught here, so no toast
                    // is shown and the screen stays open.
                    e.printStackTrace()
                }
            }
        })
    }
}
