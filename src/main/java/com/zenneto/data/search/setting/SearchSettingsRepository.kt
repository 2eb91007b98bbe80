package com.zenneto.data.search.setting

import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.api.ApiReturn
import com.zenneto.helper.parser.Parser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchSettingsRepository(private val searchSettingsDataSource: SearchSettingsDataSource) {

    suspend fun getSearchSettings(action: ResultState.Action): Flow<Result<List<SearchSetting>>> {
        return flow {
            // The local cache wins, and when it holds any setting the network is never called, so
            // this flow emits a single success.
            val settings = SearchSettingDao.getAll()
            if (settings.isNotEmpty()) {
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

    fun parseGetSearchSettings(
        result: Result<ApiReturn>,
        action: ResultState.Action
    ): Result<List<SearchSetting>> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                val apiSettings = result.data?.data
                val settings = apiSettings?.let { Parser.parseSearchSettings(it) }
                // The cache is overwritten with the parsed list, which is null when the response
                // carried no data, so the next read goes back to the network only if update leaves
                // the cache empty.
                SearchSettingDao.update(settings)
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

    fun parsePostSearchSettings(
        result: Result<ApiReturn>,
        action: ResultState.Action
    ): Result<List<SearchSetting>> {
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                // After a successful post the cache is cleared rather than refreshed, so the next
                // getSearchSettings fetches from the server; the success carries null data.
                SearchSettingDao.deleteAll()
                Result.success(null, action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }
    }
}
