package com.talravan.data.reminder

import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * A reminder shown at the top of the home and news lists: complete the profile, or use a boost.
 * What a click does is given by the view model that shows it (clickListener).
 */
class Reminder(val type: Type) {

    enum class Type {
        PROFILE_COMPLETION,
        BOOST
    }

    enum class ReminderOrigin {
        HOME,
        NEWS
    }

    /**
     * Set by the view model that shows the reminder. Clicks do nothing while it is null.
     */
    var clickListener: ((Reminder, ReminderOrigin) -> Unit)? = null

    /**
     * Only the boost reminder has an animation, and only profile completion has a title.
     */
    val lottieRes: Int?
        get() = when (type) {
            Type.BOOST -> R.raw.lottie_boost_reminder
            Type.PROFILE_COMPLETION -> null
        }

    val title: String?
        get() = when (type) {
            Type.PROFILE_COMPLETION -> App.getString(R.string.reminder_profile_completion_title)
            Type.BOOST -> null
        }

    val description: String?
        get() = when (type) {
            Type.PROFILE_COMPLETION -> App.getString(R.string.reminder_profile_completion_description)
            Type.BOOST -> App.getString(R.string.boost_reminder_desc)
        }

    fun onClick(origin: ReminderOrigin) {
        clickListener?.invoke(this, origin)
    }

    companion object {
        // Default delay between two boost reminders: four days
        const val BOOST_REMINDER_DELAY = 345600000

        /**
         * Held in memory only, so it is false again after every process start.
         */
        private var visibleThisSession = false

        /**
         * Called when a logged session starts: the reminders show once a session, from its start
         * until one has been closed (hideForSession).
         */
        fun setReminderVisibilityBySession() {
            visibleThisSession = true
        }

        fun hideForSession() {
            visibleThisSession = false
        }

        fun isProfileCompletionReminderVisible(): Boolean = visibleThisSession || isForcedVisible()

        fun isBoostReminderVisible(lastShown: Long): Boolean {
            val delay = SharedPreferencesHelper.get().getInt(Constants.Preference.DEV_SETTINGS_REMINDER_BOOST.key, BOOST_REMINDER_DELAY)
            // Example: with lastShown 0 (never closed), any session passes the delay at once.
            // After a close, the reminder returns once delay ms have passed.
            return isForcedVisible() || (visibleThisSession && System.currentTimeMillis() - lastShown >= delay)
        }

        // Developer setting: reminders always visible
        private fun isForcedVisible(): Boolean =
            SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEV_SETTINGS_REMINDER_VISIBILITY.key, false)
    }
}
