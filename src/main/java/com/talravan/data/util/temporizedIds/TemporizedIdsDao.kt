/*
 * Looks up, stores and clears TemporizedIds records through Realm helper extensions.
 */
package com.talravan.data.util.temporizedIds

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object TemporizedIdsDao {

    operator fun get(key: String): TemporizedIds? {
        // Kotlin leaves "$0" as literal text, so the key is passed as a query argument instead of
        // being written into the query string.
        return TemporizedIds().realmQueryFirst("primaryKey == $0", key)
    }

    fun deleteAll() {
        TemporizedIds().realmDeleteAll()
    }

    fun update(data: TemporizedIds?) {
        // A null argument writes nothing.
        data?.realmInsertOrUpdate()
    }
}
