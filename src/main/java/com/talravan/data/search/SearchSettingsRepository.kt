package com.talravan.data.search

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SearchSettingsRepository(private val searchSettingsDataSource: SearchSettingsDataSource) {

    suspend fun getSearchSettings(action: ResultState.Action, forceRefresh: Boolean = false): Flow<Result<List<SearchSetting>>> {
        return flow {
            // The local cache wins unless a refresh is forced, and when it holds any setting the
            // network is not called, so this flow emits a single success.
            val settings = SearchSettingDao.getAll()
            if (!forceRefresh && settings.isNotEmpty()) {
                emit(Result.success(settings, action = action))

            } else {
                // A loading state is emitted before the remote call so collectors can show
                // progress; on this path the flow emits twice.
                emit(Result.loading(action = action))
                val result = searchSettingsDataSource.getSearchSettings()
                val parsedResult = parseGetSearchSettings(result, action)
                emit(parsedResult)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun parseGetSearchSettings(
        result: Result<ApiReturn>,
        action: ResultState.Action
    ): Result<List<SearchSetting>> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                val settings = result.data?.data
                    ?.parseObjects { apiObject -> apiObject.parseObject { SearchSetting.fromJson(it) } }
                    ?.filterNotNull()
                    .orEmpty()
                // The cache is overwritten with the parsed list before the success is sent, so a
                // read that follows finds it.
                suspendCancellableCoroutine { continuation ->
                    SearchSettingDao.update(settings) { continuation.resume(Unit) }
                }
                Result.success(settings, action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }
    }

    suspend fun postSearchSettings(
        action: ResultState.Action,
        params: HashMap<String, Any>
    ): Flow<Result<List<SearchSetting>>> {
        return flow {
            val result = searchSettingsDataSource.postSearchSettings(params)
            val postResult = parsePostSearchSettings(result, action)
            emit(postResult)

        }.flowOn(Dispatchers.IO)
    }

    suspend fun parsePostSearchSettings(
        result: Result<ApiReturn>,
        action: ResultState.Action
    ): Result<List<SearchSetting>> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                // After a successful post the cache is cleared rather than refreshed, so the next
                // getSearchSettings fetches from the server; the success carries no setting.
                suspendCancellableCoroutine { continuation ->
                    SearchSettingDao.deleteAll { continuation.resume(Unit) }
                }
                Result.success(emptyList(), action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }
    }
}
