/*
 * Posts and loads boosts through BoostDataSource, keeping a local copy in BoostDao and the
 * account's boost stock in AccountDao in step. Each public method returns a flow on Dispatchers.IO
 * that emits one Result and then ends. Boost responses pass through parseBoostResult, which parses
 * the API data, sets resultShown, replaces the stored boost and only then emits. Durations come
 * from the cache when it has any, and otherwise from the API; the API list is cached only once it
 * holds a one-count entry.
 */
package com.talravan.data.boost

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObject
import com.talravan.helper.parser.Parser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BoostRepository(private val boostDataSource: BoostDataSource) {
    /**
     * The result is sent from inside the store's completion callback, so callbackFlow is used, and
     * close() after the single send ends the flow.
     */
    fun postBoost(action: ResultState.Action, count: Int): Flow<Result<Boost>> = callbackFlow {
        val result = boostDataSource.postBoost(count)
        // Only a successful post lowers the stored stock; a failed one leaves the account
        // unchanged.
        if (result.status == ResultState.Status.SUCCESS) useBoostsOfAccount(count)
        parseBoostResult(result, action) { result ->
            trySend(result)
            close()
        }
        // awaitClose suspends until close() runs in the callback; callbackFlow throws if its block
        // returns without it.
        awaitClose {
        }
    }.flowOn(Dispatchers.IO)

    fun getBoost(action: ResultState.Action): Flow<Result<Boost>> = callbackFlow {
        // The API's boost is returned (its result status kept from the stored one); the cached
        // boost serves only when the API gives none.
        val stored: Boost? = BoostDao.get()
        val result = boostDataSource.getBoost()
        when {
            // Example: a cached boost plus a failed call emits the cached boost as a success,
            // while a failure with nothing cached reaches parseBoostResult and is emitted as its
            // error.
            stored != null && result.status != ResultState.Status.SUCCESS -> {
                trySend(Result.success(stored, null, action))
                close()
            }
            else -> {
                parseBoostResult(result, action, stored?.resultShown) { result ->
                    trySend(result)
                    close()
                }
            }
        }
        awaitClose {
        }
    }.flowOn(Dispatchers.IO)

    fun getBoostDurations(action: ResultState.Action): Flow<Result<List<BoostDuration>>> = flow {
        val durations: ArrayList<BoostDuration>? = BoostDao.getDurations()
        // A null cache and an empty cache both lead to the API call.
        when (durations.isNullOrEmpty()) {
            true -> {
                val result = boostDataSource.getBoostDurations()
                emit(parseBoostDurationsResult(result, action))
            }
            false -> {
                emit(Result.success(durations, null, action))
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun parseBoostResult(
            result: Result<ApiReturnObject>,
            action: ResultState.Action,
            storedResultShown: Boolean? = null,
            onComplete: (result: Result<Boost>) -> Unit
    ) = when (result.status) {
        ResultState.Status.SUCCESS -> {
            var boost: Boost? = result.data?.data
                    ?.let { data ->
                        Parser.parseBoost(data)
                    }
            // A freshly posted boost is marked as not yet shown. A fetched one takes the stored
            // boost's flag, or keeps its parsed value when nothing was stored.
            when (action) {
                ResultState.Action.POST_BOOST -> {
                    boost = boost?.apply {
                        this.resultShown = false
                    }
                }
                else -> storedResultShown?.let { shown -> boost?.resultShown = shown }
            }
            // The old boost is deleted before the new one is written, and the result is sent only
            // after that write completes, so the store already holds it when collectors receive
            // it.
            BoostDao.deleteAll {
                BoostDao.update(
                        boost
                ) {
                    onComplete(
                            Result.success(
                                    boost,
                                    null,
                                    action
                            )
                    )
                }
            }
        }
        else -> onComplete(result.updateAndRetrieve(null, action))
    }

    private fun parseBoostDurationsResult(
            result: Result<ApiReturn>,
            action: ResultState.Action
    ): Result<List<BoostDuration>> = when (result.status) {
        ResultState.Status.SUCCESS -> {
            val durations: ArrayList<BoostDuration>? = result.data?.data
                    ?.let { data ->
                        Parser.parseBoostDurations(data)
                    }
            when {
                // A parsed list is accepted only if some entry has count 1. Otherwise, like an
                // empty or unparsable list, it yields the generic error and nothing is cached.
                durations.isNullOrEmpty().not() -> {
                    durations!!.find { duration -> duration.count == 1 }?.let {
                        BoostDao.updateDurations(durations)
                        Result.success(durations, null, action)
                    } ?: Result.error(null, action, App.getString(R.string.error), false)
                }
                else -> {
                    Result.error(null, action, App.getString(R.string.error), false)
                }
            }
        }
        else -> result.updateAndRetrieve(null, action)
    }

    /**
     * The boosts used leave the stock of the stored account (an unlimited stock, -1, stays).
     */
    private fun useBoostsOfAccount(count: Int) {
        val account = AccountDao.get() ?: return
        // Example: a stock of 3 after posting 5 becomes max(0, -2) = 0, and a null stock counts as
        // 0.
        account.subscription?.let { subscription ->
            if (subscription.boostsStock != -1) subscription.boostsStock = maxOf(0, (subscription.boostsStock ?: 0) - count)
        }
        // The account is written back even when it has no subscription.
        AccountDao.update(account)
    }
}
