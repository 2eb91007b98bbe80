/*
 * Adds tappable actions to message, visit and charm notifications. addWearableAction picks the
 * action from the notification type. Each add*Action method builds its broadcast intent with
 * getIntent and hands it to addAction. PushNotificationActionBroadcastReceiver then gets the tap
 * with the notification timestamp, ids and action name. The reply action also attaches a
 * RemoteInput, so typed or spoken text comes back in the same broadcast.
 */
package com.talravan.helper.notification.push

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.talravan.App
import com.talravan.R
import com.talravan.data.notification.Notification
import com.talravan.extension.StringExtension
import com.talravan.helper.IntentHelper
import com.talravan.helper.notification.NotificationHelper

object PushNotificationAction {
    fun addWearableAction(notification: Notification, builder: NotificationCompat.Builder) {
        // Anonymized senders and bot users get no actions at all.
        if (notification.isAnonymized || notification.isBotUser) return

        // A message gets a reply, a visit gets a charm back and a charm gets an accept; any other
        // type leaves the builder unchanged.
        when (notification.type) {
            NotificationHelper.PushNotificationType.MAIL.type -> addReplyAction(notification, builder)
            NotificationHelper.PushNotificationType.VISIT.type -> addCharmAction(notification, builder)
            NotificationHelper.PushNotificationType.CHARM.type -> addAcceptAction(notification, builder)
        }
    }

    /**
     * The label resource is resolved and capitalized before use; when remoteInput is given, the
     * action also collects user input.
     */
    fun addAction(
        builder: NotificationCompat.Builder,
        intent: Intent,
        @DrawableRes id: Int,
        @StringRes label: Int,
        remoteInput: RemoteInput? = null
    ) {
        builder.addAction(
            if (remoteInput == null) {
                // Every action takes its request code from its intent, extras included, and uses
                // FLAG_UPDATE_CURRENT, so actions of different notifications get their own pending
                // intent. Setting a distinct intent action in getIntent keeps them apart.
                NotificationCompat.Action.Builder(
                    id,
                    with(StringExtension) { App.getString(label).capitalize() },
                    PendingIntent.getBroadcast(
                        App.context, intent.toUri(0).hashCode(),
                        intent, IntentHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT, true)
                    )
                ).build()
            } else {
                NotificationCompat.Action.Builder(
                    id,
                    with(StringExtension) { App.getString(label).capitalize() },
                    PendingIntent.getBroadcast(
                        App.context, intent.toUri(0).hashCode(),
                        intent, IntentHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT, true)
                    )
                )
                    .addRemoteInput(remoteInput)
                    .build()
            }
        )
    }

    /**
     * The action string tells the receiver which action was tapped; the user id extra is null when
     * the notification has no user.
     */
    fun getIntent(notification: Notification, action: String) =
        Intent(App.context, PushNotificationActionBroadcastReceiver::class.java).apply {
            putExtra("EXTRA_NOTIF_TIMESTAMP", notification.timestamp)
            putExtra("NOTIF_ID", notification.id)
            putExtra("ID", notification.user?.id)
            this.action = action
        }

    fun addReplyAction(notification: Notification, builder: NotificationCompat.Builder) {
        val replyLabel: Int = R.string.notif_action_reply
        // The receiver reads the typed or spoken reply under the key extra_voice_reply.
        val remoteInput: RemoteInput =
            androidx.core.app.RemoteInput.Builder("extra_voice_reply")
                .setLabel(App.getString(replyLabel))
                .build()

        // The expanded style is set only when there is both a pseudo and a non-empty message;
        // otherwise the builder keeps its current style.
        if (notification.user?.summary?.pseudo != null && !notification.mail.isNullOrEmpty()) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        SpannableString("${notification.user?.summary?.pseudo + " " + notification.mail}")
                            .apply {
                                // Bolds the pseudo only: for pseudo "Ana" and message "hello" the
                                // text is "Ana hello" and the span covers 0 to 3.
                                this.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    notification.user?.summary?.pseudo!!.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                    )
            )
        }

        addAction(
            builder,
            getIntent(notification, "ACTION_SEND_MESSAGE"),
            R.drawable.ic_full_reply,
            replyLabel,
            remoteInput
        )
    }

    /**
     * A visit notification offers a charm back to the visitor, whose id getIntent puts in the
     * intent.
     */
    fun addCharmAction(notification: Notification, builder: NotificationCompat.Builder) {
        addAction(
            builder,
            getIntent(notification, "ACTION_CHARM"),
            R.drawable.ic_full_charm,
            R.string.notif_action_charm
        )
    }

    /**
     * The accept is sent as ACTION_ACCEPT_CHARM under the carousel's accept label.
     */
    fun addAcceptAction(notification: Notification, builder: NotificationCompat.Builder) {
        addAction(
            builder,
            getIntent(notification, "ACTION_ACCEPT_CHARM"),
            R.drawable.ic_full_accept,
            R.string.carousel_charms_accept
        )
    }
}
