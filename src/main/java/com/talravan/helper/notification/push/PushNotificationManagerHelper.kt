/*
 * Posts notifications through one high-importance channel with a bundled sound. Every notify first
 * creates that channel again, so callers never set it up themselves.
 */
package com.talravan.helper.notification.push

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import com.talravan.App
import com.talravan.R

object PushNotificationManagerHelper {

    fun createChannel(notificationManager: NotificationManagerCompat): NotificationManagerCompat {
        val channelId = "talravan Channel Id"
        val (name, description) = App.getString(R.string.app_name) to App.getString(R.string.app_name)

        // Builds an android.resource URI from the package name and raw resource id, so the channel
        // can play the bundled sound.
        val soundURI = "android.resource://${App.context.packageName}/${R.raw.sound_push}".toUri()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()

        val notificationChannel = NotificationChannel(
            channelId,
            name,
            IMPORTANCE_HIGH
        ).apply {
            this.description  = description
            this.setSound(soundURI, audioAttributes)
        }

        notificationManager.createNotificationChannel(notificationChannel)

        return notificationManager
    }

    fun notifyPushNotification(id: Int, builder: NotificationCompat.Builder) {
        // Creating a channel whose id already exists keeps the sound and importance set the first
        // time; only the name and description can be updated.
        createChannel(NotificationManagerCompat.from(App.context))
            .notify(id, builder.build())
    }

}
