/*
 * Holds the swipe screen state and hands all repository work to a SwipeDataViewModel, whose
 * results come back through updateUI and are merged into the state. Swipe answers are recorded per
 * user id before the request is sent. When the matching API result arrives, the answer is removed
 * and emitted on completedSwipeAnswers. The charm counter is seeded from the stored meta
 * notification and then kept current by two collectors. Report and block calls remember the target
 * user until the screen takes it with consumePendingReportOrBlockUser.
 */
package com.talravan.ui.swipe

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talravan.Constants
import com.talravan.cardswipe.CardContainer
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.report.ReportReasonRepository
import com.talravan.data.swipe.SwipeData
import com.talravan.data.swipe.SwipeDataViewModel
import com.talravan.data.user.User
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.data.util.metaNotification.MetaNotificationDao
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.ActivityScoreHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.user.profile.UserProfileHelper
import com.talravan.helper.user.profile.UserProfileHelper.ButtonAction
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Screen ViewModel for the swipe areas:
 * - Charms
 * - Secret admirers
 * - Recommendations
 */
class SwipeScreenViewModel(
    private val userListRepository: UserListRepository,
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository,
    private val reportReasonRepository: ReportReasonRepository,
    savedStateHandle: SavedStateHandle
) : BaseScreenViewModel<SwipeState>() {

    /**
     * Built with the same four repositories this ViewModel receives, so both work on the same data
     * sources.
     */
    val swipeDataViewModel: SwipeDataViewModel = SwipeDataViewModel(
            userListRepository, userRepository, ratingRepository, reportReasonRepository
    )
    /**
     * Keyed by user id, so a second answer for the same user replaces the first. An entry stays
     * until onSwipeAnswerApiResult removes it.
     */
    private val pendingSwipeAnswers: MutableMap<String, UserProfileHelper.ButtonAction> = mutableMapOf()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has received the
     * value. If nobody is collecting, the value is dropped.
     */
    private val _completedSwipeAnswers = MutableSharedFlow<CompletedSwipeAnswer>()
    val completedSwipeAnswers = _completedSwipeAnswers.asSharedFlow()

    /**
     * Null when the saved state has no value under this key.
     */
    private val initialSwipeType : Constants.SwipeType? = savedStateHandle["SWIPE_TYPE"]

    /**
     * Set by requestReportReasonsFor, blockUser and reportUser, and cleared only by
     * consumePendingReportOrBlockUser.
     */
    var pendingReportOrBlockUser: User? = null
        private set

    init {
        // Route data results into the screen state
        swipeDataViewModel.setUpdateScreenViewModel(::updateUI)
        swipeDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)


        // Missing meta data counts as 0. The same starting value seeds both counterCharms and
        // remainingCharms.
        val metaNotification = MetaNotificationDao.get()
        val counterCharms = metaNotification?.counterCharms ?: 0
        _state.value = _state.value.copy(
                swipeType = initialSwipeType,
                counterCharms = counterCharms,
                remainingCharms = counterCharms
        )
        // update charms counter everytime it changes
        viewModelScope.launch {
            // Null emissions are skipped. Only counterCharms follows the repository;
            // remainingCharms keeps its initial value.
            userListRepository.counterCharms.collect {
                it?.let { _state.value = _state.value.copy(counterCharms = it) }
            }
        }

        viewModelScope.launch {
            // For each result, the counter is updated first (when present, converted with toInt),
            // then the pending answer for that user is resolved.
            swipeDataViewModel.userDataViewModel.swipeAnswerResults.collect { result ->
                result.counterCharms?.let {
                    _state.value = _state.value.copy(counterCharms = it.toInt())
                }
                onSwipeAnswerApiResult(result.distantUserId, result.status)
            }
        }

    }

    /**
     * The screen starts in LOADING until the first data result replaces it.
     */
    override fun provideInitialState() = SwipeState(uiState = UiState(UiState.State.LOADING))

    fun updateSwipeType(type : Constants.SwipeType) {
        _state.value = _state.value.copy(swipeType = type)
    }

    fun setPendingAnswer(buttonAction: UserProfileHelper.ButtonAction, userId: String) {
        pendingSwipeAnswers[userId] = buttonAction
    }

    fun sendSwipeAnswerForUser(
        swipeState: CardContainer.SwipeState,
        leftButtonAction: UserProfileHelper.ButtonAction?,
        rightButtonAction: UserProfileHelper.ButtonAction?,
        userId: String,
        trackHeader: BiTrackerHelper.Track
    ) {
        // The answer is stored before the request is sent, so the API result can always find it.
        // Any other combination of swipe direction and button action is logged to Crashlytics. In
        // that case nothing is sent and nothing is stored, so no completed answer is emitted for
        // it.
        when (swipeState) {
            CardContainer.SwipeState.SWIPING_LEFT -> {
                when (leftButtonAction) {
                    // Only CHARM_REFUSE maps to the CHARM_REFUSE activity score.
                    // SECRET_ADMIRER_REFUSE and SWIPE_PASS both map to RECOMMENDATIONS_REFUSE.
                    ButtonAction.CHARM_REFUSE, ButtonAction.SECRET_ADMIRER_REFUSE,
                    ButtonAction.SWIPE_PASS -> {
                        setPendingAnswer(leftButtonAction, userId)
                        swipeDataViewModel.userDataViewModel.refuseSwipeCharm(
                            userId,
                            trackHeader,
                            if(leftButtonAction == ButtonAction.CHARM_REFUSE) ActivityScoreHelper.ActivityScoreAction.CHARM_REFUSE
                            else ActivityScoreHelper.ActivityScoreAction.RECOMMENDATIONS_REFUSE
                        )
                    }
                    else -> FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, toString(), Exception("leftButtonAction: $swipeState/${_state.value.swipeType}/$leftButtonAction"))
                }
            }
            CardContainer.SwipeState.SWIPING_RIGHT -> {
                when (rightButtonAction) {
                    ButtonAction.CHARM_ACCEPT, ButtonAction.SECRET_ADMIRER_ACCEPT, ButtonAction.SEND_CHARM -> {
                        setPendingAnswer(rightButtonAction, userId)
                        // The last argument is true only for CHARM_ACCEPT. It is false for
                        // SECRET_ADMIRER_ACCEPT and SEND_CHARM.
                        swipeDataViewModel.userDataViewModel.postSwipeCharm(userId, trackHeader, rightButtonAction == ButtonAction.CHARM_ACCEPT)
                    }
                    // DISCUSS goes through the refuse call with no activity score action, yet it
                    // is stored as a DISCUSS answer.
                    ButtonAction.DISCUSS -> {
                        setPendingAnswer(rightButtonAction, userId)
                        swipeDataViewModel.userDataViewModel.refuseSwipeCharm(
                            userId,
                            trackHeader,
                            null
                        )
                    }
                    else -> FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, toString(), Exception("rightButtonAction: $swipeState/${_state.value.swipeType}/$rightButtonAction"))
                }
            }
            else -> FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, toString(), Exception("swipeState: $swipeState/${_state.value.swipeType}"))
        }
    }

    suspend fun onSwipeAnswerApiResult(userId: String, status: ResultState.Status) {
        // Results for users with no stored answer are ignored. Removing the entry means a repeated
        // result for the same user emits only once.
        val actionForDatum = pendingSwipeAnswers.remove(userId) ?: return
        _completedSwipeAnswers.emit(CompletedSwipeAnswer(userId, actionForDatum, status))
    }

    fun requestReportReasonsFor(user: User) {
        pendingReportOrBlockUser = user
        swipeDataViewModel.reportReasonDataViewModel.getReportReasons()
    }

    fun blockUser(user: User) {
        pendingReportOrBlockUser = user
        swipeDataViewModel.userDataViewModel.blockUser(user)
    }

    fun reportUser(user: User, reportReasonId: Long?, trackHeader: BiTrackerHelper.Track) {
        pendingReportOrBlockUser = user
        swipeDataViewModel.userDataViewModel.reportUser(user, reportReasonId, trackHeader)
    }

    /**
     * Hands the user over only once: a second call returns null until another report or block call
     * sets it again.
     */
    fun consumePendingReportOrBlockUser(): User? =
            pendingReportOrBlockUser?.also { pendingReportOrBlockUser = null }

    private fun updateUI(result: Result<SwipeData>) {
        // Only the secret admirers limit action takes its own path; every other action updates the
        // user list.
        when (result.action) {
            ResultState.Action.GET_SECRET_ADMIRERS_LIMIT -> {
                updateSecretAdmirersLimitState(result)
            }
            else -> {
                updateUsersState(result)
            }
        }
    }

    fun updateUsersState(result: Result<SwipeData>) {
        val uiState : UiState
        // The list is replaced only on SUCCESS, even with null if the data is missing. Other
        // statuses keep the current list. For example, LOADING_MORE keeps the shown users and only
        // changes uiState.
        val users : List<User>? = if (result.status == ResultState.Status.SUCCESS)
            result.data?.users
        else
            _state.value.users
        when (result.status) {
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                uiState = UiState(UiState.State.COMMON_ERROR, result.errorMessage)
            }
            ResultState.Status.LOADING -> {
                uiState = UiState(UiState.State.LOADING)
            }
            ResultState.Status.LOADING_MORE -> {
                uiState = UiState(UiState.State.LOADING_MORE)
            }
            ResultState.Status.LOADING_REFRESH -> {
                uiState = UiState(UiState.State.LOADING_REFRESH)
            }
            ResultState.Status.SUCCESS -> {
                uiState = UiState(UiState.State.SUCCESS)
            }
            else -> {
                // Any status not listed leaves uiState unchanged while still writing the users.
                uiState = _state.value.uiState
            }
        }

        _state.value = _state.value.copy(
                uiState = uiState,
                users = users
        )

    }

    fun updateSecretAdmirersLimitState(result: Result<SwipeData>) {
        val uiState : UiState
        // The count is set only on SUCCESS, with missing data counted as 0. Any other status
        // clears it to null.
        val secretAdmirersCount = if (result.status == ResultState.Status.SUCCESS)
            result.data?.secretAdmirersCount ?: 0
        else
            null
        // SUCCESS with 3 admirers keeps the current uiState. SUCCESS with 0 or missing data shows
        // EMPTY. LOADING shows LOADING. Every other status, including LOADING_MORE, shows
        // COMMON_ERROR.
        if (result.status == ResultState.Status.SUCCESS && (secretAdmirersCount ?: 0) > 0) {
            uiState = _state.value.uiState
        } else if (result.status == ResultState.Status.SUCCESS) {
            uiState = UiState(UiState.State.EMPTY)
        } else if (result.status == ResultState.Status.LOADING) {
            uiState = UiState(UiState.State.LOADING)
        } else {
            uiState = UiState(UiState.State.COMMON_ERROR, result.errorMessage)
        }

        _state.value = _state.value.copy(
                uiState = uiState,
                secretAdmirersCount = secretAdmirersCount
        )
    }
}
