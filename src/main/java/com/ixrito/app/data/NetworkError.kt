package com.ixrito.app.data

/**
 * All fields are nullable because any may be absent from an error response.
 */
data class NetworkError(
    val errType: String? =  null  , // error type
    val errMsg: String? =  null  , // error message
    val errCode: Int? =  null  // error code
)
