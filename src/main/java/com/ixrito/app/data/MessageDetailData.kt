/*
 * Holds the fields of one message detail as a single value. Scalar fields sit alongside nested
 * goods and content lists, a string-to-integer map and a quote object, and only the payment flag
 * can change after construction.
 */
package com.ixrito.app.data

import java.math.BigDecimal
import java.util.HashMap

/**
 * Every property except isPayMinus is nullable and defaults to null, so an instance can be built
 * from any subset of named arguments. isPayMinus is a var defaulting to false and is a constructor
 * property, so it takes part in equals, hashCode and copy, and setting it changes equality.
 */
data class MessageDetailData(
    val side: String? = null,
    val imageUrl: String? = null,
    val imageName: String? = null,
    val reason: String? = null,
    val auditor: String? = null,
    val address: Addressee? = null,
    val workname: String? = null,
    val createdAt: BigDecimal? = null,
    val id: String? = null,
    val modifiedAt: Float? = null,
    val eventname: String? = null,
    val operation: String? = null,
    val expressNumber: String? = null,
    val status: String? = null,
    val isSrc: Boolean? = null,
    val title: String? = null,
    val groupname: String? = null,
    val content: String? = null,
    val note: String? = null,
    val qqCode: String? = null,
    val phoneNumber: String? = null,
    val rank: String? = null,
    val nickname: String? = null,
    val adminNickname: String? = null,
    val srcNickname: String? = null,
    val dstNickname: String? = null,
    val leaderNickname: String? = null,
    val targetNickname: String? = null,
    val type: String? = null,
    val character: String? = null,
    val goodId: String? = null,
    val goodsname: String? = null,
    val totalCost: String? = null,
    val mailPrice: String? = null,
    val payType: String? = null,
    val goodsList: List<MessageDetailGoodsListItem>? = null,
    val contents: List<MessageDetailInfoContents>? = null,
    val items: HashMap<String, Int>? = null,
    val quote: MessageDetailQuote? = null,
    var isPayMinus: Boolean = false
)
