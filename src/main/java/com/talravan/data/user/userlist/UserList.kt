package com.talravan.data.user.userlist

import com.talravan.data.user.User
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The users of one list (its id is the list type, e.g. "user_charms"), in the order of their
 * pages; createdAt is when the list was written.
 */
class UserList() : RealmObject {

    @PrimaryKey
    var id: String = ""
    var users: RealmList<User> = realmListOf()
    /**
     * Taken when the object is built, including through the no-arg constructor.
     */
    var createdAt: Long = System.currentTimeMillis()

    constructor(id: String, users: List<User>) : this() {
        this.id = id
        // The users keep the order of the given list.
        this.users.addAll(users)
    }
}
