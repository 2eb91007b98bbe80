package com.talravan.data.user

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.user.rating.RatingDataViewModel
import com.talravan.data.user.rating.RatingRepository
import com.talravan.helper.tracking.ActivityScoreHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The member a screen shows (data) and what the account does to them: fetch, charm, refuse,
 * visit, block, report; and their rating (ratingDataViewModel).
 */
class UserDataViewModel(
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository
) : BaseDataViewModel<User>() {

    /**
     * Built here instead of injected. It gets the same live data in setLiveData, so rating results
     * reach the same screen state.
     */
    val ratingDataViewModel = RatingDataViewModel(ratingRepository)

    /**
     * With a buffer of 16, emit does not suspend while slow collectors catch up. With no
     * collector, events are dropped, since nothing is replayed.
     */
    private val _swipeAnswerResults = MutableSharedFlow<SwipeAnswerEvent>(extraBufferCapacity = 16)

    /**
     * One event per swipe answer (charm sent or refused) once the API answered.
     */
    val swipeAnswerResults: SharedFlow<SwipeAnswerEvent> = _swipeAnswerResults.asSharedFlow()

    /**
     * The data of a view model holding this one, posted again on each change of the member so
     * that its observers see it.
     */
    private var parentLiveData: MutableLiveData<*>? = null

    override fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<Event<Events>>) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        // The rating view model shares the state and event live data of this one.
        ratingDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun <T> initFromMagicModeProfileViewModel(liveData: MutableLiveData<T>) {
        // Kept so that refreshParent can post the parent's own value again after each change of
        // the member.
        parentLiveData = liveData
    }

    fun setUser(user: User?) {
        user ?: return
        // On the main thread the value is set at once, so observers see it before the next step;
        // on other threads it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) dataLiveData.value = user else dataLiveData.postValue(user)
        refreshParent()
    }

    fun getUser(
        user: User,
        isFirstInit: Boolean,
        fieldsAndIncludes: HashMap<String, String>?,
        trackHeader: BiTrackerHelper.Track,
        action: ResultState.Action = ResultState.Action.NONE
    ) {
        viewModelScope.launch {
            // A null map becomes an empty one, which the repository answers with the stored member
            // and no call. isFirstInit decides whether a loading state is shown.
            userRepository.getUser(action, user, fieldsAndIncludes ?: hashMapOf(), trackHeader, isFirstInit).collect {
                updateLiveData(it)
            }
        }
    }

    /**
     * The astro compatibility of the member shown, for the magic mode.
     */
    fun getUserMagicModeAstrolove() {
        val action = ResultState.Action.GET_USER_ON_MAGICMODE_ASTROLOVE
        val user = data.value
        if (user == null) {
            // Without a member shown, no call is made and the error is shown instead.
            updateLiveData(Result.error(action = action, errorMessage = App.getString(R.string.magic_mode_infos_incomplete)))
            return
        }
        getUser(
            user,
            true,
            hashMapOf("fields[user]" to "astro"),
            BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK),
            action
        )
    }

    fun getRatings() {
        ratingDataViewModel.getRatings(data.value?.id)
    }

    /**
     * Charm sent from a profile of the list userListType.
     */
    fun postCharm(userListType: String) {
        // Without a member shown, no charm is sent.
        val userId = data.value?.id ?: return
        viewModelScope.launch {
            userRepository.postCharm(userId, BiTrackerHelper.Track(userListType, BiTrackerHelper.SourceValue.CLICK.value)).collect { result ->
                val user = UserDao.get(userId) ?: data.value
                updateLiveData(result.updateAndRetrieve(user, ResultState.Action.POST_CHARM))
            }
        }
    }

    fun postSwipeCharm(userId: String, trackHeader: BiTrackerHelper.Track, isCharmAccept: Boolean) {
        viewModelScope.launch {
            // Swipe answers go to the shared flow and not to the result state. Failures are sent
            // too, with the member id.
            userRepository.postCharm(userId, trackHeader, isCharmAccept).collect { result ->
                _swipeAnswerResults.emit(SwipeAnswerEvent(userId, result.status, result.data?.counterCharms))
            }
        }
    }

    /**
     * activityScoreAction tells which kind of refusal this is (none for a "discuss" swipe).
     */
    fun refuseSwipeCharm(
        userId: String,
        trackHeader: BiTrackerHelper.Track,
        activityScoreAction: ActivityScoreHelper.ActivityScoreAction?
    ) {
        viewModelScope.launch {
            userRepository.refuseCharm(userId, trackHeader).collect { result ->
                _swipeAnswerResults.emit(SwipeAnswerEvent(userId, result.status, result.data?.counterCharms))
            }
        }
    }

    /**
     * Counts the visit of the member shown, once.
     */
    fun postVisit(type: String, sourceValue: BiTrackerHelper.SourceValue) {
        val user = data.value ?: return
        val userId = user.id
        // The flag is set before the call, so a second call from the same screen sends nothing
        // while the first is running.
        if (user.alreadyVisited) return
        user.alreadyVisited = true
        viewModelScope.launch {
            // The flow is cold, so collect is needed for the call to run; its result is not used.
            userRepository.postVisit(userId, BiTrackerHelper.Track(type, sourceValue.value)).collect { }
        }
    }

    fun blockUser(user: User) {
        viewModelScope.launch {
            userRepository.blockUser(user).collect { updateLiveData(it, atOnce = true) }
        }
    }

    fun reportUser(user: User, reportReasonId: Long?, trackHeader: BiTrackerHelper.Track) {
        viewModelScope.launch {
            userRepository.reportUser(user, reportReasonId, trackHeader).collect { updateLiveData(it, atOnce = true) }
        }
    }

    /**
     * [atOnce] sets the result state on the main thread, where results are collected: the screen's
     * result state is shared, and a posted block or report result could be replaced by the next
     * post (a list's load) before it was seen, so its confirmation never showed.
     */
    private fun updateLiveData(result: Result<User>, atOnce: Boolean = false) {
        // The member is always posted, even on the main thread.
        result.data?.let { dataLiveData.postValue(it) }
        if (atOnce) resultStateLiveData.value = result else resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
        refreshParent()
    }

    /**
     * The parent's type is unknown here; posting its own value makes its observers fire again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshParent() {
        (parentLiveData as MutableLiveData<Any?>?)?.let { it.postValue(it.value) }
    }
}
