package com.talravan.data.boost

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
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
    fun postBoost(action: ResultState.Action, count: Int): Flow<Result<Boost>> = callbackFlow {
        val result = boostDataSource.postBoost(count)
        parseBoostResult(result, action) { result ->
            trySend(result)
            // Closing after the single send ends the flow, so collectors receive exactly one
            // result.
            close()
        }
        // Keeps the callbackFlow open until close() runs from the DAO callback; without it the
        // flow would end before the asynchronous update delivers its result.
        awaitClose {
        }
    }.flowOn(Dispatchers.IO)

    fun getBoost(action: ResultState.Action): Flow<Result<Boost>> = callbackFlow {
        // A cached boost is returned directly; the data source is called only when the cache is
        // empty.
        when (val boost: Boost? = BoostDao.get()) {
            null -> {
                val result = boostDataSource.getBoost()
                parseBoostResult(result, action) { result ->
                    trySend(result)
                    close()
                }
            }
            else -> {
                trySend(Result.success(boost, null, action))
                close()
            }
        }
        awaitClose {
        }
    }.flowOn(Dispatchers.IO)

    fun getBoostDurations(action: ResultState.Action): Flow<Result<List<BoostDuration>>> = flow {
        val durations: ArrayList<BoostDuration>? = BoostDao.getDurations()
        // An empty cached list counts as a miss, the same as null, and triggers a fetch.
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

    /**
     * Non-success results are passed on with this action and no data.
     */
    private fun parseBoostResult(
            result: Result<ApiReturnObject>,
            action: ResultState.Action,
            onComplete: (result: Result<Boost>) -> Unit
    ) = when (result.status) {
        ResultState.Status.SUCCESS -> {
            var boost: Boost? = result.data?.data
                    ?.let { data ->
                        Parser.parseBoost(data)
                    }
            when (action) {
                ResultState.Action.POST_BOOST -> {
                    // A freshly posted boost is stored with resultShown set to false.
                    boost = boost?.apply {
                        this.resultShown = false
                    }
                }
                else -> {}
            }
            // The cache is cleared before the new boost is written, and the result is sent only
            // after both steps complete, so readers never see a stale entry alongside the new one.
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
                durations.isNullOrEmpty().not() -> {
                    // The list is accepted only if it contains a duration with count 1; otherwise
                    // it is reported as an error and nothing is cached.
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
}
