/*
 * getInappPromos collects the repository flow in viewModelScope and hands each cleaned result to
 * updateLiveData, which stores any data, re-emits the parent's value and posts the result state.
 */
package com.talravan.ui.shop.inappPromo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.shop.inapp.promo.InappPromo
import com.talravan.data.shop.inapp.promo.InappPromoRepository
import kotlinx.coroutines.launch

/**
 * Holds the in-app promos; each new list is also pushed again through the parent's live data,
 * so observers of the logged screen see it.
 */
class InappPromoViewModel(private val inappPromoRepository: InappPromoRepository) :
    BaseDataViewModel<List<InappPromo>>() {

    /**
     * Until initFromLoggedViewModel sets it, updates leave the parent alone.
     */
    private var parentLiveData: MutableLiveData<*>? = null

    fun initFromLoggedViewModel(parentLiveData: MutableLiveData<*>) {
        this.parentLiveData = parentLiveData
    }

    fun getInappPromos(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            inappPromoRepository.getInappPromos(ResultState.Action.GET_INAPP_PROMOS, forceRefresh).collect { result ->
                updateLiveData(getCleanedResult(result))
            }
        }
    }

    private fun updateLiveData(result: Result<List<InappPromo>>) {
        result.data?.let { dataLiveData.value = it }
        @Suppress("UNCHECKED_CAST")
        (parentLiveData as MutableLiveData<Any?>?)?.let { it.value = it.value }
        resultStateLiveData.postValue(result)
    }
}
