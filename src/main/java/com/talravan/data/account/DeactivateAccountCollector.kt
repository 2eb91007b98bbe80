/*
 * Posts each deactivation result the flow emits to the view model's result-state LiveData, using
 * postValue so it can run off the main thread.
 */
package com.talravan.data.account

import com.talravan.data.Result

import kotlinx.coroutines.flow.FlowCollector

class DeactivateAccountCollector(private val viewModel: AccountDataViewModel) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        viewModel.resultStateLiveData.postValue(value)
    }
}
