package com.talravan.data.news

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

/**
 * NewsRepository joins the type ids, so listOf(1, 4) goes out as "1,4".
 */
class NewsDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * types is the comma-separated list of news types sent as filter[type].
     */
    suspend fun getNews(types: String): Result<ApiReturn> =
        callback.getResponse { apiService.getNews(types) }
}
