/*
 * Loads the magic search generator criteria from the repository into dataLiveData and keeps the
 * rest of Data. Each emitted result is also posted on resultStateLiveData and passed to the screen
 * callback.
 */
package com.talravan.data.search.magicSearch

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class MagicSearchGeneratorDataViewModel(
    private val magicSearchGeneratorRepository: MagicSearchGeneratorRepository
) : BaseDataViewModel<MagicSearchGeneratorDataViewModel.Data>() {

    data class Data(val criteria: List<MagicSearchGeneratorProfileCriteria>? = null)

    init {
        dataLiveData.value = Data()
    }

    /**
     * Reads the stored criteria of the magic search generator.
     */
    fun getMagicSearchGeneratorProfileCriteria() {
        viewModelScope.launch {
            // criteria takes result.data as it is, so an emission without data clears any criteria
            // shown before.
            magicSearchGeneratorRepository.getMagicSearchGeneratorProfileCriteria(ResultState.Action.NONE).collect { result ->
                updateLiveData(result.updateAndRetrieve((dataLiveData.value ?: Data()).copy(criteria = result.data)))
            }
        }
    }

    private fun updateLiveData(result: Result<Data>) {
        // dataLiveData changes only when the result carries data, while the result state is posted
        // in every case.
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
    }
}
