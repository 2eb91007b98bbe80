/*
 * Receives Firebase Cloud Messaging callbacks: it forwards new device tokens and turns incoming
 * data messages into notifications. Each message's data map is copied into a Bundle and wrapped as
 * a Notification. That notification goes through NotificationDao.updateWithClean on a
 * Main-dispatcher coroutine, and only after that step finishes does onTalravanNotification decide
 * whether to show it in-app, update a thread, or summarize it as a push.
 */
package com.talravan.fcm

import android.os.Bundle
import com.talravan.App
import com.talravan.Constants
import com.talravan.data.notification.Notification
import com.talravan.data.notification.NotificationDao
import com.talravan.helper.DebugFeature
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.PushNotificationHelper
import com.talravan.helper.notification.push.PushSettingsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFcmMessagingService : FirebaseMessagingService() {

    // Forwards the new token only when a user is logged in.
    override fun onNewToken(deviceToken: String) {
        // "-1" is both the default for a missing key and the logged-out marker.
        if (SharedPreferencesHelper.get().getString(Constants.Preference.USER_ID.key, "-1") != "-1") {
            PushSettingsHelper.throwDeviceBroadcast(deviceToken)
        }
    }

    // Called when message is received.
    override fun onMessageReceived(message: RemoteMessage) {
        val bundle = Bundle().apply {
            // Every data entry is copied as a string extra, so Notification reads the same keys as
            // the raw payload.
            message.data.forEach { this.putString(it.key, it.value) }
        }
        DebugFeature.NOTIFICATION.debug(message = "PushNotification data: ${message.data}")
        val notification = Notification(bundle)

        CoroutineScope(Dispatchers.Main).launch {
            // Showing the notification runs in the callback, so it follows the DAO update.
            NotificationDao.updateWithClean(notification) {
                onTalravanNotification(notification)
            }
        }
    }

    fun onTalravanNotification(notification: Notification) {
        // An invalid notification does nothing.
        if (notification.valid) {
            when {
                App.activityVisible -> when {
                    // While the app is on screen, mail and thread-read pushes that are not
                    // anonymized become thread updates. An anonymized one falls through to the
                    // visible check and is shown in-app.
                    notification.type == NotificationHelper.PushNotificationType.MAIL.type && !notification.isAnonymized -> NotificationHelper.displayThreadNotification("THREAD_MESSAGE_RECEIVED_UPDATE", notification)
                    notification.type == NotificationHelper.PushNotificationType.THREAD_READ.type && !notification.isAnonymized -> NotificationHelper.displayThreadNotification("THREAD_MESSAGE_READ_UPDATE", notification)
                    notification.visible -> NotificationHelper.displayNotification(notification = notification, inApp = true)
                }
                // When the app is not on screen, only visible notifications lead to the push
                // summary.
                notification.visible -> PushNotificationHelper.summarizePushNotification(false)
            }
        }
    }
}
