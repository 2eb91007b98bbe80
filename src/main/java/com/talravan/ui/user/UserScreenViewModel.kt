/*
 * Backs a user profile screen. It hands user data and charm posting to a UserDataViewModel and
 * exposes two button-visibility flows and click events. The user-facing constructor gets both
 * repositories from App.context. It shares this screen's LiveData with the delegate and seeds the
 * delegate with the user. It also registers a callback, so a POST_CHARM result resets the button
 * flags from the returned user.
 */
package com.talravan.ui.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talravan.App
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.user.User
import com.talravan.data.user.UserDataViewModel
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserScreenViewModel : BaseScreenViewModel<NeedHandleUiState> {

    private val userRepository: UserRepository
    private val ratingRepository: RatingRepository

    private val _isCharmButtonVisible = MutableStateFlow(true)
    val isCharmButtonVisible: StateFlow<Boolean> = _isCharmButtonVisible.asStateFlow()

    private val _isThreadButtonVisible = MutableStateFlow(true)
    val isThreadButtonVisible: StateFlow<Boolean> = _isThreadButtonVisible.asStateFlow()

    val userDataViewModel: UserDataViewModel

    /**
     * Chaining to the repository constructor first means userDataViewModel already exists when
     * setLiveData, setUser and the callback registration run on it.
     */
    constructor(
        user: User,
        resultStateLiveData: MutableLiveData<ResultState>,
        eventsLiveData: MutableLiveData<Event<Events>>
    ) : this(
        UserRepository.getUserRepository(App.context),
        RatingRepository.getRatingRepository(App.context)
    ) {
        this.setLiveData(resultStateLiveData, eventsLiveData)
        userDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)

        userDataViewModel.setUser(user)
        userDataViewModel.setUpdateScreenViewModel { updateUI(it) }
        // The flags start from the passed user, not from the delegate's data, so they are correct
        // before any result arrives.
        setButtonVisibility(user)
    }

    constructor(
        userRepository: UserRepository,
        ratingRepository: RatingRepository
    ) : super() {
        this.userRepository = userRepository
        this.ratingRepository = ratingRepository
        userDataViewModel = UserDataViewModel(userRepository, ratingRepository)
    }

    /**
     * Casts the delegate's current value to User?. While it is null, onClickOnUser and
     * onClickOnThread post nothing.
     */
    val data
        get() = userDataViewModel.data.value as User?

    override fun provideInitialState() = NeedHandleUiState()

    fun onClickOnUser(){
        data?.let{eventsLiveData.postValue(Event(Events.ClickOnUser(it)))}
    }

    fun onClickOnThread(){
        data?.let{eventsLiveData.postValue(Event(Events.ClickOnThread(it)))}
    }

    fun onClickOnShop(){
        eventsLiveData.postValue(Event(Events.ClickOnShop()))
    }

    fun onClickOnCharm(userListType: String){
        userDataViewModel.postCharm(userListType)
        // The charm button is hidden at once, without waiting for the post. A later POST_CHARM
        // result carrying a user overwrites both flags with that user's values.
        _isCharmButtonVisible.value = false
    }

    fun setButtonVisibility(user: User) {
        _isCharmButtonVisible.value = user.isCharmButtonVisible
        _isThreadButtonVisible.value = user.isThreadButtonVisible
    }

    /**
     * Only POST_CHARM is acted on and every other action is ignored. A result with null data
     * leaves both flags unchanged.
     */
    private fun updateUI(result: Result<User>) {
        when (result.action){
            ResultState.Action.POST_CHARM -> viewModelScope.launch { result.data?.let{setButtonVisibility(it)} }
            else -> {}
        }
    }
}
