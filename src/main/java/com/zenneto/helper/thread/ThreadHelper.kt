/*
 * Builds the message list shown for a thread. Depending on the thread, it either marks a preface
 * message or adds one, then puts stored drafts at the front and sets the unread state on the
 * leading messages. Last, it puts a local warning at the front when one applies. The warning comes
 * from getThreadWarningMessage, whose last two cases call the two authorization checks. Each check
 * reloads favorite messages and drafts from ThreadMessageDao and counts how many of the last N
 * came from one side, with N taken from application settings or defaulting to 8.
 */
package com.zenneto.helper.thread

import com.zenneto.data.application.ApplicationDao
import com.zenneto.data.thread.Thread
import com.zenneto.data.thread.messages.ThreadMessage
import com.zenneto.data.thread.messages.ThreadMessageDao
import com.zenneto.data.user.account.Account

object ThreadHelper {

    fun addStaticThreadMessages(thread: Thread?, threadMessages: MutableList<ThreadMessage>, account: Account?): List<ThreadMessage> {
        // This is the same list object as threadMessages, so every addition below also changes the
        // caller's list.
        var newMessagesList = threadMessages

        // adding static item to list of message

        if (threadMessages.isNotEmpty() && thread != null && thread.isSpecial && thread.nextUrl == null) {
            // For a special thread with no nextUrl, the last existing message is flagged as the
            // preface and the method returns at once, skipping the drafts, unread and warning
            // steps.
            newMessagesList.last().setPreface(true)
            return newMessagesList
        } else if ((thread == null || !thread.isSpecial) && thread?.nextUrl == null) {
            if (!thread?.prefaceText.isNullOrEmpty()) {
                // The preface text is added as a new message at the end of the list.
                newMessagesList.add(ThreadMessage(preface = true, content = thread?.prefaceText))

                // If the message just before the new preface is a robot message, the two swap so
                // the robot message stays last; for example, [a, robot, preface] becomes [a,
                // preface, robot].
                if (newMessagesList.size > 1 && newMessagesList[newMessagesList.size - 2].isRobot) {
                    newMessagesList[newMessagesList.size - 2] = newMessagesList[newMessagesList.size - 1].also { newMessagesList[newMessagesList.size - 1] = newMessagesList[newMessagesList.size - 2] }
                }
            }
        }

        run {
            val drafts = ThreadMessageDao.getMessageDrafts(thread?.id)

            if (!drafts.isNullOrEmpty()) {
                for (messageDraft in drafts) {
                    // Each draft is inserted at index 0, so the drafts end up in front in reverse
                    // DAO order: drafts [d1, d2] give [d2, d1, ...].
                    newMessagesList.add(0, ThreadMessage(messageDraft))
                }
            }
        }

        // update the unread state of the leading messages sent by the account
        if (thread != null && newMessagesList.isNotEmpty()) {
            for (message in newMessagesList) {
                // stop at the first message not sent by the account
                if (message.from?.toLong() != account?.id) {
                    break
                }

                // A message is unread when the thread's remoteStatus is not the READ filter value
                // and its date is later than the thread's readDate; the scan starts at index 0,
                // which may now hold drafts.
                message.setUnRead(thread.remoteStatus != Thread.Companion.ThreadListFilter.READ.filter && thread.readDate < message.date)
            }
        }

        // The warning takes the date of the current first message when there is one, so it sorts
        // alongside it.
        getThreadWarningMessage(account, thread)?.let {
            newMessagesList.add(
                0, newMessagesList.firstOrNull()?.let { first -> ThreadMessage(localWarning = it, date = first.date) }
                    ?: ThreadMessage(localWarning = it)
            )
        }

        return newMessagesList
    }

    /**
     * Cases are checked in order and the first match wins, so DEAD hides every other warning;
     * returns null when none match.
     */
    fun getThreadWarningMessage(account: Account?, thread: Thread?): ThreadMessage.LocalWarning? {
        return when {
            thread?.user?.summary?.dead      == true                                      -> ThreadMessage.LocalWarning.DEAD
            thread?.user?.summary?.isBlocked == true                                      -> ThreadMessage.LocalWarning.BLOCKED
            account?.sex == 0 && thread?.user?.summary?.inContact == false                -> ThreadMessage.LocalWarning.BROKEN_CHARM
            !isSendingMessageAuthorized(account, thread)                                  -> ThreadMessage.LocalWarning.RESTRICTED_BOY
            !isReceiveMessageAuthorized(account, thread)                                  -> ThreadMessage.LocalWarning.RESTRICTED_GIRL
            else -> null
        }
    }

    /**
     * Refuses sending once the account wrote all of the last maxSentWithoutResponse messages; with
     * the limit of 8, 8 of the last 8 blocks sending, while 7 of 8 allows it. Accounts with sex 1
     * are not checked.
     */
    fun isSendingMessageAuthorized(account: Account?, thread: Thread?): Boolean {
        if (account?.sex == 1) return true

        val maxSentWithoutResponse = ApplicationDao.get()?.maxMailWithoutAnswer
            ?: 8
        val messages: MutableList<ThreadMessage> = mutableListOf<ThreadMessage>().apply {

            // Stored messages are added first and drafts after them, so drafts count as the most
            // recent entries in takeLast.
            ThreadMessageDao.getMessages(thread?.id, favorite = true)?.let { addAll(it) }
            ThreadMessageDao.getMessageDrafts(thread?.id)?.let { messageDraft ->
                addAll(messageDraft.map {
                        ThreadMessage(it)
                    })
            }
        }

        return messages.takeLast(maxSentWithoutResponse).count { it.from == account?.id.toString() } < maxSentWithoutResponse
    }

    /**
     * Uses the same count as isSendingMessageAuthorized but for messages from the thread's user;
     * it is skipped for special threads and for accounts with sex 0.
     */
    fun isReceiveMessageAuthorized(account: Account?, thread: Thread?): Boolean {
        if (thread?.isSpecial == true || account?.sex == 0) return true

        val maxSentWithoutResponse = ApplicationDao.get()?.maxMailWithoutAnswer ?: 8
        val messages: MutableList<ThreadMessage> = mutableListOf<ThreadMessage>().apply {

            ThreadMessageDao.getMessages(thread?.id, favorite = true)?.let { addAll(it) }
            ThreadMessageDao.getMessageDrafts(thread?.id)?.let { messageDraft ->
                addAll(messageDraft.map {
                        ThreadMessage(it)
                    })
            }
        }

        return messages.takeLast(maxSentWithoutResponse).count { it.from == thread?.user?.id.toString() } < maxSentWithoutResponse
    }
}
