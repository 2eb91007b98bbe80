package com.talravan.util.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.FragmentHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.TalravanActivity

/**
 * Broadcasts every activity of the app answers while it is in the foreground: the credentials
 * could not be renewed (the member is signed out) and the account is banned (the banned screen is
 * shown with the recovery address the server gave).
 */
class BroadcastListener(val activity: TalravanActivity) : DefaultLifecycleObserver {

    private val mHandleUnauthorizedCredentials = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only these two activity types react. Any other activity ignores the broadcast.
            when (activity) {
                is LoggedActivity -> activity.signOut()
                is LaunchActivity -> {
                    activity.signOut(false)
                    // The registration and onboarding screens are gone: the sign-in form shows again,
                    // unless a sign-in answered 409 put the banned page on top (its sign-out shows the form).
                    if (activity.fragmentBackStack.fragmentBackStack.lastOrNull()?.tag != "Minor_BannedAccount") activity.toFragment(fragmentTag = "Launch")
                }
                else -> {}
            }
        }
    }

    private val mHandleBannedAccount = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The banned screen is added once; further 409 answers while it shows change nothing.
            if (FragmentHelper.findFragment(activity, "Minor_BannedAccount")?.isVisible == true) return

            // The broadcast's extras are passed on unchanged as the banned screen's arguments.
            when (activity) {
                is LoggedActivity -> activity.toMinorFrag("Minor_BannedAccount", intent.extras)
                is LaunchActivity -> activity.toMinorFrag("Minor_BannedAccount", intent.extras)
                else -> {}
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Registered only while resumed, so only the foreground activity signs out or shows the
        // banned screen, never one in the background as well.
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleUnauthorizedCredentials to "UNAUTHORIZED_CREDENTIALS"),
            hashMapOf(mHandleBannedAccount to "BANNED_ACCOUNT")
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Both receivers are removed, mirroring the registration in onResume.
        BroadcastHelper.unregisterBroadcast(mHandleUnauthorizedCredentials)
        BroadcastHelper.unregisterBroadcast(mHandleBannedAccount)
    }
}
