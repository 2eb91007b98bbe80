/*
 * Keeps the whole home screen in one Home object inside this view model's data live data, and
 * fills each part of it from repositories in coroutines on the view model scope. The account and
 * boost view models get the same result-state and event live data as this one, so their results
 * and the grid's reach one set of observers. The grid loads either local products or a magic
 * search. The chosen type, query and tracking are kept, so a refresh or a next page stays in the
 * same mode. Every list result goes through postProducts, which swaps the grid only for a
 * non-empty list.
 */
package com.talravan.data.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.boost.BoostDataViewModel
import com.talravan.data.boost.BoostRepository
import com.talravan.data.legalTerms.LegalTermsRepository
import com.talravan.data.legalTerms.LegalTermsViewModel
import com.talravan.data.reminder.Reminder
import com.talravan.data.reminder.ReminderRepository
import com.talravan.data.search.SearchSettingsRepository
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository
import com.talravan.data.user.User
import com.talravan.data.user.userlist.UserListRepository
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.user.UserScreenViewModel
import kotlinx.coroutines.Job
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

    /**
     * An inner class, so each Home builds its account from the outer factory. One Home is made in
     * init and kept; its fields change in place, and the same object is set on the live data
     * again.
     */
    inner class Home {
        val account: AccountDataViewModel = accountDataViewModelFactory.create()
        val reminder: BaseDataViewModel<Reminder> = BaseDataViewModel()
        var legalTerms: LegalTermsViewModel? = null
            private set
        /**
         * Stays null until the first non-empty list arrives; postProducts only ever replaces it.
         */
        var products: List<UserScreenViewModel>? = null

        fun setLegalTerms(legalTermsViewModel: LegalTermsViewModel) {
            legalTerms = legalTermsViewModel
        }
    }

    /**
     * Built once from the boost repository; setLiveData hands it the shared live data.
     */
    val boostDataViewModel = BoostDataViewModel(boostRepository)

    /**
     * Starts as local products, so a refresh or a next page before any search loads that list.
     */
    private var userListType: String = LOCAL_PRODUCTS
    private var query: String? = null
    private var magicSearchTrack: BiTrackerHelper.Track? = null
    /**
     * Only the next-page load is kept here; the list loads launched by getLocalProducts and the
     * magic search are not stored.
     */
    private var productsNextJob: Job? = null

    init {
        dataLiveData.value = Home()
    }

    /**
     * The account is reached through the Home set in init. The two live data go first to the base
     * class, then on to the account and boost view models, so all three report to the same
     * observers.
     */
    override fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<com.talravan.util.event.Event<com.talravan.util.event.Events>>) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        data.value?.account?.setLiveData(resultStateLiveData, eventsLiveData)
        boostDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun getUserListType(): String = userListType

    /**
     * The reminder is computed from the stored account, so it is read once the account is there.
     */
    fun getReminder() {
        viewModelScope.launch {
            reminderRepository.getReminder().collect { reminder ->
                data.value?.reminder?.dataLiveData?.postValue(reminder)
                // Sets the same Home again, so observers of the whole home are told of the new
                // reminder, not only observers of the reminder.
                dataLiveData.postValue(data.value)
            }
        }
    }

    fun getLegalTerms() {
        // Builds a new legal terms view model on each call and gives it the home's data live data.
        LegalTermsViewModel(legalTermsRepository).initFromHomeViewModel(dataLiveData)
    }

    fun acceptLegalTerms() {
        // Does nothing until legal terms have been set on the Home.
        data.value?.legalTerms?.acceptLegalTerms()
    }

    fun getLocalProducts(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        userListType = LOCAL_PRODUCTS
        // Cancels a pending next page of the previous list, so its users are not posted over the
        // new one.
        productsNextJob?.cancel()
        viewModelScope.launch {
            userListRepository.getUserList(ResultState.Action.GET_USERS, LOCAL_PRODUCTS, forceRefresh, uiRefresh).collect {
                postProducts(it)
            }
        }
    }

    /**
     * A magic search from the search bar (no source value) counts as a click on the home grid.
     */
    fun getMagicSearchProducts(query: String, sourceValue: BiTrackerHelper.BaseSourceValue?) {
        userListType = MAGIC_SEARCH
        this.query = query
        val track = BiTrackerHelper.Track(BiTrackerHelper.SourceType.LOCAL_PRODUCT, sourceValue ?: BiTrackerHelper.SourceValue.CLICK)
        // Kept with the query, so getProductsByCurrentSearchType can run this search again with
        // the same tracking.
        magicSearchTrack = track
        getMagicSearchProducts(query, track)
    }

    private fun getMagicSearchProducts(query: String, track: BiTrackerHelper.Track) {
        productsNextJob?.cancel()
        viewModelScope.launch {
            userListRepository.getUserListMagicSearch(ResultState.Action.GET_USERS, MAGIC_SEARCH, query, track).collect {
                postProducts(it)
            }
        }
    }

    fun getProductsNext() {
        // Stored in productsNextJob, so a new list cancels a pending next-page load.
        productsNextJob = viewModelScope.launch {
            // Pages in whichever mode userListType holds at this moment, local products or magic
            // search.
            userListRepository.getUserListNext(ResultState.Action.GET_MORE_USERS, userListType).collect {
                postProducts(it)
            }
        }
    }

    fun getProductsByCurrentSearchType(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        // Local copies of the mutable properties let the null checks smart-cast them.
        val query = query
        val track = magicSearchTrack
        if (userListType == MAGIC_SEARCH && query != null && track != null) {
            // A rerun of the magic search takes neither forceRefresh nor uiRefresh.
            getMagicSearchProducts(query, track)
        } else {
            getLocalProducts(forceRefresh, uiRefresh)
        }
    }

    /**
     * Products are replaced only by a non-empty list, each user wrapped in a view model sharing
     * this one's live data; the result state always goes out. Set on the main thread, where the
     * lists are collected: a posted result would be replaced by the account's or the boost's
     * result posted to the same live data before it is delivered, and the grid would stay loading.
     */
    private fun postProducts(result: Result<List<User>>) {
        // An empty or null list leaves the grid as it was. For example, an empty next page keeps
        // the users already shown, and only its result state goes out below.
        if (!result.data.isNullOrEmpty()) {
            data.value?.products = result.data?.map { UserScreenViewModel(it, resultStateLiveData, eventsLiveData) }
            // Sets the same Home again so that observers receive the new products.
            dataLiveData.value = data.value
        }
        resultStateLiveData.value = result
    }

    companion object {
        /**
         * These strings are also passed to the repository as the list's key on every call.
         */
        const val LOCAL_PRODUCTS = "local_products"
        const val MAGIC_SEARCH = "magic_search"
    }
}
