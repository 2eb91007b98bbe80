/*
 * Builds one checkbox row per stored email setting and pushes changes to a view model after a
 * pause. Each toggle updates the setting through EmailSettingsDao and then restarts a single
 * shared debounce job. A burst of toggles therefore ends in one send of every setting's current
 * state.
 */
package com.talravan.helper.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talravan.data.notification.emailSettings.EmailSetting
import com.talravan.data.notification.emailSettings.EmailSettingsDao
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel
import com.talravan.databinding.AccountNotificationBlocBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object EmailSettingsHelper {
    var debounceJob: Job? = null

    /**
     * A null list from the DAO calls onMissingEmailSettings, and an empty list hides mainBloc.
     * Otherwise the container is cleared before rows are added, so repeated calls do not duplicate
     * them.
     */
    fun setEmailSettingsView(mainBloc: LinearLayout, container: LinearLayout, emailSettingsDataViewModel: EmailSettingsDataViewModel, onMissingEmailSettings: () -> Unit) {
        EmailSettingsDao.getAll().let { emailSettings ->
            if (emailSettings != null) {
                if (emailSettings.isNotEmpty()) {
                    mainBloc.visibility = View.VISIBLE
                    container.removeAllViews()
                    emailSettings.forEach { emailSetting ->
                        container.addView(addEmailSettingView(container, emailSetting, emailSettingsDataViewModel))
                    }
                } else {
                    mainBloc.visibility = View.GONE
                }
            } else {
                onMissingEmailSettings()
            }
        }
    }

    fun addEmailSettingView(parent: ViewGroup, emailSetting: EmailSetting, emailSettingsDataViewModel: EmailSettingsDataViewModel): View {
        // The row is inflated with attachToParent false, so the caller must add the returned root
        // to parent.
        AccountNotificationBlocBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).apply {
            label.text = emailSetting.label?.lowercase()
            checkbox.isChecked = emailSetting.isEnabled
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                emailSetting.isEnabled = isChecked
                EmailSettingsDao.update(emailSetting) {
                    scheduleEmailSettingsUpdate(emailSettingsDataViewModel)
                }
            }
            return root
        }
    }

    /**
     * Cancelling the previous job restarts the 3000 ms wait, so toggles at 0 s and 2 s yield one
     * send at about 5 s. Settings are re-read when the timer fires and those with a null id are
     * skipped. Each remaining setting becomes a key such as settings[7] mapped to 1 for enabled or
     * 0 for disabled. A null list still sends an empty map.
     */
    fun scheduleEmailSettingsUpdate(emailSettingsDataViewModel: EmailSettingsDataViewModel) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            HashMap<String, Int>().apply {
                val emailSettings = EmailSettingsDao.getAll()
                if (emailSettings != null) {
                    emailSettings.filter { it.id != null }.forEach { emailSetting ->
                        put("settings[${emailSetting.id}]", if (emailSetting.isEnabled) 1 else 0)
                    }
                }
            }.let { prepareSetting ->
                emailSettingsDataViewModel.sendEmailSettings(prepareSetting)
            }
        }
    }

}
