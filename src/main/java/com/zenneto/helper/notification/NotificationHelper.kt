package com.zenneto.helper.notification

import com.zenneto.AumApp
import com.zenneto.data.notification.Notification
import com.zenneto.data.notification.NotificationDao
import com.zenneto.data.user.UserDao
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.kotlin.Let
import com.zenneto.helper.log.LogHelper
import com.google.firebase.messaging.FirebaseMessaging

object NotificationHelper {
    fun getFirebaseCloudMessagingToken(listener: FCMTokenResult?) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                try {
                    // task.result throws when the task failed, so the catch keeps a failed fetch
                    // from crashing; the failure listener reports it instead.
                    val token = task.result
                    listener?.getFCMTokenSuccess(token)
                } catch (e: Exception) {
                    LogHelper.e(e)
                }
            }
            .addOnFailureListener {
                listener?.getFCMTokenFailed()
            }
    }

    interface FCMTokenResult {
        fun getFCMTokenSuccess(fcmToken: String)

        /**
         * Empty default so callers only interested in the token need not override this.
         */
        fun getFCMTokenFailed() {}
    }

    fun displayNotification(stringId: Int) {
        displayNotification(AumApp.getString(stringId))
    }

    fun displayNotification(message: String) {
        BroadcastHelper.throwBroadcast("DISPLAY_NOTIFICATION", hashMapOf("MESSAGE" to message))
    }

    fun displayNotification(broadcastKey: String, notification: Notification) {
        // Only the notification id is broadcast; receivers are expected to load the rest
        // themselves.
        BroadcastHelper.throwBroadcast(broadcastKey, hashMapOf("NOTIF_UPDATE" to true, "NOTIF_ID" to notification.id))
    }

    fun displayLocalNotification(apiMessage: String?, userId: Long?) {
        // Nothing is shown unless both the message and the stored user are non-null.
        Let.bothLet(apiMessage, UserDao.get(userId)) { message, user ->
            val notification = Notification(message, user)
            LogHelper.d(notification)
            // The broadcast is sent only after the update callback runs, so receivers reading by
            // id find the stored row.
            NotificationDao.update(notification) {
                displayNotification("DISPLAY_NOTIFICATION", notification)
            }
        }
    }

}
