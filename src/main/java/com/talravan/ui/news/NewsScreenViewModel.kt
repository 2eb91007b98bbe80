package com.talravan.ui.news

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.reminder.Reminder
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

/**
 * The state of the news screen, made from the results of NewsListViewModel (update) and its
 * reminder (setReminder).
 */
class NewsScreenViewModel : BaseScreenViewModel<NewsState>() {

    /**
     * The loader shows until the first result arrives.
     */
    override fun provideInitialState(): NewsState = NewsState(UiState(UiState.State.LOADING))

    /**
     * A loading keeps the list shown; a first loading, with no list yet, shows the loader. An
     * answer without any news is the EMPTY state.
     */
    fun update(result: Result<NewsListViewModel.NewsList>) {
        val current = _state.value
        // A result without data keeps the list already shown, so loadings and errors do not clear
        // it.
        val news = result.data?.news ?: current.news
        val state = when (result.status) {
            ResultState.Status.LOADING -> if (news == null) UiState.State.LOADING else UiState.State.LOADING_REFRESH
            ResultState.Status.LOADING_MORE -> UiState.State.LOADING_MORE
            ResultState.Status.LOADING_REFRESH -> UiState.State.LOADING_REFRESH
            ResultState.Status.SUCCESS -> if (news.isNullOrEmpty()) UiState.State.EMPTY else UiState.State.SUCCESS
            ResultState.Status.NEED_SUB -> UiState.State.NEED_SUB
            ResultState.Status.ERROR, ResultState.Status.FAILURE ->
                // A failed reload keeps the list already shown
                if (news.isNullOrEmpty()) UiState.State.COMMON_ERROR else UiState.State.SUCCESS
        }
        // The error message is kept even when a failed reload is shown as SUCCESS.
        _state.value = current.copy(uiState = UiState(state, result.errorMessage), news = news)
    }

    fun setReminder(reminder: Reminder?) {
        _state.value = _state.value.copy(reminder = reminder)
    }

    fun toTop() {
        // A counter rather than a flag, so that every request changes the state and restarts the
        // scroll effect, even on repeated taps.
        _state.value = _state.value.copy(toTopRequest = _state.value.toTopRequest + 1)
    }
}
