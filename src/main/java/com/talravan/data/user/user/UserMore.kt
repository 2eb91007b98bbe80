/*
 * Stores extra per-user data as a Realm object keyed by userId, with nullable counters and
 * timestamps plus a list of highlighted values.
 */
package com.talravan.data.user.user

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class UserMore : RealmObject {

    constructor()

    constructor(userId: String) {
        this.userId = userId
    }

    @PrimaryKey
    var userId: String = "-1"
    var confirmCity: Int? = 0
    var charmTimestamp: Long? = 0
    var visitTimestamp: Long? = 0
    var highlightedValues: RealmList<String> = realmListOf()

    /**
     * Returns null for any other list type and for an empty list, so a non-null result always
     * holds values for "magic_search".
     */
    fun getHighlightedValues(userListType: String): List<String>? {
        return if (userListType == "magic_search" && highlightedValues.isNotEmpty()) highlightedValues
        else null
    }
}
