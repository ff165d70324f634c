/*
 * User roles with a key and a display label, plus NULL as a fallback.
 */
package com.ixrito.app.data.enums

enum class UsersRole(val key: String, val value:String) {
    LEADER("leader", "团长"),
    ADMIN("admin", "管理员"),
    MEMBER("member", "团员"),
    NULL("", "");

    companion object {
        /**
         * Null or unmatched keys return NULL rather than null, so callers need no null check.
         */
        fun getUsersRoleByKey(key: String?): UsersRole {
            UsersRole.values().forEach {
                if(it.key == key) {
                    return it
                }
            }
            return NULL
        }
    }
}
