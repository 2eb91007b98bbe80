/*
 * Turns ninja on or off and publishes the outcome as LiveData. Each public call launches a
 * coroutine in viewModelScope and collects the repository's flow. It copies the current NinjaData
 * with the returned flag and hands it to updateLiveData, which posts both the data and the cleaned
 * result state.
 */
package com.talravan.data.ninja

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class NinjaDataViewModel(private val ninjaRepository: NinjaRepository) : BaseDataViewModel<NinjaData>() {

    init {
        // Seeds a default so the copy in each collector has a value to start from.
        dataLiveData.value = NinjaData()
    }

    /**
     * Starts the request and applies its result.
     */
    fun postNinja() {
        viewModelScope.launch {
            val action = ResultState.Action.POST_NINJA
            // A null result.data sets the copied flag to null. If dataLiveData were null, the
            // plain let would still pass null on to updateAndRetrieve.
            ninjaRepository.postNinja(action).collect { result ->
                dataLiveData.value?.copy(isNinjaEnabled = result.data)
                    .let { updateLiveData(result.updateAndRetrieve(it)) }
            }
        }
    }

    fun deleteNinja() {
        viewModelScope.launch {
            val action = ResultState.Action.DELETE_NINJA
            ninjaRepository.deleteNinja(action).collect { result ->
                dataLiveData.value?.copy(isNinjaEnabled = result.data)
                    .let { updateLiveData(result.updateAndRetrieve(it)) }
            }
        }
    }

    /**
     * Data is posted only when non-null, so a result without data keeps the last state. The
     * cleaned result always goes to resultStateLiveData and, if set, to updateScreenViewModel.
     */
    internal fun updateLiveData(
        result: Result<NinjaData>
    ) {
        result.data?.let {
            dataLiveData.postValue(it)
        }
        resultStateLiveData.postValue(getCleanedResult(result))
        updateScreenViewModel?.invoke(getCleanedResult(result))
    }

}
