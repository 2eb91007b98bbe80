/*
 * Registers a high-importance notification channel that uses the app name and a bundled raw sound,
 * then posts notifications through it. notifyPushNotification re-registers the channel before
 * every notify, so the channel exists even on the first notification.
 */
package com.zenneto.helper.notification.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zenneto.AumApp
import com.zenneto.R

object PushNotificationManagerHelper {
    fun createChannel(notificationManager: NotificationManagerCompat): NotificationManagerCompat {
        val name = AumApp.getString(R.string.app_name)
        val descriptionText = AumApp.getString(R.string.app_name)

        val soundUri: Uri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AumApp.context.packageName + "/" + R.raw.sound_push)
        val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        // Android keeps the sound and importance of an existing channel id, so changing them later
        // requires a new id.
        val channelId = "talravan Channel Id"
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
            setSound(soundUri, audioAttributes)
        }
        notificationManager.createNotificationChannel(channel)
        return notificationManager
    }

    fun notifyPushNotification(id: Int, builder: NotificationCompat.Builder) {
        val notificationManager = NotificationManagerCompat.from(AumApp.context)

        createChannel(notificationManager).notify(id, builder.build())
    }
}
