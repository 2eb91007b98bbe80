/*
 * Loads all stored generator profile criteria from the DAO and emits them once as a success result
 * carrying the caller's action.
 */
package com.talravan.data.search.magicSearch

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.search.MagicSearchGeneratorProfileCriteriaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MagicSearchGeneratorRepository {

    suspend fun getMagicSearchGeneratorProfileCriteria(action: ResultState.Action) =
        flow {
            // Runs only when the flow is collected, and on the IO dispatcher because of flowOn.
            val magicSearchGeneratorProfileCriteria =
                MagicSearchGeneratorProfileCriteriaDao.getAll()

            emit(
                Result.success(
                    magicSearchGeneratorProfileCriteria,
                    action = action
                )
            )
        }.flowOn(Dispatchers.IO)

}
