/*
 * Gson type token that captures PaymentTable for deserialisation.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PaymentTable

class PaymentTableType: TypeToken<PaymentTable>()
