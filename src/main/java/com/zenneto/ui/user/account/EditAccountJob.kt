/*
 * Saves account edits through the repository and pushes every emitted result into the account view
 * model's live data. When fromEditBSD is set, it also moves the editing state to LOADING and then
 * to SAVED or ERROR. Password edits also request a new auth token.
 */
package com.zenneto.ui.user.account

import androidx.lifecycle.viewModelScope
import com.zenneto.data.ResultState
import com.zenneto.helper.kotlin.Let
import com.zenneto.network.NetworkHelper
import kotlinx.coroutines.launch

class EditAccountJob(
    private val viewModel: AccountViewModel,
    private val fromEditBSD: Boolean,
    private val action: ResultState.Action,
    private val params: HashMap<String,String>
) {

    suspend operator fun invoke() {

        val accountFieldsAndIncludes = NetworkHelper.getAccountFieldsAndIncludes(true, true, false, true)

        if (fromEditBSD) {
            viewModel.onProfileEditingStateModified(AccountViewModel.EditingState.LOADING)
        }

        val result = viewModel.accountRepository
            .editAccount(action, params, accountFieldsAndIncludes)

        result.collect { data ->

            viewModel.postViewModelDataToLiveData(viewModel.getViewModelDataFromData(data))

            // Any status other than SUCCESS maps to ERROR here.
            if (fromEditBSD) {
                viewModel.onProfileEditingStateModified(
                    if (data.status == ResultState.Status.SUCCESS) AccountViewModel.EditingState.SAVED
                    else AccountViewModel.EditingState.ERROR
                )
            }

            // After a password change, fetch a new auth token with the new credentials
            if (action == ResultState.Action.EDIT_ACCOUNT_PASSWORD) {
                // This check looks only at the action, not the status, so the block is reached on
                // each emission, and each token request runs in its own coroutine.
                Let.bothLet(data.data?.email, params["password_new"]) { email, password ->
                    viewModel.viewModelScope.launch {
                        viewModel.authTokenRepository.postAuthToken(email, password)
                    }
                }
            }
        }
    }
}
