/*
 * Captures the generic NetworkError type for Gson deserialization via TypeToken.
 */
package com.ixrito.app.utilities

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.NetworkError

class NetworkErrorTypeToken: TypeToken<NetworkError>()
