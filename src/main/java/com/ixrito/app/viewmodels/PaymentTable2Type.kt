/*
 * Gson type token for PaymentTable, used by PaymentTable2Callback to deserialise.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PaymentTable

class PaymentTable2Type: TypeToken<PaymentTable>()
