/*
 * Keeps the report reasons in the Realm store: read them all, write a list, or wipe them, with
 * performAfter passed on to the Realm extensions.
 */
package com.talravan.data.report

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll

object ReportReasonDao {

    /**
     * An empty store gives an empty list rather than null.
     */
    fun getAll(): List<ReportReason> = ReportReason().realmQueryAll() ?: emptyList()

    /**
     * A null list stores nothing.
     */
    fun update(reasons: List<ReportReason>?, performAfter: (() -> Unit)? = null) {
        reasons?.realmInsertOrUpdate(performAfter)
    }

    fun deleteAll(performAfter: (() -> Unit)? = null) {
        ReportReason().realmDeleteAll(performAfter = performAfter)
    }
}
