/*
 * Runs the application sync as background work: doWork collects the repository's getApplication
 * flow until it completes, then reports success.
 */
package com.talravan.network.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talravan.data.config.ApplicationSyncRepository

class ApiWorker(
    context: Context,
    workerParams: WorkerParameters,
    @JvmField val applicationSyncRepository: ApplicationSyncRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // The emitted results are ignored; collecting only drives the sync.
        applicationSyncRepository.getApplication().collect { }
        // Reached only after the flow completes; an exception from collect skips this.
        return Result.success()
    }
}
