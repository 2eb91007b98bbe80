package com.talravan.network

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

/**
 * Queues requests and coordinates them with token refreshes.
 * * While a refresh is in flight all queued requests wait.
 * * When it finishes successfully the queued requests are released.
 * * If the refresh fails all pending requests are cancelled
 * with a [CancellationException].
 */
object RequestQueueManager {

    /** Limits the number of simultaneous network requests */
    private val semaphore = Semaphore(3)

    /** Guards against multiple concurrent refresh-token API calls */
    private val refreshMutex = Mutex()

    private val refreshStateFlow = MutableStateFlow<RefreshState>(RefreshState.Idle)

    private val tokenVersion = AtomicLong(0)

    /**
     * Enqueue a request
     *
     * Behaviour:
     * - If refresh in progress -> waits for completion
     * - If refresh failed -> throws CancellationException
     * - Otherwise executes request
     */
    suspend fun <T> enqueue(request: suspend () -> T): T {
        debugLog("Enqueue request, state=${refreshStateFlow.value}")

        // Suspends until no refresh is running; the Idle or Failed state seen here decides whether
        // the request may proceed at all.
        val state = refreshStateFlow.first { it != RefreshState.Refreshing }
        if (state == RefreshState.Failed) throw CancellationException("Request cancelled due to failed token refresh")

        debugLog("Waiting for semaphore permit...")

        semaphore.acquire()

        try {
            // A refresh may have started while this coroutine waited for a permit, so the state is
            // checked again before the request runs with a stale token.
            if (refreshStateFlow.value == RefreshState.Refreshing) {
                debugLog("Waiting during refreshing after acquiring permit ...")
                // The permit stays held while waiting here, so up to three requests can sit in
                // this wait at once.
                val result = refreshStateFlow.first { it != RefreshState.Refreshing }
                if (result == RefreshState.Failed)
                    throw CancellationException("Request cancelled due to failed token refresh")
            }

            debugLog("Executing request (acquired permit)")

            return request()
        } finally {
            // Released on success, on failure and on cancellation alike; a lost permit would
            // shrink the pool for good.
            semaphore.release()
        }
    }

    fun isRefreshing(): Boolean = refreshStateFlow.value == RefreshState.Refreshing

    fun getTokenVersion(): Long = tokenVersion.get()

    /**
     * Waits if another coroutine is currently refreshing the API access token.
     *
     * Returns:
     * - true  -> refresh successful or not needed
     * - false -> refresh failed
     */
    suspend fun awaitRefreshComplete(): Boolean {
        when (refreshStateFlow.value) {
            RefreshState.Refreshing -> {
                debugLog("Waiting for ongoing refresh to complete ...")
                val result = refreshStateFlow.first { it != RefreshState.Refreshing }
                // Only Idle counts as success; Failed yields false.
                val success = result == RefreshState.Idle
                debugLog("Refresh completed, success=$success")
                return success
            }
            RefreshState.Failed -> return false
            RefreshState.Idle -> return true
        }
    }

    /**
     * Executes an API refresh token operation safely.
     *
     * Guarantees:
     * - only one refresh call runs at a time
     * - other requests wait for the result
     * - refreshes requested with an outdated token version are skipped
     *
     * Flow:
     * 1. acquire refresh mutex
     * 2. check if another request already refreshed the token
     * 3. if yes -> invoke onAlreadyRefreshed
     * 4. if no -> pause the queue and perform refresh API call
     *
     * @param refreshTokenVersionBeforeWait token version captured by the request that triggered refresh
     * @param onAlreadyRefreshed suspend action invoked when the token was already refreshed
     * @param refreshAction suspend action that performs the actual refresh request
     */
    suspend fun <T> executeRefreshToken(
        refreshTokenVersionBeforeWait: Long,
        onAlreadyRefreshed: suspend () -> T,
        refreshAction: suspend () -> T
    ): T {

        refreshMutex.withLock {
            // A changed version means resume or cancelPausedRequests ran after the caller captured
            // its version, so a second refresh call is skipped.
            if (tokenVersion.get() != refreshTokenVersionBeforeWait) {
                // another request already refreshed the token
                debugLog("Refresh already completed by another request, skipping")
                return onAlreadyRefreshed()
            }

            debugLog("Executing token refresh (acquired mutex)")

            // The state is set to Refreshing while the mutex is held; refreshAction is expected to
            // end it with resume or cancelPausedRequests, otherwise callers of enqueue stay
            // suspended.
            pause()

            return refreshAction()
        }
    }


    /**
     * Pauses the request queue while a refresh operation is executed.
     * During this state all incoming requests will wait.
     */
    fun pause() {
        debugLog("state -> Refreshing (Pausing queue)")
        refreshStateFlow.value = RefreshState.Refreshing
    }

    /**
     * Resumes normal request processing after a successful refresh.
     * Waiting requests will continue execution.
     */
    fun resume() {
        debugLog("state -> Idle (Resuming queue)")
        // The version is bumped before the state becomes Idle, so a request released by the state
        // change already sees the new version.
        tokenVersion.incrementAndGet()
        refreshStateFlow.value = RefreshState.Idle
    }

    /**
     * Cancels all requests waiting for a refresh operation.
     */
    fun cancelPausedRequests() {
        debugLog("Refresh failed, signaling waiting requests")
        // A failed refresh also bumps the version, so requests that captured the old version skip
        // a fresh refresh inside executeRefreshToken.
        tokenVersion.incrementAndGet()
        debugLog("state -> Failed (canceled waiting requests)")
        // Failed is never reset to Idle here, so every later enqueue throws until resume is
        // called.
        refreshStateFlow.value = RefreshState.Failed
    }

    /**
     * Internal debug logging helper; currently does nothing.
     */
    fun debugLog(message: String) {
    }

    sealed class RefreshState {
        object Idle : RefreshState()
        object Refreshing : RefreshState()
        object Failed : RefreshState()
    }
}
