/*
 * Holds the state of the confirmation screen and owns the account data view model that fetches and
 * resends. init wires updateUI and the LiveData into it and then requests the account. Every
 * Result then passes through updateUI, which turns it into an AccountConfirmState.
 */
package com.talravan.ui.account

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

internal class AccountConfirmScreenViewModel(private val accountDataViewModelFactory: AccountDataViewModelFactory) :
        BaseScreenViewModel<AccountConfirmState>() {

    val accountDataViewModel: AccountDataViewModel = accountDataViewModelFactory.create()

    init {
        // The callback and LiveData are set before getAccount runs, so the result of that first
        // request reaches updateUI.
        accountDataViewModel.setUpdateScreenViewModel(::updateUI)
        accountDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        accountDataViewModel.getAccount(false, false, false, false, false)
    }

    override fun provideInitialState(): AccountConfirmState = AccountConfirmState(UiState(UiState.State.NONE))

    fun updateUI(result : Result<Account>) {
        // The email is replaced only on SUCCESS, which yields null if the data is null. Loading
        // and error results keep the email already shown.
        val accountEmail = if (result.status == ResultState.Status.SUCCESS) result.data?.email
        else _state.value.accountEmail

        // Every status is mapped, and all three error statuses carry the result's errorMessage.
        val state = when (result.status) {
            ResultState.Status.LOADING, ResultState.Status.LOADING_REFRESH, ResultState.Status.LOADING_MORE -> UiState(
                UiState.State.LOADING
            )

            ResultState.Status.SUCCESS -> UiState(UiState.State.SUCCESS)
            ResultState.Status.ERROR, ResultState.Status.FAILURE, ResultState.Status.NEED_SUB -> UiState(
                UiState.State.COMMON_ERROR,
                result.errorMessage)
        }

        _state.value = AccountConfirmState(state, accountEmail)

        // The raw result is also posted to the LiveData handed to the data view model in init.
        resultStateLiveData.postValue(result)
    }
}
