/*
 * Enables the forgotten-password and Facebook register options of the launch screen when an
 * APPLICATION_UPDATE broadcast arrives between resume and pause. The receiver is built in onStart,
 * registered in onResume and unregistered in onPause, so this lifecycle order keeps the registered
 * receiver non-null.
 */
package com.zenneto.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.FragmentHelper
import com.zenneto.ui.LaunchActivity
import com.zenneto.ui.launch.LaunchFragment

class BroadcastLaunchListener(val activity: LaunchActivity) : DefaultLifecycleObserver {

    private var mHandleApplicationUpdate: BroadcastReceiver? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        
        // Each start replaces the previous receiver, which onPause has already unregistered.
        mHandleApplicationUpdate = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Acts only when the first visible fragment is a LaunchFragment; otherwise the
                // broadcast is ignored.
                FragmentHelper.getFirstVisibleFragment(activity)?.let {
                    if (it is LaunchFragment) {
                        it.enableForgottenPassword()
                        it.enableFacebookRegister()
                    }
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        val mBroadcastList = hashMapOf(
            mHandleApplicationUpdate to "APPLICATION_UPDATE"
        )

        BroadcastHelper.registerBroadcast(mBroadcastList)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        BroadcastHelper.unregisterBroadcast(mHandleApplicationUpdate)
    }
}
