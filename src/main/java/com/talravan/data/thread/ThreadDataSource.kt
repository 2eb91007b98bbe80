/*
 * Wraps each ApiService thread call in BaseSuspendCallback.getResponse, so all five methods return
 * a Result<ApiReturn>. The calls that address one conversation (getThread, postThreadMessage and
 * postThreadFile) add INCLUDES and SUPPORTED_TYPES to their request, so their answers carry the
 * same included resources and message types. getThreads and getNext pass their params or URL
 * through unchanged.
 */
package com.talravan.data.thread

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class ThreadDataSource(
    private val apiService: ApiService,
    private val callback: BaseSuspendCallback
) {

    /**
     * params are sent as given; ThreadListRepository fills them with filter[status] and
     * filter[pseudo] keys, and leaves them empty for the whole list.
     */
    suspend fun getThreads(params: HashMap<String, Any>): Result<ApiReturn> =
        callback.getResponse { apiService.getThreads(params) }

    /**
     * url is a full next-page link taken from an earlier answer's links.next, as both repositories
     * store it.
     */
    suspend fun getNext(url: String): Result<ApiReturn> =
        callback.getResponse { apiService.getNext(url) }

    suspend fun getThread(distantUserId: String): Result<ApiReturn> =
        callback.getResponse { apiService.getThread(distantUserId, INCLUDES, SUPPORTED_TYPES) }

    suspend fun postThreadMessage(distantUserId: String, content: String?, type: String?): Result<ApiReturn> =
        callback.getResponse { apiService.postThreadMessage(distantUserId, INCLUDES, SUPPORTED_TYPES, content, type) }

    suspend fun postThreadFile(distantUserId: String?, token: String?, type: String?, duration: Int): Result<ApiReturn> =
        callback.getResponse { apiService.postThreadFile(distantUserId, INCLUDES, SUPPORTED_TYPES, token, type, duration) }

    companion object {
        // The thread itself and its member come with the messages, so the member's state is the latest
        const val INCLUDES = "thread,user"
        /**
         * The values of ThreadRepository.TYPE_MAIL and TYPE_AUDIO, joined by a comma.
         */
        const val SUPPORTED_TYPES = "mail,audio"
    }
}
