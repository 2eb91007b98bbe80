/*
 * Reads and writes thread messages and their drafts through Realm query, insert and delete
 * extensions. Message lookups find a Thread by id and sort its messages in memory by date. Draft
 * writes pass a performAfter callback on to the extension.
 */
package com.talravan.data.thread.messages

import com.talravan.data.thread.Thread
import com.talravan.extension.realmDelete
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryFirst

object ThreadMessageDao {

    // Newest first unless ascending is requested
    fun getMessages(threadId: Long?, ascending: Boolean = false): List<ThreadMessage>? {
        // If threadId is null or matches no thread, the result is null, not an empty list.
        val thread = Thread().realmQueryFirst("id == \$0", threadId)
        return if (ascending) {
            thread?.messages?.sortedBy {
                it.date
            }
        } else {
            thread?.messages?.sortedByDescending {
                it.date
            }
        }
    }

    fun getMyLastMessage(accountId: String?, threadId: Long?): ThreadMessage? {
        // A null accountId returns null without querying.
        if (accountId == null) {
            return null
        }
        return Thread().realmQueryFirst("id == \$0", threadId)
            ?.messages
            ?.filter {
                // Only this account's messages are kept. If there are none, firstOrNull gives
                // null.
                it.from == accountId
            }
            ?.sortedByDescending {
                it.date
            }
            ?.firstOrNull()
    }

    fun getFirstPendingMessageDrafts(): ThreadMessageDraft? =
        ThreadMessageDraft().realmQueryFirst("pending == \$0 SORT(date ASC)", true)

    fun getMessageDraft(threadMessageId: Long?): ThreadMessageDraft? =
        ThreadMessageDraft().realmQueryFirst("id == \$0", threadMessageId)

    fun getMessageDrafts(threadId: Long?): List<ThreadMessageDraft>? =
        Thread().realmQueryFirst("id == \$0", threadId)
            ?.messagesDraft
            ?.sortedBy {
                it.date
            }

    fun unsetLoadingThreadMessagesDraft(performAfter: () -> Unit) {
        val draftList = ThreadMessageDraft().realmQueryAll("loading == \$0", true)
        draftList?.forEach {
            // The loading flag is cleared on the queried objects first, then persisted below.
            it.loading = false
        }
        // Without a draft left loading, the drafts that failed are still to be sent.
        if (draftList.isNullOrEmpty()) performAfter() else draftList.realmInsertOrUpdate(performAfter)
    }

    fun removeMessageDraft(threadMessageId: Long, performAfter: () -> Unit) {
        ThreadMessageDraft().realmDelete("id == \$0", threadMessageId, performAfter = performAfter)
    }

    fun updateMessage(data: ThreadMessage) {
        data.realmInsertOrUpdate()
    }

    fun updateMessageDraft(data: ThreadMessageDraft?, performAfter: () -> Unit) {
        // When data is null, nothing is saved and performAfter is never called.
        data?.realmInsertOrUpdate(performAfter)
    }
}
