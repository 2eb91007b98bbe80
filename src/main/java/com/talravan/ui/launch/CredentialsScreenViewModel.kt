/*
 * Backs the credentials screen by pairing a credentials data model, built from the sync and
 * credentials repositories, with an account data model from the factory, so that both report
 * through the one result-state and events stream this screen owns.
 */
package com.talravan.ui.launch

import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.config.ApplicationSyncRepository
import com.talravan.data.credentials.CredentialsDataViewModel
import com.talravan.data.credentials.CredentialsRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class CredentialsScreenViewModel(
    private val applicationSyncRepository: ApplicationSyncRepository,
    private val credentialsRepository: CredentialsRepository,
    private val accountDataViewModelFactory: AccountDataViewModelFactory
) : BaseScreenViewModel<NeedHandleUiState>() {
    override fun provideInitialState(): NeedHandleUiState = NeedHandleUiState()

    val credentialsDataViewModel =
        CredentialsDataViewModel(applicationSyncRepository, credentialsRepository)

    private val accountDataViewModel = accountDataViewModelFactory.create()

    /**
     * Runs after both property initializers above, because Kotlin runs property initializers and
     * init blocks in declaration order; moving this block above them would use them before they
     * are assigned.
     */
    init {
        credentialsDataViewModel.setLiveData(getResultStateLiveData(), getEventsLiveData())
        accountDataViewModel.setLiveData(getResultStateLiveData(), getEventsLiveData())
    }
}
