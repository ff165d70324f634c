/*
 * Wraps member detail data together with a domain string, both nullable.
 */
package com.ixrito.app.data

data class MemberDetail(
        val data: MemberDetailData? = null,
        val ossDomain: String? = null
)
