/*
 * Drives one profile card for another user by wrapping a UserDataViewModel that loads the user and
 * reports every load result to updateUi, which rebuilds ProfileState and the small flows for blur,
 * the magic mode button and matching-survey info. User gestures do one of three things: post
 * one-shot Events for the screen, record visits through postVisit, or, for the matching survey,
 * send a request through SurveyRepository. The swipe type and the loaded user decide which action
 * each bottom button carries. The secondary constructor sets trackHeader and swipeType before the
 * first load, while the primary one leaves both unset.
 */
package com.talravan.ui.profile

import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.Constants
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.data.survey.SurveyRepository
import com.talravan.data.user.User
import com.talravan.data.user.UserDataViewModel
import com.talravan.data.user.UserRepository
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.rating.RatingRepository
import com.talravan.helper.ActionLimiterHelper
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.user.profile.UserProfileHelper
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileScreenViewModel(
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository,
    private val surveyRepository: SurveyRepository
) : BaseScreenViewModel<ProfileState>(),
    ProfileActionListener {

    /**
     * Property initializers, including userDataViewModel, run before this body. The callback, live
     * data, trackHeader and swipeType are all set before updateDataForView, which reads
     * trackHeader and whose results come back through updateUi.
     */
    constructor(
        isFirstCard: Boolean,
        user: User,
        swipeType: Constants.SwipeType,
        trackHeader: BiTrackerHelper.Track
    ) : this(
        userRepository = UserRepository.getUserRepository(App.context),
        ratingRepository = RatingRepository.getRatingRepository(App.context),
        surveyRepository = SurveyRepository.getSurveyRepository(App.context)
    ) {
        _isFirstCard.value = isFirstCard
        userDataViewModel.setUpdateScreenViewModel { result -> updateUi(result) }
        userDataViewModel.setLiveData(getResultStateLiveData(), getEventsLiveData())
        this.trackHeader = trackHeader
        this.swipeType = swipeType
        // Seeds the wrapped view model with the passed user before it is loaded with the
        // first-init flag set.
        userDataViewModel.dataLiveData.value = user
        updateDataForView(user, true)
    }

    private val userDataViewModel: UserDataViewModel = UserDataViewModel(this.userRepository, ratingRepository)

    private val _isFirstCard = MutableStateFlow(false)
    val isFirstCard = _isFirstCard.asStateFlow()
    private val _currentPicturePosition = MutableStateFlow(0)
    val currentPicturePosition = _currentPicturePosition.asStateFlow()
    private val _needBlurView = MutableStateFlow(false)
    val needBlurView = _needBlurView.asStateFlow()
    private val _isMagicModeButtonVisible = MutableStateFlow(false)
    val isMagicModeButtonVisible = _isMagicModeButtonVisible.asStateFlow()
    private val _matchingSurveyInfo = MutableStateFlow<Survey.MatchingSurveyProfileFieldInfo?>(null)
    val matchingSurveyInfo = _matchingSurveyInfo.asStateFlow()

    /**
     * Set once, so the scroll visit is posted at most once per card.
     */
    private var hasScrolledEnough: Boolean = false

    private lateinit var trackHeader: BiTrackerHelper.Track

    private lateinit var swipeType: Constants.SwipeType

    override fun provideInitialState(): ProfileState = ProfileState(uiState = UiState(UiState.State.LOADING))

    /**
     * Opens the gallery only for a user who has pictures and is not hidden, then records a visit
     * with the gallery source.
     */
    override fun onClickOnGallery(position: Int?) {
        if (getData()?.hasPicture() == true) {
            if (getData()?.isHidden() != true) {
                BroadcastHelper.throwBroadcast(
                    "TO_PICTURE_GALLERY", hashMapOf(
                        "PICTURES_POS" to position,
                        "ID" to getData()?.id
                    ) as HashMap<String, Any>
                )
                userDataViewModel.postVisit(trackHeader.type, BiTrackerHelper.SourceValue.CLICK_GALLERY)
            }
        }
    }

    /**
     * Hidden users produce no visit tracking when pictures are swiped.
     */
    override fun onClickOnPreviousOrNextPicture() {
        if (getData()?.isHidden() != true) {
            userDataViewModel.postVisit(trackHeader.type, BiTrackerHelper.SourceValue.CLICK_PICTURE)
        }
    }

    override fun onClickEditProfile(field: ConfigProfileField) {
        super.onClickEditProfile(field)
    }

    fun onPicturePositionChanged(position: Int) {
        _currentPicturePosition.value = position
    }

    fun onScrolledEnough() {
        if (!hasScrolledEnough) {
            hasScrolledEnough = true
            userDataViewModel.postVisit(trackHeader.type, BiTrackerHelper.SourceValue.SCROLL)
        }
    }

    /**
     * Does nothing until a user is loaded.
     */
    fun onClickMagicModeButton() {
        getData()?.let { getEventsLiveData().postValue(Event(Events.ClickOnMagicModeButtonProfileOther(it))) }
    }

    fun onClickOnHashtag(hashtag: Hashtag) {
        getEventsLiveData().postValue(Event(Events.ClickOnHashtag(hashtag)))
    }

    /**
     * Only hidden profiles react to this tap.
     */
    fun onClickOnFreemiumRestrictedProfile() {
        getData()?.let { user ->
            if (user.isHidden()) {
                getEventsLiveData().postValue(Event(Events.ClickOnFreemiumRestrictedProfile()))
            }
        }
    }

    fun onClickLeftButton() {
        getEventsLiveData().postValue(Event(Events.ClickOnLeftButtonProfileOther()))
    }

    fun onClickRightButton() {
        getEventsLiveData().postValue(Event(Events.ClickOnRightButtonProfileOther()))
    }

    /**
     * Nothing happens once both sides have completed the survey. When the state asks for the other
     * side's completion, the request is sent from here, and every other state goes to the screen
     * as an event carrying that state.
     */
    override fun onMatchingSurveyClicked() {
        getData()?.let { user ->
            user.matchingSurveyProfileFieldInfo.let { info ->
                if (!info.isCompletedBothSides()) {
                    when (info.state) {
                        Survey.MatchingSurveyState.REQUEST_OTHER_COMPLETION -> postSurveyRequest(user)
                        else -> getEventsLiveData().postValue(Event(Events.ClickOnMatchingSurvey(user, info.state)))
                    }
                }
            }
        }
    }

    /**
     * Sends the request only when ActionLimiterHelper.blockButton returns true for this user id
     * and the SURVEY_ASK key; SurveyRequestCollector turns the outcome into a notification.
     */
    fun postSurveyRequest(user: User) {
        if (ActionLimiterHelper.blockButton(user.id, "SURVEY_ASK")) {
            viewModelScope.launch {
                surveyRepository.postSurveyRequest(
                    ResultState.Action.POST_SURVEY_REQUEST,
                    1,
                    user.id
                )
                    .collect(SurveyRequestCollector)
            }
        }
    }

    override fun onAstroLoveClicked() {
        getData()?.let { getEventsLiveData().postValue(Event(Events.ClickOnAstroLove(it))) }
    }

    /**
     * Once set, later LOADING results for this card are shown instead of ignored.
     */
    fun updateFirstCardStatus() {
        _isFirstCard.value = true
    }

    /**
     * Hidden users are loaded with null includes, so no summary, comment, answers, astro or survey
     * state is requested; all other users ask for all five.
     */
    fun updateDataForView(user: User, isFirstInit: Boolean = false) {
        val fieldsAndIncludes = if (user.isHidden())
            null
        else
            user.getFieldsAndIncludes(
                summary = true,
                topComment = true,
                topAnswers = true,
                astro2lovesState = true,
                matchingSurveyState = true
            )

        userDataViewModel.getUser(user, isFirstInit, fieldsAndIncludes, trackHeader)
    }

    /**
     * Reloads the current user without includes and not as a first init, and is skipped while the
     * state is an error.
     */
    fun refreshCardsUi() {
        if (_state.value.uiState.isErrorType().not()) {
            getData()?.let {
                userDataViewModel.getUser(it, false, null, trackHeader)
            }
        }
    }

    // region Actions on buttons
    fun getLeftButtonAction(): UserProfileHelper.ButtonAction = when (swipeType.userType) {
        // Charms carousel and secret admirers get their own refuse actions, and every other user
        // type passes.
        Constants.UserTypeOnSwipe.CHARMS_CAROUSEL -> UserProfileHelper.ButtonAction.CHARM_REFUSE
        Constants.UserTypeOnSwipe.SECRET_ADMIRERS -> UserProfileHelper.ButtonAction.SECRET_ADMIRER_REFUSE
        else -> UserProfileHelper.ButtonAction.SWIPE_PASS
    }

    /**
     * Falls back to the left action when the user is unavailable or loading failed. Branches are
     * checked in order, so a user in contact gets DISCUSS even in the charms carousel or the
     * secret admirers list.
     */
    fun getRightButtonAction(): UserProfileHelper.ButtonAction {

        if (getData()?.isUnavailable() == true || _state.value.uiState.isErrorType()) {
            return getLeftButtonAction()
        }
        return when {

            getData()?.summary?.inContact == true ->
                UserProfileHelper.ButtonAction.DISCUSS

            swipeType.userType == Constants.UserTypeOnSwipe.CHARMS_CAROUSEL ->
                UserProfileHelper.ButtonAction.CHARM_ACCEPT

            swipeType.userType == Constants.UserTypeOnSwipe.SECRET_ADMIRERS ->
                UserProfileHelper.ButtonAction.SECRET_ADMIRER_ACCEPT

            else -> UserProfileHelper.ButtonAction.SEND_CHARM
        }
    }
    // endregion

    fun getData() = userDataViewModel.data.value as User?

    //region UPDATE UI for USER DATA
    private fun updateUi(result: Result<out User>) {

        // Runs for every result from UserDataViewModel. SUCCESS takes the result's user. LOADING
        // is dropped unless this is the first card, and then, like ERROR, it keeps the previous
        // user and changes only the UI state. Any other status changes nothing.
        val user: User?
        val newState: UiState
        // update data and status
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                user = result.data
                newState = UiState(UiState.State.SUCCESS)
            }

            ResultState.Status.LOADING -> {
                if (_isFirstCard.value.not()) return
                else {
                    user = _state.value.user
                    newState = UiState(UiState.State.LOADING)
                }
            }

            ResultState.Status.ERROR -> {
                newState = UiState(UiState.State.COMMON_ERROR)
                user = _state.value.user
            }

            else -> return
        }

        _state.value = ProfileState(uiState = newState, user = user)
        // For example, an ERROR result with an available user still blurs, and a SUCCESS result
        // with an unavailable user blurs too.
        _needBlurView.value = newState.state == UiState.State.COMMON_ERROR || user?.isUnavailable() == true
        // A null user leaves the last magic mode and survey values in place.
        if (user != null) {
            _isMagicModeButtonVisible.value = user.isMagicModeButtonVisible()
            _matchingSurveyInfo.value = user.matchingSurveyProfileFieldInfo
        }
        // Every result that reaches this point is also forwarded unchanged to the result live
        // data.
        getResultStateLiveData().postValue(result)
    }
    //endregion
}
