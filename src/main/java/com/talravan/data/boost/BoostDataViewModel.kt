package com.talravan.data.boost

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

/**
 * BoostDataViewModel gère l'activation d'un boost :
 *
 * - Récupération des durées de boost disponibles
 * - Choix ou confirmation de la durée, ou ouverture de la boutique
 * - Activation du boost
 */
class BoostDataViewModel(private val boostRepository: BoostRepository) : BaseDataViewModel<BoostDataViewModel.BoostData>() {

	/**
	 * Mutable holder stored in dataLiveData; its fields are updated in place without posting a new
	 * value.
	 */
	class BoostData {
		var boost: Boost? = null
		var durations: List<BoostDuration>? = null
	}

	/**
	 * Saved by activateBoost and read later, after durations arrive or a dialog answers.
	 */
	private var pendingSourceValue: BiTrackerHelper.BaseSourceValue? = null
	private var pendingForceSingleBoost: Boolean = false

	init {
		dataLiveData.value = BoostData()
	}

	fun activateBoost(sourceValue: BiTrackerHelper.BaseSourceValue, forceSingleBoost: Boolean) {
		pendingSourceValue = sourceValue
		pendingForceSingleBoost = forceSingleBoost
		// Uses the cached durations when present and fetches them otherwise; the fetch result is
		// handled in onDurationsReady.
		if (BoostDao.getDurations().isNotEmpty()) {
			decideBoostActivationFlow()
		} else {
			getBoostDurations()
		}
	}

	fun onDurationsReady() {
		// Continues only if the durations include a single-boost option (count == 1); otherwise
		// the pending action is released.
		if (data.value?.durations?.isNotEmpty() == true && data.value?.durations?.firstOrNull { it.count == 1 } != null) {
			decideBoostActivationFlow()
		} else {
			eventsLiveData.postValue(Event(Events.BoostReleaseAction()))
		}
	}

	fun confirmBoostActivation(count: Int) {
		val hasEnoughBoost = AccountDao.get()?.subscription?.hasEnoughBoost(count) == true
		if (hasEnoughBoost) {
			postBoost(count)
		} else {
			// Without a pending source value, no shop event is posted and nothing happens.
			pendingSourceValue?.apply { eventsLiveData.postValue(Event(Events.BoostOpenShop(this))) }
		}
	}

	fun cancelBoostActivation() {
		eventsLiveData.postValue(Event(Events.BoostReleaseAction()))
	}

	fun postBoost(count: Int) {
		viewModelScope.launch {
			boostRepository.postBoost(ResultState.Action.POST_BOOST, count).collect { result ->
				if (result.status == ResultState.Status.SUCCESS) LocalPushNotification.set(LocalPushNotification.Type.BOOST_FINISH, null)
				updateLiveData(getCleanedResult(result))
			}
		}
	}

	fun getBoost() {
		viewModelScope.launch {
			boostRepository.getBoost(ResultState.Action.GET_BOOST).collect { result ->
				updateLiveData(getCleanedResult(result))
			}
		}
	}

	fun getBoostDurations() {
		viewModelScope.launch {
			boostRepository.getBoostDurations(ResultState.Action.GET_BOOST_DURATIONS).collect { result ->
				updateLiveDataWithBoostDurations(getCleanedResult(result))
			}
		}
	}

	/**
	 * Logique conditionnelle pour activer un nouveau boost
	 *
	 * 1. Je peux booster ?
	 * 		oui : --> 1.a)
	 * 		non : open shop
	 * 1.a) Boost unique forcé ?
	 * 		oui : boost 1
	 * 		non : --> 1.b)
	 * 1.b) Plusieurs durées disponibles ?
	 * 		oui : show multiple choice dialog
	 * 		non : show confirm and cancel dialog
	 */
	fun decideBoostActivationFlow() {
		// Does nothing unless activateBoost has stored a source value.
		val sourceValue = pendingSourceValue ?: return
		if (AccountDao.get()?.subscription?.canBoost() == true) {
			if (pendingForceSingleBoost) {
				postBoost(1)
			} else if (BoostDao.getDurations().size <= 1) {
				eventsLiveData.postValue(Event(Events.BoostShowConfirmDialog()))
			} else {
				eventsLiveData.postValue(Event(Events.BoostShowMultipleChoiceDialog()))
			}
		} else {
			eventsLiveData.postValue(Event(Events.BoostOpenShop(sourceValue)))
		}
	}

	/**
	 * The previous boost is kept when the result has no data; the result state is posted either
	 * way.
	 */
	private fun updateLiveData(result: Result<Boost?>) {
		// store boost
		result.data?.apply { dataLiveData.value?.boost = this }

		// post result
		resultStateLiveData.postValue(result)
	}

	/**
	 * The previous durations are kept when the result has no data.
	 */
	fun updateLiveDataWithBoostDurations(result: Result<List<BoostDuration>?>) {
		// store boost durations
		result.data?.apply { dataLiveData.value?.durations = this }

		// post result
		resultStateLiveData.postValue(result)
	}
}
