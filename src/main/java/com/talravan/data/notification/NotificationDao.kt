/*
 * Saves, reads and removes Notification records in Realm through the shared extension helpers.
 * Most operations call an extension on a blank Notification instance. Only updateWithClean opens
 * its own Realm and runs a delete and an insert inside one transaction.
 */
package com.talravan.data.notification

import com.talravan.extension.RealmExtensionHelper
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmDelete
import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmDeleteAllManaged
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmInsertOrUpdateManaged
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryAllManaged
import com.talravan.extension.realmQueryFirst
import com.talravan.extension.realmTransaction
import com.talravan.helper.realm.TalravanRealmModule

object NotificationDao {

    /**
     * When data is null, nothing is saved and performAfter is never called.
     */
    fun update (data: Notification?, performAfter: () -> Unit) {
        data?.realmInsertOrUpdate(performAfter)
    }

    fun update(data: List<Notification>) {
        data.realmInsertOrUpdate()
    }


    fun delete(data: Notification?) {
        data?.realmDelete()

    }

    fun deleteAll() {
        // The new empty Notification is only the receiver for the extension call.
        Notification().realmDeleteAll()
    }

    fun getAll() =
        Notification().realmQueryAll()

    /**
     * Falls back to an empty list when the query yields null.
     */
    fun getAllVisible() =
        Notification().realmQueryAll("visible == $0", true) ?: listOf()

    fun get(notificationId: String?) =
        Notification().realmQueryFirst("id == $0", notificationId)

    // Drops the stored notifications of the same user and type before saving the new one
    fun updateWithClean(data: Notification?, performAfter: () -> Unit) {
        // The query and both writes run in the runBefore block, and performAfter is passed on as
        // runAfter. A null data binds null user id and type and skips the insert.
        RealmExtensionHelper.asyncTransaction(runBefore = {
            val realm = getRealmInstance(TalravanRealmModule.configuration)
            realmTransaction(realm) { realmTransaction ->
                Notification().realmQueryAllManaged(
                    realm,
                    "user.id == $0 AND type == $1",
                    data?.user?.id,
                    data?.type
                )?.realmDeleteAllManaged(realmTransaction)
                // The insert comes after the delete, so the record just written cannot match the
                // delete query.
                data?.realmInsertOrUpdateManaged(realmTransaction)
            }
        }, runAfter = performAfter)
    }
}
