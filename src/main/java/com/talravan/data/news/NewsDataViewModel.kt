package com.talravan.data.news

import com.talravan.data.base.BaseDataViewModel

/**
 * Holds the news feed shown by the news screens and the filter it is read with.
 */
class NewsDataViewModel : BaseDataViewModel<NewsDataViewModel.NewsData>() {

    class NewsData {
        var news: List<News> = emptyList()
        /** The news types shown; empty shows every type. */
        var types: List<Int> = emptyList()
    }

    init {
        dataLiveData.value = NewsData()
    }

    fun setFilter(types: List<Int>) {
        // The filter is kept in the data, so later refreshes apply it too.
        dataLiveData.value?.types = types
        refreshFromStoredNews()
    }

    /**
     * Reads the stored news again, keeps those of the filter's types, newest first.
     */
    fun refreshFromStoredNews() {
        // With no NewsData yet, a new one is used; its empty types show every news.
        val newsData = dataLiveData.value ?: NewsData()
        newsData.news = NewsDao.getAll()
            .filter { newsData.types.isEmpty() || it.newsType in newsData.types }
            .sortedByDescending { it.timestamp }
        // postValue, so this may run off the main thread; observers see the list after this call
        // returns.
        dataLiveData.postValue(newsData)
    }
}
