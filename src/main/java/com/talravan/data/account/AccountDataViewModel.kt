package com.talravan.data.account

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.credentials.CredentialsRepository
import com.talravan.data.notification.emailSettings.EmailSettingsRepository
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.data.notification.pushSettings.PushSettingsRepository
import com.talravan.data.user.UserDataViewModel
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.network.NetworkHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

/**
 * The member's own account: fetch (cached in Realm), edit, deactivation and confirmation mail.
 * Built by AccountDataViewModelFactory; results go to resultStateLiveData and, through
 * updateScreenViewModel, to the screen view model that holds it.
 */
class AccountDataViewModel(
    val credentialsRepository: CredentialsRepository,
    val accountRepository: AccountRepository,
    val userRepository: UserRepository,
    val ratingRepository: RatingRepository,
    val pushSettingsRepository: PushSettingsRepository,
    val emailSettingsRepository: EmailSettingsRepository
) : BaseDataViewModel<Account>() {

    /**
     * Sent in OnProfileEditingStateModified events while a profile edit runs.
     */
    enum class EditingState {
        LOADING,
        SAVED,
        ERROR
    }

    /**
     * Built once per instance; setLiveData gives it the same LiveData as this view model.
     */
    val userDataViewModel = UserDataViewModel(userRepository, ratingRepository)

    override fun setLiveData(resultStateLiveData: androidx.lifecycle.MutableLiveData<ResultState>, eventsLiveData: androidx.lifecycle.MutableLiveData<Event<Events>>) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        // Both view models post to one pair of LiveData, so a screen observes both through it.
        userDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun setAccount(account: Account) {
        // postValue hands the account to observers later on the main thread, not before this
        // returns.
        dataLiveData.postValue(account)
    }

    /**
     * The parameter names are the ones the screens call with: storeCache asks for the user,
     * scanProducts for the hashtags, scanExtraProducts for the pictures, ignoreLike for the matching
     * survey; fromNotification also loads the ratings; fromApi skips the 5 minutes cache; origin is
     * the action the results are tagged with.
     */
    fun getAccount(
        storeCache: Boolean,
        scanProducts: Boolean,
        scanExtraProducts: Boolean,
        ignoreLike: Boolean,
        fromNotification: Boolean,
        fromApi: Boolean = false,
        origin: ResultState.Action = ResultState.Action.NONE
    ) {
        viewModelScope.launch {
            // getAccountBody takes origin before fromApi and fromNotification, unlike getAccount's
            // own order.
            getAccountBody(this@AccountDataViewModel, storeCache, scanProducts, scanExtraProducts, ignoreLike, origin, fromApi, fromNotification)
        }
    }

    /**
     * needEditConfirm: the screen reports the saved or error state itself.
     */
    fun editAccount(
        params: HashMap<String, String>,
        showLoader: Boolean = true,
        action: ResultState.Action = ResultState.Action.EDIT_ACCOUNT,
        track: BiTrackerHelper.Track? = null,
        needEditConfirm: Boolean = false
    ) {
        if (showLoader) {
            resultStateLiveData.postValue(Result.loading<Account>(action = action))
        }
        // The loading event goes out only when the screen does not report the editing state
        // itself.
        if (!needEditConfirm) {
            eventsLiveData.postValue(Event(Events.OnProfileEditingStateModified(EditingState.LOADING)))
        }
        viewModelScope.launch {
            // With no track, the X-Track header is empty, as in AccountDataSource.editAccount's
            // default.
            accountRepository.editAccount(
                action,
                params,
                NetworkHelper.getAccountFieldsAndIncludes(true, true, false, true),
                track?.jsonString ?: ""
            ).collect(EditAccountCollector(this@AccountDataViewModel, needEditConfirm, action, params))
        }
    }

    fun deactivateAccount(permanently: Int?, password: String?, action: ResultState.Action = ResultState.Action.NONE) {
        viewModelScope.launch {
            accountRepository.deactivateAccount(action, permanently, password)
                .collect(DeactivateAccountCollector(this@AccountDataViewModel))
        }
    }

    /**
     * Reads the push settings of the device's push token and stores them.
     */
    fun getPushSettings(pushToken: String) {
        viewModelScope.launch {
            pushSettingsRepository.getPushSettings(ResultState.Action.GET_PUSH_SETTINGS, pushToken)
                .collect { result ->
                    // The screen shows the stored copy, so the result is told once it is stored.
                    result.data?.let { PushSettingsDao.update(it) { resultStateLiveData.postValue(result) } }
                        ?: resultStateLiveData.postValue(result)
                }
        }
    }

    /**
     * Sends the stored push settings as the member changed them.
     */
    fun postPushSettings(forceUpdate: Boolean = false) {
        // With no stored push settings, nothing is sent and no result is posted.
        val pushSettings = PushSettingsDao.get() ?: return
        viewModelScope.launch {
            pushSettingsRepository.postPushSettings(ResultState.Action.POST_PUSH_SETTINGS, pushSettings, forceUpdate)
                .collect { resultStateLiveData.postValue(it) }
        }
    }

    fun resendConfirmationMail() {
        viewModelScope.launch {
            accountRepository.resendConfirmationMail(ResultState.Action.RESEND_CONFIRMATION_MAIL)
                .collect(ResendConfirmationMailCollector(this@AccountDataViewModel))
        }
    }

    /**
     * A success with an account stores it in data; every result goes to the result state and the
     * screen view model.
     */
    fun updateLiveData(result: Result<Account>) {
        // A success with null data still posts its result but leaves the account and the user
        // unchanged.
        if (result.status == ResultState.Status.SUCCESS) {
            result.data?.let {
                dataLiveData.postValue(it)
                userDataViewModel.setUser(it.user)
            }
        }
        resultStateLiveData.postValue(result)
        // Skipped when no screen view model has set updateScreenViewModel.
        updateScreenViewModel?.invoke(result)
    }
}
