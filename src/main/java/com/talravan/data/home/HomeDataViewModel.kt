package com.talravan.data.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.boost.BoostRepository
import com.talravan.data.legalTerms.LegalTermsRepository
import com.talravan.data.legalTerms.LegalTermsViewModel
import com.talravan.data.reminder.Reminder
import com.talravan.data.reminder.ReminderRepository
import com.talravan.data.search.SearchSettingsRepository
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository
import com.talravan.data.user.User
import com.talravan.data.user.userlist.UserListRepository
import kotlinx.coroutines.launch

/**
 * The home: the member's account, the reminder on top, the legal terms to accept and the grid of
 * profiles (local products, or the results of a magic search).
 */
class HomeDataViewModel(
    val accountDataViewModelFactory: AccountDataViewModelFactory,
    val userListRepository: UserListRepository,
    val searchSettingsRepository: SearchSettingsRepository,
    val reminderRepository: ReminderRepository,
    val legalTermsRepository: LegalTermsRepository,
    val magicSearchExampleRepository: MagicSearchExampleRepository,
    val boostRepository: BoostRepository
) : BaseDataViewModel<HomeDataViewModel.Home>() {

    inner class Home {
        val account: AccountDataViewModel = accountDataViewModelFactory.create()
        val reminder: BaseDataViewModel<Reminder> = BaseDataViewModel()
        var legalTerms: LegalTermsViewModel? = null
            private set
        var products: List<User>? = null

        fun setLegalTerms(legalTermsViewModel: LegalTermsViewModel) {
            legalTerms = legalTermsViewModel
        }
    }

    private var userListType: String = LOCAL_PRODUCTS

    init {
        dataLiveData.value = Home()
    }

    override fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<com.talravan.util.event.Event<com.talravan.util.event.Events>>) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        data.value?.account?.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun getUserListType(): String = userListType

    /**
     * The reminder is computed from the stored account, so it is read once the account is there.
     */
    fun getReminder() {
        viewModelScope.launch {
            reminderRepository.getReminder().collect { reminder ->
                data.value?.reminder?.dataLiveData?.postValue(reminder)
                dataLiveData.postValue(data.value)
            }
        }
    }

    fun getLegalTerms() {
        LegalTermsViewModel(legalTermsRepository).initFromHomeViewModel(dataLiveData)
    }

    fun acceptLegalTerms() {
        data.value?.legalTerms?.acceptLegalTerms()
    }

    fun getLocalProducts(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        userListType = LOCAL_PRODUCTS
        viewModelScope.launch {
            userListRepository.getUserList(ResultState.Action.GET_USERS, LOCAL_PRODUCTS, forceRefresh, uiRefresh).collect {
                postProducts(it)
            }
        }
    }

    fun getProductsNext() {
        viewModelScope.launch {
            userListRepository.getUserListNext(ResultState.Action.GET_MORE_USERS, userListType).collect {
                postProducts(it)
            }
        }
    }

    fun getProductsByCurrentSearchType(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        getLocalProducts(forceRefresh, uiRefresh)
    }

    /**
     * Products are replaced only by a non-empty list; the result state always goes out.
     */
    private fun postProducts(result: Result<List<User>>) {
        if (!result.data.isNullOrEmpty()) {
            data.value?.products = result.data
            dataLiveData.postValue(data.value)
        }
        resultStateLiveData.postValue(result)
    }

    companion object {
        const val LOCAL_PRODUCTS = "local_products"
    }
}
