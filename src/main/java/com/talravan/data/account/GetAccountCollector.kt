/*
 * Applies each account result to the view model. When ratings were requested, it then asks the
 * user view model for ratings, but only after a successful result with non-null data.
 */
package com.talravan.data.account

import com.talravan.data.Result
import com.talravan.data.ResultState

import kotlinx.coroutines.flow.FlowCollector

class GetAccountCollector(
    private val viewModel: AccountDataViewModel,
    private val needRatings: Boolean
) : FlowCollector<Result<Account>> {

    override suspend fun emit(value: Result<Account>) {
        viewModel.updateLiveData(viewModel.getCleanedResult(value))

        if (needRatings && value.status == ResultState.Status.SUCCESS && value.data != null) {
            viewModel.userDataViewModel.getRatings()
        }
    }
}
