/*
 * Loads a survey and another member's answers into one Data, and each load keeps the other's part.
 * Every result goes to the result state, to the screen callback and to an optional parent
 * LiveData. The parent must be set through initFromMagicModeProfileViewModel before a load for it
 * to be refreshed.
 */
package com.talravan.data.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

/**
 * A survey (its questions and choices) and the answers another member gave to it.
 */
class SurveyDataViewModel(private val surveyRepository: SurveyRepository) : BaseDataViewModel<SurveyDataViewModel.Data>() {

    data class Data(
        val survey: Survey? = null,
        val distantUserAnswers: SurveyAnswers? = null
    )

    /**
     * The data of a view model holding this one, posted again on each change so that its
     * observers see it.
     */
    private var parentLiveData: MutableLiveData<*>? = null

    init {
        dataLiveData.value = Data()
    }

    /**
     * Only the reference is kept; after each result the parent is posted again with its own
     * unchanged value.
     */
    fun <T> initFromMagicModeProfileViewModel(liveData: MutableLiveData<T>) {
        parentLiveData = liveData
    }

    fun getSurvey(surveyId: Int, action: ResultState.Action = ResultState.Action.NONE) {
        viewModelScope.launch {
            surveyRepository.getSurvey(action, surveyId).collect { result ->
                updateLiveData(result.updateAndRetrieve(result.data?.let { (dataLiveData.value ?: Data()).copy(survey = it) }))
            }
        }
    }

    fun getDistantUserAnswers(surveyId: Int, userId: String?, action: ResultState.Action = ResultState.Action.NONE) {
        viewModelScope.launch {
            surveyRepository.getSurveyAnswers(action, surveyId, userId).collect { result ->
                updateLiveData(result.updateAndRetrieve(result.data?.let { (dataLiveData.value ?: Data()).copy(distantUserAnswers = it) }))
            }
        }
    }

    private fun updateLiveData(result: Result<Data>) {
        // Set directly rather than posted, so a load that reads dataLiveData.value right after
        // sees this change before it copies.
        result.data?.let { dataLiveData.value = it }
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
        @Suppress("UNCHECKED_CAST")
        (parentLiveData as MutableLiveData<Any?>?)?.let { it.postValue(it.value) }
    }
}
