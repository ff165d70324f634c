/*
 * Serializable holder of a domain string and separate, mutable member and admin lists.
 */
package com.ixrito.app.data

import java.io.Serializable

data class Members(
    var oss_domain: String? = null,
    var members: ArrayList<MembersInfo>? = null,
    var admins: ArrayList<MembersInfo>? = null,
) : Serializable
