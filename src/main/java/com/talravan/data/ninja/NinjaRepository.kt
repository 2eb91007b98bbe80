/*
 * Runs the ninja post and delete calls on Dispatchers.IO as single-emission flows. It maps each
 * ApiReturn result to a Result carrying the new on/off flag. Success also records that flag
 * through Reward.
 */
package com.talravan.data.ninja

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.reward.Reward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NinjaRepository(
        private val ninjaDataSource: NinjaDataSource
) {
    fun postNinja(action: ResultState.Action): Flow<Result<Boolean>> {
        return flow {
            // True marks ninja as enabled; deleteNinja passes false for the same step.
            emit(parseNinja(ninjaDataSource.postNinja(), action, true))
        }.flowOn(Dispatchers.IO)

    }

    fun deleteNinja(action: ResultState.Action): Flow<Result<Boolean>> {
        return flow {
            emit(parseNinja(ninjaDataSource.deleteNinja(), action, false))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only SUCCESS stores the flag and returns it as data. For example, a successful delete stores
     * false and returns success with false and DELETE_NINJA. Any other status is forwarded through
     * updateAndRetrieve with the action attached, and Reward is left untouched.
     */
    fun parseNinja(
            result: Result<ApiReturn>,
            action: ResultState.Action,
            isNinjaActivated: Boolean
    ): Result<Boolean> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                Reward.storeNinjaActivity(isNinjaActivated)
                Result.success(
                        data = isNinjaActivated,
                        action = action
                )
            }
            else -> result.updateAndRetrieve(action = action)
        }

    }

}
