package com.talravan.helper.notification.push

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.notification.Notification
import com.talravan.data.notification.NotificationDao
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.helper.DebugFeature
import com.talravan.helper.IntentHelper
import com.talravan.helper.PermissionHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.ui.DispatchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the push notifications of the system tray: the reminders the app schedules itself, and
 * the pushes received while the app is in the background, grouped under one summary.
 */
object PushNotificationHelper {

    private const val CHANNEL_ID = "talravan Channel Id"
    private const val GROUP_KEY = "talravan Push Group"
    /**
     * The summary has a fixed id, so each rebuild replaces it and cancel(SUMMARY_ID) removes it.
     */
    private const val SUMMARY_ID = 0

    /**
     * The "TYPE" extra of a local notification, read back by DispatchActivity when it is opened.
     */
    enum class PushNotifType(val type: String) {
        SHOP_LOCAL("shop_local"),
        BOOST_LOCAL("boost_local"),
        OTHER_LOCAL("other_local")
    }

    /**
     * Shows a reminder scheduled by LocalPushNotificationHelper; index is the text variant shown,
     * null when the text is fixed.
     */
    fun createLocalPushNotification(
        localPushType: LocalPushNotification.Type,
        index: Int?,
        title: String,
        message: String
    ) {
        val intent = getDispatchIntent()
        LocalPushNotificationHelper.addLocalRedirectionPathIntent(localPushType, intent)
        LocalPushNotificationHelper.addSpecificExtraToIntent(localPushType, intent)
        intent.putExtra("TYPE", LocalPushNotificationHelper.getNotificationTypeFromKey(localPushType).type)

        // One id per type, so a new reminder of a type replaces the one still shown.
        val notifyId = "local_${localPushType.name}".hashCode()
        val builder = getBuilder(title, message, intent, notifyId, false)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        PushNotificationManagerHelper.notifyPushNotification(notifyId, builder)
        // The logged type carries the text variant: index 2 logs the type name followed by "_2",
        // and a null index logs the name alone.
        sendPushTypeLog(localPushType.name + (index?.let { "_$it" } ?: ""), true)
    }

    /**
     * Rebuilds the tray from the stored notifications: the visible ones are shown (grouped under
     * a summary when there are several), the others removed. An update (after an action on a
     * notification) makes no sound.
     */
    fun summarizePushNotification(isUpdate: Boolean) {
        val notificationManager = NotificationManagerCompat.from(App.context)
        // Hidden ones are cancelled first, so they leave the tray even when nothing visible
        // remains.
        cancelHidden(notificationManager)

        // Only stored notifications from the PUSH source are shown, oldest first. The summary text
        // takes the last one, the newest.
        val notifications = NotificationDao.getAllVisible()
            .filter { it.source == "PUSH" }
            .sortedBy { it.timestamp }

        if (notifications.isEmpty()) {
            // With nothing visible, the summary goes too and no coroutine is started.
            notificationManager.cancel(SUMMARY_ID)
            return
        }

        // Loading the senders' pictures blocks, so the tray is filled off the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            notifyPushNotifications(notifications, isUpdate)
            // One acted on while its picture loaded (its own rebuild cancelled it then) goes again.
            cancelHidden(notificationManager)
        }
    }

    /**
     * Uses the same hash as getNotifyId, so a stored notification maps to the tray entry that was
     * shown for it.
     */
    private fun cancelHidden(notificationManager: NotificationManagerCompat) {
        // If getAll gives null, nothing is cancelled.
        NotificationDao.getAll()?.filter { !it.visible }?.forEach {
            notificationManager.cancel(getNotifyId(it))
        }
    }

    private fun notifyPushNotifications(notifications: List<Notification>, isUpdate: Boolean) {
        val notificationManager = NotificationManagerCompat.from(App.context)
        notifications.forEach { notification ->
            val notifyId = getNotifyId(notification)
            // The title falls back to the app name. setWhen puts each entry at its stored
            // timestamp, not at the time of the rebuild.
            val builder = getBuilder(
                notification.title ?: App.getString(R.string.app_name),
                notification.label,
                getPushIntent(notification),
                notifyId,
                isUpdate
            )
                .setGroup(GROUP_KEY)
                .setWhen(notification.timestamp)
            PushNotificationAction.addWearableAction(notification, builder)
            // Each one is posted under its own id, inside the GROUP_KEY group.
            notifyPushNotificationWithIcon(notification, builder, notifyId)
        }

        // A summary appears only for two or more pushes. A single push stands alone, and any
        // summary left from before is removed.
        if (notifications.size > 1) {
            val inboxStyle = NotificationCompat.InboxStyle()
            // The lines go newest first, so pushes A, B, C give the lines C, B, A.
            notifications.reversed().forEach { inboxStyle.addLine(it.label) }
            // The summary opens DispatchActivity with no extras and shows the count of visible
            // pushes.
            val builder = getBuilder(
                App.getString(R.string.notif_news),
                notifications.last().label,
                getDispatchIntent(),
                SUMMARY_ID,
                isUpdate
            )
                .setStyle(inboxStyle)
                .setGroup(GROUP_KEY)
                .setGroupSummary(true)
                .setNumber(notifications.size)
            PushNotificationManagerHelper.notifyPushNotification(SUMMARY_ID, builder)
        } else {
            notificationManager.cancel(SUMMARY_ID)
        }
    }

    /**
     * Logs once per start whether the member gets push notifications: "accepted", "missing" (the
     * Android 13 permission is not granted) or "canceled" (turned off in the system settings).
     */
    fun sendAcceptedLog() {
        // The checks run in order. Enabled wins. Then, on Android 13 and up, a permission that is
        // not granted counts as "missing". Anything else counts as turned off.
        val state = when {
            NotificationManagerCompat.from(App.context).areNotificationsEnabled() -> "accepted"
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionHelper.arePermissionsGranted(PermissionHelper.PUSH_NOTIFICATION_NEEDED_PERMISSION) -> "missing"
            else -> "canceled"
        }
        DebugFeature.NOTIFICATION.debug("push", "accepted log: $state")
        FirebaseEventHelper.sendLog("push_notification_state", state)
    }

    /**
     * Logs the type of a push notification, when it is shown (isReceived) or opened.
     */
    fun sendPushTypeLog(pushType: String, isReceived: Boolean) {
        DebugFeature.NOTIFICATION.debug("push", "type log: $pushType received:$isReceived")
        FirebaseEventHelper.sendLog(if (isReceived) "push_received" else "push_opened", pushType)
    }

    /**
     * Equal stored ids always give the same tray id, so a rebuild replaces an entry instead of
     * adding a new one.
     */
    private fun getNotifyId(notification: Notification) = notification.id.hashCode()

    private fun getDispatchIntent() =
        Intent(App.context, DispatchActivity::class.java).apply {
            // CLEAR_TASK drops the existing task, so opening a notification always starts from
            // DispatchActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    /**
     * Opening a push goes through DispatchActivity, with the redirection, user and type it
     * carries.
     */
    private fun getPushIntent(notification: Notification) =
        getDispatchIntent().apply {
            // The backend name is mapped here, so DispatchActivity receives the app's redirect
            // value, not the raw string.
            putExtra("REDIRECT", Constants.Redirect.getByBackendName(notification.redirect))
            putExtra("ID", notification.user?.id)
            putExtra("TYPE", notification.type)
            putExtra("NOTIF_ID", notification.id)
        }

    /**
     * silent mutes the sound of an update. setOnlyAlertOnce also keeps a re-posted id from
     * alerting again, and setAutoCancel removes an entry once it is tapped.
     */
    private fun getBuilder(
        title: String?,
        message: String?,
        intent: Intent,
        notifyId: Int,
        silent: Boolean
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(App.context, CHANNEL_ID)
            .setSmallIcon(R.drawable.talravan_logo)
            .setColor(ContextCompat.getColor(App.context, R.color.push_notif_background))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setSilent(silent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(
                // The request code differs per notification, so each keeps its own extras.
                PendingIntent.getActivity(
                    App.context,
                    notifyId,
                    intent,
                    IntentHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            )
}
