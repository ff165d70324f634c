/*
 * Singleton wrapper injected with GroupDao; each call forwards straight to the DAO, and
 * updateGroups maps to the transactional clear-and-insert, so callers replace all groups rather
 * than merging.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupRepository @Inject constructor(
    private val groupDao: GroupDao
) {

    fun getGroupsIn() = groupDao.getGroupsIn()
    fun getGroupsFollow() = groupDao.getGroupsFollow()
    fun getGroup(groupId: String) = groupDao.getGroup(groupId)
    fun deleteGroup(groupId: String) = groupDao.deleteGroup(groupId)
    fun updateGroups(groups: List<Group>) = groupDao.deleteAndCreate(groups)
    fun insert(group: Group) = groupDao.insert(group)

}
