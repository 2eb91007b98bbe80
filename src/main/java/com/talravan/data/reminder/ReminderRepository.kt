package com.talravan.data.reminder

import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Picks the reminder to show from the stored account: profile completion first, then the boost
 * reminder for subscribers without boosts left. Null when none applies.
 */
class ReminderRepository {

    /**
     * Per instance and in memory. A new instance or a restart measures the boost delay from 0.
     */
    private var boostReminderLastShown = 0L

    fun getReminder(): Flow<Reminder?> = flow {
        val account = AccountDao.get()
        // Profile completion wins over boost, and both need a stored account.
        val reminder = when {
            account == null -> null
            account.needProfileCompletionReminder() -> Reminder(Reminder.Type.PROFILE_COMPLETION)
            ApplicationDao.isModuleBoostEnabled()
                    && account.subscription?.needBoostReminder() == true
                    && Reminder.isBoostReminderVisible(boostReminderLastShown) -> Reminder(Reminder.Type.BOOST)
            else -> null
        }
        emit(reminder)
    }.flowOn(Dispatchers.IO)

    /**
     * A closed reminder stays hidden until the next session; the boost reminder, for its delay.
     */
    fun closeReminder() {
        boostReminderLastShown = System.currentTimeMillis()
        Reminder.hideForSession()
    }
}
