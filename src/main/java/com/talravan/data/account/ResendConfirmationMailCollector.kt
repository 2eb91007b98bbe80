/*
 * Cleans each account result from resending the confirmation mail and applies it to the view
 * model's LiveData.
 */
package com.talravan.data.account

import com.talravan.data.Result

import kotlinx.coroutines.flow.FlowCollector

class ResendConfirmationMailCollector(private val viewModel: AccountDataViewModel) : FlowCollector<Result<Account>> {
    override suspend fun emit(value: Result<Account>) {
        viewModel.updateLiveData(viewModel.getCleanedResult(value))
    }
}
