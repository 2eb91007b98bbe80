/*
 * Builds the notification settings block from the stored push types and relays changes. Each
 * checkbox toggle stores its new value, then a shared debounce job delays a settings update
 * broadcast so that a burst of toggles produces one broadcast. A separate helper broadcasts device
 * updates, with the push token when one is given.
 */
package com.talravan.helper.notification.push

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.data.notification.pushSettings.PushType
import com.talravan.databinding.AccountNotificationBlocBinding
import com.talravan.helper.BroadcastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PushSettingsHelper {

    /**
     * Holds the pending broadcast and is replaced on each schedule call.
     */
    private var debounceJob: Job? = null

    fun throwDeviceBroadcast(pushToken: String?) {
        BroadcastHelper.throwBroadcast("DEVICE_UPDATE", hashMapOf<String, Any>().apply {
            pushToken?.let { put("PUSH_TOKEN", it) }
        })
    }

    fun setPushSettingsView(mainBloc: LinearLayout, container: LinearLayout) {
        val pushSettings = PushSettingsDao.get()
        val pushTypes = pushSettings?.pushTypes

        // Hides the whole block when the settings are missing or list no types.
        if (pushTypes.isNullOrEmpty()) {
            mainBloc.visibility = View.GONE
            return
        }

        mainBloc.visibility = View.VISIBLE

        // Clears earlier rows so that repeated calls do not stack duplicates.
        container.removeAllViews()

        pushTypes.forEach { type ->
            container.addView(addPushSettingView(container, type))
        }
    }

    fun addPushSettingView(parent: ViewGroup, pushType: PushType): View {
        val binding = AccountNotificationBlocBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.label.text = pushType.label
        // Only a value of 1 counts as enabled; any other value shows as unchecked.
        binding.checkbox.isChecked = pushType.actualValue == 1
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            PushSettings.updatePushType(pushType, if (isChecked) 1 else 0) {
                schedulePushSettingsUpdate()
            }
        }

        return binding.root
    }

    // Debounces setting changes so only one update broadcast is sent after 3 seconds
    fun schedulePushSettingsUpdate() {
        // With toggles at 0 s and 2 s, the first job is cancelled, so one broadcast fires at 5 s.
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            BroadcastHelper.throwBroadcast("PUSH_SETTINGS_UPDATE")
        }
    }
}
