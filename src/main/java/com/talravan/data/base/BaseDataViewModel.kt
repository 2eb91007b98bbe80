/*
 * Base ViewModel that exposes LiveData for data of type T, result state and events. A screen view
 * model can register a callback that takes Result<T>. A subclass or owner can swap in shared state
 * and event LiveData through setLiveData.
 */
package com.talravan.data.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.util.event.Event
import com.talravan.util.event.Events

open class BaseDataViewModel<T> : ViewModel() {

	// view model results
	@set:JvmName("updateScreenViewModelValue")
	var updateScreenViewModel: ((result: Result<T>) -> Unit)? = null

	// The screen view models hand their update function with this call
	fun setUpdateScreenViewModel(update: (result: Result<T>) -> Unit) {
		updateScreenViewModel = update
	}
	var resultStateLiveData: MutableLiveData<ResultState> = MutableLiveData()
	var eventsLiveData : MutableLiveData<Event<Events>> = MutableLiveData()

	val data: LiveData<T>
		get() = dataLiveData
	val dataLiveData : MutableLiveData<T> = MutableLiveData()

	open fun getResultState(): LiveData<ResultState> = resultStateLiveData

	/**
	 * After this call, posts go to the given instances, but observers that got getResultState()
	 * earlier stay attached to the old LiveData.
	 */
	open fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<Event<Events>>) {
		this.resultStateLiveData = resultStateLiveData
		this.eventsLiveData = eventsLiveData
	}

	/**
	 * This T is separate from the class's T. Data is kept only on SUCCESS with non-null data;
	 * every other case calls updateAndRetrieve with no argument.
	 */
	fun <T> getCleanedResult(result: Result<out T?>): Result<T> {
		return if (result.status == ResultState.Status.SUCCESS && result.data != null) {
			result.updateAndRetrieve(result.data)
		} else {
			result.updateAndRetrieve()
		}
	}
}
