/*
 * Wraps the Realm extension helpers in a stateless object so callers can fetch, list, delete and
 * insert-or-update MagicSearchGeneratorProfileCriteria records by id.
 */
package com.talravan.data.search

import com.talravan.data.search.magicSearch.MagicSearchGeneratorProfileCriteria
import com.talravan.extension.realmDelete
import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryFirst

object MagicSearchGeneratorProfileCriteriaDao {
    // A fresh instance is only used as the receiver that resolves the realm.
    fun get(
        id: String
    ): MagicSearchGeneratorProfileCriteria? {
        // The id is bound as the $0 query argument rather than spliced into the query text, and
        // the nullable result is returned unchanged.
        return MagicSearchGeneratorProfileCriteria().realmQueryFirst<MagicSearchGeneratorProfileCriteria>("id == $0", id)
    }

    fun getAll(): List<MagicSearchGeneratorProfileCriteria> {
        // A null result from the helper becomes an empty list, so callers never receive null.
        return MagicSearchGeneratorProfileCriteria().realmQueryAll<MagicSearchGeneratorProfileCriteria>()
            ?: mutableListOf()
    }

    fun delete(
        id: String?,
        performAfter: (() -> Unit)?
    ) {
        MagicSearchGeneratorProfileCriteria().realmDelete<MagicSearchGeneratorProfileCriteria>("id == $0", id, performAfter = performAfter)
    }

    fun deleteAll(performAfter: (() -> Unit)? = null) {
        MagicSearchGeneratorProfileCriteria().realmDeleteAll<MagicSearchGeneratorProfileCriteria>(performAfter = performAfter)
    }

    fun update(
        magicSearchGeneratorProfileCriteria: MagicSearchGeneratorProfileCriteria?,
        performAfter: (() -> Unit)?
    ) {
        // A null argument is ignored without error, so performAfter never runs in that case.
        if (magicSearchGeneratorProfileCriteria != null) {
            magicSearchGeneratorProfileCriteria.realmInsertOrUpdate(performAfter)
        }
    }
}
