/*
 * Starts a notification fetch in viewModelScope, so the fetch is cancelled with the ViewModel. The
 * repository call returns nothing, so no result is published here.
 */
package com.talravan.data.notification

import androidx.lifecycle.viewModelScope
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class NotificationDataViewModel(private val notificationRepository: NotificationRepository) :
    BaseDataViewModel<Unit>() {

    fun getNotifications() {
        viewModelScope.launch {
            notificationRepository.getNotifications()
        }
    }
}
