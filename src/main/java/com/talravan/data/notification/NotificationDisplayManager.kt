/*
 * Shows queued notifications one at a time as custom snackbars on the activity root view. The
 * in-memory queue is mirrored into QueuedNotificationDao, so pending items are reloaded when a
 * manager is constructed. Enqueueing starts display when idle; displayNextMessage polls an item,
 * deletes its persisted copy, looks up its Notification and marks the manager busy. Dismissal
 * clears the flag and chains to the next item, while isActivityTransition pauses display and keeps
 * the queue.
 */
package com.talravan.data.notification

import android.view.View
import com.talravan.data.notification.queuedNotification.QueuedNotification
import com.talravan.data.notification.queuedNotification.QueuedNotificationDao
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.customView.SnackbarCustom
import java.util.LinkedList
import java.util.Queue

class NotificationDisplayManager(
    private val activity: TalravanActivity,
    private val activityRootView: View,
    private val onRefreshNotificationCounters: () -> Unit
) {
    private val queuedNotifications: Queue<QueuedNotification> = LinkedList()
    private var isDisplaying: Boolean = false
    private var isManagerQueueStopped = false
    private var isActivityTransition = false

    fun enqueueAndDisplayNotification(queuedNotification: QueuedNotification) {
        // While stopped, a new item is neither persisted nor queued, but the display attempt below
        // still runs for items already queued.
        if (!isManagerQueueStopped) {
            QueuedNotificationDao.add(queuedNotification)
            queuedNotifications.add(queuedNotification)
        }

        if (!isDisplaying)
            displayNextMessage()
    }

    fun setOnActivityTransition(isOnActivityTransition: Boolean) {
        isActivityTransition = isOnActivityTransition
    }

    fun needStopManagerQueue(stop: Boolean) {
        isManagerQueueStopped = stop

        // During a transition the clear is skipped, so queued items stay both in memory and in the
        // DAO.
        if (!isActivityTransition) {
            queuedNotifications.clear()
            QueuedNotificationDao.deleteAll()
        }
    }

    fun enqueueAndDisplayRemainingQueuedNotifications() {
        QueuedNotificationDao.getAll()?.let { remainingQueuedNotifications ->
            queuedNotifications.addAll(remainingQueuedNotifications)
            displayNextMessage()
        }
    }

    fun displayNextMessage() {
        if (!isActivityTransition) {
            queuedNotifications.poll()?.let { queuedNotification ->
                QueuedNotificationDao.delete(queuedNotification)
                // A null notificationId yields a null notification, so the text falls back to the
                // queued message.
                val notification = queuedNotification.notificationId?.let {
                    NotificationDao.get(it)
                }

                if (queuedNotification.needUpdateNotificationCounters) {
                    onRefreshNotificationCounters.invoke()
                }

                isDisplaying = true

                // If make returns null, onDismiss runs at once, which keeps the queue draining
                // instead of leaving isDisplaying stuck at true.
                SnackbarCustom.make(
                    activity,
                    activityRootView,
                    notification?.label ?: queuedNotification.message,
                    notification
                ) {
                    onDismiss(notification)
                }?.show() ?: onDismiss(notification)
            }
        }
    }

    fun onDismiss(notification: Notification?) {
        isDisplaying = false

        // Only notifications whose source is LOCAL are deleted after being shown; a null
        // notification skips this step.
        if (notification?.source == "LOCAL") {
            NotificationDao.delete(notification)
        }

        displayNextMessage()
    }

    /**
     * This block is declared after the fields, so the queue already exists when persisted items
     * are loaded into it.
     */
    init {
        enqueueAndDisplayRemainingQueuedNotifications()
    }
}
