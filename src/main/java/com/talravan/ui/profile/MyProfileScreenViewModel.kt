/*
 * Holds the state of a profile screen, fed by an AccountDataViewModel that calls back into
 * updateUi whenever account data arrives. updateUi rebuilds MyProfileState, keeping the previous
 * account on any non-success result, and republishes the user's survey info and large picture list
 * as separate flows. User actions become Events posted to eventsLiveData, or broadcasts for the
 * gallery. The scroll-to-top flag is raised by onTop and stays raised until onScrollCompleted
 * clears it.
 */
package com.talravan.ui.profile

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.helper.BroadcastHelper
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyProfileScreenViewModel(
    private val accountDataViewModelFactory: AccountDataViewModelFactory,
) :
    BaseScreenViewModel<MyProfileState>(), ProfileActionListener {

    /**
     * Reads whatever the account delegate currently holds, cast to Account; null before any data
     * has arrived.
     */
    val data: Account?
        get() = accountDataViewModel.data.value as Account?

    private val _accountPictureList: MutableStateFlow<List<String>> =
        MutableStateFlow(listOf())
    val accountPictureList: StateFlow<List<String>> =
        _accountPictureList.asStateFlow()

    /**
     * True means a scroll to top is pending; the UI must call onScrollCompleted afterwards or the
     * request stays set.
     */
    private val _needScrollToTop: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val needScrollToTop: StateFlow<Boolean> =
        _needScrollToTop.asStateFlow()

    private val _currentPicturePosition: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentPicturePosition: StateFlow<Int> =
        _currentPicturePosition.asStateFlow()

    private val _matchingSurveyInfo: MutableStateFlow<Survey.MatchingSurveyProfileFieldInfo?> =
        MutableStateFlow(null)
    val matchingSurveyInfo: StateFlow<Survey.MatchingSurveyProfileFieldInfo?> =
        _matchingSurveyInfo.asStateFlow()

    val accountDataViewModel: AccountDataViewModel = accountDataViewModelFactory.create()

    /**
     * Must stay below accountDataViewModel, since Kotlin runs initializers in declaration order
     * and the delegate would otherwise not exist yet.
     */
    init {
        // Routes every result the delegate produces through updateUi, so screen state and flows
        // follow the account data.
        accountDataViewModel.setUpdateScreenViewModel { updateUi(it) }
        // Hands the delegate this screen's result and event holders, so its posts reach the same
        // observers.
        accountDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    override fun provideInitialState(): MyProfileState {
        // Stays LOADING with no account until the first updateUi call.
        return MyProfileState(UiState(UiState.State.LOADING))
    }

    /**
     * Listens to click on gallery.
     *
     * @param position - position of element.
     */
    override fun onClickOnGallery(position: Int?) {
        val account = data
        // A profile flagged as me with no picture opens picture editing; any profile with pictures
        // opens the gallery at position with the user id; a profile not flagged as me with no
        // pictures does nothing.
        if (account?.user?.me == true && data?.user?.hasPicture() != true) {
            BroadcastHelper.throwBroadcast("TO_PICTURE_EDIT")
        } else {
            if (data?.user?.hasPicture() == true) {
                BroadcastHelper.throwBroadcast(
                    "TO_PICTURE_GALLERY",
                    hashMapOf("PICTURES_POS" to position, "ID" to data?.user?.id) as HashMap<String, Any>
                )
            }
        }
    }

    /**
     * Listens to click on pictures.
     */
    fun onClickOnEditPicture() {
        eventsLiveData.postValue(Event(Events.ClickOnEditPicture()))
    }

    /**
     * When the slider on the profile picture gallery is slided.
     */
    fun onPicturePositionChanged(position: Int) {
        // Stored as given, without checking it against the size of accountPictureList.
        _currentPicturePosition.value = position
    }

    /**
     * Navigate to a field edit screen.
     */
    override fun onClickEditProfile(configProfileField: ConfigProfileField) {
        eventsLiveData.postValue(Event(Events.ClickOnEditProfile(configProfileField)))
    }

    /**
     * Navigate to a field completion rate screen.
     */
    fun onClickCompletionRate() {
        eventsLiveData.postValue(Event(Events.ClickOnCompletionRate()))
    }

    /**
     * Navigate to matchingSurvey screen.
     */
    override fun onMatchingSurveyClicked() {
        // Does nothing when no account or user is loaded.
        data?.user?.let { user ->
            eventsLiveData.postValue(
                Event(
                    Events.ClickOnMatchingSurvey(
                        user,
                        user.matchingSurveyProfileFieldInfo.state
                    )
                )
            )
        }
    }

    /**
     * Navigate to astroLove profile screen.
     */
    override fun onAstroLoveClicked() {
        data?.user?.let { user ->
            eventsLiveData.postValue(
                Event(Events.ClickOnAstroLove(user))
            )
        }
    }

    /**
     * Listens for event regarding profile edition state modified.
     *
     * @param state - which part of the profile was modified.
     */
    fun onProfileEditingStateModified(state: AccountDataViewModel.EditingState) {
        eventsLiveData.postValue(
            Event(
                Events.OnProfileEditingStateModified(
                    state
                )
            )
        )
    }

    /**
     * Listens for event regarding profile scroll back to top.
     */
    fun onTop() {
        _needScrollToTop.value = true
    }

    /**
     * On scroll referenced in 'onTop()' method completion.
     */
    fun onScrollCompleted() {
        _needScrollToTop.value = false
    }

    /**
     * Updates UI.
     *
     * @param result - account data.
     */
    fun updateUi(result: Result<out Account>) {
        // Only SUCCESS replaces the account, even with null data; for example, a LOADING or ERROR
        // result keeps the account already in _state, so a failed refresh leaves the last profile
        // shown.
        val account =
            if (result.status == ResultState.Status.SUCCESS) {
                result.data
            } else {
                _state.value.account
            }
        // Every status except LOADING, errors included, maps to a SUCCESS UI state; the raw result
        // still reaches observers through resultStateLiveData at the end.
        _state.value = MyProfileState(
            when (result.status) {
                ResultState.Status.LOADING -> {
                    UiState(UiState.State.LOADING)
                }
                else -> {
                    UiState(UiState.State.SUCCESS)
                }
            }, account
        )

        // When there is no user or no picture list, the survey and picture flows keep their
        // previous values.
        account?.user?.let { user ->
            _matchingSurveyInfo.value = user.matchingSurveyProfileFieldInfo
        }

        account?.user?.picturesLarge?.let {
            _accountPictureList.value = it
        }

        resultStateLiveData.postValue(result)
    }
}
