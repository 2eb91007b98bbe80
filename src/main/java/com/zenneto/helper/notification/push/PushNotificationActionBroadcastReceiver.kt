/*
 * Handles taps on push-notification action buttons. onReceive reads the action, notification id
 * and user id from the intent and dispatches to one of four helpers. Each helper starts its own IO
 * coroutine that calls a repository, so onReceive returns before any request finishes. For every
 * non-null action, including unknown ones or a reply with no text, onReceive then hides the stored
 * notification and rebuilds the notification summary.
 */
package com.zenneto.helper.notification.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import com.zenneto.data.ResultState
import com.zenneto.data.account.AccountDao
import com.zenneto.data.notification.NotificationDao
import com.zenneto.data.thread.ThreadRepository
import com.zenneto.data.thread.messages.ThreadMessageDraft
import com.zenneto.data.user.UserRepository
import com.zenneto.helper.tracking.bi.BiTrackerHelper
import com.zenneto.network.apiCall.ApiCall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationActionBroadcastReceiver : BroadcastReceiver() {
    /**
     * The action strings and extra keys must match those set on the intents attached to the
     * notification buttons, or onReceive ignores the tap.
     */
    companion object {
        // Actions
        private const val ACTION_SEND_MESSAGE: String = "ACTION_SEND_MESSAGE"
        private const val ACTION_CHARM: String = "ACTION_CHARM"
        private const val ACTION_ACCEPT_CHARM: String = "ACTION_ACCEPT_CHARM"

        // Params
        private const val PARAM_NOTIFICATION_ID: String = "NOTIF_ID"
        private const val PARAM_CONTENT_USER_ID: String = "ID"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                val notificationId: String? = intent.getStringExtra(PARAM_NOTIFICATION_ID)
                // If the "ID" extra is missing, the user id is 0, and the request is still sent
                // with userId 0.
                val contentUserId: Long = intent.getLongExtra(PARAM_CONTENT_USER_ID, 0L)

                when (action) {
                    ACTION_SEND_MESSAGE -> {
                        val messageText = getMessageText(intent)
                        if (messageText != null) {
                            postThreadMessage(context, contentUserId, messageText)
                        }
                    }

                    // Both charm actions share this branch, and ApiCall picks which lambda runs.
                    // The live lambda posts a charm for either action. The connexion lambda only
                    // authorizes contact for ACTION_CHARM, and the dev lambda only accepts for
                    // ACTION_ACCEPT_CHARM, so some combinations send nothing.
                    ACTION_ACCEPT_CHARM, ACTION_CHARM -> {
                        ApiCall.invokeApiCallBasedOnModuleLegacyCharmStatus(apiLiveCall = {
                            postCharm(context, contentUserId)
                        }, apiConnexionCall = {
                            if (action == ACTION_CHARM) {
                                authorizeContactUser(context, contentUserId)
                            }
                        }, apiDevLocalFakeCall = {
                            if (action == ACTION_ACCEPT_CHARM) {
                                acceptCharm(context, contentUserId)
                            }
                        })
                    }
                }

                // Hide the notification and refresh the notification summary
                val notification = NotificationDao.get(notificationId)
                notification?.visible = false
                // summarizePushNotification(true) is passed as the completion lambda of update, so
                // the summary is refreshed after the visible flag is stored.
                NotificationDao.update(notification) {
                    PushNotificationHelper.summarizePushNotification(true)
                }
            }
        }
    }

    /**
     * Returns null when the intent carries no RemoteInput results or no "extra_voice_reply" entry.
     * That key must equal the one used when the reply action's RemoteInput was built.
     */
    fun getMessageText(intent: Intent): CharSequence? {
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence("extra_voice_reply")
    }

    fun postThreadMessage(context: Context, userId: Long, message: CharSequence) {
        // The scope is not tied to the receiver's lifecycle. The empty collect is what makes the
        // returned flow run, because nothing is sent until it is collected.
        CoroutineScope(Dispatchers.IO).launch {
            // authorId is null when AccountDao has no current account. The draft is addressed to
            // the notification's user under the "mail" category.
            ThreadRepository.getThreadRepository(context)
                .postThreadMessage(
                    ThreadMessageDraft(
                        oppId = userId,
                        authorId = AccountDao.get()?.id,
                        text = message.toString(),
                        category = "mail"
                    ), ResultState.Action.POST_THREAD_MESSAGE
                ).collect {}
        }
    }

    fun postCharm(context: Context, userId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            UserRepository.getUserRepository(context)
                .postCharm(
                    ResultState.Action.POST_CHARM, userId, BiTrackerHelper.Track(
                        BiTrackerHelper.SourceType.PUSH_NOTIFICATIONS, BiTrackerHelper.SourceValue.CLICK
                    )
                ).collect { }
        }
    }

    fun authorizeContactUser(context: Context, userId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            UserRepository.getUserRepository(context)
                .authorizeContactUser(
                    ResultState.Action.AUTHORIZE_CONTACT_USER, userId, BiTrackerHelper.Track(
                        BiTrackerHelper.SourceType.PUSH_NOTIFICATIONS, BiTrackerHelper.SourceValue.CLICK
                    )
                ).collect { }
        }
    }

    fun acceptCharm(context: Context, userId: Long) {
        // Unlike the other three helpers, the result of acceptCharm is not collected here.
        CoroutineScope(Dispatchers.IO).launch {
            UserRepository.getUserRepository(context).acceptCharm(
                userId, BiTrackerHelper.Track(
                    BiTrackerHelper.SourceType.PUSH_NOTIFICATIONS, BiTrackerHelper.SourceValue.CLICK
                )
            )
        }
    }
}
