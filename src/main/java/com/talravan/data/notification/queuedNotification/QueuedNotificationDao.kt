/*
 * Stores, removes and lists the in-app banners waiting to be shown; each call hands its work to
 * the Realm extensions on QueuedNotification.
 */
package com.talravan.data.notification.queuedNotification

import com.talravan.extension.realmDelete
import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll

object QueuedNotificationDao {

    fun add(queuedNotification: QueuedNotification) {
        queuedNotification.realmInsertOrUpdate()
    }

    fun delete(queuedNotification: QueuedNotification) {
        queuedNotification.realmDelete()
    }

    fun deleteAll() {
        // The new instance only names the type for realmDeleteAll, so every queued notification is
        // removed, not just one.
        QueuedNotification().realmDeleteAll()
    }

    /**
     * In the order they were queued; null when none is stored.
     */
    fun getAll(): List<QueuedNotification>? =
        QueuedNotification().realmQueryAll("TRUEPREDICATE SORT(timestamp ASC)")
}
