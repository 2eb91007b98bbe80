package com.talravan.data.user

import com.talravan.data.account.AccountDao
import com.talravan.extension.realmDeleteAllManaged
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryAllManaged
import com.talravan.extension.realmQueryFirst
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm

/**
 * Every read and write goes through the Realm extensions; a query by id gives the first match or
 * null.
 */
object UserDao {

    operator fun get(id: String?): User? = User().realmQueryFirst("id == \$0", id)

    /**
     * A null user stores nothing, and performAfter then runs at once.
     */
    fun update(user: User?, performAfter: (() -> Unit)? = null) {
        if (user != null) user.realmInsertOrUpdate(performAfter) else performAfter?.invoke()
    }

    /**
     * Once a card was answered, the profile parts of the member that the swipe loaded (profile
     * fields, astro and survey fields, rating) are dropped; they are fetched again when the
     * profile is opened.
     */
    fun cleanSubClasses(userId: String?) {
        get(userId)?.let { user ->
            user.profile = null
            user.fields = null
            user.rating = null
            update(user)
        }
    }

    /**
     * "Already charmed" only lasts a session: it is cleared on every stored member at launch.
     */
    fun resetAllCharmedOnSession() {
        // When nothing matches, or the query gives null, nothing is written.
        User().realmQueryAll("alreadyCharmed == \$0", true)
            ?.onEach { it.alreadyCharmed = false }
            ?.realmInsertOrUpdate()
    }

    /**
     * Inside a write: deletes every stored member (with the account, at sign-out).
     */
    fun deleteAll(realm: Realm, mutableRealm: MutableRealm) {
        // A null query result deletes nothing.
        User().realmQueryAllManaged(realm)?.realmDeleteAllManaged(mutableRealm)
    }

    /**
     * Inside a write: deletes every stored member but the account's own.
     */
    fun deleteAllExceptAccountUser(realm: Realm, mutableRealm: MutableRealm) {
        // The account's id is read once, before the query, so every member is compared with the
        // same id.
        val accountUserId = AccountDao.get()?.user?.id
        User().realmQueryAllManaged(realm)
            ?.filter { it.id != accountUserId }
            ?.realmDeleteAllManaged(mutableRealm)
    }
}
