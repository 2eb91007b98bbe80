package com.talravan.data.notification.queuedNotification

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

/**
 * A banner waiting to be shown in the app: its own message, or the stored notification it shows.
 */
class QueuedNotification(
    msg: String? = null,
    notifId: String? = null,
    needUpdateNotification: Boolean = false
) : RealmObject {

    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var message: String? = msg
    var notificationId: String? = notifId
    var needUpdateNotificationCounters: Boolean = needUpdateNotification
    /**
     * Creation time in milliseconds. getAll returns the queue in this order.
     */
    var timestamp: Long = System.currentTimeMillis()
}
