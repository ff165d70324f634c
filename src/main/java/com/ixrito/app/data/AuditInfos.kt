/*
 * Splits audit entries into canceling and applying lists, either of which may be null.
 */
package com.ixrito.app.data

data class AuditInfos(
    var canceling : MutableList<AuditInfo>? = null,
    var applying : MutableList<AuditInfo>? = null
)
