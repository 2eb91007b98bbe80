package com.talravan.ui.news

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.news.News
import com.talravan.data.news.NewsRepository
import com.talravan.data.reminder.Reminder
import com.talravan.data.reminder.ReminderRepository
import kotlinx.coroutines.launch

/**
 * Loads the news feed (every news type) and the reminder shown above it. Each news result goes to
 * the screen view model (setUpdateScreenViewModel) and to the result state; the reminder is in
 * the data.
 */
class NewsListViewModel(
    val newsRepository: NewsRepository,
    val reminderRepository: ReminderRepository
) : BaseDataViewModel<NewsListViewModel.NewsList>() {

    class NewsList(
        val news: List<News>? = null,
        val reminder: Reminder? = null
    )

    init {
        /**
         * Starts with an empty NewsList, so the first news or reminder always has a value to merge
         * with.
         */
        dataLiveData.value = NewsList()
    }

    /**
     * @param refresh true for a pull to refresh, which keeps the list shown while loading
     */
    fun getNews(refresh: Boolean = false) {
        // The loading goes out before the collection starts. A refresh loading lets the screen
        // keep its list on display.
        post(
            if (refresh) Result.loadingRefresh(ResultState.Action.GET_NEWS)
            else Result.loading(action = ResultState.Action.GET_NEWS)
        )
        viewModelScope.launch {
            newsRepository.getNews(ResultState.Action.GET_NEWS, emptyList()).collect { result ->
                if (result.status == ResultState.Status.SUCCESS) {
                    // Only a success replaces the list, and it keeps the reminder already loaded.
                    // A null list becomes empty, which the screen shows as EMPTY.
                    dataLiveData.value = NewsList(result.data ?: emptyList(), data.value?.reminder)
                }
                // Every result, errors included, goes out with the current data.
                post(result.updateAndRetrieve(data.value))
            }
        }
    }

    fun getReminder() {
        viewModelScope.launch {
            // Each emitted reminder replaces the shown one and keeps the news.
            reminderRepository.getReminder().collect { reminder ->
                dataLiveData.value = NewsList(data.value?.news, reminder)
            }
        }
    }

    /**
     * A closed reminder stays hidden until the next session.
     */
    fun closeReminder() {
        reminderRepository.closeReminder()
        // The reminder is hidden at once, without waiting for another emission.
        dataLiveData.value = NewsList(data.value?.news, null)
    }

    private fun post(result: Result<NewsList>) {
        // The screen view model gets the result right away. postValue delivers it later on the
        // main thread.
        updateScreenViewModel?.invoke(result)
        resultStateLiveData.postValue(result)
    }
}
