/*
 * Fetches swipe-screen data from repository flows and publishes every emitted result to shared
 * LiveData. Each fetch launches in viewModelScope, collects the flow, wraps the payload in
 * SwipeData, passes it through getCleanedResult and then hands it to updateLiveData. setLiveData
 * gives the nested user and report-reason view models the same two LiveData objects, so their
 * results reach the same observers as this one's.
 */
package com.talravan.data.swipe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.report.ReportReasonDataViewModel
import com.talravan.data.report.ReportReasonRepository
import com.talravan.data.user.User
import com.talravan.data.user.UserDataViewModel
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.data.user.userlist.SwipeOptions
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

class SwipeDataViewModel(
    private val userListRepository: UserListRepository,
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository,
    private val reportReasonRepository: ReportReasonRepository
) : BaseDataViewModel<SwipeData>() {

    /**
     * Built from the injected repositories and exposed so callers can run user operations through
     * it; setLiveData wires it to this class's LiveData.
     */
    val userDataViewModel = UserDataViewModel(userRepository, ratingRepository)
    val reportReasonDataViewModel = ReportReasonDataViewModel(reportReasonRepository)

    override fun setLiveData(
        resultStateLiveData: MutableLiveData<ResultState>,
        eventsLiveData: MutableLiveData<Event<Events>>
    ) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        // The children get the same instances, not copies, so one observer sees results from all
        // three view models.
        userDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        reportReasonDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun getSwipeUsers(
        action: ResultState.Action,
        key : String,
        skipCache: Boolean = false,
        swipeOptions: SwipeOptions = SwipeOptions()
    ) {
        viewModelScope.launch {
            // Each emission is posted separately, so one call can update observers more than once;
            // only users is filled, leaving secretAdmirersCount null.
            userListRepository.getUserList(action, key,true, false, skipCache = skipCache, swipeOptions = swipeOptions).collect { result: Result<List<User>?> ->
                val resultData = result.updateAndRetrieve(SwipeData(result.data))
                updateLiveData(getCleanedResult(resultData))
            }
        }
    }

    fun getSwipeUsersNext(
        action: ResultState.Action,
        key : String,
        swipeOptions: SwipeOptions? = null
    ) {
        viewModelScope.launch {
            // swipeOptions may be null here and goes to the repository unchanged.
            userListRepository.getUserListNext(action, key, swipeOptions).collect { result ->
                val resultData = result.updateAndRetrieve(SwipeData(result.data))
                updateLiveData(getCleanedResult(resultData))
            }
        }
    }

    fun getSecretAdmirersLimit(treatedCharms : Int) {
        viewModelScope.launch {
            // Only secretAdmirersCount is set, so users stays null in these results.
            userListRepository.getSecretAdmirersLimit(ResultState.Action.GET_SECRET_ADMIRERS_LIMIT, treatedCharms).collect { result ->
                val resultData = result.updateAndRetrieve(SwipeData(secretAdmirersCount = result.data))
                updateLiveData(getCleanedResult(resultData))
            }
        }
    }

    private fun updateLiveData(result: Result<SwipeData>) {
        // The callback is skipped when null; when set, it runs synchronously before postValue
        // hands the result to LiveData.
        updateScreenViewModel?.invoke(result)
        resultStateLiveData.postValue(result)
    }
}
