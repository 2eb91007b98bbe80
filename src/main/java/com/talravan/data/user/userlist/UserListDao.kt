/*
 * Reads, edits and deletes UserList records keyed by their id, using the realm extension helpers.
 * Every change goes through realmInsertOrUpdate or a realm delete, and callers can pass
 * performAfter to run once that call completes.
 */
package com.talravan.data.user.userlist

import com.talravan.data.user.User
import com.talravan.extension.realmDelete
import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object UserListDao {


    /***** Realm READ (get) *****/

    fun get(key: String): UserList? {

        var result: UserList? = null

        // Takes the first list whose id equals key, or returns null when none matches.
        UserList().realmQueryFirst("id == $0", key)?.apply {
            result = this
        }

        return result
    }


    // Users of the list, optionally filtered by pseudo and online status, and sorted by pseudo
    fun getUsers(key: String, sortByPseudo: Boolean = false, pseudoFilter: String? = null, online: Boolean = false): List<User>? {

        // A missing list yields null rather than an empty list. The pseudo filter ignores case, so
        // "ab" matches a normalized pseudo "xabz". Users without a summary are dropped by either
        // filter.
        var result = get(key)?.users?.toList()

        pseudoFilter?.apply {
            result = result?.filter { it.summary?.pseudoNormalized?.contains(pseudoFilter, true) == true }
        }

        if (online) {
            result = result?.filter { it.summary?.online == true }
        }

        if (sortByPseudo) {
            result = result?.sortedBy { it.summary?.pseudoNormalized }
        }

        return result
    }



    /***** Realm UPDATE *****/


    fun removeUserOnList(key: String, userId: String?, performAfter: (() -> Unit)? = null) {
        var userList = get(key)

        userList?.users?.removeIf { it.id == userId }

        // The list is saved back even when no user matched userId.
        userList?.apply {
            realmInsertOrUpdate(performAfter = performAfter)
        }
    }




    /***** Realm WRITE TO *****/

    fun update(key: String, userList: List<User>, performAfter: (() -> Unit)?) {
        // Writes a new UserList with this id and these users, replacing the stored one.
        UserList(id = key, users = userList).realmInsertOrUpdate(performAfter = performAfter)
    }


    /***** Realm DELETE *****/


    fun delete(key: String, performAfter: (() -> Unit)? = null) {
        UserList().realmDelete("id == $0", key, performAfter = performAfter)
    }

    fun removeAllBeforeTime(time: Long) {
        // Deletes every list whose createdAt is below time.
        UserList().realmDeleteAll(query = "createdAt < $0", time)
    }

    fun cleanHighlightedValues(performAfter: (() -> Unit)?) {

        get("local_products")?.apply {
            users.forEach {
                it.more?.highlightedValues?.clear()
            }
            update("local_products", users) {
                performAfter?.invoke()
            }
        } ?: performAfter?.invoke()
    }




}
