package com.talravan.helper.thread

import com.talravan.App
import com.talravan.data.ResultState
import com.talravan.data.thread.ThreadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends again the message drafts left pending (a send that failed or was cut off), oldest first.
 */
object SendingThreadHelper {

    private val sending = AtomicBoolean(false)

    /**
     * Sends the oldest pending draft, then the next one, until none is left or a send fails (the
     * draft then stays pending for the next check). A check while one runs does nothing;
     * [performAfter] runs on the main thread once the drafts were tried.
     */
    fun checkPendingThreadMessage(performAfter: (() -> Unit)? = null) {
        // Claims the flag atomically, so two concurrent checks cannot both start a loop.
        if (!sending.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val repository = ThreadRepository.getThreadRepository(App.context)
                // Each pass posts one draft. The loop ends when a pass emits nothing (no draft
                // left) or its last status is not SUCCESS.
                do {
                    var sent = false
                    var attempted = false
                    repository.postPendingMessageDraft(ResultState.Action.POST_THREAD_MESSAGE).collect {
                        attempted = true
                        // Only the last emitted status of the pass decides.
                        sent = it.status == ResultState.Status.SUCCESS
                    }
                } while (attempted && sent)
            } finally {
                // Released in finally, so a thrown send does not block later checks.
                sending.set(false)
            }
            // Runs after the flag is released, and is skipped when the loop threw.
            performAfter?.let { withContext(Dispatchers.Main) { it() } }
        }
    }
}
