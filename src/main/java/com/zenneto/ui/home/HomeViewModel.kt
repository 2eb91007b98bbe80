/*
 * Holds the home screen's state in one Home object exposed as LiveData, next to a result-state
 * stream and an events stream. Construction builds the account, reminder and legal-terms
 * sub-view-models and gives the account one the three mutable holders at once.
 * initDataAfterGetAccount then wires the reminder and starts the local product load. Each product
 * fetch collects a repository flow, wraps each user in a UserViewModel and posts the outcome
 * through postProductsToLiveData. userListType and query decide which fetch refresh and paging
 * use.
 */
package com.zenneto.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.authtoken.AuthTokenRepository
import com.zenneto.data.home.HomeCell
import com.zenneto.data.legalTerms.LegalTermsRepository
import com.zenneto.data.legalTerms.LegalTermsViewModel
import com.zenneto.data.reminder.ReminderRepository
import com.zenneto.data.user.account.AccountRepository
import com.zenneto.data.user.rating.RatingRepository
import com.zenneto.data.user.userlist.UserListDao
import com.zenneto.data.user.userlist.UserListRepository
import com.zenneto.ui.user.UserViewModel
import com.zenneto.ui.user.account.AccountViewModel
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events
import kotlinx.coroutines.launch

class HomeViewModel(
    val accountRepository: AccountRepository,
    val ratingRepository: RatingRepository,
    val authTokenRepository: AuthTokenRepository,
    val userListFlowRepository: UserListRepository,
    val reminderRepository: ReminderRepository,
    val legalTermsRepository: LegalTermsRepository
) : ViewModel() {

    private val _home: MutableLiveData<Home> = MutableLiveData()
    val home: LiveData<Home> get() = _home

    private val _resultState: MutableLiveData<ResultState> = MutableLiveData()
    val resultState: LiveData<ResultState> get() = _resultState

    private val _events: MutableLiveData<Event<Events>> = MutableLiveData()
    val events: LiveData<Event<Events>> get() = _events

    var query: String? = null


    /**
     * Chooses the list that getProductsNext pages and that getProductsByCurrentSearchType
     * refreshes: "searchMagic" routes refreshes to the search path, and any other value routes
     * them to local products.
     */
    var userListType: String = "localProducts"


    inner class Home {
        var account: AccountViewModel? = null
        var reminder: ReminderViewModel? = null
        var legalTerms: LegalTermsViewModel? = null
        var products: UserListDao.UserViewModelResponse? = null

        fun reminderIsVisible(): Boolean {
            val reminderObj = reminder
            return if (reminderObj == null) {
                false
            } else {
                // A reminder counts as visible only when its LiveData holds a value, not merely
                // when the reminder object exists.
                reminderObj.reminder?.value != null
            }
        }

        fun getDataForAdapter(): List<HomeCell> {
            val list: ArrayList<HomeCell> = ArrayList()
            // Reads products through the outer home LiveData, so the cells reflect whichever Home
            // is currently posted. Cells keep list order, and the result is empty when no products
            // are loaded.
            val home = this@HomeViewModel.home.value
            if (home != null) {
                home.products?.list?.let { usersList ->
                    for (userViewModel in usersList) {
                        HomeCell(userViewModel).apply { list.add(this) }
                    }
                }
            }
            return list
        }
    }

    init {
        _home.value = Home().apply {
            account = AccountViewModel(accountRepository, ratingRepository, authTokenRepository)
            reminder = ReminderViewModel(reminderRepository)
            legalTerms = LegalTermsViewModel(legalTermsRepository)
        }
        // Only the account is wired here; the reminder and the first product load wait until
        // initDataAfterGetAccount is called.
        _home.value?.account?.initFromHomeViewModel(_home, _resultState, _events)
    }

    fun initDataAfterGetAccount() {
        _home.value?.reminder?.initFromHomeViewModel(_home, _resultState, _events)
        getLocalProducts()
    }


    fun getLocalProducts(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        viewModelScope.launch {
            // Every emission of the flow is mapped and posted, so one call can update the screen
            // several times.
            userListFlowRepository.getUserList(ResultState.Action.GET_USERS, "localProducts", forceRefresh, uiRefresh).collect { result ->

                postProductsToLiveData(getViewModelDataFromData(result))

            }
        }
    }

    fun getSearchMagicProducts(query: String, action: ResultState.Action = ResultState.Action.GET_USERS_BY_SEARCH_MAGIC) {
        viewModelScope.launch {
            userListFlowRepository.getUserListSearchMagic(action, "searchMagic", query).collect { result ->

                postProductsToLiveData(getViewModelDataFromData(result))

            }
        }
    }

    fun getProductsNext() {
        viewModelScope.launch {
            // Unlike the other two fetches, which pass fixed keys, this one pages whatever list
            // userListType names.
            userListFlowRepository.getUserListNext(ResultState.Action.GET_MORE_USERS, userListType).collect { result ->

                postProductsToLiveData(getViewModelDataFromData(result))

            }
        }
    }

    fun getProductsByCurrentSearchType(forceRefresh: Boolean = false, uiRefresh: Boolean = false) {
        if (userListType == "searchMagic") {
            // With a null query nothing is fetched and no result state is posted.
            query?.let { getSearchMagicProducts(it) }
        } else {
            getLocalProducts(forceRefresh = forceRefresh, uiRefresh = uiRefresh)
        }
    }

    fun getLegalTerms() {
        _home.value?.legalTerms?.initFromHomeViewModel(_home, _resultState)
    }

    fun acceptLegalTerms() {
        _home.value?.legalTerms?.acceptLegalTerms()
    }

    fun toTop() {
        // postValue lets this be called off the main thread, and the Event wrapper carries the
        // one-shot scroll request.
        _events.postValue(Event(Events.ToTop()))
    }

    // convert UserResponse to UserViewModelResponse
    private fun getViewModelDataFromData(resultResponse: com.zenneto.data.Result<UserListDao.UserResponse>): com.zenneto.data.Result<UserListDao.UserViewModelResponse> {
        val userViewModelList = arrayListOf<UserViewModel>()


        // Only SUCCESS results are mapped, and each wrapper gets _events so that items can raise
        // screen events.
        if (resultResponse.status == ResultState.Status.SUCCESS) {

            resultResponse.data?.list?.let { usersList ->
                for (item in usersList) {
                    userViewModelList.add(UserViewModel(item, _events))
                }

            }
        }

        // A success with three users yields a new success Result holding three wrappers and the
        // same action. An empty success, or any other status, falls back to updateAndRetrieve on
        // the original result.
        val responseViewModel = if (userViewModelList.isNotEmpty()) {
            Result.success(UserListDao.UserViewModelResponse(userViewModelList), action = resultResponse.action)
        } else {
            resultResponse.updateAndRetrieve()
        }

        return responseViewModel
    }

    // Products are only replaced when the new list is not empty; the result state is always posted.
    fun postProductsToLiveData(result: com.zenneto.data.Result<UserListDao.UserViewModelResponse>) {

        if (!result.data?.list.isNullOrEmpty()) {
            _home.value?.products = result.data
            // Assigning the same Home back to the LiveData notifies observers, because changing
            // its products field alone does not.
            _home.value = _home.value
        }

        // Posting the state even when the list is empty or failed lets the UI show loading or
        // error while keeping the previous products.
        _resultState.value = result
    }


}
