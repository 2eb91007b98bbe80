/*
 * Loads contacts from the repository and turns each emitted result into both a screen state and a
 * posted result. getContact starts at construction and collects the repository's contact flow.
 * getContactLocal collects a filtered local flow instead and cancels that collection once local
 * data arrives. Every result passes through getViewModelDataFromData, which wraps users in
 * UserViewModel items, updates contactListState and returns the result that is then posted to
 * resultState. _events is shared with each created UserViewModel.
 */
package com.zenneto.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.user.userlist.UserListDao
import com.zenneto.data.user.userlist.UserListRepository
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.user.UserViewModel
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactListViewModel constructor(private val userListRepository: UserListRepository) : ViewModel() {

	/**
	 * Kept so that getContactLocal can stop this collection once local results arrive.
	 */
	private var getContactJob: Job? = null
	/**
	 * Cancelled before each new local query, so only the latest filter's results are collected.
	 */
	private var getContactLocalJob: Job? = null

	/**
	 * Starts as LOADING with no users until the first result arrives.
	 */
	private val _contactListState = MutableStateFlow(
		ContactListState(
			uiState = UiState.Common(UiState.UiStateType.LOADING),
		)
	)
	val contactListState: StateFlow<ContactListState> = _contactListState.asStateFlow()

	private val _resultState = MutableLiveData<ResultState>()
	val resultState: LiveData<ResultState> get() = _resultState

	/**
	 * Passed as parent to every UserViewModel built here, so item events surface through this one
	 * LiveData.
	 */
	private val _events = MutableLiveData<Event<Events>>()
	val events: LiveData<Event<Events>> get() = _events

	init {
		getContact()
	}

	fun getContact() {
		getContactJob =
			viewModelScope.launch {
				userListRepository.getContact(
					ResultState.Action.GET_CONTACT
				).collect {
					postViewModelDataToLiveData(getViewModelDataFromData(it))
				}
			}
	}

	fun getContactLocal(pseudoFilter: String?, online: Boolean) {
		getContactLocalJob?.cancel()
		getContactLocalJob = viewModelScope.launch {
			userListRepository.getContactLocal(
				ResultState.Action.GET_CONTACT, pseudoFilter, online
			).collect {
				// Local results supersede the running getContact() collection
				getContactJob?.cancel()
				postViewModelDataToLiveData(getViewModelDataFromData(it))
			}
		}
	}

	/**
	 * Builds the view-model list, writes contactListState as a side effect, then returns
	 * result.updateAndRetrieve() for posting.
	 */
	private fun getViewModelDataFromData(result: Result<UserListDao.UserResponse>): Result<UserListDao.UserViewModelResponse> {
		val userViewModelList = ArrayList<UserViewModel>()
		// Only SUCCESS results have their users wrapped; for any other status the list stays
		// empty.
		if (result.status==ResultState.Status.SUCCESS) {
			result.data?.list?.forEach { user ->
				userViewModelList.add(
					UserViewModel(
						user = user,
						parentEventLiveData = _events,
						fromCache = true
					)
				)
			}
		}
		val resultPreviousData = result.updateAndRetrieve(
			data = if (userViewModelList.isNotEmpty() || result.status == ResultState.Status.SUCCESS) {
				UserListDao.UserViewModelResponse(list = userViewModelList)
			} else {
				// Non-success results keep the last known users, so an error never blanks a
				// list already shown.
				_contactListState.value.users
			}
		)
		// For example, an ERROR while 3 users were shown becomes Common SUCCESS with those users
		// kept; an ERROR with no prior users becomes a COMMON error.
		val uiState = when (result.status) {
			ResultState.Status.SUCCESS -> {
				(resultPreviousData.data)?.list?.let {
					if (it.isNotEmpty())
						UiState.Common(
							UiState.UiStateType.SUCCESS
						) else
						UiState.Error(
							UiState.ErrorUiStateType.EMPTY,
							errorMessage = resultPreviousData.errorMessage
						)
				} ?: run {
					UiState.Error(
						UiState.ErrorUiStateType.EMPTY,
						errorMessage = resultPreviousData.errorMessage
					)
				}
			}
			ResultState.Status.ERROR -> {
				resultPreviousData.data?.list?.let {
					if (it.isNotEmpty())
						UiState.Common(
							UiState.UiStateType.SUCCESS
						) else
						UiState.Error(
							UiState.ErrorUiStateType.COMMON,
							errorMessage = resultPreviousData.errorMessage
						)
				} ?: run {
					UiState.Error(
						UiState.ErrorUiStateType.COMMON,
						errorMessage = resultPreviousData.errorMessage
					)
				}
			}
			ResultState.Status.LOADING -> {
				UiState.Common(
					UiState.UiStateType.LOADING
				)
			}
			// NEED_SUB reports its error whatever users are held.
			ResultState.Status.NEED_SUB -> {
				UiState.Error(
					UiState.ErrorUiStateType.NEED_SUB,
					errorMessage = resultPreviousData.errorMessage
				)
			}
			else -> null
		}
		// Statuses reaching the else branch leave contactListState unchanged.
		if (uiState != null) {
			_contactListState.value = ContactListState(
				uiState = uiState,
				users = resultPreviousData.data
			)
		}

		return result.updateAndRetrieve()
	}

	private fun postViewModelDataToLiveData(result: Result<UserListDao.UserViewModelResponse>) {
		// postValue hands the value to the main thread, so several quick posts may deliver only
		// the last.
		_resultState.postValue(result)
	}


	/**
	 * Maps each lowercase first letter of a pseudo to the index of the first user starting with
	 * it; pseudos "alice", "Bob", "anna" give {a=0, b=1}. Users lacking a pseudo are skipped, and
	 * a null list returns null.
	 */
	fun getAlphabeticalIndexMap(userList: List<UserViewModel>?): Map<Char, Int>? {
		userList ?: return null
		val alphabeticalIndexMap = mutableMapOf<Char, Int>()
		userList.forEachIndexed { index, userViewModel ->
			userViewModel.user.value?.summary?.pseudo?.first()?.lowercaseChar()?.let { firstChar ->
				if (!alphabeticalIndexMap.containsKey(firstChar)) {
					alphabeticalIndexMap[firstChar] = index
				}
			}
		}

		return alphabeticalIndexMap
	}

}
