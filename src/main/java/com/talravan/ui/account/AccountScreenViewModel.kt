/*
 * View model for the account screen. It builds an AccountDataViewModel from the factory and hands
 * it this screen's resultStateLiveData and eventsLiveData, so the data layer posts straight into
 * the streams the screen observes. The click handlers post one-shot events wrapped in Event for
 * the screen to act on.
 */
package com.talravan.ui.account

import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events

class AccountScreenViewModel(
        private val accountDataViewModelFactory: AccountDataViewModelFactory
) : BaseScreenViewModel<NeedHandleUiState>() {

    // Loads

    val accountDataViewModel: AccountDataViewModel = accountDataViewModelFactory.create()

    init {
        // This runs after the property initializer, so accountDataViewModel already exists when it
        // gets the screen's streams.
        accountDataViewModel.setLiveData(
                resultStateLiveData,
                eventsLiveData
        )
    }

    // Handlers

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }

    // Click

    fun onClickModifyEmail() {
        // postValue hands the value to the main thread, so several posts made before dispatch
        // deliver only the last one.
        eventsLiveData.postValue(Event(Events.ClickOnModifyEmail()))
    }

    fun onClickModifyPassword() {
        eventsLiveData.postValue(Event(Events.ClickOnModifyPassword()))
    }

    fun onClickModifyBirthdate() {
        eventsLiveData.postValue(Event(Events.ClickOnEditBirthdate()))
    }
}
