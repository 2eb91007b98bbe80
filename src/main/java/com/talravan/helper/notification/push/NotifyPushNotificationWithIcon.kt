/*
 * Adds the user's small cover as the large icon when the notification has one, then posts the
 * builder under the given id.
 */
package com.talravan.helper.notification.push

import androidx.core.app.NotificationCompat
import com.talravan.App
import com.talravan.data.notification.Notification
import com.talravan.util.ui.UIUtils

fun notifyPushNotificationWithIcon(notification: Notification, builder: NotificationCompat.Builder, notifyId: Int) {

    if (notification.hasLargeIcon()) {
        // This block runs even when the user or cover is null, and then passes an empty string.
        notification.user?.coverSmall.let {
            builder.setLargeIcon(UIUtils.getBitmapIcon(App.context, it ?: ""))
        }
    }

    PushNotificationManagerHelper.notifyPushNotification(notifyId, builder)
}
