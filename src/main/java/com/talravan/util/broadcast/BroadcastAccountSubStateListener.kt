package com.talravan.util.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.helper.BroadcastHelper
import com.talravan.ui.base.BaseFragment

/**
 * Tells [fragment], while it is resumed, that the member's subscription state changed after a
 * purchase in the contextual shop, so that it refreshes what a subscription unlocks.
 */
class BroadcastAccountSubStateListener(val fragment: BaseFragment) : DefaultLifecycleObserver {

    private val mHandleAccountSubState = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fragment.refreshAfterSubPurchasedFromContextualShop()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Registered only while resumed, so a broadcast sent while the fragment is paused is not
        // received.
        BroadcastHelper.registerBroadcast(hashMapOf(mHandleAccountSubState to ACCOUNT_SUB_STATE_UPDATE))
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The same receiver object is unregistered that was registered in onResume.
        BroadcastHelper.unregisterBroadcast(mHandleAccountSubState)
    }

    companion object {
        /**
         * Broadcast sent once a subscription bought from the contextual shop is acknowledged.
         */
        const val ACCOUNT_SUB_STATE_UPDATE = "ACCOUNT_SUB_STATE_UPDATE"
    }
}
