package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PaymentTable

/**
 * Anonymous TypeToken subclass so Gson keeps the PaymentTable type at runtime.
 */
internal class PaymentTableType : TypeToken<PaymentTable>()
