/*
 * Gives the magic search examples from Realm when any are stored. Otherwise it loads them from the
 * API, stores them and emits them, all on the IO dispatcher.
 */
package com.talravan.data.search.magicSearch.example

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MagicSearchExampleRepository(private val magicSearchExampleDataSource: MagicSearchExampleDataSource) {

    /**
     * Stored examples are served first; the API is asked only when none is stored.
     */
    suspend fun getMagicSearchExamples(action: ResultState.Action): Flow<Result<List<LoopExample>>> = flow {
        val stored = LoopExample().realmQueryAll()
        // A stored list, however old, ends the flow at once with no loading state and no network
        // call, so stored examples are never refreshed here.
        if (!stored.isNullOrEmpty()) {
            emit(Result.success(stored, action = action))
            return@flow
        }

        emit(Result.loading(action = action))
        val result = magicSearchExampleDataSource.getMagicSearchExamples()
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // Items whose parsing gives null are dropped, and a response without data gives an
                // empty list, which is still stored and emitted as a success.
                val examples = result.data?.data
                    ?.parseObjects { apiObject -> apiObject.parseObject { LoopExample.fromJson(it) } }
                    ?.filterNotNull()
                    .orEmpty()
                examples.realmInsertOrUpdate()
                emit(Result.success(examples, action = action))
            }
            else -> emit(result.updateAndRetrieve(action = action))
        }
    }.flowOn(Dispatchers.IO)
}
