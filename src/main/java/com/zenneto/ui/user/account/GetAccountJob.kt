/*
 * Loads the account from the repository, using four flags to choose which parts to request, and
 * pushes each emitted result into the account view model's live data.
 */
package com.zenneto.ui.user.account

import com.zenneto.data.ResultState
import com.zenneto.network.NetworkHelper

class GetAccountJob(
    private val needUser: Boolean,
    private val needHashtags: Boolean,
    private val needPictures: Boolean,
    private val needMatchingSurvey: Boolean,
    private val viewModel: AccountViewModel,
    private val action: ResultState.Action,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {

        val accountFieldsAndIncludes = NetworkHelper.getAccountFieldsAndIncludes(
            needUser,
            needHashtags,
            needPictures,
            needMatchingSurvey
        )

        // The action and forceRefresh values pass straight through to the repository.
        val result = viewModel.accountRepository.getAccount(action, forceRefresh, accountFieldsAndIncludes)

        // collect suspends until the repository flow completes.
        result.collect { data ->
            viewModel.postViewModelDataToLiveData(viewModel.getViewModelDataFromData(data))
        }
    }
}
