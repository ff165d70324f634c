/*
 * Captures the PaymentTable type so Gson can deserialize it from JSON.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PaymentTable

class PaymentTableTypeToken : TypeToken<PaymentTable>()
