package com.talravan.data.thread

import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryFirst
import com.talravan.extension.realmTransaction
import io.realm.kotlin.UpdatePolicy

object ThreadDao {

    fun get(threadId: Long?): Thread? = Thread().realmQueryFirst("id == \$0", threadId)

    /**
     * The thread with the member [userId] (a thread's id is the other member's id).
     */
    fun getFromUserId(userId: String?): Thread? =
        userId?.let { Thread().realmQueryFirst("user.id == \$0", it) }

    /**
     * The visible threads of the list, newest first, those of [status] only unless it is null.
     */
    fun getThreads(status: String? = null): List<Thread> =
        (if (status == null) Thread().realmQueryAll("visible == \$0 SORT(timestamp DESC)", true)
        else Thread().realmQueryAll("visible == \$0 AND status == \$1 SORT(timestamp DESC)", true, status))
            ?: emptyList()

    fun update(data: Thread?, performAfter: (() -> Unit)? = null) {
        // A null thread is ignored, and performAfter is then never called.
        data?.realmInsertOrUpdate(performAfter)
    }

    /**
     * Stores [threads] in the caller's coroutine, so that a read made after it sees them.
     */
    suspend fun save(threads: List<Thread>) {
        // Returns early because the Realm instance is taken from the first thread.
        if (threads.isEmpty()) return
        // One transaction for the whole list; UpdatePolicy.ALL overwrites a stored object that has
        // the same primary key.
        threads.first().getRealmInstance().realmTransaction { realm ->
            threads.forEach { realm.copyToRealm(it, UpdatePolicy.ALL) }
        }
    }

    /**
     * Hides every stored thread before a fresh first page replaces the list.
     */
    suspend fun hideAll() {
        // Threads are hidden, not deleted, so their messages and drafts stay stored.
        val threads = Thread().realmQueryAll("visible == \$0", true) ?: return
        threads.forEach { it.visible = false }
        save(threads)
    }

    /**
     * Adds [messages] to the stored thread [threadId] (created when missing), replacing those with
     * the same id, and stores [nextUrl] (older messages) when [withNextUrl].
     */
    suspend fun saveMessages(threadId: Long, messages: List<ThreadMessage>, nextUrl: String?, withNextUrl: Boolean) {
        val thread = get(threadId) ?: Thread().apply { id = threadId }
        val ids = messages.map { it.id }.toSet()
        // New messages go after the kept ones. E.g. stored [1,2,3] with new [2,4] gives [1,3,2,4].
        val kept = thread.messages.filter { it.id !in ids }
        thread.messages.clear()
        thread.messages.addAll(kept + messages)
        // When false, the stored link stays, so a send does not reset paging.
        if (withNextUrl) thread.nextUrl = nextUrl
        save(listOf(thread))
    }

    /**
     * Stores [draft] in its thread's drafts, replacing the one with the same id.
     */
    suspend fun saveDraft(draft: ThreadMessageDraft) {
        val thread = get(draft.threadId) ?: Thread().apply { id = draft.threadId }
        val kept = thread.messagesDraft.filter { it.id != draft.id }
        thread.messagesDraft.clear()
        thread.messagesDraft.addAll(kept + draft)
        save(listOf(thread))
    }

    suspend fun removeDraft(draft: ThreadMessageDraft) {
        // With no stored thread it returns before deleting the draft object too.
        val thread = get(draft.threadId) ?: return
        val kept = thread.messagesDraft.filter { it.id != draft.id }
        thread.messagesDraft.clear()
        thread.messagesDraft.addAll(kept)
        save(listOf(thread))
        // Removing the draft from the list does not delete the object, so it is deleted here by
        // id.
        draft.getRealmInstance().realmTransaction { realm ->
            realm.query(ThreadMessageDraft::class, "id == \$0", draft.id).find().forEach { realm.delete(it) }
        }
    }
}
