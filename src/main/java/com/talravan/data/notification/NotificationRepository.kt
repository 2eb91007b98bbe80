package com.talravan.data.notification

/**
 * Awaits the data source's fetch and discards its Result, returning Unit.
 */
class NotificationRepository(private val notificationDataSource: NotificationDataSource) {

    suspend fun getNotifications() {
        notificationDataSource.getNotifications()
    }
}
