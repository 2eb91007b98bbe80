/*
 * getThreads first emits the stored list or a loading state, then queries the server with filter
 * params; getThreadsNext follows the saved nextUrl. Both send server answers through parseThreads.
 * parseThreads keeps locally held fields on each remote thread, saves the page to ThreadDao and
 * updates the instance's threads and nextUrl. Those two fields carry paging state between calls.
 * getThreadsNext therefore does something only after a getThreads on the same instance has stored
 * a next link, and each getThreads restarts the list from its own page.
 */
package com.talravan.data.thread.list

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.thread.Thread
import com.talravan.data.thread.Thread.Companion.ThreadListFilter
import com.talravan.data.thread.ThreadDao
import com.talravan.data.thread.ThreadDataSource
import com.talravan.helper.AppShortcutHelper
import com.talravan.helper.parser.Parser.parseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The list of conversations, page by page: getThreads reads the first page, getThreadsNext adds
 * the next one while the server names one.
 */
class ThreadListRepository(private val threadDataSource: ThreadDataSource) {

    /**
     * hasNext is true while the last answer named a next page. The stored list is emitted with
     * false because its paging is not known.
     */
    class ThreadListResponse(val threads: List<Thread>, val hasNext: Boolean)

    /**
     * threads holds every page merged since the last getThreads. nextUrl is the next page's link,
     * or null when the last successful answer had none.
     */
    private var threads: List<Thread> = emptyList()
    private var nextUrl: String? = null

    suspend fun getThreads(
        action: ResultState.Action,
        forceRefresh: Boolean = false,
        uiRefresh: Boolean = false,
        threadListFilter: ThreadListFilter = ThreadListFilter.ALL,
        pseudo: String? = null
    ): Flow<Result<ThreadListResponse>> = flow {
        // Without a forced refresh the stored list shows while the server answers
        val stored = if (forceRefresh || pseudo != null) emptyList()
        else ThreadDao.getThreads(threadListFilter.filter.takeIf { threadListFilter != ThreadListFilter.ALL })
        // A non-empty stored list is emitted as a success, so a screen shows it at once. With
        // nothing stored, uiRefresh picks the refresh loading state over the plain one.
        when {
            stored.isNotEmpty() -> emit(Result.success(ThreadListResponse(stored, false), action = action))
            uiRefresh -> emit(Result.loadingRefresh(action = action))
            else -> emit(Result.loading(action = action))
        }

        val params = HashMap<String, Any>()
        // Example: a status filter plus pseudo "ana" sends both filter[status] and filter[pseudo];
        // ALL with no pseudo sends no params.
        if (threadListFilter != ThreadListFilter.ALL) params["filter[status]"] = threadListFilter.filter
        pseudo?.let { params["filter[pseudo]"] = it }

        val result = threadDataSource.getThreads(params)
        // Only a successful answer for the full, unsearched list hides all stored threads before
        // parseThreads saves the new page. Filtered or searched answers leave the stored threads
        // as they are.
        if (result.status == ResultState.Status.SUCCESS && pseudo == null && threadListFilter == ThreadListFilter.ALL) {
            ThreadDao.hideAll()
        }
        // Passing emptyList() drops earlier pages, so threads restarts from this answer's page.
        val parsed = parseThreads(result, action, emptyList())
        // The first page of the whole list gives the launcher its shortcuts to the latest threads.
        if (parsed.status == ResultState.Status.SUCCESS && pseudo == null && threadListFilter == ThreadListFilter.ALL) {
            // Only the first page of the full list reaches the shortcuts; next pages never change
            // them.
            AppShortcutHelper.createThreadShortcuts(ArrayList(parsed.data?.threads.orEmpty()))
        }
        emit(parsed)
    }.flowOn(Dispatchers.IO)

    suspend fun getThreadsNext(action: ResultState.Action): Flow<Result<ThreadListResponse>> = flow {
        // Without a next link the flow completes without emitting, so the caller sees no loading
        // state.
        val url = nextUrl ?: return@flow
        // more = true marks this loading state as a next-page load rather than a first load.
        emit(Result.loading(more = true, action = action))
        emit(parseThreads(threadDataSource.getNext(url), action, threads))
    }.flowOn(Dispatchers.IO)

    private suspend fun parseThreads(
        result: Result<ApiReturn>,
        action: ResultState.Action,
        previous: List<Thread>
    ): Result<ThreadListResponse> =
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                val included = result.data?.included
                // Resources that don't parse as a "thread" are dropped by mapNotNull. included is
                // passed so fromJson can read the resources each thread refers to.
                val page = result.data?.data.orEmpty().mapNotNull { apiObject ->
                    apiObject.parseObject("thread") { Thread.fromJson(it, included) }
                }.map { remote ->
                    // The messages and drafts already stored stay with the thread
                    ThreadDao.get(remote.id)?.let { stored ->
                        remote.messages = stored.messages
                        remote.messagesDraft = stored.messagesDraft
                        // This nextUrl is the thread's own message paging link, separate from this
                        // repository's list nextUrl.
                        remote.nextUrl = stored.nextUrl
                        remote.hasNewMessageFromNotification = stored.hasNewMessageFromNotification
                    }
                    remote
                }
                ThreadDao.save(page)
                nextUrl = result.data?.links?.next
                // Threads of earlier pages that reappear in this page are replaced by the new
                // copy. Example: previous [1,2,3] and page [3,4] give [1,2,3,4], with 3 taken from
                // the page.
                threads = previous.filter { old -> page.none { it.id == old.id } } + page
                // On any non-success status the else branch runs, so threads and nextUrl keep
                // their values from the last successful page.
                Result.success(ThreadListResponse(threads, nextUrl != null), action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }
}
