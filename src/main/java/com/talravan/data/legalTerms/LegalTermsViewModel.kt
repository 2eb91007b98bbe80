/*
 * Loads legal terms and posts their acceptance through the repository, sending each cleaned result
 * through one update path into the base class's live data. initFromHomeViewModel must be called
 * first: it links changes to the shared home value and starts the first load.
 */
package com.talravan.data.legalTerms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.home.HomeDataViewModel

import kotlinx.coroutines.launch

class LegalTermsViewModel(private val legalTermsRepository: LegalTermsRepository) :
    BaseDataViewModel<LegalTerms>() {

    fun initFromHomeViewModel(
        home: MutableLiveData<HomeDataViewModel.Home>
    ) {
        // Each change stores this view model in the current home value, then re-posts that same
        // value so home observers are told.
        data.observeForever {
            home.value?.let { value -> value.setLegalTerms(this) }
            home.postValue(home.value)
        }
        getLegalTerms()
    }

    private fun getLegalTerms() {
        viewModelScope.launch {
            legalTermsRepository.getLegalTerms(ResultState.Action.GET_LEGAL_TERMS).collect {
                val cleanedResult = getCleanedResult(it)
                updateLiveData(cleanedResult)
            }
        }
    }

    fun acceptLegalTerms() {
        viewModelScope.launch {
            legalTermsRepository.postLegalTerms(ResultState.Action.POST_LEGAL_TERMS).collect {
                val cleanedResult = getCleanedResult(it)
                updateLiveData(cleanedResult)
            }
        }
    }

    private fun updateLiveData(result: Result<LegalTerms>) {
        // A null data keeps the previous terms while the result state still updates.
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
    }
}
