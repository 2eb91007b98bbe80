/*
 * Background work that turns a queued message ID into a THREAD_PENDING_UPDATE broadcast through
 * BroadcastHelper, then reports success.
 */
package com.talravan.network.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talravan.helper.BroadcastHelper

class ThreadMessageSendingWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // A missing MESSAGE_ID input is sent as 0.
        BroadcastHelper.throwBroadcast("THREAD_PENDING_UPDATE", hashMapOf(
            "MESSAGE_ID" to inputData.getLong("MESSAGE_ID", 0)
        ))
        return Result.success()
    }
}
