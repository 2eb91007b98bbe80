/*
 * Reads, changes and writes back stored user lists and the swiped-id list through their DAOs. Each
 * writing method fetches a list by its type string, creates a new one when none is stored, changes
 * it in memory, and then passes the users or ids to the DAO's update.
 */
package com.talravan.helper.realm

import com.talravan.data.user.User
import com.talravan.data.user.userlist.UserList
import com.talravan.data.user.userlist.UserListDao
import com.talravan.data.util.temporizedIds.TemporizedIds
import com.talravan.data.util.temporizedIds.TemporizedIdsDao

object RealmListHelper {

    /**
     * Returns true only when the list exists, holds at least one user and the limit is above zero,
     * so a null list or a limit of 0 gives false.
     */
    fun isRemain(userList: UserList?, usersLimitSelection: Int): Boolean = userList?.users != null && userList.users.isNotEmpty() && usersLimitSelection > 0

    fun copyUsersToAnOtherListOnRealm(getType: String, saveType: String, excludeIds: List<String>? = null, performAfter: (() -> Unit)? = null) {
        val userListFrom: UserList? = UserListDao.get(getType)
        val userListTo: UserList = UserListDao.get(saveType) ?: UserList(saveType, ArrayList())

        // A user is skipped if their id is in excludeIds or if needFullProfile is false, and a
        // null excludeIds skips no one. A missing source list adds nothing, but the target is
        // still saved.
        userListFrom?.users?.filter { u -> excludeIds?.contains(u.id) != true }?.filter { u: User -> u.needFullProfile() }?.forEach { user: User -> userListTo.users.add(user) }
        UserListDao.update(saveType, userListTo.users, performAfter)
    }

    fun addUserAtFirstOnUserList(user: User, userType: String, performAfter: (() -> Unit)?) {
        var userList: UserList? = UserListDao.get(userType)
        if (userList != null) {
            // Index 0 puts the new user ahead of all the users already stored.
            userList.users.add(0, user)
        } else {
            userList = UserList(userType, arrayListOf(user))
        }
        UserListDao.update(userType, userList.users, performAfter)
    }

    fun addToTemporizedSwipedIds(userId: String) {
        var temporizedIds: TemporizedIds? = TemporizedIdsDao[TemporizedIds.Companion.ListType.SWIPED.toString()]
        if (temporizedIds != null) {
            temporizedIds.ids.add(userId)
        } else {
            temporizedIds = TemporizedIds(TemporizedIds.Companion.ListType.SWIPED.toString(), userId)
        }
        TemporizedIdsDao.update(temporizedIds)
    }
}
