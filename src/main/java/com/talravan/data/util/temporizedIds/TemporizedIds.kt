package com.talravan.data.util.temporizedIds

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Ids kept under one key (a ListType) for a while, e.g. the users already swiped, until the list
 * they came from is fetched again.
 */
class TemporizedIds() : RealmObject {

    @PrimaryKey
    var primaryKey: String = ""

    var ids: RealmList<String> = realmListOf()

    /**
     * The list starts with a single id. More ids are added to the same list under this key.
     */
    constructor(primaryKey: String, id: String) : this() {
        this.primaryKey = primaryKey
        ids.add(id)
    }

    companion object {
        enum class ListType {
            SWIPED
        }
    }
}
