package com.talravan.data.news

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewsRepository(private val newsDataSource: NewsDataSource) {

    /**
     * The news of the given types, newest first. A successful answer is stored (each news by its
     * id); any other answer is passed on with the action and no data.
     */
    fun getNews(action: ResultState.Action, types: List<Int>): Flow<Result<List<News>>> = flow {
        // The type ids are joined with commas, e.g. listOf(1, 2, 4) becomes "1,2,4".
        val result = newsDataSource.getNews(types.joinToString(","))

        emit(
            when (result.status) {
                ResultState.Status.SUCCESS -> {
                    val includes = result.data?.included
                    // Resources that do not parse as news are dropped rather than failing the
                    // whole list.
                    val news = (result.data?.data ?: emptyList())
                        .parseObjects { apiObject -> apiObject.parseObject("news") { News.fromJson(it, includes) } }
                        .filterNotNull()
                        .sortedByDescending { it.timestamp }
                    // Stored before the result is emitted, so the stored feed is current when
                    // observers read it.
                    NewsDao.update(news)
                    Result.success(news, result.headers, action)
                }
                else -> result.updateAndRetrieve(action = action)
            }
        )
    }.flowOn(Dispatchers.IO)
}
