package com.talravan.ui.home

import androidx.lifecycle.viewModelScope
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.reminder.Reminder
import com.talravan.data.reminder.ReminderRepository
import kotlinx.coroutines.launch

/**
 * The reminder shown on top of the home and the news: null when none applies.
 */
class ReminderViewModel(private val reminderRepository: ReminderRepository) : BaseDataViewModel<Reminder?>() {

    fun getReminder() {
        viewModelScope.launch {
            // postValue works from any thread; each call starts another collection that runs until
            // the scope is cleared.
            reminderRepository.getReminder().collect { dataLiveData.postValue(it) }
        }
    }

    fun closeReminder() {
        reminderRepository.closeReminder()
        // Cleared locally at once, without waiting for the repository to emit.
        dataLiveData.postValue(null)
    }
}
