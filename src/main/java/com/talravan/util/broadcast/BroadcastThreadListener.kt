package com.talravan.util.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.FragmentHelper
import com.talravan.helper.thread.SendingThreadHelper
import com.talravan.ui.thread.ThreadFragment
import com.talravan.ui.LoggedActivity

/**
 * Listens, while [LoggedActivity] is in the foreground, for the signal of the message sending
 * worker (THREAD_PENDING_UPDATE) and sends the pending message drafts again, as the activity does
 * when it resumes, and for the messages received or read in the open conversation.
 */
class BroadcastThreadListener(val activity: LoggedActivity) : DefaultLifecycleObserver {

    private val mHandleThreadPendingUpdate = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The conversation shown is read again, without the drafts sent.
            SendingThreadHelper.checkPendingThreadMessage {
                (FragmentHelper.findFragment(activity, "Thread") as? ThreadFragment)?.threadScreenViewModel?.let { viewModel ->
                    viewModel.distantUserId?.let { viewModel.getThread(it) }
                }
            }
        }
    }

    /**
     * A message received or read in a conversation (MyFcmMessagingService, "ID" the member):
     * the open conversation with that member is read again.
     */
    private val mHandleThreadMessageUpdate = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Nothing happens when no ThreadFragment is shown or the intent carries no member id.
            val threadFragment = FragmentHelper.findFragment(activity, "Thread") as? ThreadFragment ?: return
            val userId = intent.getStringExtra("ID") ?: return
            // Only the conversation with that member is reloaded. Updates about any other member
            // are ignored.
            if (threadFragment.threadScreenViewModel.distantUserId == userId) {
                threadFragment.threadScreenViewModel.getThread(userId)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // One receiver object serves both the received and the read action, so onPause names it
        // only once.
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleThreadPendingUpdate to "THREAD_PENDING_UPDATE"),
            hashMapOf(mHandleThreadMessageUpdate to "THREAD_MESSAGE_RECEIVED_UPDATE"),
            hashMapOf(mHandleThreadMessageUpdate to "THREAD_MESSAGE_READ_UPDATE")
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Both receivers from onResume, with the message receiver listed once for its two actions.
        BroadcastHelper.unregisterBroadcast(mHandleThreadPendingUpdate, mHandleThreadMessageUpdate)
    }
}
