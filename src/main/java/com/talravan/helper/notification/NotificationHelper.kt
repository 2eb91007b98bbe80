package com.talravan.helper.notification

import com.talravan.App
import com.talravan.data.notification.Notification
import com.talravan.helper.BroadcastHelper

object NotificationHelper {

    /**
     * The type a push notification carries in its data, as compared with Notification.type.
     */
    enum class PushNotificationType(val type: String) {
        MAIL("mail"),
        VISIT("visit"),
        CHARM("charm"),
        THREAD_READ("thread_read")
    }

    /**
     * The push setting (PushType id) that a kind of notification follows.
     */
    enum class PushNotificationCategory(val category: String) {
        COMMERCIAL_OFFER("commercial_offer"),
        OTHER("other")
    }

    fun displayNotification(stringId: Int) {
        displayNotification(App.getString(stringId))
    }

    fun displayNotification(message: String?) {
        // A missing or empty message has nothing to show, so nothing is broadcast.
        if (message.isNullOrEmpty()) return
        BroadcastHelper.throwBroadcast("DISPLAY_NOTIFICATION", hashMapOf("MESSAGE" to message))
    }

    fun displayNotification(notification: Notification, inApp: Boolean = false) {
        // Only the notification id is broadcast; receivers are expected to load the rest
        // themselves. A push received while the app is open also changed the counters, so the
        // receiver refreshes them.
        BroadcastHelper.throwBroadcast("DISPLAY_NOTIFICATION", hashMapOf("NOTIF_UPDATE" to inApp, "NOTIF_ID" to notification.id))
    }

    /**
     * Tells an open thread that a message came in or was read; the receiver loads the notification
     * by id, its user being the other member of the thread.
     */
    fun displayThreadNotification(broadcastKey: String, notification: Notification) {
        val extras = hashMapOf<String, Any>("NOTIF_ID" to notification.id)
        notification.user?.id?.let { extras["ID"] = it }
        BroadcastHelper.throwBroadcast(broadcastKey, extras)
    }

}
