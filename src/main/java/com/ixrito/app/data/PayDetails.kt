package com.ixrito.app.data

/**
 * The contents and prices lists may each be null when absent.
 */
data class PayDetails(
           val id: String? =  null  , // id
           val contents: List<String>? =  null, // contents list
           val prices: List<String>? =  null, // price list
           val title: String? =  null  // title
)
