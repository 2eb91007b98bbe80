/*
 * Reads and writes the single stored Boost and the list of BoostDuration choices in Realm through
 * the shared realm extension helpers. performAfter lets callers chain work after a write.
 */
package com.talravan.data.boost

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryFirst

object BoostDao {

    /**
     * Takes the first Boost with no query filter; null when none is stored.
     */
    fun get(): Boost? = Boost().realmQueryFirst(query = null)

    /**
     * A null boost stores nothing, and performAfter then runs at once.
     */
    fun update(boost: Boost?, performAfter: (() -> Unit)? = null) {
        if (boost != null) boost.realmInsertOrUpdate(performAfter) else performAfter?.invoke()
    }

    fun deleteAll(performAfter: (() -> Unit)? = null) {
        Boost().realmDeleteAll(performAfter = performAfter)
    }

    /**
     * Always returns a mutable list, empty when the query yields null.
     */
    fun getDurations(): ArrayList<BoostDuration> =
        ArrayList(BoostDuration().realmQueryAll() ?: emptyList())

    /**
     * The durations are written as one list; performAfter is handed to the extension helper.
     */
    fun updateDurations(durations: List<BoostDuration>, performAfter: (() -> Unit)? = null) {
        durations.realmInsertOrUpdate(performAfter)
    }

    fun deleteAllDurations(performAfter: (() -> Unit)? = null) {
        BoostDuration().realmDeleteAll(performAfter = performAfter)
    }
}
