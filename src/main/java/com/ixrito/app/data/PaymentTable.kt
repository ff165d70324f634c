/*
 * Gathers an order's payment state: discount, totals, mail price, user and goods maps keyed by
 * string, per-user PayInfo rows and per-key detail lists.
 */
package com.ixrito.app.data

/**
 * Every field defaults to null except mailPricePayRule, which defaults to 0; the var fields can be
 * replaced after construction.
 */
data class PaymentTable(val discounts: Float? = null,
                        val totalCost: Float? = null,
                        val totalConfirmed: Float? = null,
                        val mailPrice: Float? = null,
                        val mailPricePayRule: Int? = 0,
                        var userInfos: MutableMap<String,Player>?=null,
                        var goodsInfos: MutableMap<String, Files>?=null,
                        var status:String?=null,//订单的状态
                        var role:String?=null,
                        var token:String?=null,
                        var paytable:ArrayList<PayInfo>?=null,
                        var details:Map<String,List<PayDetails>>?=null,
                        val pays: Pays? = null
)
