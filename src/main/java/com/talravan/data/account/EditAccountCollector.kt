/*
 * Handles each result of an account edit. It first pushes the cleaned result into the view model's
 * LiveData. If no edit confirmation is needed, it then posts an editing-state event. After a
 * password edit it requests a new auth token, and when a location parameter changed it clears the
 * cached local product list.
 */
package com.talravan.data.account

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.user.userlist.UserListDao
import com.talravan.helper.BroadcastHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events

import java.util.HashMap

import kotlinx.coroutines.flow.FlowCollector

class EditAccountCollector(
    private val viewModel: AccountDataViewModel,
    private val needEditConfirm: Boolean,
    private val action: ResultState.Action,
    private val params: HashMap<String, String>,
) :
    FlowCollector<Result<Account>> {
    override suspend fun emit(value: Result<Account>) {
        viewModel.updateLiveData(viewModel.getCleanedResult(value))

        // Each emitted result posts SAVED when its status is SUCCESS and ERROR for any other
        // status.
        if (!needEditConfirm) {
            viewModel.eventsLiveData.postValue(Event(Events.OnProfileEditingStateModified(
                if (value.status == ResultState.Status.SUCCESS) AccountDataViewModel.EditingState.SAVED
                else AccountDataViewModel.EditingState.ERROR
            )))
        }
        // The token request needs both the returned email and the new password from params; if
        // either one is null, it is skipped.
        if (action == ResultState.Action.EDIT_ACCOUNT_PASSWORD) {
            value.data?.email?.let {
                params["password_new"]?.let { password ->
                    viewModel.credentialsRepository.postAuthToken(it, password)
                        .collect(EditAccountAuthTokenCollector)
                }
            }
        }
        // A location change invalidates the cached local product list
        if (params.containsKey("country")
            || params.containsKey("zip")
            || params.containsKey("city")
            || params.containsKey("region_id")
        ) {
            UserListDao.delete("local_products") {
                BroadcastHelper.throwBroadcast("UPDATE_LOCAL_PRODUCT_LIST")
            }
        }
    }
}
