/*
 * Keeps one SessionDuration record in Realm. get returns a detached copy of the first stored
 * record, or null. delete and update write through RealmExtensionHelper.asyncTransaction and pass
 * performAfter on to it.
 */
package com.zenneto.data.util.sessionDuration

import com.zenneto.extension.RealmExtensionHelper
import com.zenneto.extension.realmInstance
import com.zenneto.extension.realmTransaction
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isValid

@Suppress("unused")
object SessionDurationDao {
    fun get(): SessionDuration? =
        SessionDuration().realmInstance.let { realm ->
            RealmExtensionHelper.queryTransaction {
                // TRUEPREDICATE matches every record, so this takes whichever comes first;
                // copyFromRealm gives callers a copy they can use outside the realm.
                realm.query(SessionDuration::class, "TRUEPREDICATE").first().find()
                    ?.takeIf { it.isValid() }
                    ?.let { realm.copyFromRealm(it) }
            }
        }

    fun delete(performAfter: (() -> Unit)? = null) {
        val sessionDuration = SessionDuration()
        RealmExtensionHelper.asyncTransaction({
            val realm = sessionDuration.realmInstance
            // findLatest turns the queried object into the transaction's own copy before deleting
            // it; if no record exists, nothing is deleted.
            realm.realmTransaction { realmTransaction ->
                RealmExtensionHelper.queryTransaction {
                    realm.query(SessionDuration::class, "TRUEPREDICATE").first().find()
                        ?.takeIf { it.isValid() }
                }?.let { realmTransaction.findLatest(it) }?.also { realmTransaction.delete(it) }
            }
        }, performAfter)
    }

    fun update(data: SessionDuration?, performAfter: (() -> Unit)? = null) {
        // Null data skips the write and never calls performAfter.
        if (data != null)
            RealmExtensionHelper.asyncTransaction({
                // UpdatePolicy.ALL overwrites a stored object with the same primary key instead of
                // failing.
                data.realmInstance.realmTransaction { realmTransaction ->
                    realmTransaction.copyToRealm(data, UpdatePolicy.ALL)
                }
            }, performAfter)
    }
}
