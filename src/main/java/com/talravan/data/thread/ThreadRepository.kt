package com.talravan.data.thread

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talravan.App
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDao
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.di.RepositoryEntryPoint
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.network.worker.ThreadMessageSendingWorker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

class ThreadRepository(private val threadDataSource: ThreadDataSource) {

    /**
     * The conversation with the member [distantUserId]: the stored one first when there is one,
     * then the one the server gives.
     */
    suspend fun getThread(distantUserId: String, action: ResultState.Action): Flow<Result<Thread>> = flow {
        // A non-numeric member id reads as thread 0.
        val threadId = distantUserId.toLongOrNull() ?: 0
        val stored = ThreadDao.get(threadId)
        if (stored != null) {
            emit(Result.success(stored, action = action))
        } else {
            emit(Result.loading(action = action))
        }
        // withNextUrl is true, so this answer's next link is the one that pages older messages.
        emit(parseThread(threadDataSource.getThread(distantUserId), threadId, action, true))
    }.flowOn(Dispatchers.IO)

    /**
     * Sends [draft]. The draft is stored first (pending, loading) and dropped once the server has
     * the message; when the send fails it stays pending for postPendingMessageDraft.
     */
    suspend fun postThreadMessage(draft: ThreadMessageDraft, action: ResultState.Action): Flow<Result<Thread>> = flow {
        // A draft whose recipient was not numeric got thread 0, so the id is read again here.
        if (draft.threadId == 0L) draft.threadId = draft.recipientIds?.toLongOrNull() ?: 0
        draft.pending = true
        draft.loading = true
        // Stored before the request, so the draft is kept whatever happens to the send.
        ThreadDao.saveDraft(draft)
        emit(Result.loading(action = action))

        // The recipient id comes first, and the thread id (the member's id) is the fallback.
        val distantUserId = draft.recipientIds ?: draft.threadId.toString()
        val result = if (draft.type == TYPE_AUDIO) {
            // An audio message sends its upload token and duration instead of text.
            threadDataSource.postThreadFile(distantUserId, draft.token, draft.type, draft.duration)
        } else {
            threadDataSource.postThreadMessage(distantUserId, draft.message, draft.type)
        }

        if (result.status == ResultState.Status.SUCCESS) {
            ThreadDao.removeDraft(draft)
            // false keeps the thread's stored next link, since this answer is not a page of older
            // messages.
            emit(parseThread(result, draft.threadId, action, false))
        } else {
            // loading is cleared but pending stays true, so postPendingMessageDraft can pick the
            // draft up again.
            draft.loading = false
            ThreadDao.saveDraft(draft)
            enqueueSendingWorker(draft)
            emit(result.updateAndRetrieve(ThreadDao.get(draft.threadId), action))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The older messages of the thread [threadId], while the server names a next page.
     */
    suspend fun getThreadNext(threadId: Long, action: ResultState.Action): Flow<Result<Thread>> = flow {
        // Emits nothing when the thread is not stored or has no next page.
        val url = ThreadDao.get(threadId)?.nextUrl ?: return@flow
        emit(parseThread(threadDataSource.getNext(url), threadId, action, true))
    }.flowOn(Dispatchers.IO)

    /**
     * A draft whose send failed is sent again later: the sending worker announces it
     * (THREAD_PENDING_UPDATE) once the device is online, after a delay.
     */
    private fun enqueueSendingWorker(draft: ThreadMessageDraft) {
        // The request waits for a network connection and SENDING_RETRY_DELAY_SECONDS, and it
        // carries the draft id.
        val request = OneTimeWorkRequest.Builder(ThreadMessageSendingWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(SENDING_RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
            .setInputData(Data.Builder().putLong("MESSAGE_ID", draft.id).build())
            .build()
        // The unique name with REPLACE keeps at most one retry queued; a newer failure replaces
        // the earlier request.
        WorkManager.getInstance(App.context).enqueueUniqueWork("threadMessageSending", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Sends the oldest draft still pending, if any.
     */
    suspend fun postPendingMessageDraft(action: ResultState.Action): Flow<Result<Thread>> = flow {
        // One draft per call, and nothing is emitted when none is pending.
        ThreadMessageDao.getFirstPendingMessageDrafts()?.let {
            emitAll(postThreadMessage(it, action))
        }
    }

    /**
     * Stores the messages of a thread answer (its data) and the thread's own state (the included
     * "thread"), and gives the stored thread.
     */
    private suspend fun parseThread(
        result: Result<ApiReturn>,
        threadId: Long,
        action: ResultState.Action,
        withNextUrl: Boolean
    ): Result<Thread> =
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // Entries that are not "message" or that cannot be read are skipped.
                val messages = result.data?.data.orEmpty().mapNotNull { apiObject ->
                    apiObject.parseObject("message") { ThreadMessage.fromJson(it, threadId) }
                }
                ThreadDao.saveMessages(threadId, messages, result.data?.links?.next, withNextUrl)

                // saveMessages has just stored the thread, so the fallback covers only a failed
                // read.
                val thread = ThreadDao.get(threadId) ?: Thread().apply { id = threadId }
                result.data?.included
                    ?.firstOrNull { it.type == "thread" && it.id == threadId.toString() }
                    ?.parseObject { Thread.fromJson(it, result.data?.included) }
                    ?.let { remote ->
                        thread.remoteStatus = remote.remoteStatus
                        thread.readDate = remote.readDate
                        thread.isSpecial = remote.isSpecial
                        thread.prefaceText = remote.prefaceText
                        thread.authorizationAudio = remote.authorizationAudio
                        // A missing timestamp (0) does not reset the thread's place in the list.
                        if (remote.timestamp > 0) thread.timestamp = remote.timestamp
                        // The member's state (blocked, in contact) is the server's latest.
                        remote.user?.let { thread.user = it }
                        // Saved only when the answer includes the thread itself.
                        ThreadDao.save(listOf(thread))
                    }
                Result.success(thread, action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }

    companion object {
        const val TYPE_MAIL = "mail"
        const val TYPE_AUDIO = "audio"
        /**
         * In seconds, to match TimeUnit.SECONDS in enqueueSendingWorker.
         */
        const val SENDING_RETRY_DELAY_SECONDS = 10L

        /**
         * For callers that Hilt does not inject.
         */
        fun getThreadRepository(context: Context): ThreadRepository =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                RepositoryEntryPoint::class.java
            ).threadRepository()
    }
}
