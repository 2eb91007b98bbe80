package com.talravan.extension

import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RealmExtensionHelper {
    /**
     * The operation is performed in the same thread
     */
    fun <T> queryTransaction(query: () -> T?): T? {
        // Any exception is logged and turned into null, so callers cannot tell a failure from a
        // query that returned null.
        return try {
            query()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(
                feature = DebugFeature.REALM,
                message = this.toString(),
                throwable = e
            )
            null
        }
    }

    fun asyncTransaction(action: suspend () -> Unit, performAfter: (() -> Unit)? = null) {
        // This scope is tied to no lifecycle, so the work is not cancelled when the caller goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                action()
            } catch (e: Exception) {
                FirebaseCrashlyticsHelper.logError(
                    feature = DebugFeature.REALM,
                    message = this.toString(),
                    throwable = e
                )
            }
            // The callback runs on the main thread after the action, even when the action failed.
            performAfter?.let {
                withContext(Dispatchers.Main) { performAfter() }
            }
        }
    }
}
