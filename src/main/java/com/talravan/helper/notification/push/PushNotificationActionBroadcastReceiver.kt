/*
 * Handles taps and inline replies from push notification actions. A charm action posts a charm to
 * the user id carried in the intent. A send-message action posts the typed reply as a mail thread
 * message. Then, whatever the action, the stored notification is marked invisible and the push
 * summary is rebuilt. Network calls run on fire-and-forget IO coroutines.
 */
package com.talravan.helper.notification.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.notification.NotificationDao
import com.talravan.data.thread.ThreadRepository
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.data.user.UserRepository
import com.talravan.helper.tracking.bi.BiTrackerHelper.SourceType
import com.talravan.helper.tracking.bi.BiTrackerHelper.SourceValue
import com.talravan.helper.tracking.bi.BiTrackerHelper.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val extraId = "ID"
        val notifIdExtra = "NOTIF_ID"

        if (intent == null || intent.action == null) {
            return
        }

        val notifId = intent.getStringExtra(notifIdExtra)
        // Falls back to "-1" when the intent carries no user id, so posting still goes ahead with
        // that value.
        val userId = intent.getStringExtra(extraId) ?: "-1"

        when (intent.action) {
            "ACTION_CHARM", "ACTION_ACCEPT_CHARM" -> postCharm(context, userId)
            "ACTION_SEND_MESSAGE" -> {
                // Nothing is posted when the intent has no remote-input reply.
                getMessageText(intent)?.let {
                    postThreadMessage(context, userId, it)
                }
            }
        }


        // This runs even for actions not matched above.
        val notification = NotificationDao.get(notifId)
        notification?.isVisible = false
        // The summary is rebuilt from the update's callback.
        NotificationDao.update(notification) {
            PushNotificationHelper.summarizePushNotification(true)
        }
    }

    fun getMessageText(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // This key must match the one given to the RemoteInput when the reply action was built.
        return remoteInput?.getCharSequence("extra_voice_reply")
    }

    fun postThreadMessage(context: Context, userId: String, message: CharSequence) {
        // The scope is not tied to the receiver, so the work continues after onReceive returns;
        // the empty collect only starts the flow.
        CoroutineScope(Dispatchers.IO).launch {
            ThreadRepository.getThreadRepository(context).postThreadMessage(
                ThreadMessageDraft(
                    recipientIds = userId,
                    sender = AccountDao.get()?.id,
                    message = message.toString(),
                    type = "mail"
                ),
                ResultState.Action.POST_THREAD_MESSAGE
            ).collect { }
        }
    }

    fun postCharm(context: Context, userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            UserRepository.getUserRepository(context).postCharm(
                userId,
                Track(
                    SourceType.PUSH_NOTIFICATIONS,
                    SourceValue.CLICK
                )
            ).collect { }
        }
    }

    companion object
}
