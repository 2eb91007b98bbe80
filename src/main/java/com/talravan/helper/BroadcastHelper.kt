/*
 * Sends and receives in-app broadcasts whose action is the package name followed by a key.
 * registerBroadcast registers each receiver from the given maps for its key as not exported.
 * throwBroadcast sends an intent for a key, and unregisterBroadcast removes receivers.
 */
package com.talravan.helper

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.talravan.App
import java.io.Serializable

object BroadcastHelper {
    fun registerBroadcast(vararg broadcasts: HashMap<BroadcastReceiver, String>) {
        for (map in broadcasts) {
            for ((broadcastReceiver, broadcastKey) in map.entries) {
                ContextCompat.registerReceiver(App.context, broadcastReceiver, IntentFilter(App.context.packageName + broadcastKey), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    fun unregisterBroadcast(vararg receivers: BroadcastReceiver) {
        for (broadcastReceiver in receivers) {
            // A receiver that was never registered throws; the ones after it are still unregistered.
            try {
                App.context.unregisterReceiver(broadcastReceiver)
            } catch (ignored: IllegalArgumentException) {

            }
        }
    }

    fun throwBroadcast(broadcastKey: String, extras: HashMap<String, Any>? = null) {
        val intent = Intent(App.context.packageName + broadcastKey)
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(App.context.packageName)

        if (!extras.isNullOrEmpty()) {
            for ((title, value) in extras.entries) {
                // Only Int, Long, String, Boolean and Serializable values are added, and any other
                // type is dropped. Serializable is checked last, so the narrower types use their
                // own putExtra.
                when (value) {
                    is Int -> intent.putExtra(title, value)
                    is Long -> intent.putExtra(title, value)
                    is String -> intent.putExtra(title, value)
                    is Boolean -> intent.putExtra(title, value)
                    is Serializable -> intent.putExtra(title, value)
                }
            }
        }

        App.context.sendBroadcast(intent)

        DebugFeature.BROADCAST.debug(message = "$broadcastKey $extras")
    }

}
