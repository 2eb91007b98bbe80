/*
 * Keeps one RatingData live value for a user's ratings, filled by collecting RatingRepository
 * flows inside viewModelScope. Each emission is merged into the current RatingData with
 * updateAndRetrieve and then published through updateLiveData. getRated also calls getRatings
 * after a successful non-empty result when the stats module is enabled.
 */
package com.talravan.data.user.rating

import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.util.ratingCondition.RatingCondition
import com.talravan.data.util.ratingCondition.RatingConditionDao
import kotlinx.coroutines.launch

class RatingDataViewModel(val ratingRepository: RatingRepository) : BaseDataViewModel<RatingData>() {

  init {
    // Seeds an empty RatingData so that the copy in getRatings has a base value to start from.
    dataLiveData.value = RatingData()
  }

  fun getRatings(userId: String?, action: ResultState.Action = ResultState.Action.GET_USER_RATINGS) {
    viewModelScope.launch {
      if (userId == null) {
        if (action == ResultState.Action.GET_USER_RATINGS_ON_MAGICMODE) {
          updateLiveData(
            Result.error(action = action, message = App.getString(R.string.magic_mode_infos_incomplete))
          )
        }
        return@launch
      }

      ratingRepository.getRatings(action = action, userId = userId).collect { result ->
        val result = result.updateAndRetrieve(
          dataLiveData.value?.copy(rating = result.data)
        ).getCleanedResult()

        // Magic mode publishes a success only when its rating can be displayed. Loader emissions
        // are ignored, and every other result becomes the incomplete-info error.
        if (action == ResultState.Action.GET_USER_RATINGS_ON_MAGICMODE) {
          if (result.status == ResultState.Status.SUCCESS && result.data != null && result.data.rating?.canDisplay() == true) {
            updateLiveData(result)
          } else if (result.status.type != ResultState.StatusType.TYPE_LOADER) {
            updateLiveData(
              Result.error(action = action, message = App.getString(R.string.magic_mode_infos_incomplete))
            )
          }
        } else {
          updateLiveData(result)
        }
      }
    }
  }

  fun getRated(userId: String) {
    viewModelScope.launch {
      ratingRepository.getRated(action = ResultState.Action.GET_USER_RATED, userId = userId).collect { result ->
        val hasRated = !result.data.isNullOrEmpty()
        if (result.status == ResultState.Status.SUCCESS && hasRated && ApplicationDao.isModuleUserRatingStatsEnabled()) {
          // getRatings starts its own coroutine, so ratings load alongside this collect and do not
          // block the update below.
          getRatings(userId)
        }

        updateLiveData(
          result.updateAndRetrieve(
            (dataLiveData.value ?: RatingData()).copy(
              criteria = result.data?.firstOrNull(),
              hasRated = hasRated
            )
          )
        )
      }
    }
  }

  fun postRating(userId: String, criteria: Rating.Companion.Criteria) {
    viewModelScope.launch {
      ratingRepository.postRating(action = ResultState.Action.POST_USER_RATING, userId = userId, criteria = criteria).collect { result ->
        updateLiveData(
          result.updateAndRetrieve(
            (dataLiveData.value ?: RatingData()).copy(rating = result.data, criteria = criteria, hasRated = true)
          )
        )
      }
    }
  }

  /**
   * Dismissing after rating resets refuseCount to 0. An automatic open dismissed without rating
   * adds one, and a manual dismissal leaves the count unchanged, though the condition is written
   * back either way.
   */
  fun handleDismiss(openedAutomatically: Boolean, hasRated: Boolean) {
    val condition = RatingConditionDao.get() ?: RatingCondition()
    if (hasRated) {
      condition.refuseCount = 0
    } else if (openedAutomatically) {
      condition.refuseCount++
    }
    RatingConditionDao.update(condition)
  }

  private fun updateLiveData(result: Result<RatingData>) {
    // Results with null data keep the last RatingData and change only the posted state.
    result.data?.let { data ->
      dataLiveData.value = data
    }
    resultStateLiveData.postValue(result.getCleanedResult())
    updateScreenViewModel?.invoke(result.getCleanedResult())
  }
}
