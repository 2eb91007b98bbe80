/*
 * Screen view model for onboarding that builds an account data view model from the factory and
 * routes its results and events into this screen's live data as soon as it is constructed.
 */
package com.talravan.ui.onboarding

import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class OnboardingScreenViewModel(
    private val accountDataViewModelFactory: AccountDataViewModelFactory
) : BaseScreenViewModel<NeedHandleUiState>() {

    val accountDataViewModel = accountDataViewModelFactory.create()

    init {
        accountDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }
}
