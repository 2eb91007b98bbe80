/*
 * Drives a rating view for one user. init stores the user id and requests the rating.
 * onCriteriaSelected posts a vote, and onDismiss reports whether the view opened automatically and
 * whether a vote exists. Every result from RatingDataViewModel comes back through updateUI, which
 * replaces the whole RatingState. shouldExpand is a one-shot flag that onExpandConsumed clears.
 */
package com.talravan.ui.user.rating

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.user.rating.Rating
import com.talravan.data.user.rating.RatingData
import com.talravan.data.user.rating.RatingDataViewModel
import com.talravan.data.user.rating.RatingRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

class RatingScreenViewModel(
    ratingRepository: RatingRepository
) : BaseScreenViewModel<RatingState>() {

    val ratingDataViewModel = RatingDataViewModel(ratingRepository)

    private var userId: String? = null
    private var openedAutomatically: Boolean = false

    override fun provideInitialState(): RatingState = RatingState(
        uiState = UiState(UiState.State.LOADING)
    )

    /**
     * The callback and the LiveData are wired before init can request anything, so the first
     * result is not missed.
     */
    init {
        ratingDataViewModel.setUpdateScreenViewModel { updateUI(it) }
        ratingDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Until this runs, userId is null and onCriteriaSelected silently drops votes.
     */
    fun init(userId: String, openedAutomatically: Boolean) {
        this.userId = userId
        this.openedAutomatically = openedAutomatically
        ratingDataViewModel.getRated(userId)
    }

    fun onCriteriaSelected(criteria: Rating.Companion.Criteria) {
        userId?.let { ratingDataViewModel.postRating(it, criteria) }
    }

    fun onDismiss() {
        // Missing rating data counts as not voted.
        val hasVoted = ratingDataViewModel.data.value?.hasVoted ?: false
        ratingDataViewModel.handleDismiss(openedAutomatically, hasVoted)
    }

    private fun updateUI(result: Result<RatingData>) {
        // Non-success results keep the previous rating data, so an error or loading state still
        // carries what was shown before.
        val ratingData = when (result.status) {
            ResultState.Status.SUCCESS -> result.data
            else -> _state.value.ratingData
        }
        val rating = ratingData?.rating
        // Stats appear only when a rating exists, its canDisplay returns true and the stats module
        // is enabled.
        val showStats = rating != null && rating.canDisplay() &&
            ApplicationDao.isModuleUserRatingStatsEnabled()

        // Example: the previous state has showStats false and this result yields true, so
        // shouldExpand is true. A following success that still shows stats gives false, because
        // showStatsWasOff is then false.
        val showStatsWasOff = !_state.value.showStats
        _state.value = RatingState(
            uiState = when (result.status) {
                ResultState.Status.ERROR, ResultState.Status.FAILURE -> UiState(UiState.State.COMMON_ERROR, result.errorMessage)
                ResultState.Status.LOADING -> UiState(UiState.State.LOADING)
                ResultState.Status.SUCCESS -> UiState(UiState.State.SUCCESS)
                else -> _state.value.uiState
            },
            ratingData = ratingData,
            showStats = showStats,
            // Expand only when the stats have just become visible
            shouldExpand = showStats && showStatsWasOff
        )
    }

    /**
     * Only shouldExpand is reset and all other fields are kept, so the same expansion is not
     * triggered again.
     */
    fun onExpandConsumed() {
        _state.value = _state.value.copy(shouldExpand = false)
    }
}
