package com.talravan.ui.home

import androidx.lifecycle.Observer
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.boost.BoostRepository
import com.talravan.data.home.HomeDataViewModel
import com.talravan.data.legalTerms.LegalTermsRepository
import com.talravan.data.reminder.ReminderRepository
import com.talravan.data.search.SearchSettingsRepository
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

/**
 * Screen ViewModel of the home: hosts the [HomeDataViewModel] and turns its home data and the
 * result states of the product lists into the [HomeState] that HomeScreen draws.
 */
class HomeScreenViewModel(
    accountDataViewModelFactory: AccountDataViewModelFactory,
    userListRepository: UserListRepository,
    searchSettingsRepository: SearchSettingsRepository,
    reminderRepository: ReminderRepository,
    legalTermsRepository: LegalTermsRepository,
    magicSearchExampleRepository: MagicSearchExampleRepository,
    boostRepository: BoostRepository
) : BaseScreenViewModel<HomeState>() {

    /**
     * Built here rather than injected, so it lives and is cleared with this screen ViewModel.
     */
    val homeDataViewModel: HomeDataViewModel = HomeDataViewModel(
        accountDataViewModelFactory, userListRepository, searchSettingsRepository, reminderRepository,
        legalTermsRepository, magicSearchExampleRepository, boostRepository
    )

    val data: HomeDataViewModel.Home?
        get() = homeDataViewModel.data.value

    /**
     * Products and reminder are copied out of home, so a new page or reminder still makes an
     * unequal state when home is the same object.
     */
    private val homeObserver = Observer<HomeDataViewModel.Home> { home ->
        _state.value = _state.value.copy(home = home, products = home?.products, reminder = home?.reminder?.data?.value)
    }

    private val resultObserver = Observer<ResultState> { updateUiState(it) }

    init {
        // Must run before the observers below so the data view model's request states land in the
        // LiveData that resultObserver watches.
        homeDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        // A ViewModel has no lifecycle owner, so these observers stay until onCleared removes
        // them.
        homeDataViewModel.data.observeForever(homeObserver)
        resultStateLiveData.observeForever(resultObserver)
    }

    override fun provideInitialState() = HomeState(uiState = UiState(UiState.State.LOADING))

    /**
     * Only the results of the product lists move the screen state; the other requests of the
     * home (account, boost, legal terms...) are handled by the fragment.
     */
    private fun updateUiState(result: ResultState) {
        if (result.action !in PRODUCT_ACTIONS) return
        val uiState = when (result.status) {
            ResultState.Status.LOADING -> UiState(UiState.State.LOADING)
            ResultState.Status.LOADING_MORE -> UiState(UiState.State.LOADING_MORE)
            ResultState.Status.LOADING_REFRESH -> UiState(UiState.State.LOADING_REFRESH)
            // A first page with no member (a magic search that found none) shows the empty state.
            ResultState.Status.SUCCESS ->
                if (result.action == ResultState.Action.GET_USERS && (result as? Result<*>)?.data == emptyList<Any>())
                    UiState(UiState.State.EMPTY)
                else
                    UiState(UiState.State.SUCCESS)
            ResultState.Status.NEED_SUB -> UiState(UiState.State.NEED_SUB, result.errorMessage)
            // A failed next page keeps the grid that is already shown.
            ResultState.Status.ERROR, ResultState.Status.FAILURE ->
                if (result.action == ResultState.Action.GET_MORE_USERS && !_state.value.products.isNullOrEmpty())
                    UiState(UiState.State.SUCCESS)
                else
                    UiState(UiState.State.COMMON_ERROR, result.errorMessage)
        }
        // Products are read again from data, which may now hold the new page.
        _state.value = _state.value.copy(uiState = uiState, products = data?.products)
    }

    /**
     * Tapping the home tab while the home is shown: the grid is read again from the top, unless
     * an error is shown.
     */
    fun toTop() {
        // While an error is shown its own retry reloads, so the tab tap is ignored.
        if (_state.value.uiState.isErrorType()) return
        homeDataViewModel.getProductsByCurrentSearchType(forceRefresh = true, uiRefresh = true)
    }

    override fun onCleared() {
        homeDataViewModel.data.removeObserver(homeObserver)
        resultStateLiveData.removeObserver(resultObserver)
        super.onCleared()
    }

    companion object {
        private val PRODUCT_ACTIONS = setOf(ResultState.Action.GET_USERS, ResultState.Action.GET_MORE_USERS)
    }
}
